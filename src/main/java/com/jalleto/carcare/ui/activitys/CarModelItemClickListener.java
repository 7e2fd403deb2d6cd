/*
 * Returns the tapped car model to the screen that started CarModelActivity: the model at the
 * clicked position goes into the result intent under "model_key", result code 2 is set, and the
 * activity finishes.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.ModelEntity;

class CarModelItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CarModelActivity activity;

    CarModelItemClickListener(CarModelActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ModelEntity model = activity.modelAdapter.getModel(position);
        Intent intent = new Intent();
        intent.putExtra("model_key", model);
        activity.setResult(2, intent);
        activity.finish();
    }
}
