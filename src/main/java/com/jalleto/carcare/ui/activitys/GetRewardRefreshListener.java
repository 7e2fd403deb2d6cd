package com.jalleto.carcare.ui.activitys;

import android.widget.ListView;

import com.jalleto.carcare.tools.StringUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh handler. The two strings are captured once at construction, so later changes to
 * their sources are not seen here.
 */
class GetRewardRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
  final GetRewardActivity activity;
  final String firstArg;
  final String secondArg;

  GetRewardRefreshListener(GetRewardActivity activity, String userId, String sessionId)
  {
    this.activity = activity;
    this.firstArg = userId;
    this.secondArg = sessionId;
  }

  public void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // If either string is null or empty, loadRewards is skipped.
    if ((StringUtil.isNullOrEmpty(this.firstArg)) || (StringUtil.isNullOrEmpty(this.secondArg)))
      this.activity.rewardList.k();
    else
      this.activity.loadRewards();
  }
}
