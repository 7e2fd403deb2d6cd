/*
 * Lists selected goods from MyData records, each of which wraps a SelectionEntity. A row joins the
 * accessory and item names, shows a formatted price with 元, and picks an icon by the record's
 * category id. getItems hands the backing list to callers.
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
import com.jalleto.carcare.entity.bopaimydata.MyData;
import com.jalleto.carcare.entity.bopaiware.SelectionEntity;
import com.jalleto.carcare.tools.StringUtil;

import java.util.List;

/**
 * 已选商品列表
 * 
 */
public class WareAdapter extends BaseAdapter {

	private Context context;
	private List<MyData> items;
	private LayoutInflater inflater;

	public WareAdapter(Context context, List<MyData> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	/**
	 * Returns the very list the adapter renders, so callers who change it must call
	 * notifyDataSetChanged for the rows to follow.
	 */
	public List<MyData> getItems() {
		return this.items;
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
			convertView = this.inflater.inflate(R.layout.ware_adapter_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvWareName);
			holder.priceView = (TextView) convertView.findViewById(R.id.tvWareMoney);
			holder.iconView = (ImageView) convertView.findViewById(R.id.imgShop);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MyData md = this.items.get(position);
		SelectionEntity entity = this.items.get(position).getEntity();
		// The two names are joined with no separator, so accessory A and item B show as AB.
		holder.nameView.setText(entity.getAccessoryName() + md.getItemName());
		// The total price passes through Float.valueOf and StringUtil.formatNumber before 元 is
		// added, unlike MoneyAdapter, which appends the raw value.
		holder.priceView.setText(StringUtil.formatNumber(Float.valueOf(entity.getTotalPrice())) + "元");
		
		// 按商品分类显示图标
		switch(md.getCategoryId()){
		// Uses the same id-to-drawable table as MoneyAdapter's mode, so 48 gives maintian_filter
		// and 3 falls to the default.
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
		private TextView nameView;
		private TextView priceView;
		private ImageView iconView;
	}

}
