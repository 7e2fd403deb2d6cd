/*
 * On a ware row tap, reads the SelectionEntity from the adapter and returns it to the starting
 * activity as the selectionEntity extra.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.bopaiware.SelectionEntity;

/**
 * 把所选的项目作为结果返回给前一个界面
 *
 */
class MaintainWareItemClickListener implements AdapterView.OnItemClickListener{
    final MaintainWareActivity activity;

    MaintainWareItemClickListener(MaintainWareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 获取所点击项的内容
        SelectionEntity selectionEntity = (SelectionEntity) parent.getAdapter().getItem(position);
        // The intent carries data only and has no target, because it is delivered through
        // setResult.
        Intent intent = new Intent();
        intent.putExtra("selectionEntity", selectionEntity);
        // RESULT_OK and the extra must be set before finish for the caller's onActivityResult to
        // see them.
        activity.setResult(Activity.RESULT_OK, intent);
        // 结束当前页面
        activity.finish();
    }

}
