/*
 * Tests the shake-to-claim screen by registering an accelerometer with Robolectric's SensorManager
 * and sending readings to its listeners. A shake makes the screen claim the reward for its
 * info_id. On success the four WheelView slots show the points and a dialog names the amount. On
 * refusal the backend's message is toasted and the slots stay at zero. The last test destroys the
 * screen straight after a shake and checks that its shake detector is still unregistered once the
 * request has played out.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.widgets.weel.WheelView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** 摇一摇: a shake of the phone claims the reward and the slot machine shows the points won. */
@RunWith(RobolectricTestRunner.class)
public class ShakeActivityTest {
	private Sensor accelerometer;

	@Before
	public void login() throws Exception {
		Jobs.backend();
		Jobs.login();
		// Without an added accelerometer the screen would find no sensor to listen to, and shake()
		// would reach no listener.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
	}

	/** Opens the shake for a reward as a row of the reward list does. */
	private static ShakeActivity open(String infoId) {
		return Jobs.start(ShakeActivity.class, new Intent().putExtra("info_id", infoId));
	}

	/** Two accelerometer readings 100 ms apart, far enough apart to count as a shake. */
	private void shake() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// First a reading at rest, gravity on z only. After the 100 ms idle, x jumps from 0 to 40,
		// giving the detector a large change over a known time gap.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, 9.8f}).build());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {40, 0, 9.8f}).build());
	}

	private static String slots(ShakeActivity shake) {
		String shown = "";
		for (int id : new int[] {R.id.slot_1, R.id.slot_2, R.id.slot_3, R.id.slot_4}) {
			// Appends each slot's current index in the order slot_1 to slot_4, so 130 points read
			// as 0130 and untouched wheels as 0000.
			shown += ((WheelView) shake.findViewById(id)).getCurrentItem();
		}
		return shown;
	}

	@Test
	public void aShakeClaimsTheRewardAndTheSlotsShowThePoints() throws Exception {
		ShakeActivity shake = open("501");
		shake();
		// A non-zero slotIndex is taken as the spin having begun; the ten idle seconds after it
		// let the wheels come to rest before they are read.
		Jobs.waitFor(() -> shake.slotIndex != 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals("0130", slots(shake));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("恭喜您本次获得130点！", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs any main-thread work left by the click before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shake.isFinishing());
	}

	@Test
	public void aClaimedRewardShowsTheBackendsMessage() throws Exception {
		ShakeActivity shake = open("504");
		shake();
		// Info id 504 is a reward the backend already treats as claimed, so the toast carries its
		// refusal text.
		Jobs.waitFor(() -> "该奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("该奖励已领取", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		// A refusal spins nothing, so all four slots keep index 0.
		assertEquals("0000", slots(shake));
	}

	@Test
	public void leavingRightAfterAShakeLeavesTheSensorOff() throws Exception {
		ActivityController<ShakeActivity> screen = Robolectric.buildActivity(ShakeActivity.class, new Intent().putExtra("info_id", "501")).setup();
		shake();
		// The screen is torn down while the shake's request may still be pending; the two idle
		// seconds let any late reply run before the listener check.
		screen.pause().stop().destroy();
		Jobs.answered();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// shakeDetector is the screen's sensor listener; it must stay unregistered even after a
		// reply arrives for a destroyed screen.
		assertFalse(shadowOf(sensors).hasListener(screen.get().shakeDetector));
	}
}
