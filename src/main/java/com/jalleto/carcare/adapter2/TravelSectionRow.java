/*
 * Base for travel header rows, adding the public TravelHead that TravelSectionItem renders.
 */
package com.jalleto.carcare.adapter2;

import com.jalleto.travel.TravelHead;

public abstract class TravelSectionRow extends RowItem {

	public TravelHead travelHead;

	public TravelSectionRow() {
		super();
	}

}
