/*
 * Dialog button listener that only dismisses the dialog it belongs to; the exchange screen stays
 * open, unlike with FeedBackDialogListener.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

class ExchangeDialogDismissListener implements DialogInterface.OnClickListener {

	final ExchangeJFBAvtivity activity;

	ExchangeDialogDismissListener(ExchangeJFBAvtivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
