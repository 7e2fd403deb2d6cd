// Stand-in for the PullToRefreshViewPager extra of handmark Android-PullToRefresh: pull-to-refresh
// around a support-v4 ViewPager, which may be pulled from either end at any page.
package com.handmark.pulltorefresh.library.extras;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshViewPager extends PullToRefreshBase<ViewPager> {

    public PullToRefreshViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ViewPager createRefreshableView(Context context) {
        // A pager of fragments needs an id for its fragments' container.
        ViewPager pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        return pager;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return true;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return true;
    }
}
