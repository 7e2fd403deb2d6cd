/*
 * On click, removes the "1" entry from the app-wide cache map. It then opens
 * ProofMaintainMilActivity with the car-judge entity under "judge" and the current mileage under
 * "currentmile".
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;

import com.jalleto.carcare.MainApp;

class ProofMaintainClickListener implements View.OnClickListener {

    final VisitMaintainActivity activity;

    ProofMaintainClickListener(VisitMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainApp.getInstance().getCacheMap().remove("1");
        Intent intent = new Intent(activity.context, ProofMaintainMilActivity.class);
        intent.putExtra("judge", activity.carJudgeEntity);
        intent.putExtra("currentmile", activity.currentMile);
        activity.startActivity(intent);
    }
}
