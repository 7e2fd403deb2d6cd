/*
 * Confirm-button handler for the time dialog: it joins the activity's extraInfo and remark into
 * the displayed time text, requests that time with the three stored parts, then dismisses the
 * dialog.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.Dialog;
import android.view.View;

class OrderConfirmDialogClickListener implements View.OnClickListener {
	final OrderConfirmActivity2 activity;
	final String part1;
	final String part2;
	final String part3;
	final Dialog dialog;

	OrderConfirmDialogClickListener(OrderConfirmActivity2 activity, String part1, String part2, String part3, Dialog dialog) {
		this.activity = activity;
		this.part1 = part1;
		this.part2 = part2;
		this.part3 = part3;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Plain concatenation, so a null field shows up as the text "null" in both the label and
		// the request.
		String timeShow = activity.extraInfo + activity.remark;
		activity.lastTime.setText(timeShow);
		activity.requestOccupyTime(part1, part2, part3, timeShow);
		dialog.dismiss();
	}
}
