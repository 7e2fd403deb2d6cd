/*
 * Returns a tapped subcity to the caller. Its ParamsEntity gets the subcity's API key and name and
 * is sent back as the "params" extra with result code -1, and then the picker closes.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.Illegal.ParamsEntity;
import com.jalleto.carcare.entity.Illegal.SubCitysEntity;

class SubCityItemClickListener implements AdapterView.OnItemClickListener {
    final SelectCityActivity activity;

    SubCityItemClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View arg1, int postion, long arg3) {
        SubCitysEntity temp = (SubCitysEntity) adapterView.getAdapter().getItem(postion);
        ParamsEntity entity = temp.getParams();
        // A subcity without params is ignored, and the picker stays open with the drawer as it
        // was.
        if (entity != null) {
            entity.setApikey(temp.getApikey());
            entity.setCityName(temp.getName());
            Intent intent = new Intent();
            intent.putExtra("params", entity);
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }
    }
}
