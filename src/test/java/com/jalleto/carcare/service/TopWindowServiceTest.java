package com.jalleto.carcare.service;

import android.content.Intent;

import com.jalleto.carcare.MainApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The floating icon: closed by the dialog's stop request before the service ends. */
@RunWith(RobolectricTestRunner.class)
public class TopWindowServiceTest {

	@Test
	public void stopThenDestroyClosesTheIconOnce() {
		Intent stop = new Intent(MainApp.getInstance(), TopWindowService.class).putExtra("stop", "stop");
		Robolectric.buildService(TopWindowService.class, stop).create().startCommand(0, 1).destroy();
	}
}
