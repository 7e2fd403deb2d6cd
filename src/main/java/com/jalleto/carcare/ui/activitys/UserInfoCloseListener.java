/*
 * Finishes the user info activity when the bound view is clicked.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class UserInfoCloseListener implements View.OnClickListener {

    final UserInfoActivity activity;

    UserInfoCloseListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
