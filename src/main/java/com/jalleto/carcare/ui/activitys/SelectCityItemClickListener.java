/*
 * Handles a tap on a top-level city row. A city with subcities opens the drawer and fills cityList
 * with a SubCityAdapter over them. A city without subcities is returned to the caller at once, as
 * a ParamsEntity carrying its API key and name.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.adapter.city.SubCityAdapter;
import com.jalleto.carcare.entity.Illegal.ListEntity;
import com.jalleto.carcare.entity.Illegal.ParamsEntity;
import com.jalleto.carcare.entity.Illegal.SubCitysEntity;

import java.util.List;

class SelectCityItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCityActivity activity;

    SelectCityItemClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View arg1, int postion, long arg3) {
        ListEntity temp = (ListEntity) adapterView.getAdapter().getItem(postion);
        // A non-null row must have a non-null subcity list, since size() is called on it before
        // anything else.
        if (temp != null && temp.getSubcities().size() > 0) {
            this.activity.drawerLayout.openDrawer(8388613);
            List<SubCitysEntity> subList = temp.getSubcities();
            SubCityAdapter adapter = new SubCityAdapter(subList, this.activity.context);
            this.activity.cityList.setAdapter(adapter);
        } else if (temp != null) {
            ParamsEntity entity = temp.getParams();
            // The key and name are written onto the row's own ParamsEntity, which then goes into
            // the intent under "params". A row whose params are null would throw at this call.
            entity.setApikey(temp.getApikey());
            entity.setCityName(temp.getName());
            Intent intent = new Intent();
            intent.putExtra("params", entity);
            // Result code -1 and the intent deliver the chosen city to the activity that started
            // this one, and the picker then closes.
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }
    }
}
