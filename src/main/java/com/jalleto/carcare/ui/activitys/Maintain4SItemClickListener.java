/*
 * Item click handler for a list in Maintain4SActivity whose onItemClick does nothing, so tapping a
 * row has no effect.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;
import android.widget.AdapterView;

class Maintain4SItemClickListener implements AdapterView.OnItemClickListener {

    final Maintain4SActivity activity;

    Maintain4SItemClickListener(Maintain4SActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
