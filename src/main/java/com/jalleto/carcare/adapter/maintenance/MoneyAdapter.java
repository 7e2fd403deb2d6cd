/*
 * Renders SelectionEntity items as rows with a name, a price followed by 元, and an icon. The icon
 * comes from the mode given to the constructor, not from each item, so every row of one adapter
 * shows the same image.
 */
package com.jalleto.carcare.adapter.maintenance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaiware.SelectionEntity;

import java.util.List;

/**
 * 金额列表
 *
 */
public class MoneyAdapter extends BaseAdapter {

	private Context context;
	private List<SelectionEntity> items;
	private LayoutInflater inflater;
	/**
	 * Chooses the icon for all rows, mapped in the switch in getView.
	 */
	private int mode;

	public MoneyAdapter(Context context, List<SelectionEntity> items,int mode) {
		this.context = context;
		this.items = items;
		this.mode = mode;
		// Created once here and reused for every new row, instead of obtaining an inflater per
		// row.
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = this.inflater.inflate(R.layout.ware_money_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.car_item_title);
			holder.priceView = (TextView) convertView.findViewById(R.id.tvMoney);
			holder.iconView = (ImageView) convertView.findViewById(R.id.imgShop);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SelectionEntity SelectionEntity = this.items.get(position);
		// A null item leaves the title and price as the recycled row had them, but the icon is
		// still set below.
		if(SelectionEntity != null){
			holder.titleView.setText(SelectionEntity.getAccessoryName());
			// The price is appended as it is, so a total of 120 shows as 120元.
			holder.priceView.setText(SelectionEntity.getTotalPrice() + "元");
		}
		// Modes 1, 2, 5 and 48 each map to their own drawable, and any other value, such as 0,
		// falls back to miantain_ware_icon. WareAdapter uses the same table for category ids.
		switch(this.mode){
		case 1:
			holder.iconView.setImageResource(R.drawable.maintain_motor_oil);
			break;
		case 2:
			holder.iconView.setImageResource(R.drawable.maintain_fomoco);
			break;
		case 5:
			holder.iconView.setImageResource(R.drawable.maintain_air_filter);
			break;
		case 48:
			holder.iconView.setImageResource(R.drawable.maintian_filter);
			break;
			default:
				holder.iconView.setImageResource(R.drawable.miantain_ware_icon);
				break;
		}
		return convertView;
	}

	private static class ViewHolder {
		private TextView titleView;
		private TextView priceView;
		private ImageView iconView;
	}

}
