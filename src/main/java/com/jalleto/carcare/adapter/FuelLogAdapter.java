/*
 * Lists fuel log entries sorted by their cdt string and shows each one's day, a month label and
 * the amount spent. The constructor sorts the caller's list in place with FuelLogComparator.
 * getView depends on that order, because a month label appears only where an entry's month differs
 * from the row before it. Rows are recycled through a holder in the view's tag.
 */
package com.jalleto.carcare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.fuel.FuelLogListEntity;

import java.util.Collections;
import java.util.List;

public class FuelLogAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private List<FuelLogListEntity> mList;
	private Context context;

	public FuelLogAdapter(List<FuelLogListEntity> mList, Context context) {
		super();
		this.mList = mList;
		this.context = context;
		inflater = LayoutInflater.from(context);
		// This sorts the passed list itself, so the caller's list order changes as well.
		Collections.sort(mList, new FuelLogComparator());
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FuelLogViewHolder holder;
		if (convertView == null) {
			holder = new FuelLogViewHolder();
			convertView = inflater.inflate(R.layout.fuelre_item, null);
			holder.dayText = (TextView) convertView.findViewById(R.id.tvDay);
			holder.monthText = (TextView) convertView
					.findViewById(R.id.tvMonth);
			holder.moneyText = (TextView) convertView
					.findViewById(R.id.tvMoney);
			convertView.setTag(holder);
		} else {
			holder = (FuelLogViewHolder) convertView.getTag();
		}

		FuelLogListEntity log = mList.get(position);
		String cdt = log.getCdt();
		// cdt must have at least ten characters: the first seven form the month label and the two
		// at indexes 8 and 9 form the day.
		String month = cdt.substring(0, 7);
		String day = cdt.substring(8, 10);
		holder.monthText.setText("" + month);
		holder.dayText.setText(day + "日");
		// The amount is (newFuel − oldFuel) × fuelPrice; for example, 30 − 20 = 10 units at 6.5
		// gives 65.0.
		String price = String.valueOf((log.getNewFuel() - log.getOldFuel()) * log.getFuelPrice());
		// Everything from the last dot onward is dropped, so 65.0 shows as 65 and 65.75 also as
		// 65; the fraction is cut off, not rounded.
		String priceCount = price.substring(0, price.lastIndexOf("."));
		holder.moneyText.setText(priceCount);

		// the month label is shown only on the first entry of each month
		if (position == 0) {
			holder.monthText.setVisibility(View.VISIBLE);
		} else if ((position < getCount())
				&& (!mList.get(position).getCdt().substring(0, 7)
						.equals(mList.get(position - 1).getCdt()
								.substring(0, 7)))) {
			// Rows after the first compare their first seven cdt characters with those of the
			// previous row in the sorted list.
			holder.monthText.setVisibility(View.VISIBLE);
		} else {
			holder.monthText.setVisibility(View.GONE);
		}
		return convertView;
	}

	private static class FuelLogViewHolder {
		private TextView dayText;
		private TextView monthText;
		private TextView moneyText;
	}

}
