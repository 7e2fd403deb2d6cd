/*
 * Handles the server's answer to a device binding request. On the success code it saves the
 * vehicle data given at construction and the returned vehicle id on the activity's current user,
 * then opens CarStyleRootActivity. On any other code it shows a prompt dialog with the server
 * message, but only when the reply's bind flag is 0.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.AlertDialog;
import android.content.Intent;

import com.android.volley.Response;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.CodeCheckEntity;
import com.jalleto.carcare.tools.DebugLog;

class BindingDeviceResponseListener implements Response.Listener<CodeCheckEntity> {
    final BindingDeviceActivity bindingActivity;
    /**
     * The vehicle data sent with the request, held here so it is written to the user only after
     * the server accepts the binding.
     */
    final String vehicleData;

    BindingDeviceResponseListener(BindingDeviceActivity activity, String vehicleData){
        this.bindingActivity = activity;
        this.vehicleData = vehicleData;
    }
    public void handleCodeCheck(CodeCheckEntity codeCheckEntity) {
        DebugLog.i(" codeCheckEntity:" + codeCheckEntity);
        int errFlag = codeCheckEntity.getErrFlag();
        String errMsg = codeCheckEntity.getErrMsg();
        if (AppConstants.successCode == errFlag) {
            bindingActivity.currentUser.setVEHICLE_DATA(vehicleData);
            bindingActivity.currentUser.setVEHICLEID(codeCheckEntity.getVehicleId());
            bindingActivity.dismissLoading();
            //绑定成功
            Intent intent = new Intent(bindingActivity, CarStyleRootActivity.class);
            // A loginType of 0 is not forwarded, so the next screen gets no login_type extra in
            // that case.
            if(bindingActivity.loginType != 0){
                intent.putExtra("login_type", bindingActivity.loginType);
            }
            bindingActivity.startActivity(intent);
        } else {
            bindingActivity.dismissLoading();
            int isBind = codeCheckEntity.getIsBind();
            // With any bind flag other than 0 the failure shows nothing beyond the loading
            // indicator closing.
            if (0 == isBind) {
                AlertDialog.Builder builder = new AlertDialog.Builder(bindingActivity.context);
                builder.setTitle(R.string.prompt);
                builder.setMessage(errMsg);
                builder.setPositiveButton(R.string.confirm, new BindingDialogDismissListener(this));
                builder.create().show();
            }
        }
    }

    @Override
    public void onResponse(CodeCheckEntity response) {
        handleCodeCheck(response);
    }
}
