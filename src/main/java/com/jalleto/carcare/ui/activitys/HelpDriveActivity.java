/*
 * Shows the help-drive web page inside a WebView under a title bar with a back button. initViews
 * sets up the title and enables JavaScript, geolocation and DOM storage, with
 * HelpDriveChromeClient as the chrome client. onCreate then loads the fixed page and installs
 * HelpDriveWebViewClient. That client loads every link in the same view instead of handing it to
 * another app.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;

public class HelpDriveActivity extends BaseActivity {

	private TitleBarView titleBar;

	private WebView webView;

	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_drive);
		context = this;
		initViews();
		// The page load starts before the custom WebViewClient below is set.
		webView.loadUrl("http://h.aidaijia.com/redirect?s=Token=YOUR_TOKEN");
		webView.setWebViewClient(new HelpDriveWebViewClient());
	}

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.helpdrive_title_bar);
		webView = (WebView) findViewById(R.id.webView);
		initTitleBar();
		initWebView();
	}

	private void initWebView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webView.setWebChromeClient(new HelpDriveChromeClient(this));
	}

	private void initTitleBar() {
		titleBar.setCommonTitle(0, 0, 8);
		titleBar.setTitleText(getString(R.string.help_drive));
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setBtnLeftOnclickListener(new HelpDriveBackListener(this));
	}

	private class HelpDriveWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the URL here keeps navigation inside this WebView.
			view.loadUrl(url);
			return true;
		}
	}

}
