/*
 * On a brand row tap, reads the CarBrandEntity from the list's adapter and opens
 * MaintainGetCarModelActivity with it under the extra key carBrandEntity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.bopaicity.CarBrandEntity;
import com.jalleto.carcare.tools.DebugLog;

/**
 * 记录前台页面用户选择的是那个品牌车,以便于进行下一步跳转到车型选择
 *
 */
class CarBrandItemClickListener implements AdapterView.OnItemClickListener{
    final MiantainGetCarBrandActivity activity;

    CarBrandItemClickListener(MiantainGetCarBrandActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The item is read through the adapter rather than a held list, so it matches whatever
        // data the list currently shows. The cast assumes the adapter holds CarBrandEntity items.
        CarBrandEntity carBrandEntity=(CarBrandEntity) parent.getAdapter().getItem(position);
        DebugLog.i("MiantainGetCarBrandActivity"+carBrandEntity);
        // A null item starts nothing.
        if(carBrandEntity!=null){
            Intent intent=new Intent(activity.context, MaintainGetCarModelActivity.class);
            intent.putExtra("carBrandEntity", carBrandEntity);
            activity.startActivity(intent);
        }
    }

}
