/*
 * Scrolls the brand list to the first row of the section matching the letter touched on the side
 * bar, using only the string's first character.
 */
package com.jalleto.carcare.ui.activitys;

import android.annotation.SuppressLint;

import com.jalleto.carcare.ui.widgets.sort.SideBar;

class CarBrandSideBarListener implements SideBar.OnLetterChangedListener {
    final CarBrandActivity activity;

    CarBrandSideBarListener(CarBrandActivity activity){
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onLetterChanged(String s) {
        // 该字母首次出现的位置
        int position = activity.brandAdapter.getPositionForSection(s.charAt(0));
        // -1 means no row exists for that letter, and the list stays where it was.
        if (position != -1) {
            activity.brandListView.setSelection(position);
        }
    }
}
