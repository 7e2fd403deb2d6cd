/*
 * ListView that measures itself tall enough for every row, so its height covers the whole list
 * instead of a fixed window.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class TavelListView extends ListView {

	private boolean expanded = true;

    public TavelListView(Context context) {
        super(context);
    }

    public TavelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TavelListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
     * size that fits. AT_MOST lets the list stop at the total height of its rows.
     */
    @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 以最大高度测量，展开全部条目
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
	}
}
