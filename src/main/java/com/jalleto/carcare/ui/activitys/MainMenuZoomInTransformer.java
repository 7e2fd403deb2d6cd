/*
 * Scales the sliding menu canvas from 75% when closed to full size when open. At percentOpen 0.5
 * the factor is 0.875, pivoting left of the canvas at mid-height.
 */
package com.jalleto.carcare.ui.activitys;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

class MainMenuZoomInTransformer implements SlidingMenu.CanvasTransformer {
    final MainActivity activity;

    MainMenuZoomInTransformer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformCanvas(Canvas canvas, float percentOpen) {
        float scale = (float) (0.75 + 0.25 * percentOpen);
        canvas.scale(scale, scale, -canvas.getWidth()/2,
                canvas.getHeight()/2);
    }
}
