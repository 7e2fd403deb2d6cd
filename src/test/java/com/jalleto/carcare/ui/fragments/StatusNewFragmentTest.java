/*
 * Robolectric tests for the car-status part of MainActivity, reached without switching tabs. Each
 * test starts the backend in setup and then opens MainActivity itself, because one test first
 * binds another device. The tests wait for views that fill in after loading, then read the map's
 * first screen marker, the info window texts, the cached nearby-4S city and the intents the
 * shortcuts start. The last test uses a device with zero readings and checks that the fuel and
 * voltage shortcuts are disabled and that the alert dialog explains the zero.
 */
package com.jalleto.carcare.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.MainApp;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.ProvincialCityEntity;
import com.jalleto.carcare.ui.activitys.BindingDeviceActivity;
import com.jalleto.carcare.ui.activitys.FuelrecordActivity;
import com.jalleto.carcare.ui.activitys.GeoFenceActivity;
import com.jalleto.carcare.ui.activitys.IllegaListActivity;
import com.jalleto.carcare.ui.activitys.LocationActivity;
import com.jalleto.carcare.ui.activitys.MainActivity;
import com.jalleto.carcare.ui.activitys.MyShareActivity;
import com.jalleto.carcare.ui.activitys.NoticeStateActivity;
import com.jalleto.carcare.ui.activitys.VisitMaintainActivity;
import com.jalleto.carcare.ui.activitys.VoltageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The 车况 tab: car position, maintenance due, shortcuts, and the zero-value alert. */
@RunWith(RobolectricTestRunner.class)
public class StatusNewFragmentTest {
	/** The end of the seeded car's latest trip. */
	private static final LatLng CAR = new LatLng(31.196, 121.32);
	private MainActivity main;

	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	@Test
	public void carMarkerWithAddress() throws Exception {
		open();
		// The title view is not in the hierarchy until the marker's info window is shown, so the
		// test waits for the view to exist rather than for its text.
		Jobs.waitFor(() -> main.findViewById(R.id.tv_window_title) != null);
		assertAt(CAR, marker().getPosition());
		assertTrue(Jobs.text(main, R.id.tv_window_title).startsWith("上海市"));
		assertTrue(Jobs.text(main, R.id.tv_window_subtitle).endsWith("(附近)"));
		// The city saved under select_about_4s must describe the car's position: its latitude
		// string "31.196" is CAR's latitude.
		ProvincialCityEntity near = (ProvincialCityEntity) MainApp.getInstance().getCache().getAsObject("select_about_4s");
		assertEquals("上海市", near.getCity());
		assertEquals("31.196", near.getGpsLatitude());
		// Neither the status query nor the recent-location request may appear among the requests
		// that Jobs.sentInPlain reports.
		assertFalse(Jobs.sentInPlain("/CarcareService/condition/query") || Jobs.sentInPlain("/CarcareService/location/getrecentlocation"));
	}

	@Test
	public void locateCarReloadsPosition() throws Exception {
		open();
		Jobs.waitFor(() -> main.findViewById(R.id.tv_window_title) != null);
		// Moves the marker away first so that a reload is observable: the wait below ends only
		// when the button has put it back on CAR.
		marker().setPosition(new LatLng(30, 120));
		Jobs.tap(main, R.id.location_car_btn);
		Jobs.waitFor(() -> marker().getPosition().latitude == CAR.latitude);
		assertAt(CAR, marker().getPosition());
	}

	@Test
	public void findCarOpensRouteFromMyPosition() throws Exception {
		open();
		Jobs.waitFor(() -> main.findViewById(R.id.ll_find_road) != null);
		Jobs.tap(main, R.id.ll_find_road);
		// The route screen receives the car as its end point. For the start point only presence is
		// checked, since the phone's own position is not fixed here.
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());
		assertAt(CAR, next.getParcelableExtra("latlng_endpoint"));
		assertTrue(next.getParcelableExtra("latlng_startpoint") != null);
	}

	@Test
	public void maintenanceDueEntryShows() throws Exception {
		open();
		// The maintenance-due entry becomes visible only after the data loads, so the test polls
		// until it is visible.
		Jobs.waitFor(() -> main.findViewById(R.id.tvByInlet).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, main.findViewById(R.id.tvByInlet).getVisibility());
	}

	@Test
	public void shortcutsOpenTheirScreens() throws Exception {
		open();
		// Waiting for the odometer figure 25797 ensures the status data has loaded; the
		// maintenance screen opened below must receive that same figure as currentmile.
		Jobs.waitForText(main, R.id.tv_current_mileage_num, "25797");
		assertOpens(main.findViewById(R.id.status_title_bar).findViewById(R.id.title_btn_right), NoticeStateActivity.class);
		assertOpens(main.findViewById(R.id.tv_oil_manage), FuelrecordActivity.class);
		assertOpens(main.findViewById(R.id.tv_rules_query), IllegaListActivity.class);
		assertOpens(main.findViewById(R.id.tv_safety_area), GeoFenceActivity.class);
		assertOpens(main.findViewById(R.id.tv_voltage_warn), VoltageActivity.class);
		Intent visit = assertOpens(main.findViewById(R.id.rel_maintain_root), VisitMaintainActivity.class);
		assertEquals("25797", visit.getStringExtra("currentmile"));
	}

	@Test
	public void shareBannerOpensShareOrCloses() throws Exception {
		open();
		View banner = main.findViewById(R.id.rel_flexible_root);
		// Tapping the banner both starts the share screen and hides the banner.
		assertOpens(banner, MyShareActivity.class);
		assertEquals(View.GONE, banner.getVisibility());
		// A second MainActivity gives a banner that has not been tapped; tapping its close icon
		// must hide it without starting any screen.
		open();
		Jobs.tap(main, R.id.flexible_del_icon);
		assertEquals(View.GONE, main.findViewById(R.id.rel_flexible_root).getVisibility());
		assertEquals(null, shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void zeroReadingDisablesFeaturesAndExplains() throws Exception {
		Jobs.login();
		// Binds a second device through the binding screen (login_type 2) with its IMEI and code.
		// waitForStart below returns once the bind step moves on.
		BindingDeviceActivity bind = Jobs.start(BindingDeviceActivity.class, new Intent().putExtra("login_type", 2));
		Jobs.type(bind, R.id.et_binding_input, "865067029876543");
		Jobs.type(bind, R.id.et_binding_code_input, "1357");
		Jobs.tap(bind, R.id.btn_next_step_car_type);
		Jobs.waitForStart(bind);
		// Started with a plain intent after binding, so MainActivity loads the account as the
		// binding left it: odometer 8000 and fuel 0.
		main = Jobs.start(MainActivity.class, new Intent());
		Jobs.waitForText(main, R.id.tv_current_mileage_num, "8000");
		assertEquals("0", Jobs.text(main, R.id.tv_oil_remail_num));
		assertFalse(main.findViewById(R.id.tv_oil_manage).isEnabled());
		assertFalse(main.findViewById(R.id.tv_voltage_warn).isEnabled());
		Jobs.tap(main, R.id.title_alert);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("为什么会有 0？", ((TextView) dialog.findViewById(R.id.alert_title)).getText().toString());
	}

	/**
	 * Logs in and starts a new MainActivity, replacing main; tests call this themselves because
	 * setup only starts the backend.
	 */
	private void open() throws Exception {
		main = Jobs.start(MainActivity.class, Jobs.login());
	}

	/**
	 * Assumes the car marker is the first marker on the status map's screen.
	 */
	private Marker marker() {
		return ((MapView) main.findViewById(R.id.status_location_map)).getMap().getMapScreenMarkers().get(0);
	}

	/**
	 * Compares each coordinate within 1e-9 rather than exactly, as positions pass through parcels
	 * and map objects.
	 */
	private static void assertAt(LatLng expected, LatLng actual) {
		assertEquals(expected.latitude, actual.latitude, 1e-9);
		assertEquals(expected.longitude, actual.longitude, 1e-9);
	}

	/**
	 * Reads the started intent at once, with no wait, unlike the reward tab's helper. Each call
	 * takes the next queued intent, so consecutive calls check consecutive clicks.
	 */
	private Intent assertOpens(View view, Class<?> screen) {
		view.performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}
}
