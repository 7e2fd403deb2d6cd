/*
 * Shows a payment page in a WebView. The URL comes from the payurl extra, JavaScript is enabled,
 * and IllegaInfoWebViewClient is set as the page client. The back button is handled by
 * IllegaInfoBackListener.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleTVBarView;

/**
 * 违章缴费
 * 
 */
public class IllegaInfoActivity extends BaseActivity {

	private TitleTVBarView titleBar;
	private WebView webView;

	private Context context;

	private void initViews() {
		titleBar = (TitleTVBarView) findViewById(R.id.titleBar);
		webView = (WebView) findViewById(R.id.webView);
		setupTitleBar();
	}

	private void setupTitleBar() {
		titleBar.setCommonTitle(0, 0, 8);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setTitleText("违章缴费");
		titleBar.setBtnLeftOnclickListener(new IllegaInfoBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_illega_info);
		context = this;
		initViews();
		// Reading the extra as Serializable works because a String is Serializable, matching the
		// String put by IllegaDetailsActivity; with no URL nothing is loaded.
		String payUrl = (String) getIntent().getSerializableExtra("payurl");
		if (payUrl != null) {
			WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(true);

			webView.loadUrl(payUrl);
			webView.setWebViewClient(new IllegaInfoWebViewClient(this));
		}

	}

}
