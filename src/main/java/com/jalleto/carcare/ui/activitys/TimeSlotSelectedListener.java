/*
 * Fills a second spinner with the half-day slots open on the date chosen in the first. Each
 * selection stores the date in the activity's extraInfo, empties the shared options list and
 * rebuilds it from the day's plan_am and plan_pm flags, where 1 marks an open half day. A fully
 * booked day shows a toast and clears the second spinner's adapter.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.bopaiyytime.TimeListEntity;
import com.jalleto.carcare.tools.ToastUtil;

import java.util.List;

class TimeSlotSelectedListener implements AdapterView.OnItemSelectedListener {
    final OrderConfirmActivity2 activity;
    final List options;
    /**
     * Made visible on every selection, including a fully booked day, where it is left with no
     * adapter.
     */
    final Spinner timeSpinner;

    TimeSlotSelectedListener(OrderConfirmActivity2 activity, Spinner spinner, List list) {
        this.activity = activity;
        this.timeSpinner = spinner;
        this.options = list;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        this.timeSpinner.setVisibility(View.VISIBLE);
        // options is reused for each selection, so it is cleared before new slots are added. Each
        // adapter built below wraps this same list.
        this.options.clear();
        TimeListEntity temp = (TimeListEntity) adapterView.getAdapter().getItem(i);
        this.activity.extraInfo = temp.getDate();
        temp.getDate();
        ArrayAdapter<String> subAdapter = null;
        if (temp != null) {
            // Both flags 0 means the day is full: a toast, and the second spinner's adapter is
            // removed.
            if (temp.getPlan_am() == 0 && temp.getPlan_pm() == 0) {
                ToastUtil.showShort(this.activity.context, "预约已满，请改天再约");
                this.timeSpinner.setAdapter(null);
            } else {
                // The three checks below cover the remaining cases. Both flags 1 gives morning and
                // afternoon. One flag 1 and the other 0 gives only that half. Any other value,
                // such as 2, leaves subAdapter null, so the spinner is emptied without a toast.
                if (temp.getPlan_am() == 1 && temp.getPlan_pm() == 1) {
                    this.options.add("上午");
                    this.options.add("下午");
                    subAdapter = new ArrayAdapter(this.activity.context, R.layout.select_money_view, this.options);
                }
                if (temp.getPlan_am() == 1 && temp.getPlan_pm() == 0) {
                    this.options.add("上午");
                    subAdapter = new ArrayAdapter(this.activity.context, R.layout.select_money_view, this.options);
                }
                if (temp.getPlan_pm() == 1 && temp.getPlan_am() == 0) {
                    this.options.add("下午");
                    subAdapter = new ArrayAdapter(this.activity.context, R.layout.select_money_view, this.options);
                }
                this.timeSpinner.setAdapter(subAdapter);
            }
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
