package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DetectionErrorListener implements Response.ErrorListener {

	final DetectionActivity activity;

	DetectionErrorListener(DetectionActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Network failures are dropped. No message is shown and the progress state is unchanged.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
