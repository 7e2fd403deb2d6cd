/*
 * Supplies rows for a car menu grid or list from a fixed list of CarMenuItem. Each row shows an
 * icon, a title and an optional message. Row height is worked out again on every getView call from
 * the parent's current height, so rows stretch to fill the container. Inflated rows are recycled,
 * and their child views are cached through a tag holder.
 */
package com.jalleto.carcare.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleto.carcare.R;

import java.util.List;

public class CarMenuAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Pixels taken off each row's share of the parent height, for example to leave room for
	 * spacing or other content.
	 */
	private int reservedHeight;
	private List<CarMenuItem> items;

	private class ViewHolder {
		ImageView icon;
		TextView title;
		TextView message;
	}

	public CarMenuAdapter(Context context, List<CarMenuItem> items, int reservedHeight) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.reservedHeight = reservedHeight;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are stable only while the list is not reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// each row takes a third of the parent's height, minus the reserved space
		int itemHeight = parent.getHeight() / 3 - reservedHeight;
		// Example: with a parent 900 px tall and reservedHeight 20, each row is 900 / 3 - 20 = 280
		// px high.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, itemHeight);

		ViewHolder holder;

		// A null convertView means nothing can be recycled, so the row is inflated and its three
		// child views are looked up once and stored in the tag; recycled rows skip those
		// findViewById calls.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gv_menu_item, parent, false);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_menu_icon);
			holder.title = (TextView) convertView.findViewById(R.id.tv_menu_title);
			holder.message = (TextView) convertView.findViewById(R.id.tv_menu_msg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		CarMenuItem item = items.get(position);
		holder.icon.setImageResource(item.iconRes);
		holder.title.setText(item.title);
		// A recycled row may have had its message hidden, so visibility is set explicitly in both
		// branches; an empty message collapses the view with GONE so it takes no space.
		if (item.message.length() == 0) {
			holder.message.setVisibility(View.GONE);
		} else {
			holder.message.setVisibility(View.VISIBLE);
			holder.message.setText(item.message);
		}
		// The params are applied on every call, because the parent's height can change between
		// layouts.
		convertView.setLayoutParams(params);
		return convertView;
	}

}
