/*
 * A list row built in code that shows an oil type, a price and a radio button. It implements
 * Checkable by delegating all three methods to the radio button, so a ListView in single-choice
 * mode can check and uncheck the row directly.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * 单选列表行: 油品类型、价格和单选按钮; 选中状态由 ListView 的单选模式设置
 */
public class SingleView extends LinearLayout implements Checkable {

	private TextView typeText;
	private TextView priceText;
	private RadioButton radioButton;

	public SingleView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// Padding and the cells below use raw pixels, not dp.
		setPadding(24, 24, 24, 24);
		typeText = new TextView(context);
		typeText.setTextColor(Color.parseColor("#454545"));
		// Width 0 with weight 1 lets the type text fill the space left over, pushing the price and
		// the button to the right.
		addView(typeText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		priceText = new TextView(context);
		priceText.setTextColor(Color.parseColor("#EA4B23"));
		addView(priceText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		radioButton = new RadioButton(context);
		// the row, not the button, takes the click
		radioButton.setClickable(false);
		// A focusable child would take focus away from the row, so the list could stop delivering
		// item clicks.
		radioButton.setFocusable(false);
		addView(radioButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setmOilType(String oilType) {
		typeText.setText(oilType);
	}

	public void setmOilPrice(String oilPrice) {
		priceText.setText(oilPrice);
	}

	@Override
	public void setChecked(boolean checked) {
		radioButton.setChecked(checked);
	}

	@Override
	public boolean isChecked() {
		return radioButton.isChecked();
	}

	@Override
	public void toggle() {
		radioButton.toggle();
	}
}
