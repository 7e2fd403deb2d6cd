/*
 * Shared numeric and text flag values, a success code and several error codes, kept as mutable
 * static fields.
 */
package com.jalleto.carcare.constants;

public class AppConstants {
	public static int successCode = 10001;
	public static int flagOn = 1;
	public static int flagOff = 0;
	public static String flagOnText = "1";
	public static String flagOffText = "0";
	public static int noValue = -1;
	public static int zeroValue = 0;
	public static int errorCodeHigh = 40003;
	public static int errorCodeMid = 42001;
	public static int errorCodeLow = 42001;
	public static int errorCodeMin = 40001;
}
