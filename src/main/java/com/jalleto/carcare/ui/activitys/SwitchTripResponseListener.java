/*
 * Volley success callback for the trip switch on a SwitchActivity. The reply is cast to
 * PushDataEntity. When errFlag equals AppConstants.flagOn, the state string from the constructor
 * is saved as the session's trip setting, and the screen flips to the opposite of switchOn: the
 * state text, a newWay_Stats analytics event and the car image follow. Any other errFlag only
 * toasts a failure.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class SwitchTripResponseListener implements Response.Listener {
  final SwitchActivity activity;
  final String state;
  
  SwitchTripResponseListener(SwitchActivity activity, String state) {
    this.activity = activity;
    this.state = state;
  }

  public void handleTripSwitchResult(final PushDataEntity pushDataEntity) {
    DebugLog.i(" pushDataEntity:" + pushDataEntity);
    int errFlag = pushDataEntity.getErrFlag();
    pushDataEntity.getErrMsg();

    // dismissLoading runs on both branches, so the loading dialog never outlives the reply.
    if (errFlag == AppConstants.flagOn) {
      activity.dismissLoading();
      ToastUtil.showShort(activity, "操作成功!");

      // state is saved as passed in, while the UI flip below is driven only by activity.switchOn
      // and not by state.
      UserSession.getInstance().getSettingState().setTripSwitch(state);

      // Example: if switchOn is true before the reply, setSwitchOnOff(false) runs, the text
      // becomes state_off, the event value is 关 and car_off_icon shows.
      if (activity.switchOn) {
        activity.setSwitchOnOff(false);
        activity.stateText.setText(R.string.state_off);
        activity.recordEvent("newWay_Stats", "关");
        activity.carImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.car_off_icon));
      } else {
        activity.setSwitchOnOff(true);
        activity.stateText.setText(R.string.state_on);
        activity.recordEvent("newWay_Stats", "开");
        activity.carImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.car_on_icon));
      }

    } else {
      activity.dismissLoading();
      ToastUtil.showShort(activity, "操作失败!");
    }
  }

  @Override
  public void onResponse(Object response) {
    PushDataEntity pushDataEntity = (PushDataEntity) response;
    handleTripSwitchResult(pushDataEntity);
  }
}
