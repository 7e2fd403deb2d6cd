/*
 * Turns a tap on a calendar day cell into row and column indices. It finds the cell's position
 * among its row's children and the row's position within the grid, then passes both, with the
 * matching cellData entry, to the calendar's day listener.
 */
package com.jalleto.carcare.ui.widgets;

import android.view.View;
import android.view.ViewGroup;

class CalendarDayClickListener implements View.OnClickListener {
    final KCalendar calendar;

    CalendarDayClickListener(KCalendar kCalendar) {
        calendar = kCalendar;
    }

    @Override
    public void onClick(View v) {
        // Both indices start at 0, so a view not found among its siblings is reported as row or
        // column 0.
        int x = 0, y = 0;
        int i = -1, j = -1;
        ViewGroup parent = (ViewGroup) v.getParent();
        for (i = 0; i < parent.getChildCount(); i++) {
            if (v.equals(parent.getChildAt(i))) {
                x = i;
                break;
            }
        }
        ViewGroup grandParent = (ViewGroup) parent.getParent();
        for (j = 0; j < grandParent.getChildCount(); j++) {
            if (parent.equals(grandParent.getChildAt(j))) {
                y = j;
                break;
            }
        }

        // With no day listener set, the tap is ignored.
        if (null != calendar.dayClickListener) {
            calendar.dayClickListener.onCalendarClick(y, x, calendar.cellData[y][x]);
        }

    }

}
