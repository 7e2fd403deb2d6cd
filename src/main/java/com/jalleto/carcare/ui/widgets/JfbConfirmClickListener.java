/*
 * Next-button handler that passes the click to the account popup's validateAndSubmit, which checks
 * the form before any network request.
 */
package com.jalleto.carcare.ui.widgets;

import android.view.View;

class JfbConfirmClickListener implements View.OnClickListener {
	final JfbAccountPopupWindow popup;

	JfbConfirmClickListener(JfbAccountPopupWindow jfbAccountPopupWindow) {
		popup = jfbAccountPopupWindow;
	}

	@Override
	public void onClick(View v) {
		popup.validateAndSubmit();
	}
}
