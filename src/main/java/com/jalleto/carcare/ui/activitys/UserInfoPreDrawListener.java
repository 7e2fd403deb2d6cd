/*
 * On every pre-draw pass while registered, takes the header image's drawing cache and has the
 * activity blur it onto the header root layout. Returning true lets the frame draw.
 */
package com.jalleto.carcare.ui.activitys;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

class UserInfoPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final UserInfoActivity activity;

    UserInfoPreDrawListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        activity.headBgImage.buildDrawingCache();
        Bitmap bmp = activity.headBgImage.getDrawingCache();
        activity.applyBlurBackground(bmp, activity.headRootLayout);
        return true;
    }
}
