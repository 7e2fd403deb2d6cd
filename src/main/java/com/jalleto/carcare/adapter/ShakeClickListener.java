/*
 * Opens ShakeActivity for one reward, passing its id as a string under the "info_id" extra and
 * starting the activity from the owning adapter's context.
 */
package com.jalleto.carcare.adapter;

import android.content.Intent;
import android.view.View;

import com.jalleto.carcare.ui.activitys.ShakeActivity;

class ShakeClickListener implements View.OnClickListener {
    /**
     * The adapter is kept only for its package-private context field.
     */
    final RewardJfbAdapter adapter;
    final String infoId;

    ShakeClickListener(RewardJfbAdapter rewardJfbAdapter, String infoId) {
        this.adapter = rewardJfbAdapter;
        this.infoId = infoId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ShakeActivity.class);
        intent.putExtra("info_id", infoId);
        adapter.context.startActivity(intent);
    }
}
