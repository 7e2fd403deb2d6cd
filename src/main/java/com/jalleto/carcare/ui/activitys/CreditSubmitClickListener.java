package com.jalleto.carcare.ui.activitys;

import android.view.View;

class CreditSubmitClickListener implements View.OnClickListener {

	final CreditActivity activity;

	CreditSubmitClickListener(CreditActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Reads the static CreditActivity.creditsListener, so that field must be set before this
		// click fires.
		CreditActivity.creditsListener.showDialog(activity.creditWebView,
				activity.creditUrl, activity.creditImageUrl,
				activity.creditTitle, activity.creditSubtitle);
	}

}
