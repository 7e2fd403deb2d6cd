/*
 * Orders brands by the A-Z sort letter of their names, with "#" last, and breaks ties by comparing
 * the pinyin-initial strings of the names.
 */
package com.jalleto.carcare.ui.widgets.sort;

import com.jalleto.carcare.entity.BrandEntity;

import java.util.Comparator;

/**
 * 品牌按名称拼音首字母 A-Z 排序, "#" 排最后; 同字母按拼音
 */
public class BrandComparator implements Comparator<BrandEntity> {

	private CharacterParser parser = CharacterParser.getInstance();

	@Override
	public int compare(BrandEntity o1, BrandEntity o2) {
		String letter1 = parser.getSortLetter(o1.getBrandName());
		String letter2 = parser.getSortLetter(o2.getBrandName());
		// Equal letters include two "#" names, so names without a letter are still ordered among
		// themselves by pinyin.
		if (letter1.equals(letter2)) {
			return parser.getPinyin(o1.getBrandName()).compareTo(parser.getPinyin(o2.getBrandName()));
		}
		if ("#".equals(letter1)) {
			return 1;
		}
		if ("#".equals(letter2)) {
			return -1;
		}
		return letter1.compareTo(letter2);
	}
}
