/*
 * Confirm button listener for the delete dialog. On click it reaches ServiceAddressActivity
 * through the parent long-click listener and asks it to delete the held address, passing the
 * address id, the stored position and the member id.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

import com.jalleto.carcare.entity.bopaiaddress.AddressEnriry;

class DeleteConfirmListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        parentListener.activity.deleteAddress(enriry.getId(), position, enriry.getMemberId());
    }

    final ServiceAddressLongClickListener parentListener;
    final AddressEnriry enriry;
    /**
     * Holds whatever int the long-click listener passes, which is the adapter's item id for the
     * row.
     */
    final int position;

    DeleteConfirmListener(ServiceAddressLongClickListener parentListener, AddressEnriry enriry, int position) {
        this.parentListener = parentListener;
        this.enriry = enriry;
        this.position = position;
    }

}
