/*
 * On a city tap, reads the InfoEntity from the adapter, opens VisitMaintainActivity with it as
 * cityInfo, and closes the picker.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.bopaicity.InfoEntity;

/**
*维保城市选择,条目选择事件
 */
class MaintainSelectCityItemClickListener implements AdapterView.OnItemClickListener {
    final MaintainSelectCityActivity activity;

    MaintainSelectCityItemClickListener(MaintainSelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // 当前城市信息
        InfoEntity info = (InfoEntity) parent.getAdapter().getItem(position);
        Intent intent = new Intent(activity.context, VisitMaintainActivity.class);
        // 共享数据
        intent.putExtra("cityInfo", info);
        // The result code is set before finish, so a caller that started this page for a result
        // gets code 100.
        activity.setResult(100);

        // VisitMaintainActivity is started here as well, so the city reaches it through the intent
        // extra and not only through the result.
        activity.startActivity(intent);

        // 结束当前页面
        activity.finish();
    }

}
