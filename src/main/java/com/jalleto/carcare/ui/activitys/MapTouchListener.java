/*
 * Map touch callback for TrackActivity that only logs the current camera zoom level on each touch
 * event and leaves the map unchanged.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.jalleto.carcare.tools.DebugLog;

class MapTouchListener implements AMap.OnMapTouchListener {
  final TrackActivity activity;
  
  MapTouchListener(TrackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTouch(MotionEvent event) {
    DebugLog.i( "mZoom:" + activity.map.getCameraPosition().zoom);
  }
}
