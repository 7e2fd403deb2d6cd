package com.jalleto.carcare.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条: 中间显示数值, 圆弧按 数值/最大值 画出
 */
public class CircleBar extends View {

	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int maxStepNumber = 100;
	private int stepNumber;

	public CircleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setColor(Color.parseColor("#E0E0E0"));
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeCap(Paint.Cap.ROUND);
		arcPaint.setColor(Color.parseColor("#1E88E5"));
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.parseColor("#454545"));
	}

	public void setMaxstepnumber(int max) {
		maxStepNumber = max;
	}

	public void setColor(int color) {
		arcPaint.setColor(color);
		invalidate();
	}

	/**
	 * Animates the shown value from 0 to step over time ms.
	 */
	public void update(int step, int time) {
		ValueAnimator animator = ValueAnimator.ofInt(0, step);
		animator.setDuration(time);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				stepNumber = (Integer) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth(), getHeight());
		float stroke = size / 12;
		ringPaint.setStrokeWidth(stroke);
		arcPaint.setStrokeWidth(stroke);
		textPaint.setTextSize(size / 4);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float r = (size - stroke) / 2;
		oval.set(cx - r, cy - r, cx + r, cy + r);
		canvas.drawArc(oval, 0, 360, false, ringPaint);
		if (maxStepNumber > 0) {
			canvas.drawArc(oval, -90, 360f * Math.min(stepNumber, maxStepNumber) / maxStepNumber, false, arcPaint);
		}
		canvas.drawText(String.valueOf(stepNumber), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
	}
}
