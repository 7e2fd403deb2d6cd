/*
 * Volley error listener for the earnings statistics request; its callback body is empty, so a
 * failed request changes nothing on screen.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EarnStatisticsErrorListener implements Response.ErrorListener {

	final EarnStatisticsActivity activity;

	EarnStatisticsErrorListener(EarnStatisticsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
