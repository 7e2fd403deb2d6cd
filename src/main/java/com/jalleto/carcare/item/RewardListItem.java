package com.jalleto.carcare.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of a pinned-section list that draws itself. getViewType() gives 1 for a pinned section
 * header, 0 for a plain row.
 */
public interface RewardListItem {

	int getViewType();

	View getView(int position, View convertView, ViewGroup parent, LayoutInflater factory, Object... datas);
}
