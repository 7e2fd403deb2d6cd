/*
 * Adapts a list of RowItem to a PinnedSectionListView, letting each item inflate and bind its own
 * row through the inherited inflater and the extra args passed at construction; rows of view type
 * 1 are the pinned section headers.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalleto.carcare.adapter2.RowItem;
import com.hb.views.PinnedSectionListView;

import java.util.List;

public class PinnedListAdapter extends BaseListAdapter<RowItem> implements PinnedSectionListView.PinnedSectionListAdapter {

	private Object[] args;
	private int viewTypeCount;
	
	public PinnedListAdapter(Context context, List<RowItem> list, int viewTypeCount, Object... args) {
		super(context, list);
		this.args = args;
		this.viewTypeCount = viewTypeCount;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}

	@Override
	public int getItemViewType(int position) {
		return items == null ? 0 : items.get(position).getViewType();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return items.get(position).getView(position, convertView, parent, inflater, args);
	}
	
	@Override
	public int getViewTypeCount() {
		// Must be greater than every value RowItem.getViewType returns, since the list view
		// expects types from 0 to this count minus one.
		return viewTypeCount;
	}

}
