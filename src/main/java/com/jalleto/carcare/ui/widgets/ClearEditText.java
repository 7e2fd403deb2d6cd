/*
 * An EditText that shows a clear icon at its right end while it has focus and holds text, and
 * empties itself when a tap ends on that icon. Focus changes and text changes both decide
 * visibility through setClearIconVisible, which swaps only the right compound drawable and keeps
 * the other three. The touch handler treats a filled right slot as "icon shown".
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框: 获得焦点且有内容时右侧显示清除图标, 点击图标清空内容
 */
public class ClearEditText extends EditText {

	private Drawable clearDrawable;

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Index 2 is the right drawable: one set in the layout is kept as the icon, otherwise the
		// platform delete icon is used.
		clearDrawable = getCompoundDrawables()[2];
		if (clearDrawable == null) {
			clearDrawable = getResources().getDrawable(android.R.drawable.ic_delete);
		}
		// setCompoundDrawables, unlike its WithIntrinsicBounds variant, needs bounds already set,
		// so the icon gets its intrinsic size once here.
		clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
		setClearIconVisible(false);
	}

	private void setClearIconVisible(boolean visible) {
		Drawable[] drawables = getCompoundDrawables();
		setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		setClearIconVisible(focused && length() > 0);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// called from EditText's constructor too, before clearDrawable is set
		if (clearDrawable != null) {
			setClearIconVisible(hasFocus() && text.length() > 0);
		}
	}

	/**
	 * A tap that ends on the shown clear icon empties the text.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The icon zone runs from the text area's right edge (width minus total right padding,
		// which includes the drawable) to the right padding. For example, width 400, total padding
		// 60 and padding 10 give x in (340, 390). Clearing the text runs onTextChanged, which
		// hides the icon.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
			setText("");
		}
		return super.onTouchEvent(event);
	}
}
