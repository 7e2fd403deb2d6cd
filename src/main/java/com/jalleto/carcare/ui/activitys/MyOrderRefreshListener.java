/*
 * Pull-to-refresh callbacks for the order list, both going through loadOrders. Pulling down
 * restarts from 0, and pulling up pages onward from activity.lastOrderId.
 */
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
     * Pull down clears the list and reloads the newest orders from 0.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.orders.clear();
        activity.loadOrders(0);
    }

    /**
     * Paging depends on lastOrderId being updated as each page arrives; if the value does not
     * change, the same page is requested again.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 加载更多的订单
        activity.loadOrders(activity.lastOrderId);
    }
}
