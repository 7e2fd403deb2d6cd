/*
 * Comparator that orders date strings newest first. Both strings are parsed with
 * DateTool.strToDefFormatDate and compared with Date.before.
 */
package com.jalleto.carcare.ui.fragments;

import com.jalleto.carcare.tools.DateTool;

import java.util.Comparator;
import java.util.Date;

class TravelDateDescComparator implements Comparator<String> {

  final TravelNewFragment fragment;

  TravelDateDescComparator(TravelNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public int compare(String str1, String str2) {
    return compareDates(str1, str2);
  }

  public int compareDates(String d1, String d2) {
    Date date1 = DateTool.strToDefFormatDate(d1);
    Date date2 = DateTool.strToDefFormatDate(d2);
    // If d1 is earlier than d2 the result is 1, placing d1 after d2; equal or later dates give -1.
    if (date1.before(date2)) {
      return 1;
    } else {
      return -1;
    }
  }

}
