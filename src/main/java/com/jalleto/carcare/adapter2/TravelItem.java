/*
 * Renders one trip row of a travel list from the TravelRecord in the inherited travel field.
 * getView inflates a new row or reuses a recycled one, and caches its child views in a
 * TravelViewHolder. It fills in the score, time range, mileage, tank price and fuel use. It also
 * attaches a TravelClickListener, which uses the stored context to open the trip's details.
 */
package com.jalleto.carcare.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalleto.carcare.R;

/**
 * 旅程信息项
 */
public class TravelItem extends TravelRow {

	/**
	 * Context that TravelClickListener uses to start the detail activity.
	 */
	Context context;
	
	public TravelItem(Context context) {
		super();
		this.context = context;
	}

	@Override
	public int getViewType() {
		return viewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent, LayoutInflater factory, Object... datas) {
		
		TravelViewHolder viewHolder;
		
		if (convertView == null) {
			convertView = factory.inflate(R.layout.layout_travel_item, parent, false);
			viewHolder = new TravelViewHolder();
			viewHolder.root = (LinearLayout) convertView.findViewById(R.id.ll_click_item_root);
			viewHolder.score = (TextView) convertView.findViewById(R.id.tv_score);
			viewHolder.timeRange = (TextView) convertView.findViewById(R.id.tv_time_range);
			viewHolder.mileage = (TextView) convertView.findViewById(R.id.tv_travel_mileage);
			viewHolder.tankPrice = (TextView) convertView.findViewById(R.id.tv_travel_tank_price);
			viewHolder.oilConsume = (TextView) convertView.findViewById(R.id.tv_travel_oil_consume);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TravelViewHolder) convertView.getTag();
		}
		
		if (travel != null) {
			viewHolder.score.setText(travel.getScore());
			viewHolder.timeRange.setText(travel.getTimeRange());
			viewHolder.mileage.setText(travel.getMileage());
			// The tank price goes through Double.valueOf and is rounded to one decimal in the
			// default locale; for example, 7.26 shows as 7.3.
			viewHolder.tankPrice.setText(String.format("%.1f", Double.valueOf(travel.getTankPrice())));
			viewHolder.oilConsume.setText(travel.getOilConsume());
			// A new listener is attached on each bind; it reads travel when clicked, not when
			// attached.
			viewHolder.root.setOnClickListener(new TravelClickListener(this));
		}
		return convertView;
	}

	@Override
	public String getTitle() {
		return title;
	}

	static class TravelViewHolder {
		// 评分
        TextView score;
        // 开始时间与结束时间
        TextView timeRange;
        // 行驶里程
        TextView mileage;
        // 百公里耗油
        TextView oilConsume;
        // 油箱
        TextView tankPrice;
        // 布局
        LinearLayout root;
	}
}
