/*
 * Keeps the activity's remark field set to the text of the item chosen in a spinner.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;
import android.widget.AdapterView;

class OrderSpinnerListener implements AdapterView.OnItemSelectedListener {
    final OrderConfirmActivity2 activity;

    OrderSpinnerListener(OrderConfirmActivity2 activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The adapter item's toString() is stored. Clearing the selection leaves the previous
        // remark in place.
        this.activity.remark = adapterView.getItemAtPosition(i).toString();
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
