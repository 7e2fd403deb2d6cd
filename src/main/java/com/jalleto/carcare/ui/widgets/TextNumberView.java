/*
 * TextView that counts a number up from 0 to a target over 2000 ms. ObjectAnimator drives the
 * "number" property by finding setNumber and getNumber by name, so renaming them breaks animateTo.
 */
package com.jalleto.carcare.ui.widgets;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

public class TextNumberView extends TextView {

	int duration = 2000;
	float number;

	public TextNumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void animateTo(float val) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(this, "number", 0, val);
		anim.setDuration(duration);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.start();
	}

	public float getNumber() {
		return number;
	}

	/**
	 * Renders with no decimals, zero-padded to at least three digits: 7.4 becomes "007" and 1234.0
	 * stays "1234".
	 */
	public void setNumber(float num) {
		number = num;
		this.setText(String.format("%1$03.0f", num));
	}
}
