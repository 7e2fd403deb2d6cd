/*
 * Logout click handler that overwrites the stored user id and session with empty strings. It uses
 * the same "uer_id" and "session" keys the login listeners write.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

import com.jalleto.carcare.tools.SPUtils;

class LoginLogoutClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginLogoutClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SPUtils.put(activity.context, "uer_id", "");
        SPUtils.put(activity.context, "session", "");
    }
}
