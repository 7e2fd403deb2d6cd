/*
 * Volley error callback for MyCarActivity that only dismisses the loading indicator. The error
 * itself is neither shown nor logged.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MyCarErrorListener implements Response.ErrorListener {
    final MyCarActivity activity;

    MyCarErrorListener(MyCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
    }
}
