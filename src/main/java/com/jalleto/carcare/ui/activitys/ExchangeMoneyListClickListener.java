/*
 * Click listener that opens ExchangeMoneyListActivity for a result, so the chosen amount comes
 * back to the exchange screen's onActivityResult with request code 7.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;

class ExchangeMoneyListClickListener implements View.OnClickListener {

	final ExchangeJFBAvtivity activity;

	ExchangeMoneyListClickListener(ExchangeJFBAvtivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, ExchangeMoneyListActivity.class);
		activity.startActivityForResult(intent, 7);
	}

}
