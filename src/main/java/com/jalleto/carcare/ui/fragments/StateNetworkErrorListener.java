/*
 * Error handler for state-fragment requests that logs the Volley error and toasts the message
 * VolleyErrorHelper derives from it on the fragment's context. It then calls k() on the refresh
 * list, as the notice listener's failure path does.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.network.VolleyErrorHelper;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class StateNetworkErrorListener implements Response.ErrorListener {

	final StateFragment stateFragment;
	
	StateNetworkErrorListener(final StateFragment stateFragment){
		this.stateFragment = stateFragment;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		DebugLog.i("Error.Response:" + arg0);
		ToastUtil.showShort(stateFragment.context, VolleyErrorHelper.getErrorMessage(arg0, stateFragment.context));
		stateFragment.refreshListView.k();
	}
}
