/*
 * Set as an input's transformation method, it shows every digit 0-9 as a bullet on screen while
 * getText still returns the real digits.
 */
package com.jalleto.carcare.ui.widgets;

import android.text.method.ReplacementTransformationMethod;

/**
 * 数字掩码: 输入框中的数字显示为圆点, 文本本身不变
 */
public class DigitMaskTransformation extends ReplacementTransformationMethod {

	/**
	 * getOriginal and getReplacement are paired by index, so both arrays must keep the same
	 * length.
	 */
	private static final char[] DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
	private static final char[] MASKS = { '\u2022', '\u2022', '\u2022', '\u2022', '\u2022', '\u2022', '\u2022', '\u2022',
			'\u2022', '\u2022' };

	@Override
	protected char[] getOriginal() {
		return DIGITS;
	}

	@Override
	protected char[] getReplacement() {
		return MASKS;
	}
}
