/*
 * Volley error listener for feedback submission: it shows the message VolleyErrorHelper builds
 * from the error as a short toast and hides the loading indicator.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class FeedBackErrorListener implements Response.ErrorListener {

	final FeedBackActivity activity;

	FeedBackErrorListener(FeedBackActivity activity) {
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
