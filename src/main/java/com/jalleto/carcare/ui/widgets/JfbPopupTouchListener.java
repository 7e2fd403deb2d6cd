/*
 * Dismisses the account popup when a touch is released above the top edge of its root layout, and
 * consumes every touch on the content view.
 */
package com.jalleto.carcare.ui.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.jalleto.carcare.R;

class JfbPopupTouchListener implements View.OnTouchListener {
	final JfbAccountPopupWindow popup;

	JfbPopupTouchListener(JfbAccountPopupWindow jfbAccountPopupWindow) {
		popup = jfbAccountPopupWindow;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Example: if the root layout's top is 200 and the finger lifts at y = 150, the popup is
		// dismissed.
		int viewHeight = popup.contentView.findViewById(R.id.jfb_pop_layout_root).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < viewHeight) {
				popup.dismiss();
			}
		}
		return true;
	}

}
