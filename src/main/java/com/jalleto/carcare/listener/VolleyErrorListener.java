/*
 * Handles a failed Volley request by logging the error and showing a short toast whose text
 * VolleyErrorHelper derives from the error and the context.
 */
package com.jalleto.carcare.listener;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

public class VolleyErrorListener implements Response.ErrorListener {
	private Context context;

	public VolleyErrorListener(Context context) {
		this.context = context;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DebugLog.e("Error.Response:" + error);
		ToastUtil.showShort(context, VolleyErrorHelper.getErrorMessage(error, context));
	}
}
