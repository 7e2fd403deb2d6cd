/*
 * Draws outlined text by keeping a second, unattached TextView built from the same attributes.
 * That copy uses 4-pixel white stroke paint and is drawn first, under the normal text. This view's
 * measure, layout and layout params are mirrored onto the copy, and its text is synced during
 * measure.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleto.carcare.R;

/**
 * 描边TextView
 */
public class StrokeTextView extends TextView {

	public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		strokeView = new TextView(context, attrs, defStyle);
		applyStroke();
	}

	public StrokeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		strokeView = new TextView(context, attrs);
		applyStroke();
	}

	public StrokeTextView(Context context) {
		super(context);
		strokeView = new TextView(context);
		applyStroke();
	}

	/**
	 * Declared after the constructors, but its null initializer runs before each constructor body,
	 * so the assignment made there sticks.
	 */
	private TextView strokeView = null;

	/**
	 * 应用描边效果
	 * */
	public void applyStroke() {
		// Only the copy's paint changes; this view still fills its glyphs, so the fill lands on
		// top of the outline. Gravity is copied once here, so later setGravity calls are not
		// mirrored.
		strokeView.getPaint().setStrokeWidth(4);
		strokeView.getPaint().setStyle(Paint.Style.STROKE);
		strokeView.setTextColor(getResources().getColor(R.color.white));
		strokeView.setGravity(getGravity());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Order matters: the outline is drawn first and the fill over it, leaving the outer part
		// of the stroke visible around each glyph.
		strokeView.draw(canvas);
		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		strokeView.layout(l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		CharSequence strokeText = strokeView.getText();
		// Text changes reach the copy only here, so a new string gets its outline on the next
		// measure pass.
		if (strokeText == null || !strokeText.equals(getText())) {
			strokeView.setText(getText());
			postInvalidate();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		strokeView.measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		strokeView.setLayoutParams(params);
	}
}
