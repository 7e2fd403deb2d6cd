/*
 * Orders cities by their stored letter, with "#" last. Cities sharing a letter are ordered by the
 * pinyin initials that CharacterParser derives from their names.
 */
package com.jalleto.carcare.ui.widgets.sort;

import java.util.Comparator;

/**
 * 城市按首字母 A-Z 排序, "#" 排最后; 同字母按拼音
 */
public class PinyinComparator implements Comparator<CityModel> {

	@Override
	public int compare(CityModel o1, CityModel o2) {
		// Two "#" cities also land here, so they are still ordered among themselves.
		if (o1.getLetter().equals(o2.getLetter())) {
			CharacterParser parser = CharacterParser.getInstance();
			return parser.getPinyin(o1.getName()).compareTo(parser.getPinyin(o2.getName()));
		}
		if ("#".equals(o1.getLetter())) {
			return 1;
		}
		if ("#".equals(o2.getLetter())) {
			return -1;
		}
		return o1.getLetter().compareTo(o2.getLetter());
	}
}
