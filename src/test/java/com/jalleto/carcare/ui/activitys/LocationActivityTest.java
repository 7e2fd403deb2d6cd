/*
 * Tests LocationActivity's route map between two fixed points, ME and CAR, passed in as the start
 * and end extras. Each mode button disables itself while its mode is active. After a route is
 * drawn the camera is centred half-way between the points, which showsTheWay checks to within 1e-9
 * degrees. tap idles the main looper after each tap so the map's route callbacks run before the
 * assertions.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 车辆位置: the way from me to the car on foot (default), by bus or by car; centring on either; the 代驾 page. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
	/**
	 * A full route centres the camera on the midpoint of these points: (31.2381 + 31.196) / 2 =
	 * 31.21705 and (121.5017 + 121.32) / 2 = 121.41085.
	 */
	private static final LatLng ME = new LatLng(31.2381, 121.5017), CAR = new LatLng(31.196, 121.32);
	private LocationActivity screen;

	private void open() {
		screen = Jobs.start(LocationActivity.class, new Intent().putExtra("latlng_endpoint", CAR).putExtra("latlng_startpoint", ME));
	}

	/** Taps the view and lets the map answer. */
	private void tap(int id) {
		Jobs.tap(screen, id);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Whether the map shows the whole way: centred half-way between me and the car. */
	private boolean showsTheWay() {
		LatLng centre = screen.aMap.getCameraPosition().target;
		return Math.abs(centre.latitude - (ME.latitude + CAR.latitude) / 2) < 1e-9
				&& Math.abs(centre.longitude - (ME.longitude + CAR.longitude) / 2) < 1e-9;
	}

	@Test
	public void showsTheWalkAndSwitchesToBusAndCar() {
		open();
		assertFalse(screen.findViewById(R.id.radioHoof).isEnabled());
		assertEquals(2, screen.aMap.getMapScreenMarkers().size());
		assertTrue(showsTheWay());
		for (int mode : new int[] { R.id.radioBus, R.id.radioDrive }) {
			// Moves the camera to ME first, so a centred camera after the tap can only come from
			// the new route.
			screen.aMap.moveCamera(CameraUpdateFactory.changeLatLng(ME));
			tap(mode);
			assertFalse(screen.findViewById(mode).isEnabled());
			assertTrue(showsTheWay());
		}
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void busWithoutTheCitysCodeFallsBackToTheCar() {
		// amap.citycode is empty only while the screen opens, so the activity gets no city code.
		// The bus route then fails, and the screen switches to driving with a toast.
		System.setProperty("amap.citycode", "");
		try {
			open();
		} finally {
			System.clearProperty("amap.citycode");
		}
		tap(R.id.radioBus);
		assertEquals("路线计算失败！,为你转成驾车模式", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.findViewById(R.id.radioDrive).isEnabled());
		assertTrue(screen.findViewById(R.id.radioBus).isEnabled());
	}

	@Test
	public void buttonsCentreOnMeAndOnTheCar() {
		open();
		tap(R.id.location_my_btn);
		// Comparing the string forms checks that the camera lands on each point itself, with no
		// tolerance.
		assertEquals(ME.toString(), screen.aMap.getCameraPosition().target.toString());
		tap(R.id.location_car_btn);
		assertEquals(CAR.toString(), screen.aMap.getCameraPosition().target.toString());
	}

	@Test
	public void helpDriveIconOpensTheDrivingService() {
		open();
		tap(R.id.imgHelpDriving);
		assertEquals(HelpDriveActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
