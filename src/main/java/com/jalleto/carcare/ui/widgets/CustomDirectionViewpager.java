/*
 * DirectionalViewPager that records raw touch Y positions while leaving every intercept and touch
 * decision to the superclass.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.support.v4.view.DirectionalViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomDirectionViewpager extends DirectionalViewPager {
	private int lastY;
	private boolean dragging=false;
	boolean intercepting=false;
	int downY ;

	public CustomDirectionViewpager(Context context) {
		super(context);
	}

	public CustomDirectionViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		// getAction is compared unmasked, so multi-pointer actions, which carry a pointer index in
		// their upper bits, match none of these cases.
		int actionEvent = ev.getAction();
		int offset; // y coordinates offset
		// Raw coordinates are relative to the screen, so they stay steady while the pager itself
		// moves.
		int nowY = (int) ev.getRawY();
		
		switch (actionEvent) {
		
	    case MotionEvent.ACTION_DOWN:
	    	lastY = nowY;
	    	// downY anchors the whole gesture, while onTouchEvent advances lastY on every move.
	    	downY = nowY;
	        break;
	        
	    case MotionEvent.ACTION_MOVE:
	    	offset = nowY-downY;
	    	// 不中断：移动时同样重置拦截标记
	    case MotionEvent.ACTION_UP:
	    case MotionEvent.ACTION_CANCEL:
	    	//reset values
	    	intercepting = false;
	        break;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int actionEvent = ev.getAction();
		int nowY = (int) ev.getRawY();
		switch (actionEvent) {
		case MotionEvent.ACTION_MOVE:
			final int offset = nowY - lastY;	//our Y offset
			lastY = nowY; //reset y
			break;
		}
		return super.onTouchEvent(ev);
	}
}
