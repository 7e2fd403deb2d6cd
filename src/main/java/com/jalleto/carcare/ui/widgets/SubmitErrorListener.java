/*
 * Volley error handler for the Alipay-info submit: it dismisses the account popup and shows the
 * message that VolleyErrorHelper derives from the error. The result callback is not called on this
 * path.
 */
package com.jalleto.carcare.ui.widgets;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.ToastUtil;

class SubmitErrorListener implements Response.ErrorListener {
	final JfbAccountPopupWindow popup;

	SubmitErrorListener(JfbAccountPopupWindow jfbAccountPopupWindow) {
		popup = jfbAccountPopupWindow;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		popup.dismiss();
		ToastUtil.showShort(popup.activity,
				VolleyErrorHelper.getErrorMessage(volleyerror, popup.activity));
	}
}
