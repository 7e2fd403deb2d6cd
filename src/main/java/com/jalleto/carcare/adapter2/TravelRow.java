/*
 * Base for trip rows, adding the public TravelRecord that TravelItem renders.
 */
package com.jalleto.carcare.adapter2;

import com.jalleto.travel.TravelRecord;

public abstract class TravelRow extends RowItem {

	public TravelRecord travel;

	public TravelRow() {
		super();
	}
}
