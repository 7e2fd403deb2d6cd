/*
 * Checks a Chinese resident ID number in three steps: its shape, a real birth date that is not in
 * the future, and, for 18 digits, the weighted check character. The first failing step returns its
 * message.
 */
package com.jalleto.carcare.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验
 */
public class IdcardUtils {
	private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String CHECK_CODES = "10X98765432";

	/**
	 * 有效返回空字符串，否则返回错误信息
	 */
	public static String IDCardValidate(String idcard) throws ParseException {
		String id = idcard == null ? "" : idcard.trim().toUpperCase();
		if (!id.matches("\\d{15}|\\d{17}[\\dX]")) {
			return "身份证号码长度应该为15位或18位，且只能为数字（末位可为X）";
		}
		// In an 18-digit number the birth date is digits 7 to 14. A 15-digit number has only
		// yyMMdd there, so "19" is put in front, and 850101 becomes 19850101.
		String birthday = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// With strict parsing an impossible date such as month 13 throws instead of rolling over.
		format.setLenient(false);
		// 不存在的日期抛出 ParseException
		if (format.parse(birthday).after(new Date())) {
			return "身份证生日无效";
		}
		if (id.length() == 18) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (id.charAt(i) - '0') * WEIGHTS[i];
			}
			// Each of the first 17 digits is multiplied by its weight, and sum % 11 picks the
			// expected last character from CHECK_CODES. A remainder of 2 expects 'X', which is why
			// lowercase input was upper-cased above.
			if (CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
				return "身份证无效，不是合法的身份证号码";
			}
		}
		return "";
	}
}
