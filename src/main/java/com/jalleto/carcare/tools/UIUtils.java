package com.jalleto.carcare.tools;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Checks phone number and email formats and hides the soft keyboard.
 */
public class UIUtils {

	/** 11位手机号，1开头 */
	public static boolean isMobileNO(String mobile) {
		// Needs exactly 11 digits, starting with 1 and then 3 to 9. A leading +86 or any spaces
		// fail.
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}

	public static boolean checkEmail(String email) {
		return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	/** 收起软键盘 */
	public static void collapseSoftInputMethod(Context context, EditText editText) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The field's window token is used, so the field must be attached to a window.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
