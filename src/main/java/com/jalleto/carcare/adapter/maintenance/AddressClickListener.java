/*
 * Click handler for an address row's edit icon; it opens ShipAddressActivity and passes the bound
 * entry as the "address" extra.
 */
package com.jalleto.carcare.adapter.maintenance;

import android.content.Intent;
import android.view.View;

import com.jalleto.carcare.entity.bopaiaddress.AddressEnriry;
import com.jalleto.carcare.ui.activitys.ShipAddressActivity;

class AddressClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final AddressEnriry address;

    AddressClickListener(AddressAdapter adapter, AddressEnriry address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(adapter.context, ShipAddressActivity.class);
        // Passing the entry as an extra requires AddressEnriry to be Serializable or Parcelable,
        // and the receiving activity must read it with the same key.
        intent.putExtra("address", address);
        adapter.context.startActivity(intent);
    }
}
