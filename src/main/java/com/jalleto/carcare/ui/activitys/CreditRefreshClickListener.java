/*
 * Click listener that calls CreditActivity.refreshCredits on each click so the credit screen
 * reloads its credits.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class CreditRefreshClickListener implements View.OnClickListener {

	final CreditActivity activity;

	CreditRefreshClickListener(CreditActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshCredits();
	}

}
