/*
 * Hands the tapped car style back to the screen that started CarStyleActivity: the style at the
 * clicked position is put in the result intent under "style_key" with result code 3, then the
 * activity finishes.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.StyleEntity;

class CarStyleItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CarStyleActivity activity;

    CarStyleItemClickListener(CarStyleActivity activity){

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StyleEntity style = activity.adapter.getStyle(position);
        Intent intent = new Intent();
        intent.putExtra("style_key", style);
        activity.setResult(3, intent);
        activity.finish();
    }
}
