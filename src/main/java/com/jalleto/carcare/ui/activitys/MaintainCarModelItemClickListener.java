/*
 * Middle step of picking a car. Tapping a row reads the CarModelEntity from the adapter and opens
 * MaintainGetCarCCActivity, passing that model and the brand chosen earlier as extras. Unlike the
 * CC step, this screen stays open, so going back returns to the model list.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.bopaicity.CarBrandEntity;
import com.jalleto.carcare.entity.bopaicity.CarModelEntity;

class MaintainCarModelItemClickListener implements AdapterView.OnItemClickListener {

    final MaintainGetCarModelActivity activity;
    final CarBrandEntity brand;

    MaintainCarModelItemClickListener(MaintainGetCarModelActivity activity, CarBrandEntity brand) {
        this.activity = activity;
        this.brand = brand;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarModelEntity carModel = (CarModelEntity) parent.getAdapter().getItem(position);
        Intent intent = new Intent(activity.context, MaintainGetCarCCActivity.class);
        intent.putExtra("carModelEntity", carModel);
        intent.putExtra("carBrandEntity", brand);
        activity.startActivity(intent);
    }
}
