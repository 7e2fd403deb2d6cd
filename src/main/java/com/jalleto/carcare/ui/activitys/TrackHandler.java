/*
 * Handler that turns messages into changes on the TrackActivity's car marker, status image and map
 * camera, branching on msg.what. Codes it does not match still reach the base
 * Handler.handleMessage.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.jalleto.carcare.R;

class TrackHandler extends Handler {
  final TrackActivity activity;
  
  TrackHandler(TrackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    TrackActivity.TrackSegment segment;
    
    switch (msg.what) {
      case 1:
        // For what 1, obj becomes the marker's attached object and its info window is shown.
        activity.carMarker.setObject(msg.obj);
        activity.carMarker.showInfoWindow();
        break;
      case 2:
        segment = (TrackActivity.TrackSegment) msg.obj;
        // For what 2, obj must be a TrackSegment, and the marker is rotated to the bearing from
        // its start to its end.
        activity.carMarker.setRotateAngle((float) activity.getBearing(segment.start, segment.end));
        break;
      case 3:
        // what 3 acts only when arg1 is 5: the status image switches to play_142, and if a play
        // thread exists it is paused and any open info window is hidden.
        if (msg.arg1 == 5) {
          activity.statusImage.setBackgroundResource(R.drawable.play_142);
          if (activity.playThread != null) {
            activity.playThread.pause();
            if (activity.carMarker.isInfoWindowShown()) {
              activity.carMarker.hideInfoWindow();
            }
          }
        }
        break;
      case 6:
        segment = (TrackActivity.TrackSegment) msg.obj;

        // For what 6, the camera jumps to the segment start at once and is then also animated to
        // it over 800 ms.
        CameraUpdate up = CameraUpdateFactory.changeLatLng(segment.start);
        activity.map.moveCamera(up);
        activity.map.animateCamera(up, 800, new TrackCameraCallback(this));
        break;
    }
    super.handleMessage(msg);
  }
}
