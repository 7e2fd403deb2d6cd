/*
 * Applies the maintenance type picked in a list dialog. It sets the activity's serviceId, label
 * and icon, then loads products only if both city and car type are set, and finally closes the
 * dialog.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.DialogInterface;

import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.ToastUtil;

class MaintainTypeDialogListener implements DialogInterface.OnClickListener {

    final VisitMaintainActivity activity;
    final String[] items;

    MaintainTypeDialogListener(VisitMaintainActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Row 0 maps to serviceId 3 and row 1 to serviceId 1. Any other index leaves serviceId,
        // the label and the icon as they were, but still reaches the load check below.
        switch (which) {
            case 0:
                activity.serviceId = 3;
                activity.maintainTypeText.setText(items[which]);
                activity.maintainIconView.setImageResource(R.drawable.maintain_small_flog);
                break;
            case 1:
                activity.serviceId = 1;
                activity.maintainTypeText.setText(items[which]);
                activity.maintainIconView.setImageResource(R.drawable.maintain_bjg_flog);
                break;
        }
        // An id of "0" counts as not chosen. For example, carTypeId "0" skips loadProductInfo and
        // shows the not-yet-selected toast instead.
        if (!"0".equals(activity.carTypeId) && !"0".equals(activity.cityId)) {
            activity.loadProductInfo(activity.carTypeId, activity.cityId);
        } else {
            ToastUtil.showShort(activity.context, "城市车型尚未选择");
        }
        dialog.dismiss();
    }
}
