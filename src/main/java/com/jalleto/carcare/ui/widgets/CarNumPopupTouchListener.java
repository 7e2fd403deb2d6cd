/*
 * Touch handler for the car-number prefix popup's content view. It reads the top edge of the
 * pop_layout panel and the touch's y position on release, and it consumes every touch it receives.
 */
package com.jalleto.carcare.ui.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.jalleto.carcare.R;

class CarNumPopupTouchListener implements View.OnTouchListener {
    final  CarNumPopupWindow       popup;

    CarNumPopupTouchListener(CarNumPopupWindow carNumPopupWindow) {
        popup = carNumPopupWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
    	int viewHeight = popup.contentView.findViewById(R.id.pop_layout).getTop();
    	int y = (int) event.getY();
    	if (event.getAction() == MotionEvent.ACTION_UP) {
          if (y<viewHeight) {
          }
    	}
       // Returning true consumes the event, so touches on the content view go no further.
       return true;
    }
}
