/*
 * Click listener that finishes ExchangeMoneyListActivity; unlike the item listener, it sets no
 * result or money extra itself.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class ExchangeMoneyListCloseListener implements View.OnClickListener {

	final ExchangeMoneyListActivity activity;

	ExchangeMoneyListCloseListener(ExchangeMoneyListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
