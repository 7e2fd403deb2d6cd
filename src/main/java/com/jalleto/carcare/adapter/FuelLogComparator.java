/*
 * Orders fuel log entries by their cdt strings in plain ascending text order; the raw Comparator
 * casts both arguments to FuelLogListEntity.
 */
package com.jalleto.carcare.adapter;

import com.jalleto.carcare.entity.fuel.FuelLogListEntity;

import java.util.Comparator;

class FuelLogComparator implements Comparator {

	public int compare(Object f, Object s) {
		return compareByDate((FuelLogListEntity) f, (FuelLogListEntity) s);
	}

	public int compareByDate(FuelLogListEntity log1, FuelLogListEntity log2) {
		return log1.getCdt().compareTo(log2.getCdt());
	}

}
