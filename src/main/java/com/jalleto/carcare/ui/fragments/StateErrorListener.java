/*
 * Error handler for state-fragment requests that only logs the Volley error. The fragment's views
 * and refresh list are left as they are.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalleto.carcare.tools.DebugLog;

class StateErrorListener implements Response.ErrorListener {
	
	final StateFragment stateFragment;
	
	StateErrorListener(final StateFragment stateFragment){
		this.stateFragment = stateFragment;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		DebugLog.i("Error.Response:" + arg0);

	}

}
