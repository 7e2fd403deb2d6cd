/*
 * Error handler for the user-info request: it reports result 2 to the popup's callback, shows the
 * VolleyErrorHelper message, then dismisses the popup.
 */
package com.jalleto.carcare.ui.widgets;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class UserInfoErrorListener implements Response.ErrorListener {
	final JfbAccountPopupWindow popup;

	UserInfoErrorListener(JfbAccountPopupWindow jfbAccountPopupWindow) {
		popup = jfbAccountPopupWindow;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		// The callback runs before the toast and the dismissal, so it is called while the popup is
		// still showing.
		popup.callback.onResult(2);
		ToastUtil.showShort(popup.activity,
				VolleyErrorHelper.getErrorMessage(volleyerror, popup.activity));
		popup.dismiss();
	}
}
