/*
 * Renders one row of a reward list from the RewardDataEntity held in the inherited reward field.
 * getView inflates a new row view or reuses a recycled one, and caches its child views in a
 * RewardViewHolder. It then sets an icon chosen by type, the type note, the time, and a signed,
 * colored amount.
 */
package com.jalleto.carcare.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;

public class RewardItem extends RewardRow {

	/**
	 * Icons are listed in the same order as the type cases in getView, so an array index is not
	 * the type: type 3 uses index 2 and type 21 uses index 6.
	 */
	private static int[] moneyIcons = {
		R.drawable.money_0,
		R.drawable.money_1,
		R.drawable.money_3,
		R.drawable.money_4,
		R.drawable.money_5,
		R.drawable.money_6,
		R.drawable.money_21,
		R.drawable.money_22,
		R.drawable.money_23,
		R.drawable.money_25
	};
	
	/**
	 * Returns the viewType field; nothing in this class sets it, so it must be assigned from
	 * outside.
	 */
	@Override
	public int getViewType() {
		return viewType;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent, LayoutInflater factory, Object... datas) {
		
		RewardViewHolder holder;
		
		if (convertView == null) {
			convertView = factory.inflate(R.layout.layout_reward_item, parent, false);
			holder = new RewardViewHolder();
			holder.icon = (ImageView)convertView.findViewById(R.id.img_reward_icon);
			holder.title = (TextView) convertView.findViewById(R.id.tv_reward_item_infotitle);
			holder.date = (TextView) convertView.findViewById(R.id.tv_reward_item_date);
			holder.amount = (TextView)convertView.findViewById(R.id.tv_reward_item_num);
			
			convertView.setTag(holder);
		} else {
			holder = (RewardViewHolder) convertView.getTag();
		}
		
		// 填充数据
		if (reward != null) {
			
			// A type without a case leaves the icon image view untouched.
			switch (reward.getTYPE()) {
			case 0:
				holder.icon.setImageResource(moneyIcons[0]);
				break;
			case 1:
				holder.icon.setImageResource(moneyIcons[1]);
				break;
			case 3:
				holder.icon.setImageResource(moneyIcons[2]);
				break;
			case 4:
				holder.icon.setImageResource(moneyIcons[3]);
				break;
			case 5:
				holder.icon.setImageResource(moneyIcons[4]);
				break;
			case 6:
				holder.icon.setImageResource(moneyIcons[5]);
				break;
			case 21:
				holder.icon.setImageResource(moneyIcons[6]);
				break;
			case 22:
				holder.icon.setImageResource(moneyIcons[7]);
				break;
			case 23:
				holder.icon.setImageResource(moneyIcons[8]);
				break;
			case 25:
				holder.icon.setImageResource(moneyIcons[9]);
				break;
			}
			
			holder.title.setText(reward.getTYPENOTE());
			holder.date.setText(reward.getREWARD_TIME());
			
			int num = reward.getNUM();
			// Negative amounts already carry their minus sign and use color_454545. Zero and
			// positive amounts get a plus prefix and color_ea4b23, so 20 shows as "+20" and 0 as
			// "+0".
			if (num < 0) {
				holder.amount.setText(String.valueOf(num));
				holder.amount.setTextColor(MainApp.getAppContext().getResources().getColor(R.color.color_454545));
			} else {
				holder.amount.setText("+" + String.valueOf(num));
				holder.amount.setTextColor(MainApp.getAppContext().getResources().getColor(R.color.color_ea4b23));
			}
			
		}
		
		return convertView;
	}
	
	static class RewardViewHolder {
		ImageView icon;
		TextView title;
		TextView date;
		TextView amount;
	}

}
