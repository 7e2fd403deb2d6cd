/*
 * Item listener for the money list screen: the tapped adapter item, cast to String, is returned to
 * the caller under the extra "money" with RESULT_OK, and then the screen finishes.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ExchangeMoneyItemClickListener implements AdapterView.OnItemClickListener {

	final ExchangeMoneyListActivity activity;

	ExchangeMoneyItemClickListener(ExchangeMoneyListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String string = (String) parent.getAdapter().getItem(position);
		Intent intent = new Intent();
		intent.putExtra("money", string);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
