/*
 * Final step of picking a car. Tapping a row takes the CarCCEntity from the adapter and builds a
 * display name from the brand, model and row names. It then opens VisitMaintainActivity with the
 * row id, the brand's car_pic URL and that name, and closes the picker.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.bopaicity.CarBrandEntity;
import com.jalleto.carcare.entity.bopaicity.CarCCEntity;
import com.jalleto.carcare.entity.bopaicity.CarModelEntity;

class MaintainCarCCItemClickListener implements AdapterView.OnItemClickListener {

    final CarBrandEntity brand;
    final MaintainGetCarCCActivity activity;
    final CarModelEntity model;

    MaintainCarCCItemClickListener(MaintainGetCarCCActivity activity, CarBrandEntity brand,
                                   CarModelEntity model) {
        this.activity = activity;
        this.brand = brand;
        this.model = model;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarCCEntity carCC = (CarCCEntity) parent.getAdapter().getItem(position);
        // A null row item starts nothing and keeps the picker open.
        if (carCC != null) {
            // The names are joined with no separator, so brand "A", model "B" and row "C" give
            // "ABC".
            String carName = brand.getName() + model.getName() + carCC.getName();
            Intent intent = new Intent(activity.context, VisitMaintainActivity.class);
            // The id is sent as a string extra, so 42 becomes "42".
            intent.putExtra("modelId", String.valueOf(carCC.getId()));
            intent.putExtra("carLogoUrl", brand.getCar_pic());
            intent.putExtra("carName", carName);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
