package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

import com.jalleto.carcare.R;

/**
 * Applies the fuel label picked in the dialog and marks the form as changed.
 */
class FuelTypeDialogListener implements DialogInterface.OnClickListener
{
  final FuelreInfoActivity activity;
  final String[] items;

  FuelTypeDialogListener(FuelreInfoActivity activity, String[] items)
  {
    this.activity = activity;
    this.items = items;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    // which indexes items, so the array must list the dialog entries in the same order.
    this.activity.fuelLabelText.setText(this.items[which]);
    this.activity.titleBar.setTvRightText(R.string.save);
    dialog.dismiss();
  }
}
