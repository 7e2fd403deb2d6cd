/*
 * Shows the user agreement: a title bar with a back button, a WebView loading the hosted agreement
 * page, and a text view filled from the bundled Agreement.txt asset.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.FileUtils;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;
import com.jalleto.carcare.ui.widgets.TitleBarView;

public class AgreementActivity extends BaseActivity {

	private TitleBarView titleBar;
	private TextView agreementView;
	private WebView webView;

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.agreement_title_bar);
		titleBar.setCommonTitle(View.VISIBLE, View.VISIBLE, View.GONE);
		titleBar.setBtnLeftWithSrc(R.drawable.title_back_img_bg);
		titleBar.setTitleText(R.string.agreement_title);
		titleBar.setBtnLeftOnclickListener(new AgreementCloseClickListener(this));
		webView = (WebView)findViewById(R.id.webview);
		// JavaScript is enabled, and single-column layout with overview mode fits the page to the
		// screen width.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
		String url = "http://www.autoservice.example/agree.html";
		webView.loadUrl(url);
		agreementView = (TextView) findViewById(R.id.tv_agreement_show);
		String agreeString = FileUtils.getFromAssetsInputEnter(
				AgreementActivity.this, "Agreement.txt");
		// When the asset read returns null or empty text, the text view keeps the text from its
		// layout.
		if (!StringUtil.isNullOrEmpty(agreeString)) {
			agreementView.setText(agreeString);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		initViews();
	}
}
