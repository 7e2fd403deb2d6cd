package com.jalleto.carcare.ui.widgets.pullrefreshview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.jalleto.carcare.ui.widgets.pullrefreshview.listener.OnRefreshListener;

/**
 * A layout around one content view: a drag down past PULL_DISTANCE asks for a refresh, a drag up
 * for more; refreshFinish ends either, after which the next pull is taken.
 */
public class PullToRefreshLayout extends FrameLayout {
	private static final float PULL_DISTANCE = 100;

	private OnRefreshListener listener;
	private boolean refreshing;
	private float downY;

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	/** Ends the running refresh or load; result is 0 when it succeeded, 1 when it failed. */
	public void refreshFinish(int result) {
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && !refreshing && listener != null) {
			float dy = ev.getY() - downY;
			if (Math.abs(dy) > PULL_DISTANCE) {
				refreshing = true;
				if (dy > 0) {
					listener.onRefresh(this);
				} else {
					listener.onLoadMore(this);
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
