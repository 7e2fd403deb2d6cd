/*
 * Recomputes the points deduction and the payable balance when the user toggles paying with points
 * on the order confirmation screen, and records in the activity's pointsUsed how many points are
 * spent.
 */
package com.jalleto.carcare.ui.activitys;

import com.jalleto.carcare.tools.StringUtil;
import com.zcw.togglebutton.ToggleButton;

class OrderDiscountToggleListener implements ToggleButton.a {
	final OrderConfirmActivity2 activity;
	final int position;
	final float price;
	final String defaultPriceText;

	OrderDiscountToggleListener(OrderConfirmActivity2 activity, int position, float price, String defaultPriceText) {
		this.activity = activity;
		this.position = position;
		this.price = price;
		this.defaultPriceText = defaultPriceText;
	}

	@Override
	public void a(boolean toggleStatus) {
		// 100 points are worth one unit of money
		if (toggleStatus) {
			// Points cover at most a tenth of the price: at price 50 the cap is 500 points, so
			// holding 600 spends 500 and shows "-5.00" and a balance of "45.00".
			if (position >= price * 10) {
				activity.pointsUsed = price * 10;
				activity.deductionMoney.setText("-" + String.format("%.2f", price * 0.1d));
				activity.balanceMoney.setText(String.format("%.2f", price - price * 0.1d));
			}
			// This test is the complement of the one above, so only one branch runs; its texts
			// come from String.valueOf and are not rounded to two decimals.
			if (price * 10 > position) {
				activity.pointsUsed = position;
				// 250 points on price 50 give a deduction of "-2.5" and a balance of 47.5.
				float balance = price - position / 100f;
				activity.deductionMoney.setText("-" + String.valueOf(position / 100f));
				activity.balanceMoney.setText(String.valueOf(balance));
			}
		} else {
			// Turning the toggle off spends no points and restores the original price text passed
			// in at construction.
			activity.pointsUsed = 0;
			activity.deductionMoney.setText("-" + StringUtil.formatNumber(0));
			activity.balanceMoney.setText(defaultPriceText);
		}
	}
}
