/*
 * Dialog button handler that dismisses the dialog it was clicked in, whatever button index
 * arrives, and does nothing else.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

class AddGeoFDismissListener implements DialogInterface.OnClickListener
{
  final AddGeoFActivity activity;

  AddGeoFDismissListener(AddGeoFActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
