/*
 * On a failed brand list request, toasts the message VolleyErrorHelper derives from the error and
 * then hides the activity's loading indicator, leaving the brand list with whatever it already
 * held.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

/**
* 汽车品牌信息, 错误处理
*/
class CarBrandErrorListener implements Response.ErrorListener{
    final CarBrandActivity activity;

    CarBrandErrorListener(CarBrandActivity activity){

        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
        activity.dismissLoading();
    }
}
