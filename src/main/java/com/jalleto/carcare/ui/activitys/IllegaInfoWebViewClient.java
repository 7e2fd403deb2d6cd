/*
 * WebView client for IllegaInfoActivity that loads every clicked URL in the same WebView and
 * returns true, so links stay inside the app instead of going to an external browser.
 */
package com.jalleto.carcare.ui.activitys;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class IllegaInfoWebViewClient extends WebViewClient
{
  final IllegaInfoActivity activity;

  IllegaInfoWebViewClient(IllegaInfoActivity activity)
  {
    this.activity = activity;
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    view.loadUrl(url);
    return true;
  }
}
