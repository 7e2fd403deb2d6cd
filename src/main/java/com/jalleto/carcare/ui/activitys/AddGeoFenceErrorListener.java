/*
 * Volley error callback for the geofence-adding screen that turns the failure into a message
 * through VolleyErrorHelper and shows it as a short toast; it hides no loading indicator.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class AddGeoFenceErrorListener implements Response.ErrorListener {
	final AddGeoFActivity activity;

	AddGeoFenceErrorListener(AddGeoFActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showShort(activity.context, VolleyErrorHelper.getErrorMessage(error, activity.context));
	}
}
