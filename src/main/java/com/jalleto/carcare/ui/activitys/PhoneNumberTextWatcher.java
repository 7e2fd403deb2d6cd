/*
 * Caps the phone-number field of BindTelActivity at eleven characters. onTextChanged records the
 * current text, and afterTextChanged, which runs after it, checks its length. An over-long entry
 * triggers a toast and removes the character just before the cursor. The edited text is then
 * written back to the field and the cursor position reapplied.
 */
package com.jalleto.carcare.ui.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class PhoneNumberTextWatcher implements TextWatcher {
    private CharSequence text; // 输入框输入内容
    private int selectionStart; // 光标位置
    private int selectionEnd;
    final BindTelActivity activity;

    PhoneNumberTextWatcher(BindTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        selectionStart = activity.telEdit.getSelectionStart();
        selectionEnd = activity.telEdit.getSelectionEnd();
        if (text.length() > 11) { // 字数限制

            Toast.makeText(activity.context, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
            // Example: a twelfth digit typed at the end of an eleven-digit number leaves the
            // cursor at 12, so delete(11, 12) drops that digit.
            editable.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.telEdit.setText(editable);
            activity.telEdit.setSelection(tempSelection);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s;// 将输入的内容赋值给text
    }
}
