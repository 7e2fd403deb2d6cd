/*
 * Opens the points mall in a WebView. The url and the optional navColor and titleColor come from
 * the intent, and an empty colour keeps the layout colour. Page titles update the title bar and
 * the page kept for sharing. The refresh and share buttons work through listener classes that
 * receive this activity.
 */
package com.jalleto.carcare.ui.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.ui.base.BaseActivity;

/**
 * 兑吧积分商城：在 WebView 中打开 url，导航栏颜色取自 navColor / titleColor
 */
public class CreditActivity extends BaseActivity {

	/**
	 * 分享对话框回调，由打开商城的界面设置
	 */
	public interface CreditDialogCallback {
		/**
		 * Handed the WebView and the current page details so the caller can build a share dialog.
		 */
		void showDialog(WebView view, String url, String imageUrl, String title, String subtitle);
	}

	/**
	 * The field is static, so it is set before this screen opens and stays set until it is
	 * replaced.
	 */
	public static CreditDialogCallback creditsListener;

	WebView creditWebView;
	String creditUrl;
	/**
	 * These start empty because no code here fills them.
	 */
	String creditImageUrl = "";
	String creditTitle;
	String creditSubtitle = "";
	private TextView titleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_credit);
		creditUrl = getIntent().getStringExtra("url");
		String navColor = getIntent().getStringExtra("navColor");
		String titleColor = getIntent().getStringExtra("titleColor");

		titleText = (TextView) findViewById(R.id.credit_title);
		TextView refreshText = (TextView) findViewById(R.id.credit_refresh);
		TextView shareText = (TextView) findViewById(R.id.credit_share);
		if (!StringUtil.isNullOrEmpty(navColor)) {
			// parseColor accepts forms such as "#RRGGBB". Any other text throws
			// IllegalArgumentException and stops onCreate.
			findViewById(R.id.credit_nav_bar).setBackgroundColor(Color.parseColor(navColor));
		}
		if (!StringUtil.isNullOrEmpty(titleColor)) {
			titleText.setTextColor(Color.parseColor(titleColor));
			refreshText.setTextColor(Color.parseColor(titleColor));
			shareText.setTextColor(Color.parseColor(titleColor));
		}
		findViewById(R.id.credit_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		refreshText.setOnClickListener(new CreditRefreshClickListener(this));
		shareText.setOnClickListener(new CreditSubmitClickListener(this));

		creditWebView = (WebView) findViewById(R.id.credit_webview);
		creditWebView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps links loading inside this WebView instead of opening a
		// browser.
		creditWebView.setWebViewClient(new WebViewClient());
		// The chrome client is given this activity so that it can reach updateTitle.
		creditWebView.setWebChromeClient(new CreditWebChromeClient(this));
		// A missing url extra passes null to loadUrl.
		creditWebView.loadUrl(creditUrl);
	}

	/**
	 * 显示页面标题，并记下当前页面供分享
	 */
	void updateTitle(WebView view, String title) {
		creditTitle = title;
		// The url is taken from the view, so sharing points at the page now shown, not the one
		// first opened.
		creditUrl = view.getUrl();
		titleText.setText(title);
	}

	/**
	 * 重新载入页面以刷新积分
	 */
	void refreshCredits() {
		// evaluateJavascript needs API level 19 or higher. The script reloads the page in place,
		// keeping the WebView's history.
		creditWebView.evaluateJavascript("window.location.reload()", new CreditScoreRefreshCallback(this));
	}
}
