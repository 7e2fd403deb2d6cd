/*
 * Updates the menu fragment's car series text from a car-info response. When the error flag equals
 * AppConstants.flagOn, the text shows the style name, or is cleared when no data came back. Any
 * other flag clears the text, and an error code of 999999 also opens LoginActivity and closes the
 * main activity.
 */
package com.jalleto.carcare.ui.fragments;

import android.content.Intent;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.CarInfoEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.ui.activitys.LoginActivity;

/**
 * 车辆基本信息响应监听
 * 
 */
class CarInfoListener implements Response.Listener<CarInfoEntity> {

    /**
     * Fragment whose carSeriesView, mainActivity and startActivity the response uses.
     */
    final MenuFragment fragment;

    CarInfoListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public void onResponse(CarInfoEntity cie) {
        handleCarInfo(cie);

    }

    public void handleCarInfo(CarInfoEntity carInfoEntity) {
        int code = carInfoEntity.getErrCode();
        int flag = carInfoEntity.getErrFlag();
        String desc = carInfoEntity.getErrMsg();
        if (AppConstants.flagOn == flag) {
            DebugLog.i("carInfoEntity:" + carInfoEntity.toString());

            if (carInfoEntity.getData() != null) {
                fragment.carSeriesView.setText(carInfoEntity.getData()
                        .getStyleName());
            } else {
                fragment.carSeriesView.setText("");
            }
        } else {
            // Login is started with the "re_login" extra before mainActivity is finished.
            // Execution then falls through, so the series text is still cleared as in every other
            // failure.
            if (999999 == code) {
                Intent intent = new Intent(fragment.mainActivity,
                        LoginActivity.class);
                intent.putExtra("re_login", "re_login");
                fragment.startActivity(intent);
                fragment.mainActivity.finish();
            }

            fragment.carSeriesView.setText("");
        }
    }

}
