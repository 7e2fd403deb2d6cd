/*
 * Gives fragments a single lazily created loading dialog: showLoading builds it once from the host
 * activity captured in onCreate and afterwards only updates its text, dismissLoading closes and
 * forgets it, and isLoadingShowing reports false when no dialog exists.
 */
package com.jalleto.carcare.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jalleto.carcare.ui.widgets.LoadingDialog;

public class BaseFragment extends Fragment {

    private Context activityContext;
    private LoadingDialog loadingDialog;
    /**
     * Must run after onCreate, because the dialog is built from activityContext, which onCreate
     * sets.
     */
    public  void showLoading(String msg){
        if(loadingDialog == null){
            loadingDialog = LoadingDialog.showLoading(activityContext,msg);
        }
        loadingDialog.updateMessage(msg);
    }
    public void dismissLoading(){
        if(loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }

    }
    public boolean isLoadingShowing(){
        boolean isShowing = false;
        if(loadingDialog != null){
            isShowing = loadingDialog.isShowing();
        }
        return isShowing;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = getActivity();
    }
}
