/*
 * Integer comparator giving ascending natural order, so sorting 3, 1, 2 yields 1, 2, 3. A null
 * element makes compareTo throw NullPointerException.
 */
package com.jalleto.carcare.ui.activitys;

import java.util.Comparator;

class FuelRecordComparator implements Comparator<Integer> {
    final FuelrecordActivity.FuelLogHandler handler;

    FuelRecordComparator(FuelrecordActivity.FuelLogHandler handler) {
        this.handler = handler;
    }

    public int compareValues(Integer o1, Integer o2) {
        return o1.compareTo(o2);
    }

    public int compare(Integer o1, Integer o2) {
        return compareValues(o1, o2);
    }
}
