/*
 * Closes Maintain4SActivity on any click of the view it is attached to, returning to the previous
 * screen in the back stack.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class Maintain4SBackClickListener implements View.OnClickListener {

    final Maintain4SActivity activity;

    Maintain4SBackClickListener(Maintain4SActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
