/*
 * Tests the track replay screen opened from a trip detail's title button. openTrack() waits until
 * the map has markers and returns them; the tests index them as 0 start, 1 end, 2 car, then the
 * event dots. The play thread started by a tap is stopped after each test so it cannot outlive it.
 * The last test opens a day without fixes directly and expects only a close dialog.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.TravelDetailEntity;

import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 轨迹回放 of a trip opened from its 驾驶评分: the route with its start, end, car and event dots; play and pause. */
@RunWith(RobolectricTestRunner.class)
public class TrackActivityTest {
	private TrackActivity screen;

	@Before
	public void login() throws Exception {
		Jobs.backend();
		Jobs.login();
	}

	@After
	public void stopPlaying() {
		if (screen != null && screen.playThread != null) {
			// Playback runs on its own thread; stopping it keeps the car from moving on after the
			// test has ended.
			screen.playThread.stopPlay();
		}
	}

	/** The track of three days ago's 18:22 trip (2 hard brakes), opened from its detail's title. */
	private List<Marker> openTrack() throws Exception {
		TravelDetailActivity detail = TravelDetailActivityTest.trip();
		Jobs.tap(detail, R.id.title_tv_right);
		screen = Jobs.start(TrackActivity.class, shadowOf(detail).getNextStartedActivity());
		AMap map = ((MapView) screen.findViewById(R.id.track_map)).getMap();
		// Markers appear only once the track reply is drawn, so an empty list means the track is
		// not loaded yet.
		Jobs.waitFor(() -> !map.getMapScreenMarkers().isEmpty());
		return map.getMapScreenMarkers();
	}

	private int statusImage() {
		// The status icon is a view background, so the test compares the resource id that
		// background drawable was created from.
		return shadowOf(screen.findViewById(R.id.img_track_satus).getBackground()).getCreatedFromResId();
	}

	@Test
	public void drawsTheRouteFromItsStartWithTheCarAndTwoBrakeDots() throws Exception {
		List<Marker> markers = openTrack();
		assertEquals(5, markers.size()); // start, end, car, 2 brake dots
		String start = markers.get(0).getPosition().toString();
		// Before play the car sits on the start point and the camera is centred there; the end
		// must lie elsewhere, or the route would be a single point.
		assertEquals(start, markers.get(2).getPosition().toString());
		assertEquals(start, screen.map.getCameraPosition().target.toString());
		assertTrue(!start.equals(markers.get(1).getPosition().toString()));
	}

	@Test
	public void tapsPlayAndPauseTheCar() throws Exception {
		Marker car = openTrack().get(2);
		assertEquals(R.drawable.play_142, statusImage());
		Jobs.tap(screen, R.id.ll_track_root);
		assertEquals(R.drawable.pause_142, statusImage());
		assertTrue(car.isInfoWindowShown());
		// Waits until playback has set an object on the car marker before the second tap pauses
		// it.
		Jobs.waitFor(() -> car.getObject() != null);
		Jobs.tap(screen, R.id.ll_track_root);
		assertEquals(R.drawable.play_142, statusImage());
	}

	@Test
	public void aTripWithoutGpsFixesOffersOnlyToClose() throws Exception {
		TravelDetailEntity noTrip = new TravelDetailEntity();
		// A whole day two days back, for which the test expects the backend to return no fixes, so
		// the failure dialog is shown.
		noTrip.setStart_time(LocalDate.now().minusDays(2) + " 00:00:00");
		noTrip.setEnd_time(LocalDate.now().minusDays(2) + " 23:59:59");
		TrackActivity track = Jobs.start(TrackActivity.class, new Intent().putExtra("travel_detail", noTrip));
		String message = "无法抓取轨迹地图，请稍候再试！";
		Jobs.waitFor(() -> message.equals(Jobs.dialogMessage()));
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(failed).getMessage().toString());
		failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the click's pending main-thread work before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(track.isFinishing());
	}
}
