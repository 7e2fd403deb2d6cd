/*
 * Pull-to-refresh callback attached to the city ListView; its handler does nothing, so a pull
 * gesture starts no reload or data change.
 */
package com.jalleto.carcare.ui.activitys;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OilCityRefreshListener implements PullToRefreshBase.c<ListView> {
	final OilCityActivity activity;

	OilCityRefreshListener(OilCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
	}
}
