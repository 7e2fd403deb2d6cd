/*
 * Caps the verification-code field at six characters. onTextChanged keeps the latest text.
 * afterTextChanged runs after it for the same edit and, when that text is too long, shows a toast
 * and trims one character.
 */
package com.jalleto.carcare.ui.test;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class CodeWatcher implements TextWatcher {
	final TestMainActivity activity;
	CodeWatcher(TestMainActivity activity){
		this.activity = activity;
	}
	private CharSequence lastText;
	private int selectionStart;
	private int selectionEnd;
	
	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.codeInput.getSelectionStart();
        selectionEnd = activity.codeInput.getSelectionEnd();
        
        // Seven or more characters trigger the trim; for example, a seventh digit typed at the end
        // gives length 7 and cursor 7, and delete(6, 7) removes it.
        if (lastText.length() > 6) {
            Toast.makeText(activity.context, "验证码为6位数字！",
                    Toast.LENGTH_SHORT).show();
          s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.codeInput.setText(s);
            activity.codeInput.setSelection(tempSelection);
        }
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		 lastText = s;
	}
}
