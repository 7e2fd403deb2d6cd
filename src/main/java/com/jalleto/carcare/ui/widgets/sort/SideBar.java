/*
 * A vertical index of A-Z and "#", drawn evenly over the view's height. A touch maps its y
 * position to a letter index; that letter is drawn highlighted, reported to the listener and shown
 * in an optional TextView while the finger is down. Up or cancel clears all three, and choose
 * holds the highlighted index, with -1 for none.
 */
package com.jalleto.carcare.ui.widgets.sort;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条: A-Z 和 #, 触摸时报告所在字母并在提示框中显示
 */
public class SideBar extends View {

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int choose = -1;
	private TextView textDialog;
	private OnLetterChangedListener listener;

	public interface OnLetterChangedListener {
		void onLetterChanged(String s);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTextView(TextView textDialog) {
		this.textDialog = textDialog;
	}

	public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each letter gets an equal slice of the height, and the text size is capped at 80% of a
		// slice and 60% of the width so letters fit either way.
		float cellHeight = (float) getHeight() / LETTERS.length;
		paint.setTextSize(Math.min(cellHeight * 0.8f, getWidth() * 0.6f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#1E88E5") : Color.parseColor("#666666"));
			// The baseline is the slice bottom minus half the leftover space. For example, height
			// 540 gives slices of 20 and a size of 16 on a wide view, so the first letter sits at
			// y 18.
			canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * (i + 1) - (cellHeight - paint.getTextSize()) / 2, paint);
		}
	}

	/**
	 * Each move onto a new letter tells the listener once and shows the letter in the dialog;
	 * lifting the finger hides the dialog.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Scales y to a slot. With height 540 and 27 letters, y 100 gives 100/540*27 = 5, letter
		// F. Casting truncates toward zero, so a touch slightly above the top still selects A;
		// further out the index leaves 0-26 and is ignored below.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			setBackgroundColor(Color.TRANSPARENT);
			choose = -1;
			if (textDialog != null) {
				textDialog.setVisibility(View.INVISIBLE);
			}
		} else {
			setBackgroundColor(Color.parseColor("#22000000"));
			// The index != choose test makes the listener fire once per letter entered, not on
			// every move event.
			if (index != choose && index >= 0 && index < LETTERS.length) {
				choose = index;
				if (listener != null) {
					listener.onLetterChanged(LETTERS[index]);
				}
				if (textDialog != null) {
					textDialog.setText(LETTERS[index]);
					textDialog.setVisibility(View.VISIBLE);
				}
			}
		}
		invalidate();
		// Always true, so this view keeps the whole gesture, including the UP that hides the
		// dialog.
		return true;
	}
}
