package com.jalleto.carcare.ui.activitys;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 分页加载订单列表
 * 
 */
class MyOrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyOrderActivity activity;

    MyOrderRefreshListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull down keeps the current orders and loads from lastOrderId.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 加载更多的订单
        activity.loadOrders(activity.lastOrderId);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull up clears the list first and then loads from 0.
        activity.orders.clear();
        activity.loadOrders(0);
    }
}
