/*
 * Positive-button listener for the feedback success dialog: it dismisses the dialog, then finishes
 * the feedback activity, which it reaches through the response listener.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

class FeedBackDialogListener implements DialogInterface.OnClickListener {

	final FeedBackResponseListener listener;

	FeedBackDialogListener(FeedBackResponseListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		listener.activity.finish();
	}

}
