/*
 * Volley error callback for loading oil prices: it hides the loading indicator first, then shows
 * as a toast the message that VolleyErrorHelper derives from the error.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class OilPriceLoadErrorListener implements Response.ErrorListener {
	final OilPriceSettingActivity activity;

	OilPriceLoadErrorListener(OilPriceSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
	}
}
