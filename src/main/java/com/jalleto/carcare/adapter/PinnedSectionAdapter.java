/*
 * Extends the base list adapter for RewardListItem entries. Each item builds its own row and
 * reports its own view type, while PinnedSectionListView pins the rows whose type this adapter
 * marks as pinned.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalleto.carcare.item.RewardListItem;
import com.hb.views.PinnedSectionListView;

import java.util.List;

public class PinnedSectionAdapter extends BaseListAdapter<RewardListItem> implements PinnedSectionListView.PinnedSectionListAdapter {
    private Object[] extras;
    private int viewTypeCount;

    public PinnedSectionAdapter(Context context, List<RewardListItem> items, 
        int viewTypeCount, Object... extras) 
    {
        super(context, items);
        // The extras are passed unchanged to every item's getView.
        this.extras = extras;
        this.viewTypeCount = viewTypeCount;
    }

    // only items of view type 1 stay pinned
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }
    
    @Override
    public int getItemViewType(int position) {
        // Each item's view type must lie in 0..viewTypeCount-1, the range the Android adapter
        // contract sets from getViewTypeCount.
        return items == null ? 0 :  items.get(position).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating, recycling and binding the row all happen inside the item, which receives the
        // shared inflater and extras.
        return items.get(position).getView(position, convertView, parent, inflater, extras);
    }
    
    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }
}
