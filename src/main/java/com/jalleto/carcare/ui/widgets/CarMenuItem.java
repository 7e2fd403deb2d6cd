/*
 * Holds one menu entry's icon resource, title, message and type, all fixed at construction. Only
 * title and type have accessors.
 */
package com.jalleto.carcare.ui.widgets;

/**
 * 功能菜单项: 图标、标题、提示文字和菜单类型
 */
public class CarMenuItem {

	int iconRes;
	String title;
	String message;
	private int type;

	public CarMenuItem(int iconRes, String title, String message, int type) {
		this.iconRes = iconRes;
		this.title = title;
		this.message = message;
		this.type = type;
	}

	/** 标题 */
	public String a() {
		return title;
	}

	/** 菜单类型 */
	public int b() {
		return type;
	}
}
