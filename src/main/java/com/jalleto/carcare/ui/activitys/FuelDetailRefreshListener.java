/*
 * Refresh listener that drives the fuel log list's reloads.
 */
package com.jalleto.carcare.ui.activitys;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FuelDetailRefreshListener implements PullToRefreshBase.d<ListView> {

	final FuelreDetailedActivity activity;

	FuelDetailRefreshListener(FuelreDetailedActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		// Loads from lastFuelLogId with argument 2, then calls k() on the refresh view.
		activity.loadFuelLogs(activity.lastFuelLogId, 2);
		refreshView.k();
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		// Empties the list before reloading the totals and the logs from id 0 with argument 1.
		activity.fuelLogList.clear();
		activity.loadTotalFuel();
		activity.loadFuelLogs(0, 1);
	}

}
