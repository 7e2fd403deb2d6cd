/*
 * Pull-to-refresh callbacks for TravelNewFragment's trip list that request trips relative to the
 * ends of fragment.items. a passes the last item's date as the third argument with load type 2. b
 * passes the first item's date as the second argument with load type 1. TravelsDataListener
 * appends results for type 2 and inserts type 1 results at the front.
 */
package com.jalleto.carcare.ui.fragments;

import android.widget.ListView;

import com.jalleto.carcare.adapter2.RowItem;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TravelRefreshListener implements PullToRefreshBase.d<ListView> {
  final TravelNewFragment fragment;

  TravelRefreshListener(TravelNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(PullToRefreshBase<ListView> refreshView) {
    if (null != fragment.items && fragment.items.size() > 0) {
      RowItem item = fragment.items.getLast();
      String dateLastDate = item.getDate();
      // An empty last-item date sends no request and, unlike the empty-list branch, does not call
      // k().
      if (!StringUtil.isNullOrEmpty(dateLastDate)) {
        DebugLog.i("dateLastDate: " + dateLastDate);
        fragment.requestTravels(fragment.userEntity.getVEHICLE_DATA(), "", dateLastDate, 2);
      }
    } else {
      fragment.refreshList.k();
    }
  }

  @Override
  public void b(PullToRefreshBase<ListView> refreshView) {
    if (!fragment.items.isEmpty()) {
      String dateFirstDate = fragment.items.getFirst().getDate();
      DebugLog.i("dateFirstDate: " + dateFirstDate);
      fragment.requestTravels(fragment.userEntity.getVEHICLE_DATA(), dateFirstDate, "", 1);
    } else {
      fragment.refreshList.k();
    }
  }
}
