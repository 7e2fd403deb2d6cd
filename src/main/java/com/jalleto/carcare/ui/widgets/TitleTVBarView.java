package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标题栏 (文字页面用), same parts as TitleBarView
 */
public class TitleTVBarView extends TitleBarView {

	public TitleTVBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
