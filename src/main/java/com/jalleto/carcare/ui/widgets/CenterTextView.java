/*
 * TextView that skips its own text drawing and instead paints a StaticLayout that centres each
 * line across the view's width. The layout is rebuilt from the current text, size and colour only
 * on size changes, so later text or colour changes appear only after the next one.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class CenterTextView extends TextView {
	private StaticLayout layout;
	private TextPaint textPaint;

	public CenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void initLayout() {
		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextSize(getTextSize());
		textPaint.setColor(getCurrentTextColor());
		layout = new StaticLayout(getText(), textPaint, getWidth(),
				Layout.Alignment.ALIGN_CENTER, 1, 0, false);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		layout.draw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		initLayout();
	}
}
