/*
 * Checks that handling a push message's custom action starts the matching screen. Each test builds
 * a UMessage, passes it to NotificationClickHandler.dealWithCustomAction through tap, and reads
 * the next activity recorded on the application's Robolectric shadow. The maintenance case also
 * follows the started MaintainAlertService and checks that its dialog shows the message text.
 */
package com.jalleto.carcare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalleto.carcare.service.MaintainAlertService;
import com.jalleto.carcare.ui.activitys.IllegaListActivity;
import com.jalleto.carcare.ui.activitys.VisitMaintainActivity;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A tapped push notification opens the screen its custom action names. */
@RunWith(RobolectricTestRunner.class)
public class NotificationClickHandlerTest {
	/**
	 * The handler gets the application itself as its context, so the activities and services it
	 * starts are recorded on this object's shadow.
	 */
	private final MainApp app = (MainApp) RuntimeEnvironment.getApplication();

	@Test
	public void newViolationsOpensViolationList() {
		UMessage msg = new UMessage();
		msg.custom = "New_Violations";
		// The cid extra must reach the violation list intent unchanged, as the second assertion
		// checks.
		msg.extra.put("cid", "1");
		Intent next = tap(msg);
		assertEquals(IllegaListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("cid"));
	}

	@Test
	public void needMaintenanceOpensMaintenanceAndTheReminderWithItsText() {
		UMessage msg = new UMessage();
		msg.custom = "Need_Maintenance";
		msg.text = "距上次保养已行驶5000公里以上";
		Intent next = tap(msg);
		assertEquals(VisitMaintainActivity.class.getName(), next.getComponent().getClassName());
		Intent reminder = shadowOf(app).getNextStartedService();
		assertEquals(MaintainAlertService.class.getName(), reminder.getComponent().getClassName());
		// The service is created from the exact intent the handler started, so its dialog must
		// show msg.text with nothing else set by the test.
		Robolectric.buildService(MaintainAlertService.class, reminder).create();
		assertEquals(msg.text, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText().toString());
	}

	private Intent tap(UMessage msg) {
		new NotificationClickHandler(app).dealWithCustomAction(app, msg);
		return shadowOf(app).getNextStartedActivity();
	}
}
