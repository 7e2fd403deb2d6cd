/*
 * Drives the reward list's pull-to-refresh callbacks. a() requests the month held in
 * fragment.currentMonth, which RewardDataListener advances. b() empties the list and notifies the
 * adapter before reloading, so no stale rows stay on screen. It then requests data with an empty
 * month plus the score counts, and stamps the label with the current time.
 */
package com.jalleto.carcare.ui.fragments;

import android.widget.ListView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.DateTool;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RewardRefreshListener implements PullToRefreshBase.d<ListView> {

    final RewardFragment fragment;

    RewardRefreshListener(RewardFragment rewardFragment) {
        this.fragment = rewardFragment;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        fragment.loadMonthData(fragment.currentMonth);

    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        fragment.items.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.loadMonthData("");
        fragment.loadEpCount();

        fragment.refreshList
                .a(true, false)
                .setLastUpdatedLabel(
                        fragment.mainActivity
                                .getString(R.string.pull_to_refresh_update)
                                + DateTool.getDateTime());
    }

}
