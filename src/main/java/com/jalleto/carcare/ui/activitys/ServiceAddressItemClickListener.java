/*
 * Tapping an address row returns that AddressEnriry to the calling screen as RESULT_OK data under
 * the extra addressEnriry, then closes ServiceAddressActivity.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.bopaiaddress.AddressEnriry;

class ServiceAddressItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressEnriry addressEnriry = (AddressEnriry) parent.getAdapter().getItem(position);//第position项
        // This Intent starts nothing. Its target component is ignored, and it only carries the
        // extra back through setResult.
        Intent data = new Intent(activity.context, OrderConfirmActivity2.class);
        data.putExtra("addressEnriry", addressEnriry);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    final ServiceAddressActivity activity;

    ServiceAddressItemClickListener(ServiceAddressActivity outer) {
        this.activity = outer;
    }

}
