/*
 * Click handler for the reminder dialog's positive button: it starts VisitMaintainActivity in a
 * new task, because a service has no activity task to launch into.
 */
package com.jalleto.carcare.service;

import android.content.Intent;
import android.view.View;

import com.jalleto.carcare.ui.activitys.VisitMaintainActivity;

class VisitMaintainClickListener implements View.OnClickListener {
    final MaintainAlertService service;

    VisitMaintainClickListener(MaintainAlertService maintainAlertService) {
    
        service = maintainAlertService;
    }

    public void onClick(View view) {
        Intent i = new Intent(service.getApplicationContext(), VisitMaintainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(i);
    }
}
