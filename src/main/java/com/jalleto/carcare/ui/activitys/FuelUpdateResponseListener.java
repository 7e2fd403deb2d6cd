package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.fuel.UpdateDataEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * Success callback for saving a fuel record.
 */
class FuelUpdateResponseListener implements Response.Listener<UpdateDataEntity> {
    final FuelreInfoActivity activity;

    FuelUpdateResponseListener(FuelreInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Every delivered response shows the update-succeeded toast and then closes the loading
     * dialog, whatever flag it carries.
     */
    public void handleUpdateResult(UpdateDataEntity result) {
        result.getFlag();
        result.getMsg();
        DebugLog.i("FuelreInfoActivity---->" + result);
        ToastUtil.showShort(this.activity.context, this.activity.getString(R.string.fuel_update_ok));
        this.activity.dismissLoading();
    }

    public void onResponse(UpdateDataEntity result) {
        handleUpdateResult(result);
    }
}
