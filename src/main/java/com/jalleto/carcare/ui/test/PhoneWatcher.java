/*
 * Caps the phone field at eleven characters, working like the code field's watcher. onTextChanged
 * keeps the latest text, and afterTextChanged removes the character before the cursor with a toast
 * when that text is longer.
 */
package com.jalleto.carcare.ui.test;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class PhoneWatcher implements TextWatcher {
	final TestMainActivity activity;
	PhoneWatcher(TestMainActivity activity){
		this.activity=activity;
	}
	
	private CharSequence lastText;
	private int selectionStart;
	private int selectionEnd;
	
	@Override
	public void afterTextChanged(Editable arg0) {
		selectionStart = activity.phoneInput.getSelectionStart();
        selectionEnd = activity.phoneInput.getSelectionEnd();
        
        if (lastText.length() > 11) {
            Toast.makeText(activity.context, "你输入的字数已经超过了限制！",
                    Toast.LENGTH_SHORT).show();
            // Deletes from one before the selection start to the selection end; typing a twelfth
            // digit at the end gives delete(11, 12).
            arg0.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity. phoneInput.setText(arg0);
            activity. phoneInput.setSelection(tempSelection);
        }
		
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1,
			int arg2, int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		 lastText = arg0;
	}
}
