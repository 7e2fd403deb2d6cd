/*
 * Caps the verification-code field of BindTelActivity at six characters. onTextChanged records the
 * current text, and afterTextChanged, which runs after it, checks that text's length. An over-long
 * entry triggers a toast and removes the character just before the cursor. The edited text is then
 * written back to the field and the cursor position reapplied.
 */
package com.jalleto.carcare.ui.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class CodeTextWatcher implements TextWatcher {
    private CharSequence text; // 输入框输入内容
    private int selectionStart; // 光标位置
    private int selectionEnd;
    final BindTelActivity activity;

    CodeTextWatcher(BindTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        selectionStart = activity.codeEdit.getSelectionStart();
        selectionEnd = activity.codeEdit.getSelectionEnd();
        if (text.length() > 6) { // 字数限制

            Toast.makeText(activity.context, "验证码为6位数字！",
                    Toast.LENGTH_SHORT).show();
            // Example: a seventh digit typed at the end leaves the cursor at 7, so delete(6, 7)
            // removes exactly that digit.
            editable.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.codeEdit.setText(editable);
            activity.codeEdit.setSelection(tempSelection);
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
