/*
 * WebView value callback for a credits refresh; each time a result string arrives it writes one
 * fixed error-level log line under the credits tag.
 */
package com.jalleto.carcare.ui.activitys;

import android.util.Log;
import android.webkit.ValueCallback;

class CreditScoreRefreshCallback implements ValueCallback<String> {

	final CreditActivity activity;

	CreditScoreRefreshCallback(CreditActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleRefreshScoreResult(String value) {
		Log.e("credits", "刷新积分");
	}

	@Override
	public void onReceiveValue(String value) {
		handleRefreshScoreResult(value);
	}

}
