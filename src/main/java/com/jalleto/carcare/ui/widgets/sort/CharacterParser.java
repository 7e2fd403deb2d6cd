package com.jalleto.carcare.ui.widgets.sort;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母: GB2312 一级汉字按拼音排列, 每个字母从下表的区位码开始
 */
public class CharacterParser {

	/** 区位码 (区*100+位): 各字母第一个汉字, 最后一项为一级汉字的末尾 */
	private static final int[] CODES = { 1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635,
			3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590 };
	private static final String LETTERS = "abcdefghjklmnopqrstwxyz";
	/** 多音字开头的地名: 名称前缀及其首字母 */
	private static final String[][] WORDS = { { "重庆", "cq" } };

	private static CharacterParser instance = new CharacterParser();

	public static CharacterParser getInstance() {
		return instance;
	}

	/**
	 * The pinyin first letter (lower case) of each first-level hanzi in text; other characters
	 * stay as they are. For example "北京" gives "bj".
	 */
	public String getPinyin(String text) {
		StringBuilder sb = new StringBuilder();
		for (String[] word : WORDS) {
			if (text.startsWith(word[0])) {
				sb.append(word[1]);
				text = text.substring(word[0].length());
			}
		}
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			int code = getCode(c);
			if (code >= CODES[0] && code < CODES[CODES.length - 1]) {
				int k = 0;
				while (code >= CODES[k + 1]) {
					k++;
				}
				sb.append(LETTERS.charAt(k));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * "A" to "Z" for a name whose pinyin starts with a letter, else "#".
	 */
	String getSortLetter(String name) {
		String pinyin = name == null ? "" : getPinyin(name);
		String letter = pinyin.length() == 0 ? "#" : pinyin.substring(0, 1).toUpperCase();
		return letter.matches("[A-Z]") ? letter : "#";
	}

	/** 区位码, 非 GB2312 汉字为 0 */
	private int getCode(char c) {
		if (c < 0x80) {
			return 0;
		}
		try {
			byte[] bytes = String.valueOf(c).getBytes("GB2312");
			if (bytes.length != 2) {
				return 0;
			}
			return ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
		} catch (UnsupportedEncodingException e) {
			return 0;
		}
	}
}
