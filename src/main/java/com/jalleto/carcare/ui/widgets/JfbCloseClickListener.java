/*
 * Close-button handler for the account popup: it dismisses the popup and, when finishOnClose is
 * nonzero, also finishes the host activity.
 */
package com.jalleto.carcare.ui.widgets;

import android.view.View;

class JfbCloseClickListener implements View.OnClickListener {
	final JfbAccountPopupWindow popup;

	JfbCloseClickListener(JfbAccountPopupWindow jfbAccountPopupWindow) {
		popup = jfbAccountPopupWindow;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		if (popup.finishOnClose != 0)
			popup.activity.finish();
	}
}
