/*
 * Finishes the city selection activity when the view it is attached to is clicked.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

class SelectCityBackListener implements View.OnClickListener {
    final SelectCityActivity activity;

    SelectCityBackListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
