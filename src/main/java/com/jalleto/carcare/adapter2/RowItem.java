package com.jalleto.carcare.adapter2;

import com.jalleto.carcare.item.RewardListItem;

/**
 * Base for list rows. viewType and title are public fields that the list builder fills in.
 */
public abstract  class RowItem implements RewardListItem {

	public int viewType;
	public String title;
	
	
	
	public RowItem() {
		super();
	}

	public abstract String getTitle();

	/**
	 * The day a travel row belongs to: the builders store it in title.
	 */
	public String getDate() {
		return title;
	}

}
