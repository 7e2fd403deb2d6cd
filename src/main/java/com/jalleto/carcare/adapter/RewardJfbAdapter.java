/*
 * Lists reward entries, each row showing a remaining-time label, a note and an end time; tapping a
 * row opens ShakeActivity for that entry. Each bind picks one of three looks: claimed (status 1),
 * expired (remian_time equal to "已过期"), or active with a day count. Because rows are recycled,
 * every branch sets the color and alpha of all four labels. The holder keeps the layout's original
 * note and date colors so the active branch can restore them.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.RewardJFBInfoEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.LinkedList;

public class RewardJfbAdapter extends BaseAdapter {

	Context context;
	private LinkedList<RewardJFBInfoEntity> rewards;
	private PullToRefreshListView listView;

	public RewardJfbAdapter(Context context,
			LinkedList<RewardJFBInfoEntity> rewards,
			PullToRefreshListView listView) {
		super();
		this.context = context;
		this.rewards = rewards;
		this.listView = listView;
	}

	public RewardJFBInfoEntity getReward(int index) {
		return rewards.get(index);
	}

	@Override
	public int getCount() {
		return rewards != null ? rewards.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getReward(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RewardJFBInfoEntity reward = rewards.get(position);
		RewardViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.reward_jfb_list_item,null);
			holder = new RewardViewHolder();
			holder.remainText = (TextView) convertView.findViewById(R.id.tv_reward_jfb_remain);
			holder.remainDaysText = (TextView) convertView.findViewById(R.id.tv_reward_jfb_remain_days);
			holder.noteText = (TextView) convertView.findViewById(R.id.tv_reward_jfb_note);
			holder.dateText = (TextView) convertView.findViewById(R.id.tv_reward_jfb_date);
			// These are captured once from the freshly inflated layout, before any branch recolors
			// the views; capturing them on a recycled row could save the grey instead.
			holder.noteColors = holder.noteText.getTextColors();
			holder.dateColors = holder.dateText.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (RewardViewHolder) convertView.getTag();
		}

		String remian_time = reward.getRemian_time();
		int status = reward.getStatus();
		// Logs the status on every bind.
		DebugLog.i("status"+status);
		// Status is checked first, so a claimed entry shows as claimed even when its remian_time
		// is "已过期".
		if (status == 1) {
			holder.remainText.setText("已领");
			holder.remainDaysText.setText("取完");
			holder.remainDaysText.setTextColor(context.getResources().getColor(R.color.color_454545));
			holder.remainText.setTextColor(context.getResources().getColor(R.color.color_454545));
			holder.noteText.setTextColor(context.getResources().getColor(R.color.color_454545));
			holder.dateText.setTextColor(context.getResources().getColor(R.color.color_454545));
			// Alpha 0.6 dims all four labels on finished rows; the active branch sets it back to
			// 1.
			ViewHelper.setAlpha(holder.remainDaysText, 0.6f);
			ViewHelper.setAlpha(holder.remainText, 0.6f);
			ViewHelper.setAlpha(holder.noteText, 0.6f);
			ViewHelper.setAlpha(holder.dateText, 0.6f);
		} else if (remian_time.equals("已过期")) {
			holder.remainText.setText("已经");
			holder.remainDaysText.setText("过期");
			holder.remainDaysText.setTextColor(context.getResources().getColor(R.color.color_454545));
			holder.remainText.setTextColor(context.getResources().getColor(R.color.color_454545));
			holder.noteText.setTextColor(context.getResources().getColor(R.color.color_454545));
			holder.dateText.setTextColor(context.getResources().getColor(R.color.color_454545));
			ViewHelper.setAlpha(holder.remainDaysText, 0.6f);
			ViewHelper.setAlpha(holder.remainText, 0.6f);
			ViewHelper.setAlpha(holder.noteText, 0.6f);
			ViewHelper.setAlpha(holder.dateText, 0.6f);
		}else {
			// Otherwise remian_time is taken as a day count. For example, "5" shows "剩余" and "5天".
			// Only the two remain labels are recolored in this branch; note and date get back their
			// layout colors.
			holder.remainDaysText.setTextColor(context.getResources().getColor(R.color.color_ed76262));
			holder.remainText.setTextColor(context.getResources().getColor(R.color.color_ed76262));
			holder.noteText.setTextColor(holder.noteColors);
			holder.dateText.setTextColor(holder.dateColors);
			// Alpha returns to 1 because a recycled row may still carry 0.6 from a claimed or
			// expired item.
			ViewHelper.setAlpha(holder.remainDaysText, 1f);
			ViewHelper.setAlpha(holder.remainText, 1f);
			ViewHelper.setAlpha(holder.noteText, 1f);
			ViewHelper.setAlpha(holder.dateText, 1f);
			holder.remainText.setText("剩余");
			holder.remainDaysText.setText(remian_time + "天");
		}
		// The note and end date are set outside the branches, so they are refreshed in all three
		// cases.
		holder.noteText.setText(reward.getTypeNote());
		holder.dateText.setText("截止日期 " + reward.getEnd_time());
		final String infoId = String.valueOf(reward.getInfo_id());
		// The listener from the row's earlier position is replaced on every bind, so a tap opens
		// the entry now shown.
		convertView.setOnClickListener(new ShakeClickListener(this, infoId));
		return convertView;
	}
	class RewardViewHolder {
		// 剩余
		TextView remainText;
		// 天数
		TextView remainDaysText;
		// 备注
		TextView noteText;
		// 截止日期
		TextView dateText;
		/**
		 * The layout's colors are kept here so the active branch can undo the grey that the other
		 * two branches apply.
		 */
		ColorStateList noteColors;
		ColorStateList dateColors;
	}
}
