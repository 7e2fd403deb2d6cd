/*
 * Quintic ease-out curve f(t) = (t - 1)^5 + 1: it maps 0 to 0 and 1 to 1 and rises fast early, so
 * 0.5 gives 0.96875.
 */
package com.jalleto.carcare.ui.widgets;

import android.view.animation.Interpolator;

final class QuinticEaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return ((input - 1) * ((input - 1) * (input - 1) * (input - 1) * (input - 1)))
                + 1;
    }
}
