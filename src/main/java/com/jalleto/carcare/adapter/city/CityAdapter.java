/*
 * Feeds a list widget with one row per ListEntity in the province list, reusing inflated rows
 * through a view holder kept in each row's tag. Each row shows the entity's name. It shows an
 * indicator image only when that entity has sub-cities, so the user can see which entries lead to
 * another level.
 */
package com.jalleto.carcare.adapter.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.Illegal.ListEntity;

import java.util.List;

/**
 * 三级联动省份适配器
 *
 */
public class CityAdapter extends BaseAdapter {

	private List<ListEntity> cities;
	private Context context;

	public CityAdapter(List<ListEntity> cities, Context context) {
		this.cities = cities;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the widget shows no rows rather than failing.
		return this.cities == null ? 0 : this.cities.size();
	}

	@Override
	public Object getItem(int position) {
		return this.cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CityViewHolder holder;
		if (convertView == null) {
			holder = new CityViewHolder();
			final LayoutInflater layoutInflater = LayoutInflater.from(this.context);
			// Because the parent is null, the root layout params from select_city_item are not
			// applied.
			convertView = layoutInflater.inflate(R.layout.select_city_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvCityName);
			holder.icon = (ImageView) convertView.findViewById(R.id.imgBj);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}

		ListEntity city = cities.get(position);
		if (city != null) {
			holder.nameView.setText(city.getName());
			// For example, an entity with two sub-cities shows the imgBj image, while null or
			// empty sub-cities set it to GONE so a recycled row drops the earlier image.
			if (null != city.getSubcities() && city.getSubcities().size() > 0) {
				holder.icon.setVisibility(View.VISIBLE);
			} else {
				holder.icon.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	private static class CityViewHolder {
		private TextView nameView;
		private ImageView icon;
	}

}
