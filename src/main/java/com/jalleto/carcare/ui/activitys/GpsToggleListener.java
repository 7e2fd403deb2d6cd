/*
 * Toggle callback that turns the switch position into the flag string "1" for on or "0" for off
 * and passes it to setGpsFlag, together with the boolean and the logged-in user's VEHICLE_DATA.
 */
package com.jalleto.carcare.ui.activitys;

import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.session.UserSession;
import com.zcw.togglebutton.ToggleButton;

class GpsToggleListener implements ToggleButton.OnToggleChanged {
  final TrackGPSSwithActivity activity;

  GpsToggleListener(TrackGPSSwithActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onToggle(boolean on) {
    String onOff;
    if (on) {
      onOff = "1";
    } else {
      onOff = "0";
    }
    
    UserEntity userEntity = UserSession.getInstance().getUser();
    // With no user in the session the toggle is ignored and setGpsFlag is not called.
    if (userEntity != null) {
      activity.setGpsFlag(userEntity.getVEHICLE_DATA(), onOff, on);
    }
  }
}
