/*
 * Click listener that copies the current text of a TextView into an EditText on each click,
 * replacing whatever the EditText held.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class AddGeoFTextSyncListener implements View.OnClickListener {

	final AddGeoFActivity activity;
	final EditText et;
	final TextView tv;

	AddGeoFTextSyncListener(AddGeoFActivity activity, EditText et, TextView tv) {
		super();
		this.activity = activity;
		this.et = et;
		this.tv = tv;
	}

	@Override
	public void onClick(View v) {
		et.setText(tv.getText().toString());
	}

}
