// Stand-in for the PullToRefreshPinnedSectionListView extra of handmark Android-PullToRefresh:
// pull-to-refresh around a com.hb.views.PinnedSectionListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hb.views.PinnedSectionListView;

public class PullToRefreshPinnedSectionListView extends PullToRefreshListView {

    public PullToRefreshPinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        // Built without the XML attributes, which the library passes to createRefreshableView.
        return new PinnedSectionListView(context);
    }
}
