/*
 * A ListView under its own type so layouts can name it; it adds nothing to the platform list.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 车辆检测项列表
 */
public class DetectionListView extends ListView {

	public DetectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
