/*
 * Shows a list dialog on the WebView's context with the four strings ordered url3, url4, url2,
 * url1. Neither the items nor the negative button has a click listener.
 */
package com.jalleto.carcare.ui.fragments;

import android.app.AlertDialog;
import android.webkit.WebView;

import com.jalleto.carcare.ui.activitys.CreditActivity;

class CreditItemsListener implements CreditActivity.CreditDialogCallback {

    final RewardNewFragment fragment;

    CreditItemsListener(RewardNewFragment rewardFragmentNew) {
        this.fragment = rewardFragmentNew;
    }

    @Override
    public void showDialog(final WebView view, final String url1, final String url2,
            final String url3, final String url4) {
        // Each value is joined to "" so a null argument appears as the text "null" instead of
        // throwing.
        new AlertDialog.Builder(view.getContext())
                .setTitle("")
                .setItems(new String[] { "" + url3, "" + url4, "" + url2,
                        "" + url1
                        }, null).setNegativeButton("", null)
                .show();
    }

}
