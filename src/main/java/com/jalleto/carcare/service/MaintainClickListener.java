/*
 * Click handler for the reminder dialog's negative button: it starts MaintainActivity from the
 * owning service.
 */
package com.jalleto.carcare.service;

import android.content.Intent;
import android.view.View;

import com.jalleto.carcare.ui.activitys.MaintainActivity;

class MaintainClickListener implements View.OnClickListener {
	final MaintainAlertService service;

	MaintainClickListener(MaintainAlertService maintainAlertService) {
		service = maintainAlertService;
	}

	public void onClick(View view) {
		Intent i = new Intent(service.getApplicationContext(), MaintainActivity.class);
		// A service has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to launch
		// an activity from it.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		service.startActivity(i);
	}
}
