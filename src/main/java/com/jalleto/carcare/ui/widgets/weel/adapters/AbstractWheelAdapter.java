package com.jalleto.carcare.ui.widgets.weel.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮数据: 项数和每项的视图
 */
public abstract class AbstractWheelAdapter {

	public abstract int getItemsCount();

	/**
	 * The view for item index; convertView is the view last made for that index, or null.
	 */
	public abstract View getItem(int index, View convertView, ViewGroup parent);
}
