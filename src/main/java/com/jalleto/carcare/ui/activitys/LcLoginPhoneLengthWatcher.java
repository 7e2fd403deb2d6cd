/*
 * Text watcher that keeps the login account field to at most 11 characters. onTextChanged saves
 * the new text; afterTextChanged then reads the cursor and, if the limit is passed, shows a toast
 * and deletes the character before the cursor.
 */
package com.jalleto.carcare.ui.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class LcLoginPhoneLengthWatcher implements TextWatcher {
    final LcLoginActivity activity;

    LcLoginPhoneLengthWatcher(LcLoginActivity activity) {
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
        selectionStart = activity.accountEdit.getSelectionStart();
        selectionEnd = activity.accountEdit.getSelectionEnd();
        // text is set in onTextChanged, which runs before this method, so it holds the content
        // just typed.
        if (text.length() > 11) {
            Toast.makeText(activity.context,
                    "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT)
                    .show();
            // For example, typing a 12th character with the cursor at 12 gives delete(11, 12),
            // which removes that character and leaves 11.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.accountEdit.setText(s);
            activity.accountEdit.setSelection(tempSelection);
        }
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
