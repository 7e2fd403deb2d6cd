/*
 * Applies system UI flags to MainActivity's decor view when run; devices below API 11 are left
 * untouched.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Build;
import android.view.View;

class MainUiVisibilityRunnable implements Runnable {

    final MainActivity activity;

    MainUiVisibilityRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= 11) {
            // hide the navigation bar; from KitKat on in immersive sticky mode
            int uimode = Build.VERSION.SDK_INT >= 19 ?
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    :
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            // Setting the flags on the decor view applies them to the whole window. In immersive
            // sticky mode a swipe shows the bar briefly before it hides again.
            activity.getWindow().getDecorView().setSystemUiVisibility(uimode);
        }
    }
}
