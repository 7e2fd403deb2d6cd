/*
 * Volley error listener for the detection screen's request. It only shows a short toast, using the
 * activity both as the toast context and as the context passed to VolleyErrorHelper, and changes
 * no other screen state.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class DetectionErrorListener implements Response.ErrorListener {

	final DetectionActivity activity;

	DetectionErrorListener(DetectionActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Request failure: shows VolleyErrorHelper's message; the next timer tick asks again.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showShort(activity, VolleyErrorHelper.getErrorMessage(error, activity));
	}

}
