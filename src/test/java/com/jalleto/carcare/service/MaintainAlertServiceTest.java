/*
 * Checks the maintenance reminder that MaintainAlertService shows when it is created. The text is
 * put in MainApp's data map under msg.text before the service is built, and setup checks the
 * dialog's title and message. Each test then clicks one dialog button and reads which activity the
 * application started next.
 */
package com.jalleto.carcare.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.activitys.MaintainActivity;
import com.jalleto.carcare.ui.activitys.VisitMaintainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The maintenance reminder: the pushed text in a dialog whose buttons book or record maintenance. */
@RunWith(RobolectricTestRunner.class)
public class MaintainAlertServiceTest {
	private static final String TEXT = "距上次保养已行驶5000公里以上";
	private Dialog dialog;

	@Before
	public void showReminder() {
		// This must happen before create, because the assertion right after creation expects the
		// dialog to already show this text.
		MainApp.getInstance().getDataMap().put("msg.text", TEXT);
		Robolectric.buildService(MaintainAlertService.class).create();
		dialog = ShadowDialog.getLatestDialog();
		assertEquals("保养提醒", ((TextView) dialog.findViewById(R.id.alert_title)).getText().toString());
		assertEquals(TEXT, ((TextView) dialog.findViewById(R.id.alert_msg)).getText().toString());
	}

	@Test
	public void maintainNowOpensBooking() {
		dialog.findViewById(R.id.alert_btn_pos).performClick();
		assertEquals(VisitMaintainActivity.class.getName(), next());
	}

	@Test
	public void alreadyMaintainedOpensRecord() {
		dialog.findViewById(R.id.alert_btn_neg).performClick();
		assertEquals(MaintainActivity.class.getName(), next());
	}

	/**
	 * Reads from the application's shadow, so it finds the activity a dialog button started
	 * through the application.
	 */
	private static String next() {
		return shadowOf(MainApp.getInstance()).getNextStartedActivity().getComponent().getClassName();
	}
}
