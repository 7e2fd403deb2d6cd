/*
 * Volley error handler for the calendar request; it only hides the popup's loading overlay,
 * leaving existing marks as they are and retrying nothing.
 */
package com.jalleto.carcare.ui.widgets;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CalendarErrorListener implements Response.ErrorListener {

	final CalendarPopupWindow popup;

	CalendarErrorListener(CalendarPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		popup.hideLoading();
	}
}
