package com.jalleto.carcare.ui.activitys;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Grants the designated-driver page's location requests, for which HelpDriveActivity enables
 * geolocation in its WebView.
 */
class HelpDriveChromeClient extends WebChromeClient {

	final HelpDriveActivity activity;

	HelpDriveChromeClient(HelpDriveActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, true, false);
	}

}
