/*
 * Shows each oil item's type and price in a SingleView built for its row.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jalleto.carcare.entity.OilListItemEntity;
import com.jalleto.carcare.ui.widgets.SingleView;

import java.util.ArrayList;

public class OilListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<OilListItemEntity> oilItems;
	private ListView listView;

	public OilListAdapter(Context context,
			ArrayList<OilListItemEntity> oilItems, ListView listView) {
		super();
		this.context = context;
		this.oilItems = oilItems;
		this.listView = listView;
	}

	public OilListItemEntity getOilItem(int index) {
		return oilItems.get(index);
	}

	@Override
	public int getCount() {
		return oilItems != null ? oilItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getOilItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new SingleView is created on every call and convertView is ignored, so no row is
		// recycled and each row that scrolls into view gets a fresh view.
		SingleView singleView = new SingleView(context);
		singleView.setmOilType(oilItems.get(position).getOilType());
		singleView.setmOilPrice(oilItems.get(position).getOilPrice());
		return singleView;
	}

}
