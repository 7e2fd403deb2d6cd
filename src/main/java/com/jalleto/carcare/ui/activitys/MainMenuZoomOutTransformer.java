/*
 * Shrinks the canvas as the sliding menu opens, from full size at percentOpen 0 to 75% at 1. At
 * 0.4 the factor is 0.9, pivoting on the left edge at mid-height.
 */
package com.jalleto.carcare.ui.activitys;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class MainMenuZoomOutTransformer implements SlidingMenu.CanvasTransformer {
    final MainActivity activity;

    MainMenuZoomOutTransformer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformCanvas(Canvas canvas, float percentOpen) {
        float scale = (float) (1 - 0.25 * percentOpen);
        canvas.scale(scale, scale, 0, canvas.getHeight() / 2);
    }
}
