package com.jalleto.carcare.ui.activitys;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class IllegaInfoWebViewClient extends WebViewClient
{
  final IllegaInfoActivity activity;

  IllegaInfoWebViewClient(IllegaInfoActivity paramIllegaInfoActivity)
  {
    this.activity = paramIllegaInfoActivity;
  }

  /**
   * Loads every link inside this same WebView. Returning true keeps the system from handing the
   * URL to another app.
   */
  public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    paramWebView.loadUrl(paramString);
    return true;
  }
}
