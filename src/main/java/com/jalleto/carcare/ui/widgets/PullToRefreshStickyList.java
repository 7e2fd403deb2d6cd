/*
 * Pull-to-refresh wrapper around a vertically scrolling StickyListHeadersListView. The base class
 * gets the inner list from createRefreshableView. It polls isReadyForPullStart and
 * isReadyForPullEnd to decide when a pull may begin. On API 9 and later the inner list forwards
 * over-scroll to OverscrollHelper, so flings past an edge also drive the pull. Both constructors
 * install a no-op refresh listener.
 */
package com.jalleto.carcare.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.jalleto.carcare.R;
import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PullToRefreshStickyList extends PullToRefreshBase<StickyListHeadersListView> {

	/**
	 * One stateless instance shared by every list; it can be replaced through
	 * setOnRefreshListener.
	 */
	private static final OnRefreshListener<StickyListHeadersListView> emptyRefreshListener = new EmptyRefreshListener();

	public PullToRefreshStickyList(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnRefreshListener(emptyRefreshListener);
	}

	public PullToRefreshStickyList(Context context) {
		super(context);
		setOnRefreshListener(emptyRefreshListener);
	}

	@Override
    public final Orientation getPullToRefreshScrollDirection() {
		return Orientation.VERTICAL;
	}

    /**
     * Uses the over-scroll-aware subclass only where View.overScrollBy exists, which is API 9
     * (Gingerbread). Both branches give the view the fixed id R.id.gridview.
     */
    protected StickyListHeadersListView createStickyListView(Context context, AttributeSet attrs) {
        final StickyListHeadersListView stickView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			stickView = new OverScrollStickyListView(context, attrs);
		} else {
			stickView = new StickyListHeadersListView(context, attrs);
		}
        stickView.setId(R.id.gridview);
        return stickView;
    }

	@Override
	protected StickyListHeadersListView createRefreshableView(Context context, AttributeSet attrs) {
		return createStickyListView(context, attrs);
	}

	@Override
	protected boolean isReadyForPullStart() {
		// A pull from the start is allowed only when adapter position 0 is on screen and its top
		// has not scrolled above the list's top. With no children the method returns false.
		final View firstVisibleChild = getRefreshableView().getChildAt(0);
		if (getRefreshableView().getFirstVisiblePosition() == 0 && null != firstVisibleChild) {
            return firstVisibleChild.getTop() >= 0;
		}
        return false;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		int lastVisibleChildIndex = getRefreshableView().getChildCount() - 1;
		final View lastVisibleChild = getRefreshableView().getChildAt(lastVisibleChildIndex);
		// Ready when the last adapter item is in the visible range and its bottom fits inside the
		// list height. For example, first visible 15 plus 5 children against 20 items gives 20 >=
		// 20, so only the bottom check remains.
		if (getRefreshableView().getFirstVisiblePosition() + getRefreshableView().getChildCount() >= getRefreshableView().getAdapter().getCount() && null != lastVisibleChild) {
			return lastVisibleChild.getBottom() <= getRefreshableView().getHeight();
		}
		return false;
	}

    @Override
    protected void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    protected void b(Bundle bundle) {
      super.b(bundle);
    }

	@TargetApi(9)
	final class OverScrollStickyListView extends StickyListHeadersListView {

		public OverScrollStickyListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		/**
		 * How much taller the first child is than the space between the paddings, clamped at zero.
		 * For example, a child 1200 tall in a view 1000 tall with paddings 20 and 30 gives 1200 -
		 * 950 = 250; with no children the result is 0.
		 */
		private int getOverScrollAmount() {
			return getChildCount() > 0 ? Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop())) : 0;
		}

		@Override
		protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		    // The framework result is computed first and returned unchanged, so normal over-scroll
		    // handling is kept; the helper call only adds the pull-to-refresh reaction.
		    final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
			OverscrollHelper.overScrollBy(PullToRefreshStickyList.this, deltaX, scrollX, deltaY, getOverScrollAmount(), isTouchEvent);
			return returnValue;
		}
	}
}
