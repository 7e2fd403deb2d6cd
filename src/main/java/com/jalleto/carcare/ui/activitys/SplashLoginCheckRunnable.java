/*
 * Decides where the splash screen goes. It reads login_type through SPUtils and sends the user to
 * LoginActivity when that value is 0, or when the stored uer_id or session is empty. Otherwise it
 * calls loadUserInfo with both values.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;

import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.SPUtils;

class SplashLoginCheckRunnable implements Runnable {
    @Override
    public void run() {
        // login_type 为 0 时跳转登录页
        activity.versionCode = (Integer) SPUtils.get(activity.context, "login_type", 0);
        if (activity.versionCode == 0) {
            Intent intent = new Intent(activity.context, LoginActivity.class);
            activity.startActivity(intent);
            // Finishing removes the splash, so going back from the login screen does not return to
            // it.
            activity.finish();
        } else {
            String userId = (String)SPUtils.get(activity.context, "uer_id", "");
            String session = (String)SPUtils.get(activity.context, "session", "");
            DebugLog.i("userId:"+userId);
            // Both values must be non-empty; if either one has been cleared, as logout does, the
            // user must log in again.
            if(!"".equals(userId)&&!"".equals(session)) {
            	activity.loadUserInfo(userId, session);
            }else{
                Intent intent = new Intent(activity.context, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }

    final SplashActivity activity;

    SplashLoginCheckRunnable(SplashActivity outer) {
        this.activity = outer;
    }


}
