/*
 * Shows one adapter item at a time, sized to fill the whole view, and rolls to later items with a
 * slowing animation. The current index and the fraction towards the next item are the only
 * position state. The animation updates both, each change goes through setCurrentItem, and onDraw
 * paints the current item shifted up with the next one below it. An adapter must be set before
 * setCurrentItem or scroll is called, because both read its item count.
 */
package com.jalleto.carcare.ui.widgets.weel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.jalleto.carcare.ui.widgets.weel.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮: 一次显示一项, 滚动时下一项从下方移上来
 */
public class WheelView extends View {

	private AbstractWheelAdapter adapter;
	/**
	 * Holds the last view the adapter returned for each index, handed back to it as convertView;
	 * its size is fixed when the adapter is set.
	 */
	private View[] itemViews;
	private int currentItem;
	/** 滚动中当前项之后的小数部分 (0-1) */
	private float offset;
	private boolean cyclic;
	private ValueAnimator animator;
	private List<WheelChangeListener> changingListeners = new ArrayList<WheelChangeListener>();
	private List<WheelScrollListener> scrollingListeners = new ArrayList<WheelScrollListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewAdapter(AbstractWheelAdapter adapter) {
		this.adapter = adapter;
		itemViews = new View[adapter.getItemsCount()];
		invalidate();
	}

	public void addChangingListener(WheelChangeListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(WheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Cyclic wheels wrap the index round, others keep it in range. The change listeners hear
	 * each change.
	 */
	public void setCurrentItem(int index) {
		int count = adapter.getItemsCount();
		if (count == 0) {
			return;
		}
		// Cyclic with 5 items: -1 gives (-1 + 5) % 5 = 4 and 7 gives 2. Not cyclic: 7 is clamped
		// to 4 and -1 to 0.
		index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
		// Listeners fire only on a real change, so animation frames that stay on one item stay
		// silent.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (WheelChangeListener listener : changingListeners) {
				listener.onItemChanged(this, old, currentItem);
			}
		}
		// Redraws even when the index is unchanged, because a scroll frame may have moved only the
		// offset.
		invalidate();
	}

	/**
	 * Rolls forward by itemsToScroll items over time ms, slowing towards the end. The scroll
	 * listeners hear the start and the stop; a new scroll first ends the running one.
	 */
	public void scroll(int itemsToScroll, int time) {
		// Ending the running animation first lets it settle on its final item, so the new start is
		// read from there.
		if (animator != null) {
			animator.end();
		}
		final int start = currentItem;
		animator = ValueAnimator.ofFloat(0, itemsToScroll);
		animator.setDuration(time);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Example: at value 1.25 of a three-item scroll, the whole part 1 moves the
				// current item to start + 1 and the offset becomes 0.25.
				float position = (Float) animation.getAnimatedValue();
				int whole = (int) Math.floor(position);
				offset = position - whole;
				setCurrentItem(start + whole);
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Clearing the field marks that no scroll is running, and resetting the offset
				// drops the part-drawn next item. A value that ended on a whole number has already
				// left the offset at 0.
				animator = null;
				offset = 0;
				invalidate();
				for (WheelScrollListener listener : scrollingListeners) {
					listener.onScrollStopped(WheelView.this);
				}
			}
		});
		for (WheelScrollListener listener : scrollingListeners) {
			listener.onScrollStarted(this);
		}
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int h = getHeight();
		drawItem(canvas, currentItem, -offset * h);
		// With offset 0.25 and height h, the current item is drawn at -0.25h and the next one at
		// 0.75h, so together they fill the view.
		if (offset > 0) {
			drawItem(canvas, currentItem + 1, (1 - offset) * h);
		}
	}

	private void drawItem(Canvas canvas, int index, float top) {
		int count = adapter.getItemsCount();
		// Past the last item of a wheel that is not cyclic, nothing is drawn, leaving that part of
		// the view blank. On a cyclic wheel the modulo below wraps that index to 0.
		if (!cyclic && index >= count) {
			return;
		}
		index = index % count;
		View view = adapter.getItem(index, itemViews[index], null);
		itemViews[index] = view;
		// Measures and lays out each item at exactly the wheel's size every time it is drawn,
		// because these views have no parent to lay them out.
		view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
		view.layout(0, 0, getWidth(), getHeight());
		canvas.save();
		canvas.translate(0, top);
		view.draw(canvas);
		canvas.restore();
	}
}
