/*
 * Comparator that sorts date strings in descending time order, after turning each string into a
 * Date via DateTool.strToDefFormatDate.
 */
package com.jalleto.carcare.ui.fragments;

import com.jalleto.carcare.tools.DateTool;

import java.util.Comparator;
import java.util.Date;

class TravelDateDescComparator3 implements Comparator<String> {

  final TravelNewFragment fragment;

  TravelDateDescComparator3(TravelNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int compare(String str1, String str2) {
    return compareDates(str1, str2);
  }

  public int compareDates(String d1, String d2) {
    Date date1 = DateTool.strToDefFormatDate(d1);
    Date date2 = DateTool.strToDefFormatDate(d2);
    // Returns 1 when d1 precedes d2, so d1 goes later; any other case, equal dates included,
    // returns -1.
    if (date1.before(date2)) {
      return 1;
    } else {
      return -1;
    }
  }

}
