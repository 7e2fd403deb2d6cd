/*
 * Handles the reply to saving a plate number. On the success code it updates the session user's
 * plate, shows a saved toast and closes CarNumEditActivity; on any other code it toasts the server
 * message and keeps the screen open.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class CarNumEditResponseListener implements Response.Listener<PushDataEntity>{
    final CarNumEditActivity activity;
    CarNumEditResponseListener(CarNumEditActivity activity){
        this.activity = activity;
    }
    public void handleSaveResponse(PushDataEntity pushDataEntity) {
        DebugLog.i("CarNum pushDataEntity:" + pushDataEntity);
        int errFlag = pushDataEntity.getErrFlag();
        String errMsg = pushDataEntity.getErrMsg();
        if (AppConstants.successCode == errFlag) {
            activity.dismissLoading();
            // The stored plate is the province label's text joined with the trimmed number field,
            // read from the views when the reply arrives; for example, province "A" and input "
            // 12345 " give "A12345".
            UserSession.getInstance().getUser().setCARNO(activity.provinceText.getText().toString()
                    + activity.carNumEdit.getText().toString().trim());
            ToastUtil.showShort(activity, "保存成功");
            activity.finish();
        } else {
            activity.dismissLoading();
            ToastUtil.showShort(activity, errMsg);
        }
    }

    @Override
    public void onResponse(PushDataEntity response) {
        handleSaveResponse(response);
    }
}
