/*
 * Handles the login reply on the splash screen and keeps the account and password that were sent
 * so they can be saved. When errFlag equals AppConstants.flagOn the reply goes into UserSession
 * and the user decides the next screen. A non-empty VEHICLE_DATA with a STYLEID above 0 opens
 * MainActivity. A non-empty VEHICLE_DATA with a STYLEID of 0 or less opens CarStyleRootActivity
 * with login_type 2. An empty VEHICLE_DATA blanks the stored user id and session and then
 * finishes. Any other errFlag toasts errMsg, and an errCode of 999999 also shows a re-login dialog
 * handled by ReLoginClickListener.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.AlertDialog;
import android.content.Intent;

import com.android.volley.Response;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.UserEntity;
import com.jalleto.carcare.entity.UserInfoEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.SPUtils;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;

class LoginResponseListener implements Response.Listener {
  final SplashActivity activity;
  final String account;
  final String password;
  
  LoginResponseListener(SplashActivity activity, String account, String password) {
    this.activity = activity;
    this.account = account;
    this.password = password;
  }

  public void handleLoginResult(final UserInfoEntity userInfoEntity) {
    int errCode = userInfoEntity.getErrCode();
    DebugLog.i(" userEntity:" + userInfoEntity.toString());
    int errFlag = userInfoEntity.getErrFlag();
    DebugLog.i(" errFlag: " + errFlag);
    String errMsg = userInfoEntity.getErrMsg();

    if (AppConstants.flagOn == errFlag) {
      // setUserInfo runs before setUser and getUser, so the UserEntity read back is the one built
      // from infolist; saveSession then stores the credentials captured at construction.
      UserSession.getInstance().setUserInfo(userInfoEntity);
      UserSession.getInstance().setUser(userInfoEntity.getInfolist());

      UserEntity userEntity = UserSession.getInstance().getUser();
      UserSession.getInstance().saveSession(account, password); // 保存会话信息

      DebugLog.i(" userEntity:" + userEntity.toString());
      
      if (!StringUtil.isNullOrEmpty(userEntity.getVEHICLE_DATA())) {
        if (userEntity.getSTYLEID() > 0) {
          ToastUtil.showShort(activity.context, "登录成功");
          Intent intent = new Intent(activity.context, MainActivity.class);
          activity.startActivity(intent);
          activity.finish();
        } else {
          // This branch leaves the splash activity running, unlike the MainActivity branch.
          Intent intent = new Intent(activity.context, CarStyleRootActivity.class);
          intent.putExtra("login_type", 2);
          activity.startActivity(intent);
        }

      } else {
            SPUtils.put(activity.context, "uer_id", "");
            SPUtils.put(activity.context, "session", "");
        activity.finish();
      }

    } else {
      if (999999 == errCode) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity.context);
        alertBuilder.setTitle(R.string.prompt);
        alertBuilder.setMessage("用户信息失效，请重新登录！");
        alertBuilder.setPositiveButton(R.string.re_login, new ReLoginClickListener(this));
        // The dialog is skipped while the activity is finishing, but the errMsg toast below still
        // shows.
        if (!activity.isFinishing()) {
          AlertDialog alertDialog2 = alertBuilder.create();
          alertDialog2.show();
        }
      }
      ToastUtil.showShort(activity.context, errMsg);
    }
  }

  @Override
  public void onResponse(Object response) {
    UserInfoEntity userInfoEntity = (UserInfoEntity) response;
    handleLoginResult(userInfoEntity);
  }
}
