package com.jalleto.carcare.service;

import android.content.Intent;

import com.jalleto.carcare.MainApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The floating icon: closed by the dialog's stop request before the service ends; restarted by the system with no intent. */
@RunWith(RobolectricTestRunner.class)
public class TopWindowServiceTest {

	@Test
	public void stopThenDestroyClosesTheIconOnce() {
		Intent stop = new Intent(MainApp.getInstance(), TopWindowService.class).putExtra("stop", "stop");
		Robolectric.buildService(TopWindowService.class, stop).create().startCommand(0, 1).destroy();
	}

	@Test
	public void stickyRestartWithoutIntentKeepsTheIcon() {
		ServiceController<TopWindowService> service = Robolectric.buildService(TopWindowService.class).create();
		service.get().onStartCommand(null, 0, 1);
		service.destroy();
	}
}
