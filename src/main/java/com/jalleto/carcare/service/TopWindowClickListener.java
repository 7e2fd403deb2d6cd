/*
 * Tapping the floating overlay view creates a ShowDialog on the owning TopWindowService's
 * application context and calls its showOutDialog.
 */
package com.jalleto.carcare.service;

import android.view.View;

import com.jalleto.carcare.tools.ShowDialog;

class TopWindowClickListener implements View.OnClickListener {
	final TopWindowService service;

	TopWindowClickListener(TopWindowService topWindowService) {
		service = topWindowService;
	}

	public void onClick(View view) {
		ShowDialog showDialog = new ShowDialog(service.getApplicationContext());
		showDialog.showOutDialog();
	}
}
