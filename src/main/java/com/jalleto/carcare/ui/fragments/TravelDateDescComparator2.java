/*
 * Comparator for date strings that sorts later dates ahead of earlier ones, after parsing each
 * string with DateTool.strToDefFormatDate.
 */
package com.jalleto.carcare.ui.fragments;

import com.jalleto.carcare.tools.DateTool;

import java.util.Comparator;
import java.util.Date;

class TravelDateDescComparator2 implements Comparator<String> {
  final TravelNewFragment fragment;

  TravelDateDescComparator2(TravelNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int compare(String str1, String str2) {
    return compareDates(str1, str2);
  }

  public int compareDates(String d1, String d2) {
    Date date1 = DateTool.strToDefFormatDate(d1);
    Date date2 = DateTool.strToDefFormatDate(d2);
    // An earlier d1 yields 1 and sorts behind d2; equal dates and a later d1 both yield -1.
    if (date1.before(date2)) {
      return 1;
    } else {
      return -1;
    }
  }

}
