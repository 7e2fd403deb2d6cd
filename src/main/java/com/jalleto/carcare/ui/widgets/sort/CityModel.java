/*
 * A plain holder of a city's display name and the letter used to group and sort it. Both fields
 * start null until their setters run.
 */
package com.jalleto.carcare.ui.widgets.sort;

/**
 * 城市: 名称和排序用的首字母
 */
public class CityModel {

	private String name;
	private String letter;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}
}
