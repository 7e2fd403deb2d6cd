/*
 * Volley error listener for saving user info on the car info screen; it only hides the loading
 * indicator and shows no message.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SaveUserErrorListener implements Response.ErrorListener {

	final ChangeCarInfoActivity activity;

	SaveUserErrorListener(ChangeCarInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
	}

}
