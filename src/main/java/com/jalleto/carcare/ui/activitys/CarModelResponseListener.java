/*
 * Handles the parsed car model reply: on the success code the returned items are appended to the
 * activity's models list and the adapter is refreshed; on any other code the server's error
 * message is toasted.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.ModelRootEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class CarModelResponseListener implements Response.Listener<ModelRootEntity>{
    final CarModelActivity activity;

    CarModelResponseListener (CarModelActivity activity){
        this.activity = activity;
    }

    public void handleModelResponse(ModelRootEntity modelRootEntity) {
        DebugLog.i(" modelRootEntity:" + modelRootEntity);
        int errFlag = modelRootEntity.getErrFlag();
        String errMsg = modelRootEntity.getErrMsg();
        if (AppConstants.successCode == errFlag) {
            activity.models.addAll(modelRootEntity.getItems());
            activity.modelAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShort(activity, errMsg);
        }

        // This sits outside the if, so the loading indicator closes on both success and
        // server-side failure.
        activity.dismissLoading();
    }

    @Override
    public void onResponse(ModelRootEntity response) {
        handleModelResponse(response);
    }
}
