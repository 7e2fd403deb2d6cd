/*
 * Section header row for the reward list: it inflates layout_reward_section and shows the
 * inherited title field in its single TextView.
 */
package com.jalleto.carcare.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalleto.carcare.R;

public class SectionItem extends RowItem {

	
	
	public SectionItem() {
		super();
	}

	@Override
	public int getViewType() {
		return viewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent, LayoutInflater factory, Object... datas) {
		TextView viewSection;
		
		if (convertView == null) {
			convertView = factory.inflate(R.layout.layout_reward_section, parent, false);
			viewSection = (TextView) convertView.findViewById(R.id.tv_section_text);
			// The tag holds the TextView itself rather than a holder object, so a recycled view
			// skips findViewById.
			convertView.setTag(viewSection);
		} else {
			viewSection = (TextView) convertView.getTag();
		}
		
		// 填充数据
		viewSection.setText(title);
		return convertView;
	}

	/**
	 * Returns null even though the header text shown comes from the title field.
	 */
	@Override
	public String getTitle() {
		return null;
	}

	
}
