/*
 * Volley error callback for saving the chosen oil grade: the loading indicator is hidden and the
 * VolleyErrorHelper message is toasted, and this listener changes neither the session's oil
 * setting nor the screen.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class OilPriceSaveErrorListener implements Response.ErrorListener {
	final OilPriceSettingActivity activity;

	OilPriceSaveErrorListener(OilPriceSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
	}
}
