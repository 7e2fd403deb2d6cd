/*
 * Text watcher that saves the latest text of the field it watches in onTextChanged. Its
 * before-change and after-change callbacks are empty.
 */
package com.jalleto.carcare.ui.activitys;

import android.text.Editable;
import android.text.TextWatcher;

class LcLoginTextWatcher implements TextWatcher {
    final LcLoginActivity activity;

    LcLoginTextWatcher(LcLoginActivity activity) {
        this.activity = activity;
    }

    private CharSequence text;

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s;
    }
}
