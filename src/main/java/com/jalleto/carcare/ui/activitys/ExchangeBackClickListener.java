/*
 * Click listener that finishes the ExchangeJFBAvtivity it holds on every click, leaving that
 * screen.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class ExchangeBackClickListener implements View.OnClickListener {

	final ExchangeJFBAvtivity activity;

	ExchangeBackClickListener(ExchangeJFBAvtivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
