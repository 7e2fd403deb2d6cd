/*
 * ViewGroup whose onLayout is empty, so it never positions its children; any child placement has
 * to happen elsewhere, for example by calling layout on the child directly.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class TextMoveLayout extends ViewGroup {
	public TextMoveLayout(Context context) {
		super(context);
	}

	public TextMoveLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextMoveLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}
}
