// Stand-in for PinnedSectionListView (com.hb.views): a ListView that keeps the row of the section
// now scrolled through drawn at its top, pushed up by the next section's row. Rows whose view type
// the adapter reports as pinned are section rows.
package com.hb.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[] {0x50000000, 0x00000000});
    private boolean shadowVisible = true;
    private View pinned;
    private int pinnedType = -1;

    public PinnedSectionListView(Context context) {
        super(context);
    }

    /** Whether a shadow is drawn under the pinned row. */
    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    /**
     * Touches on the drawn pinned row reach the list row beneath it, unlike the library's view,
     * which takes them and clicks the pinned section's item.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        int headers = 0;
        if (adapter instanceof HeaderViewListAdapter) {
            headers = ((HeaderViewListAdapter) adapter).getHeadersCount();
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (!(adapter instanceof PinnedSectionListAdapter) || getChildCount() == 0) {
            return;
        }
        PinnedSectionListAdapter sections = (PinnedSectionListAdapter) adapter;
        int first = getFirstVisiblePosition() - headers;
        int section = Math.min(first, sections.getCount() - 1);
        while (section >= 0 && !isPinned(sections, section)) {
            section--;
        }
        // No section above, or its own row is still fully shown.
        if (section < 0 || section == first && getChildAt(0).getTop() >= getPaddingTop()) {
            return;
        }
        int type = sections.getItemViewType(section);
        // getView runs for the section on every draw, reusing the last view only when the type
        // matches, while the library builds its pinned view again only when the pinned section
        // changes.
        pinned = sections.getView(section, type == pinnedType ? pinned : null, this);
        pinnedType = type;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        pinned.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinned.layout(0, 0, width, pinned.getMeasuredHeight());
        int top = getPaddingTop();
        for (int i = 1; i < getChildCount(); i++) {
            int position = first + i;
            if (position >= 0 && position < sections.getCount() && isPinned(sections, position)) {
                top = Math.min(top, getChildAt(i).getTop() - pinned.getHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), top);
        pinned.draw(canvas);
        if (shadowVisible) {
            shadow.setBounds(0, pinned.getHeight(), width, pinned.getHeight() + Math.round(4 * getResources().getDisplayMetrics().density));
            shadow.draw(canvas);
        }
        canvas.restore();
    }

    private static boolean isPinned(PinnedSectionListAdapter adapter, int position) {
        return adapter.isItemViewTypePinned(adapter.getItemViewType(position));
    }
}
