package com.jalleto.carcare.ui.widgets.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The expandable group/child list of the test screen.
 */
public class IphoneTreeView extends ExpandableListView {
	public IphoneTreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
