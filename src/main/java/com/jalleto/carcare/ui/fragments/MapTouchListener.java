/*
 * Map touch callback for StatusNewFragment that logs the current camera zoom from fragment.aMap on
 * each touch event; it never changes the map.
 */
package com.jalleto.carcare.ui.fragments;

import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.jalleto.carcare.tools.DebugLog;

class MapTouchListener implements AMap.OnMapTouchListener {
  final StatusNewFragment fragment;

  MapTouchListener(StatusNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTouch(MotionEvent arg0) {
    DebugLog.i("mZoom:" + fragment.aMap.getCameraPosition().zoom);
  }
}
