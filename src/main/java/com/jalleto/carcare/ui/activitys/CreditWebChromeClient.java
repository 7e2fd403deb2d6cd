/*
 * Chrome client for the credit WebView that hands each received page title, together with its
 * WebView, to CreditActivity.updateTitle.
 */
package com.jalleto.carcare.ui.activitys;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CreditWebChromeClient extends WebChromeClient {

	final CreditActivity activity;

	CreditWebChromeClient(CreditActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		activity.updateTitle(view, title);
	}

}
