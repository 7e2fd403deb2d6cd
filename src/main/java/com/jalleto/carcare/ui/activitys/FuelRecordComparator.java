package com.jalleto.carcare.ui.activitys;

import java.util.Comparator;

/**
 * Sorts Integers in ascending natural order, e.g. 3, 1, 2 becomes 1, 2, 3. A null element throws
 * NullPointerException.
 */
class FuelRecordComparator implements Comparator<Integer> {
    final FuelrecordActivity.FuelLogHandler activity;

    FuelRecordComparator(FuelrecordActivity.FuelLogHandler paramFuelLogHandler) {
        this.activity = paramFuelLogHandler;
    }

    public int compareValues(Integer paramInteger1, Integer paramInteger2) {
        return paramInteger1.compareTo(paramInteger2);
    }

    public int compare(Integer paramInteger1, Integer paramInteger2) {
        return compareValues(paramInteger1, paramInteger2);
    }
}
