/*
 * On a service category tap, records the position on the activity and opens MaintainWareActivity
 * for a result, passing the category and its position.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.bopaiware.CategoriesEntity;

import java.util.ArrayList;

/**
 *服务类型条目选择事件监听
 *
 */
class MaintainServiceItemClickListener implements AdapterView.OnItemClickListener{
    final MaintainServiceActivity activity;
    /**
     * Raw list indexed by the tapped position. It must stay in the same order as the rows the list
     * view shows.
     */
    final ArrayList list;

    MaintainServiceItemClickListener(MaintainServiceActivity activity,
            ArrayList list) {
        this.activity = activity;
        this.list = list;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every element is a CategoriesEntity.
        CategoriesEntity entity=(CategoriesEntity)list.get(position);
        //记录点击了那个位置
        activity.selectedPosition=position;
        
        Intent intent=new Intent(activity.context, MaintainWareActivity.class);
        intent.putExtra("categoriesEntity", entity);
        intent.putExtra("position", position);
        //前台页面获取结果
        activity.startActivityForResult(intent, 121);
    }

}
