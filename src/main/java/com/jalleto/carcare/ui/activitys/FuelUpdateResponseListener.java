/*
 * Receives the fuel update result from Volley and reports it to the user in a toast, closing the
 * loading dialog whichever way the flag goes.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.R;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.fuel.UpdateDataEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class FuelUpdateResponseListener implements Response.Listener<UpdateDataEntity> {
    final FuelreInfoActivity activity;

    FuelUpdateResponseListener(FuelreInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the update-succeeded toast when the flag is flagOn, else the server's message, and
     * then closes the loading dialog.
     */
    public void handleUpdateResult(UpdateDataEntity result) {
        DebugLog.i("FuelreInfoActivity---->" + result);
        // UpdateDataEntity carries its status in getFlag and getMsg, not in the errFlag and errMsg
        // pair that the other response entities here use.
        if (result.getFlag() == AppConstants.flagOn) {
            ToastUtil.showShort(this.activity.context, this.activity.getString(R.string.fuel_update_ok));
        } else {
            ToastUtil.showShort(this.activity.context, result.getMsg());
        }
        this.activity.dismissLoading();
    }

    public void onResponse(UpdateDataEntity result) {
        handleUpdateResult(result);
    }
}
