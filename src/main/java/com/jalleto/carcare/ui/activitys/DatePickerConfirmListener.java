/*
 * Confirms a date picked in a DatePicker dialog on the proof-of-maintenance screen. dateType 1
 * sets the purchase date, and any other value sets the last-maintenance date. Each date is checked
 * against today before it is written to its text view. A maintenance date is also checked against
 * the purchase date already shown. The dialog is dismissed in every case.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;
import android.widget.DatePicker;

import com.jalleto.carcare.tools.DateTool;
import com.jalleto.carcare.tools.ToastUtil;

class DatePickerConfirmListener implements DialogInterface.OnClickListener {
    final int dateType;
    final DatePicker picker;
    final ProofMaintainMilActivity activity;

    DatePickerConfirmListener(ProofMaintainMilActivity activity, DatePicker datePicker, int i) {
        this.activity = activity;
        this.picker = datePicker;
        this.dateType = i;
    }

    public void onClick(DialogInterface dialog, int which) {
        // DatePicker months are zero-based, so 1 is added: getMonth() 2 becomes "3". Neither month
        // nor day is zero-padded, so dates are built as year-3-5 rather than year-03-05.
        String time = (this.picker.getMonth() + 1) + "";
        String cur = DateTool.getDate();
        if (this.dateType == 1) {
            String data = this.picker.getYear() + "-" + time + "-" + this.picker.getDayOfMonth();
            // The date is accepted only when timeComparator(today, chosen) is zero or more.
            // Otherwise a toast says the purchase date cannot be after today.
            if (DateTool.timeComparator(cur, data) >= 0) {
                this.activity.bayTimeView.setText(data);
            } else {
                ToastUtil.showShort(this.activity.context, "车辆购买时间不能大于今天");
            }
        } else {
            String bayTime = this.activity.bayTimeView.getText().toString();
            String lastTime = this.picker.getYear() + "-" + time + "-" + this.picker.getDayOfMonth();
            // A maintenance date that compares as earlier than the purchase date read from
            // bayTimeView is rejected with a toast before the today check runs.
            if (DateTool.timeComparator(bayTime, lastTime) <= 0) {
                if (DateTool.timeComparator(cur, lastTime) >= 0) {
                    this.activity.lastTimeView.setText(lastTime);
                } else {
                    ToastUtil.showShort(this.activity.context, "上次保养时间不能大于今天");
                }
            } else {
                ToastUtil.showShort(this.activity.context, "保养时间不能小于购买时间，请重新选择");
            }
        }
        // Runs after both accepted and rejected choices, so a rejected date closes the dialog
        // without changing any field.
        dialog.dismiss();
    }
}
