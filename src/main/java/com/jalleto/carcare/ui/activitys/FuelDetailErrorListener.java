/*
 * Volley error listener for the fuel detail screen that hides the loading indicator and shows no
 * message to the user.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FuelDetailErrorListener implements Response.ErrorListener {

	final FuelreDetailedActivity activity;

	FuelDetailErrorListener(FuelreDetailedActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
	}

}
