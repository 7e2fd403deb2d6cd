/*
 * Pull-to-refresh handler for the reward list. It reloads rewards only when both the user id and
 * the session id, fixed at construction, are non-empty.
 */
package com.jalleto.carcare.ui.activitys;

import android.widget.ListView;

import com.jalleto.carcare.tools.StringUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GetRewardRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
  final GetRewardActivity activity;
  final String userId;
  final String sessionId;

  GetRewardRefreshListener(GetRewardActivity activity, String userId, String sessionId)
  {
    this.activity = activity;
    this.userId = userId;
    this.sessionId = sessionId;
  }

  public void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // If either id is null or empty, no request is made and rewardList.k() is called instead.
    if ((StringUtil.isNullOrEmpty(this.userId)) || (StringUtil.isNullOrEmpty(this.sessionId)))
      this.activity.rewardList.k();
    else
      this.activity.loadRewards();
  }
}
