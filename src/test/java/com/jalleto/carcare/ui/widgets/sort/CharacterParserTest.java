package com.jalleto.carcare.ui.widgets.sort;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The A-Z city list files each province under the first letter of its pinyin.
 */
public class CharacterParserTest {

	@Test
	public void provincesGetTheirPinyinFirstLetter() {
		String[] names = "北京,天津,上海,重庆,河北,河南,云南,辽宁,黑龙江,湖南,安徽,山东,新疆,江苏,浙江,江西,湖北,广西,甘肃,山西,内蒙古,陕西,吉林,福建,贵州,广东,青海,西藏,四川,宁夏,海南"
				.split(",");
		String expected = "BTSCHHYLHHASXJZJHGGSNSJFGGQXSNH";
		StringBuilder letters = new StringBuilder();
		for (String name : names) {
			letters.append(CharacterParser.getInstance().getPinyin(name).substring(0, 1).toUpperCase());
		}
		assertEquals(expected, letters.toString());
	}
}
