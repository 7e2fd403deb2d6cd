/*
 * Caps the phone-number field at 11 characters. When an edit makes the text longer, it warns with
 * a toast and removes the character just before the cursor.
 */
package com.jalleto.carcare.ui.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class PhoneLengthWatcher implements TextWatcher {

    final UserInfoEditActivity activity;

    private CharSequence lastText;
    private int selectionStart;
    private int selectionEnd;

    PhoneLengthWatcher(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the current text so afterTextChanged can read its length; Android calls this
        // method before afterTextChanged.
        lastText = s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = activity.telNumberEdit.getSelectionStart();
        selectionEnd = activity.telNumberEdit.getSelectionEnd();
        if (lastText.length() > 11) {
            Toast.makeText(activity.context, "你输入的字数已经超过了限制！",
                    Toast.LENGTH_SHORT).show();
            // Example: typing a 12th digit at the end leaves the cursor at 12, so the range 11 to
            // 12 is deleted and 11 digits remain. setText then runs this watcher again, which now
            // sees 11 characters and deletes nothing.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.telNumberEdit.setText(s);
            activity.telNumberEdit.setSelection(tempSelection);
        }
    }
}
