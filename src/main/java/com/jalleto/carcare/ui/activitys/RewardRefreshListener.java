package com.jalleto.carcare.ui.activitys;

import android.widget.ListView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.DateTool;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RewardRefreshListener implements PullToRefreshBase.d<ListView> {
    final RewardDetailActivity activity;

    RewardRefreshListener(RewardDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads from currentMonth, which RewardResponseListener moves forward as pages arrive.
     */
    public void a(PullToRefreshBase<ListView> refreshView) {
        this.activity.loadMonth(this.activity.currentMonth);
    }

    /**
     * Clears items, and tells the adapter, before loading with an empty month. The empty value makes
     * the response toast a refresh rather than "no more". The label gets the current time.
     */
    public void b(PullToRefreshBase<ListView> refreshView) {
        this.activity.items.clear();
        this.activity.adapter.notifyDataSetChanged();
        this.activity.loadMonth("");
        this.activity.pullRefreshList.a(true, false).setLastUpdatedLabel(this.activity.getResources().getString(R.string.pull_to_refresh_update) + DateTool.getDateTime());
    }
}
