/*
 * Handles the back button on the fence screen: if the activity already holds a fence it just
 * finishes, otherwise it starts MainActivity instead of going back.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;

class AddGeoFBackClickListener implements View.OnClickListener {
    final AddGeoFActivity activity;

    AddGeoFBackClickListener(AddGeoFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.fence != null) {
            activity.finish();
        } else {
            Intent intent = new Intent(activity.context, MainActivity.class);
            activity.startActivity(intent);
        }
    }
}
