/*
 * Click listener that closes the earnings statistics screen by calling finish on the held activity
 * for every click.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class EarnStatisticsCloseClickListener implements View.OnClickListener {

	final EarnStatisticsActivity activity;

	EarnStatisticsCloseClickListener(EarnStatisticsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
