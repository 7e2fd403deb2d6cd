/*
 * Processes the logout reply, which arrives already parsed as a CommonResponseEntity. When errFlag
 * equals AppConstants.flagOn, it clears the stored login state and third-party tokens and disables
 * push through the activity's unregister callback. It then hides the loading indicator and calls
 * AccountManager logout. On any other flag, it hides the indicator and toasts a retry message.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.CommonResponseEntity;
import com.jalleto.carcare.session.AccountManager;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.SPUtils;
import com.jalleto.carcare.tools.ToastUtil;
import com.umeng.message.UmengRegistrar;

class LogoutResponseListener implements Response.Listener {

    @Override
    public void onResponse(Object response) {
        handleLogoutResponse((CommonResponseEntity) response);
    }

    public void handleLogoutResponse(CommonResponseEntity response) {
        int errFlag = response.getErrFlag();
        DebugLog.i(" errFlag: "+errFlag);
        String errMsg = response.getErrMsg();
        if(AppConstants.flagOn==errFlag){

            // SplashLoginCheckRunnable reads login_type 0 as logged out, and the emptied uer_id
            // and session also send it to LoginActivity.
            SPUtils.put(activity.context, "login_type", 0);
            SPUtils.put(activity.context, "uer_id", "");
            SPUtils.put(activity.context, "session", "");

            SPUtils.put(activity.context, "access_token_key", "");
            SPUtils.put(activity.context, "refresh_token_key", "");
            SPUtils.put(activity.context, "openid_key", "");
            SPUtils.put(activity.context, "expires_in_key", "");

            // Either condition alone is enough to trigger the disable call.
            if (activity.pushAgent.isEnabled() || UmengRegistrar.isRegistered(activity)) {
                activity.pushAgent.disable(activity.unregisterCallback);
            }
            // Both branches call dismissLoading, so the indicator is hidden whatever the server
            // answers.
            activity.dismissLoading();
            AccountManager.getInstance().logout();
        }else{
            activity.dismissLoading();
            ToastUtil.showShort(activity.context,"退出失败，请重新操作！");
        }
    }

    final SettingActivity activity;
    LogoutResponseListener(SettingActivity outer) {
        this.activity = outer;
    }
}
