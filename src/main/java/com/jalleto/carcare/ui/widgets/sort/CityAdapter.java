/*
 * Adapts a list of CityModel to item_carbrand rows, the same row layout the brand list uses, with
 * the city name under a letter header. Unlike the brand list, it uses the letter stored on each
 * city rather than computing it, and rows get no click handling here. A header shows only on the
 * first city with its letter, so the list should be sorted by letter, as PinyinComparator does.
 */
package com.jalleto.carcare.ui.widgets.sort;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleto.carcare.R;

import java.util.List;

/**
 * 按首字母分组的城市列表, 每组第一行上显示字母
 */
public class CityAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<CityModel> cities;

	public CityAdapter(Context context, List<CityModel> cities) {
		inflater = LayoutInflater.from(context);
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_carbrand, parent, false);
		}
		TextView letterText = (TextView) convertView.findViewById(R.id.tv_title);
		TextView nameText = (TextView) convertView.findViewById(R.id.car_item_title);
		CityModel city = cities.get(position);
		nameText.setText(city.getName());
		letterText.setText(city.getLetter());
		// getLetter must be non-null and non-empty, since its first char is read here and in
		// getPositionForSection.
		letterText.setVisibility(position == getPositionForSection(city.getLetter().charAt(0)) ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/**
	 * Position of the first city under the letter, -1 when there is none.
	 */
	public int getPositionForSection(char section) {
		for (int i = 0; i < cities.size(); i++) {
			// A linear scan from the start, so a row's header depends on the list order, not on
			// the row's neighbours.
			if (cities.get(i).getLetter().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}
}
