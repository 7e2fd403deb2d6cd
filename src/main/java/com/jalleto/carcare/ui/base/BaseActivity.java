package com.jalleto.carcare.ui.base;

import android.app.Activity;

import com.jalleto.carcare.ui.widgets.LoadingDialog;

/**
 * Base of the app's screens: owns the loading dialog, as BaseFragment does for fragments.
 */
public class BaseActivity extends Activity {

    private LoadingDialog loadingDialog;

    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.showLoading(this, msg);
        }
        loadingDialog.updateMessage(msg);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
