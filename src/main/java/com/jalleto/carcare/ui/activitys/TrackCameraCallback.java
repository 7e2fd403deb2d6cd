/*
 * Camera animation callback that TrackHandler passes to animateCamera. Both onCancel and onFinish
 * are empty, so neither the end nor the interruption of the animation triggers anything.
 */
package com.jalleto.carcare.ui.activitys;

import com.amap.api.maps.AMap;

class TrackCameraCallback implements AMap.CancelableCallback {
  final TrackHandler handler;
  
  TrackCameraCallback(TrackHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onCancel() {

  }

  @Override
  public void onFinish() {
  }
}
