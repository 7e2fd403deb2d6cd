/*
 * Receives the year, month and day set in a DatePickerDialog for the proof-of-maintenance
 * activity. Its body is empty, so the chosen date changes nothing.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ProofDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ProofMaintainMilActivity activity;

    ProofDateSetListener(ProofMaintainMilActivity activity) {
        this.activity = activity;
    }

    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    }
}
