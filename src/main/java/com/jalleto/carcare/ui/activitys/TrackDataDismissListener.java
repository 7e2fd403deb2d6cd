/*
 * Confirm button for the track-load failure dialog. It dismisses the dialog and finishes the
 * TrackActivity, which it reaches through the owning TrackDataResponseListener.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

class TrackDataDismissListener implements DialogInterface.OnClickListener {
  final TrackDataResponseListener trackListener;
  
  TrackDataDismissListener(TrackDataResponseListener trackListener) {
    this.trackListener = trackListener;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    trackListener.activity.finish();
  }
}
