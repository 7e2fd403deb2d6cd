/*
 * A vertical container whose first child is a handle and second is the content. Tapping the handle
 * toggles the content between visible and gone, and a vertical swipe on it opens (downward) or
 * closes (upward). open and close act only when the state differs, so each listener fires once per
 * real change. The children are looked up only after inflation, so the drawer must come from XML
 * with both children before initState or any touch.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 抽屉: 第一个子控件是把手, 第二个是内容; 点击把手开合, 向下拉打开, 向上推关闭
 */
public class MultiDirectionSlidingDrawer extends LinearLayout {

	private View handle;
	private View content;
	/**
	 * Starts false while the content keeps whatever visibility the layout gave it; initState
	 * brings the two into line.
	 */
	private boolean opened;
	private float downY;
	private OnPullDownListener openListener;
	private OnPullUpListener closeListener;

	public interface OnPullDownListener {
		void onPullDown();
	}

	public interface OnPullUpListener {
		void onPullUp();
	}

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		handle = getChildAt(0);
		content = getChildAt(1);
		handle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (opened) {
					close();
				} else {
					open();
				}
			}
		});
		handle.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// DOWN returns false so the click listener still sees the gesture. A swipe returns
				// true at UP, which consumes it so no click follows, and setPressed(false) clears
				// the highlight left by DOWN.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					downY = event.getY();
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					float dy = event.getY() - downY;
					int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
					// Moves within the system touch slop count as taps and fall through to the
					// click listener.
					if (Math.abs(dy) > slop) {
						v.setPressed(false);
						if (dy > 0) {
							open();
						} else {
							close();
						}
						return true;
					}
				}
				return false;
			}
		});
	}

	/** 收起内容, 不通知监听 */
	public void initState() {
		opened = false;
		content.setVisibility(View.GONE);
	}

	private void open() {
		if (!opened) {
			opened = true;
			content.setVisibility(View.VISIBLE);
			if (openListener != null) {
				openListener.onPullDown();
			}
		}
	}

	private void close() {
		if (opened) {
			opened = false;
			content.setVisibility(View.GONE);
			if (closeListener != null) {
				closeListener.onPullUp();
			}
		}
	}

	public void setOnDrawerOpenListener(OnPullDownListener listener) {
		openListener = listener;
	}

	public void setOnDrawerCloseListener(OnPullUpListener listener) {
		closeListener = listener;
	}
}
