/*
 * Text helpers for blank checks, number formatting and labels for fuel grades.
 */
package com.jalleto.carcare.tools;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StringUtil {

	public static boolean isNullOrEmpty(String str) {
		// Text made only of whitespace counts as empty.
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 千分位，例如 12345 显示为 12,345
	 */
	public static String addComma(String number) {
		// BigDecimal keeps the exact value, so "12345.678" becomes "12,345.68". Text that is not a
		// number throws NumberFormatException.
		return new DecimalFormat(",##0.##").format(new BigDecimal(number.trim()));
	}

	/**
	 * 金额保留两位小数
	 */
	public static String formatNumber(float number) {
		// Uses the default locale, so 3.456f gives "3.46", and the decimal mark may be a comma in
		// some locales.
		return String.format("%.2f", number);
	}

	/**
	 * 提交订单用的车型名称
	 */
	public static String CarNamesubmit(String carName) {
		return carName.trim();
	}

	public static String getOil93Text(String city) {
		// The city name is put directly in front of the grade label.
		return city + getOil93NoCityText(city);
	}

	public static String getOil97Text(String city) {
		return city + getOil97NoCityText(city);
	}

	public static String getOil93NoCityText(String city) {
		return "93#";
	}

	public static String getOil97NoCityText(String city) {
		return "97#";
	}
}
