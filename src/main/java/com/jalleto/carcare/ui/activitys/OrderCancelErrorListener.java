/*
 * Volley error callback for cancelling an order; it only shows as a toast the message
 * VolleyErrorHelper derives from the error, and leaves the order list untouched.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class OrderCancelErrorListener implements Response.ErrorListener {
	final MyOrderActivity activity;

	OrderCancelErrorListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
	}
}
