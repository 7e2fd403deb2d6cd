/*
 * Copies the text currently shown in a TextView into an EditText when the view it is attached to
 * is clicked.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class AddGeoFClickListener implements View.OnClickListener {
    final AddGeoFActivity activity;
    final EditText editText;
    final TextView textView;

    AddGeoFClickListener(AddGeoFActivity activity, EditText editText, TextView textView) {
        this.activity = activity;
        this.editText = editText;
        this.textView = textView;
    }

    public void onClick(View v) {
        // setText replaces whatever the field held, so a second click overwrites the field instead
        // of appending to it.
        this.editText.setText(this.textView.getText().toString());
    }
}
