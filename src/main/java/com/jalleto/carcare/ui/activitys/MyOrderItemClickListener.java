/*
 * Opens MaintainPaidAcitity for the order that was tapped in the list.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.bopaiorder.OrderEntity;

/**
 *点击条目选择的时候,跳转到订单详情信息页面
 *
 */
class MyOrderItemClickListener implements AdapterView.OnItemClickListener {
    final MyOrderActivity activity;

    MyOrderItemClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Taken from the adapter, so positions follow whatever the adapter returns. The cast
        // assumes the adapter holds OrderEntity items.
        OrderEntity orderEntity= (OrderEntity) parent.getAdapter().getItem(position);
       Intent intent=new Intent(activity.context, MaintainPaidAcitity.class);
       // Passed under the key maintainOrder, so the started page has to read that same key.
       intent.putExtra("maintainOrder", orderEntity);
       activity.context.startActivity(intent);
        
    }
}
