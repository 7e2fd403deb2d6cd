/*
 * Closes the calendar popup when a touch is lifted outside the top, bottom, left or right edges of
 * the calendar root view. It consumes every touch on the content view.
 */
package com.jalleto.carcare.ui.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.jalleto.carcare.R;

class CalendarTouchDismissListener implements View.OnTouchListener {

	final CalendarPopupWindow popup;

	CalendarTouchDismissListener(CalendarPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The edges are read on every event, so they follow any relayout of the calendar root.
		final int height = popup.contentView.findViewById(R.id.ll_kcalendar_root).getTop();
		final int bottom = popup.contentView.findViewById(R.id.ll_kcalendar_root).getBottom();
		final int left = popup.contentView.findViewById(R.id.ll_kcalendar_root).getLeft();
		final int right = popup.contentView.findViewById(R.id.ll_kcalendar_root).getRight();

		int y = (int) event.getY();
		int x = (int) event.getX();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height || y > bottom) {
				popup.dismiss();
			}

			if (x < left || x > right) {
				popup.dismiss();
			}
		}
		// Returning true consumes every touch reaching the content view, including ones that do
		// not dismiss.
		return true;
	}
}
