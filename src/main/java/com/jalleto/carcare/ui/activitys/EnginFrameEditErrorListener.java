/*
 * Volley error listener for the engine and frame number edit screen: it toasts the message
 * VolleyErrorHelper derives from the error, then hides the loading indicator.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class EnginFrameEditErrorListener implements Response.ErrorListener {

	final EnginFrameEditActivity activity;

	EnginFrameEditErrorListener(EnginFrameEditActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showShort(activity.context,
				VolleyErrorHelper.getErrorMessage(error, activity.context));
		activity.dismissLoading();
	}

}
