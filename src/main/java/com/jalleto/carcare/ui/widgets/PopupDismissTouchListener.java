/*
 * Closes the photo picker when a touch is lifted above the top edge of its pop_layout view.
 * Touches at or below that edge never close it, and every touch is consumed by returning true.
 */
package com.jalleto.carcare.ui.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.jalleto.carcare.R;

class PopupDismissTouchListener implements View.OnTouchListener {
	final PhotoPickerPopupWindow popupWindow;

	PopupDismissTouchListener(PhotoPickerPopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final int height = popupWindow.contentView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popupWindow.dismiss();
			}
		}
		return true;
	}
}
