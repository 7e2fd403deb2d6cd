/*
 * Volley success callback for the shake switch on a SwitchActivity. When the PushDataEntity's
 * errFlag equals AppConstants.flagOn, the session's shake setting takes the state string given at
 * construction. The screen then flips from the current switchOn, changing the text and car image
 * and logging a shake_Stats analytics event with the new value. Any other errFlag only dismisses
 * loading and toasts a failure.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class SwitchShakeResponseListener implements Response.Listener {
  final SwitchActivity activity;
  final String state;
  
  SwitchShakeResponseListener(SwitchActivity activity, String state) {
    this.activity = activity;
    this.state = state;
  }

  public void handleShakeSwitchResult(final PushDataEntity pushDateEntity) {
    DebugLog.i(" pushDateEntity:" + pushDateEntity);
    int errFlag = pushDateEntity.getErrFlag();
    pushDateEntity.getErrMsg();

    // dismissLoading runs on both branches. Here the success toast comes after the UI has been
    // flipped.
    if (AppConstants.flagOn == errFlag) {
      activity.dismissLoading();
      // state is saved as passed in, while the UI flip below is driven only by activity.switchOn
      // and not by state.
      UserSession.getInstance().getSettingState().setShakeSwitch(state);

      // Example: if switchOn is false before the reply, setSwitchOnOff(true) runs, the text
      // becomes state_on, the event value is 开 and car_on_icon shows.
      if (activity.switchOn) {
        activity.setSwitchOnOff(false);
        activity.stateText.setText(R.string.state_off);
        activity.recordEvent("shake_Stats", "关");
        activity.carImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.car_off_icon));
      } else {
        activity.setSwitchOnOff(true);
        activity.stateText.setText(R.string.state_on);
        activity.recordEvent("shake_Stats", "开");
        activity.carImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.car_on_icon));
      }
      ToastUtil.showShort(activity, "操作成功！");
    } else {
      activity.dismissLoading();
      ToastUtil.showShort(activity, "操作失败！");
    }
  }

  @Override
  public void onResponse(Object response) {
    PushDataEntity pushDateEntity = (PushDataEntity) response;
    handleShakeSwitchResult(pushDateEntity);
  }
}
