/*
 * Adapts a brand list to item_carbrand rows, each showing the brand name under a letter header. A
 * row shows its header only when it holds the first brand with that letter, found by
 * getPositionForSection, so headers group correctly only when the list is sorted by letter.
 * Tapping a name returns the brand to the calling activity as extra brand_key with result code 1
 * and finishes it.
 */
package com.jalleto.carcare.ui.widgets.sort;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.BrandEntity;

import java.util.List;

/**
 * 按拼音首字母分组的品牌列表; 点击品牌把它 (brand_key) 以结果码 1 交回上一页
 */
public class CarBrandAdapter extends BaseAdapter {

	private Activity activity;
	private LayoutInflater inflater;
	private List<BrandEntity> brands;
	private CharacterParser parser = CharacterParser.getInstance();

	public CarBrandAdapter(Activity activity, List<BrandEntity> brands) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.brands = brands;
	}

	@Override
	public int getCount() {
		return brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are reused, so the text, header visibility and click listener are all reset below
		// for the new position.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_carbrand, parent, false);
		}
		TextView letterText = (TextView) convertView.findViewById(R.id.tv_title);
		TextView nameText = (TextView) convertView.findViewById(R.id.car_item_title);
		final BrandEntity brand = brands.get(position);
		String letter = parser.getSortLetter(brand.getBrandName());
		nameText.setText(brand.getBrandName());
		letterText.setText(letter);
		// Example: for brands A1, A2, B1, rows 0 and 2 show "A" and "B", while row 1 hides its
		// header because the first "A" is at 0.
		letterText.setVisibility(position == getPositionForSection(letter.charAt(0)) ? View.VISIBLE : View.GONE);
		nameText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// putExtra with the entity compiles only because BrandEntity is Serializable or
				// Parcelable.
				intent.putExtra("brand_key", brand);
				activity.setResult(1, intent);
				activity.finish();
			}
		});
		return convertView;
	}

	/**
	 * Position of the first brand under the letter, -1 when there is none.
	 */
	public int getPositionForSection(char section) {
		for (int i = 0; i < brands.size(); i++) {
			// Each brand's letter is recomputed from its name, as nothing is cached.
			if (parser.getSortLetter(brands.get(i).getBrandName()).charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}
}
