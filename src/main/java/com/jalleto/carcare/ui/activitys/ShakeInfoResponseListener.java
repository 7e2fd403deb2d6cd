/*
 * Handles the shake result, already parsed as a ShakeInfoEntity. When errFlag equals flagOn, it
 * stores num as slotIndex, splits it into four decimal digits and passes them to showResult.
 * Otherwise it toasts errMsg.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.ShakeInfoEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class ShakeInfoResponseListener implements Response.Listener {
    @Override
    public void onResponse(Object response) {
        handleShakeInfo((ShakeInfoEntity) response);
    }

    public void handleShakeInfo(ShakeInfoEntity response) {
        DebugLog.i(" ShakeInfoEntity:" + response);
        int errFlag = response.getErrFlag();
        String errMsg = response.getErrMsg();
        if (AppConstants.flagOn == errFlag) {
            long resultIndex = (long) response.getNum();
            activity.slotIndex = (int) resultIndex;

            // Worked example: slotIndex 4372 gives fir 4, sec 3, thi 7 and fou 2. A value of 10000
            // or more makes fir exceed 9.
            int fir = activity.slotIndex / 1000;
            int sec = (activity.slotIndex % 1000) / 100;
            int thi = (activity.slotIndex / 10) % 10;
            int fou = (activity.slotIndex % 100) % 10;
            activity.showResult(fir, sec, thi, fou);
        } else {
            ToastUtil.showShort(activity, errMsg);
        }
    }
    final ShakeActivity activity;

    ShakeInfoResponseListener(ShakeActivity outer) {
        this.activity = outer;
    }

}
