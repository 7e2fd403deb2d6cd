/*
 * Shows the splash layout, sets up the analytics and push libraries, and posts a login check to
 * run after two seconds on a handler owned by this activity. onDestroy clears that handler so the
 * delayed check cannot run once the screen is gone. loadUserInfo requests the user's profile with
 * a user id and session key and hands both to its response and error listeners.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import com.android.volley.Request;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.UserInfoEntity;
import com.jalleto.carcare.network.RequestManager;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengRegistrar;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    Context context = this;

    int versionCode;
    /**
     * Time of the last back press that showed the exit toast; it starts at zero, so the first
     * press always shows the toast.
     */
    private long lastBackTime;// 双击
    private final Handler handler = new Handler();

   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       MobclickAgent.updateOnlineConfig(context);
       UmengRegistrar.getRegistrationId(this);
       AnalyticsConfig.enableEncrypt(true);
       setContentView(R.layout.activity_splash);
        /**
         * 两秒后自动切换到主页面
         */
        handler.postDelayed(new SplashLoginCheckRunnable(this), 2000);
       DebugLog.i("DeviceStr:" + MainApp.getDeviceInfo(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, including the delayed login
        // check, so it never runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        dismissLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bRet = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Leaving takes two back presses within two seconds. After a press at 4000 ms, a press
            // at 5000 ms finishes the screen. A press at 7000 ms instead shows the toast again and
            // restarts the window.
            if (System.currentTimeMillis() - lastBackTime > 2 * 1000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();
                bRet = true;
            } else {
                finish();
                bRet = true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is consumed so it does nothing on this screen.
            bRet = true;
        } else {
            bRet = super.onKeyDown(keyCode, event);
        }

        return bRet;

    }

    final void loadUserInfo(final String userId, final String sessionKey) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", userId);
        params.put("session", sessionKey);
        DebugLog.i("userid:"+userId);
        // The response is parsed into UserInfoEntity, and both listeners receive the id and key
        // used for the request.
        RequestManager.getInstance().newGsonRequest(Request.Method.POST, "https://app1.carservice.example/CarcareService/information/getuserinfo", UserInfoEntity.class,
                new LoginResponseListener(this, userId, sessionKey), new SplashLoginErrorListener(this, userId, sessionKey), params);


    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashActivity");
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SplashActivity");
        MobclickAgent.onResume(this);
    }
}
