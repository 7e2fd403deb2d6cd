/*
 * Click listener that closes ExchangeJFBAvtivity by calling finish; it behaves the same as
 * ExchangeBackClickListener.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class ExchangeCloseClickListener implements View.OnClickListener {

	final ExchangeJFBAvtivity activity;

	ExchangeCloseClickListener(ExchangeJFBAvtivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
