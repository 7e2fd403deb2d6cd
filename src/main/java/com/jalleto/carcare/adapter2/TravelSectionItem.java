/*
 * Renders a day header in the travel list from the TravelHead in the inherited travelHead field.
 * It inflates layout_travel_section_item or reuses a recycled view, and caches the five TextViews
 * in a holder. When travelHead is set, it fills in the month, day, mileage, oil price and score.
 */
package com.jalleto.carcare.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleto.carcare.R;

/**
 * 旅程标题信息
 */
public class TravelSectionItem extends TravelSectionRow {

	@Override
	public int getViewType() {
		return viewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent, LayoutInflater factory, Object... datas) {

		TravelSectionViewHolder holder;
		
		if (convertView == null) {
			convertView = factory.inflate(R.layout.layout_travel_section_item, parent, false);
			holder = new TravelSectionViewHolder();
			holder.month = (TextView) convertView.findViewById(R.id.tv_head_month);
			holder.day = (TextView) convertView.findViewById(R.id.tv_head_day);
			holder.km = (TextView) convertView.findViewById(R.id.tv_km);
			holder.oilPrice = (TextView) convertView.findViewById(R.id.tv_head_oil_price);
			holder.score = (TextView) convertView.findViewById(R.id.tv_score_head);
			convertView.setTag(holder);
		} else {
			holder = (TravelSectionViewHolder) convertView.getTag();
		}
		
		if (travelHead != null) {
			// The date is split on dashes, and parts 1 and 2 become the month and day. A value
			// split into [year, "03", "08"] shows 03月 and 08日, keeping the leading zeros. A date
			// with fewer than three parts throws ArrayIndexOutOfBoundsException.
			String[] times = travelHead.getDate().split("-");
			holder.month.setText(times[1]+"月");
            holder.day.setText(times[2]+"日");
            holder.km.setText(travelHead.getMileage());
            holder.oilPrice.setText(travelHead.getOilPrice());
            holder.score.setText(travelHead.getScore());
		}
		return convertView;
	}

	/**
	 * Unlike the reward rows, this returns the title field.
	 */
	@Override
	public String getTitle() {
		return title;
	}

	static class TravelSectionViewHolder {
		// 月份
        private TextView month;
        // 日期
        private TextView day;
        // 公里数
        private TextView km;
        // 油钱
        private TextView oilPrice;
        // 分数
        private TextView score;
	}
}
