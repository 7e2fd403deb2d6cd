/*
 * Supplies rows for the sub-city level, showing only each SubCitysEntity's name in the same
 * select_city_item layout the province list uses.
 */
package com.jalleto.carcare.adapter.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.Illegal.SubCitysEntity;

import java.util.List;

/**
 * 三级联动城市适配器
 *
 */
public class SubCityAdapter extends BaseAdapter {

	private List<SubCitysEntity> subCities;
	private Context context;

	public SubCityAdapter(List<SubCitysEntity> subCities, Context context) {
		this.subCities = subCities;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return this.subCities == null ? 0 : this.subCities.size();
	}

	@Override
	public Object getItem(int position) {
		return this.subCities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids change whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			LayoutInflater layoutInflater = LayoutInflater.from(this.context);
			// Only tvCityName is looked up, so the imgBj view in the shared layout stays as the
			// layout defines it.
			convertView = layoutInflater.inflate(R.layout.select_city_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvCityName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SubCitysEntity subCity = this.subCities.get(position);
		holder.nameView.setText(subCity.getName());
		return convertView;
	}

	private static class ViewHolder {
		private TextView nameView;
	}

}
