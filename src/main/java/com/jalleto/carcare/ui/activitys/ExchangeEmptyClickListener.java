/*
 * Click listener whose onClick takes no action, so clicks on the view it is set on do nothing.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class ExchangeEmptyClickListener implements View.OnClickListener {

	final ExchangeJFBAvtivity activity;

	ExchangeEmptyClickListener(ExchangeJFBAvtivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
