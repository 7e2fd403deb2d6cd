/*
 * Text watcher that limits the verification code field to 6 characters. onTextChanged records the
 * new text; afterTextChanged checks its length and, past the limit, shows a toast and deletes the
 * character before the cursor.
 */
package com.jalleto.carcare.ui.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class LoginCodeLengthWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginCodeLengthWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * 记录输入的字符
     */
    private CharSequence text;
    /**
     * 保存光标的索引值
     */
    private int selectionStart;
    private int selectionEnd;

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = activity.codeEdit.getSelectionStart();
        selectionEnd = activity.codeEdit.getSelectionEnd();
        // For example, typing a 7th digit with the cursor at 7 gives delete(6, 7), leaving six
        // digits.
        if (text.length() > 6) {
            Toast.makeText(activity.context, "验证码为6位数字！",
                    Toast.LENGTH_SHORT).show();
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.codeEdit.setText(s);
            activity.codeEdit.setSelection(tempSelection);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs before afterTextChanged, so the length check there sees the new text.
        text = s;

    }

}
