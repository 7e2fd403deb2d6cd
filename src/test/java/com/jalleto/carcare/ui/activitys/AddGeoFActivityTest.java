/*
 * Drives AddGeoFActivity for adding and editing a geofence in a logged-in session. newFence opens
 * the screen and waits for the address label to fill. save taps save, confirms the prompt and
 * returns the next started screen. fences opens GeoFenceActivity and waits for a given row count,
 * which lets a test read back what was stored: two fences exist at the start, so a new one appears
 * at row 2 and an edit reuses row 1.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.geofence.ListEntity;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding a fence (centred on the car, named, sized, moved, saved) and editing one. */
@RunWith(RobolectricTestRunner.class)
public class AddGeoFActivityTest {
	/**
	 * Every test waits on network replies, namely the address, the fence list and the save toasts,
	 * so the backend is set up before the login.
	 */
	@Before
	public void login() throws Exception {
		Jobs.backend();
		Jobs.login();
	}

	private static AMap map(AddGeoFActivity screen) {
		return ((MapView) screen.findViewById(R.id.map)).getMap();
	}

	private static AddGeoFActivity newFence(Intent intent) throws Exception {
		AddGeoFActivity screen = Jobs.start(AddGeoFActivity.class, intent);
		// An empty address means the location reply has not been handled yet, and the camera and
		// address checks rely on this wait.
		Jobs.waitFor(() -> !Jobs.text(screen, R.id.tvAddress).isEmpty());
		return screen;
	}

	/** Taps save and confirms the prompt; returns the screen started next. */
	private static Intent save(AddGeoFActivity screen) {
		Jobs.tap(screen, R.id.butSaveGeo);
		// The prompt must be confirmed and the main looper idled before the next started activity
		// is recorded.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(screen).getNextStartedActivity();
	}

	/** The fences as GeoFenceActivity lists them. */
	private static ListView fences(int count) throws Exception {
		ListView list = (ListView) Jobs.start(GeoFenceActivity.class).findViewById(R.id.glist);
		// The list fills asynchronously, so callers pass the count they expect: 2 at the start, 3
		// after an add.
		Jobs.waitFor(() -> list.getCount() == count);
		return list;
	}

	@Test
	public void aNewFenceStartsWithTheIntroAndCentresOnTheCar() throws Exception {
		AddGeoFActivity screen = newFence(new Intent().putExtra("name", "name"));
		assertEquals("当车辆驶出该区域时，系统自动提示，保证车辆安全",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The expected camera target. The address label is this point formatted to five decimals
		// with Locale.US plus a suffix, for example 31.19600,121.32000 followed by 附近.
		LatLng car = new LatLng(31.196, 121.32); // where today's commute, the car's latest trip, ended
		LatLng centre = map(screen).getCameraPosition().target;
		assertEquals(car.latitude, centre.latitude, 1e-6);
		assertEquals(car.longitude, centre.longitude, 1e-6);
		assertEquals(String.format(Locale.US, "%.5f,%.5f附近", car.latitude, car.longitude), Jobs.text(screen, R.id.tvAddress));
		assertRadiusLabelAfterLongPress(screen);
	}

	/** A long press on the map shows the radius that is saved: the slider's. */
	private static void assertRadiusLabelAfterLongPress(AddGeoFActivity screen) {
		// The tvBj label must equal the slider's progress as text; a progress of 800 gives "800".
		screen.findViewById(R.id.map).performLongClick();
		assertEquals(String.valueOf(((SeekBar) screen.findViewById(R.id.seekBar)).getProgress()), Jobs.text(screen, R.id.tvBj));
	}

	@Test
	public void aNamedSizedMovedFenceIsAdded() throws Exception {
		AddGeoFActivity screen = newFence(new Intent());
		Jobs.tap(screen, R.id.RelviewName);
		AlertDialog names = ShadowAlertDialog.getLatestAlertDialog();
		names.findViewById(R.id.tvHome).performClick();
		names.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(800);
		// Moving the camera away from the car makes the saved centre come from the camera, checked
		// below as 31.2, 121.4.
		map(screen).moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(31.2, 121.4)));
		screen.findViewById(R.id.map).performLongClick();
		assertEquals(MainActivity.class.getName(), save(screen).getComponent().getClassName());
		Jobs.waitFor(() -> "添加安全区域成功".equals(ShadowToast.getTextOfLatestToast()));
		// Index 2 is the third row, the new fence after the two already stored.
		ListEntity added = (ListEntity) fences(3).getItemAtPosition(2);
		assertEquals("家", added.getName());
		assertEquals(800, added.getRadius());
		assertEquals(31.2, added.getLat(), 1e-9);
		assertEquals(121.4, added.getLng(), 1e-9);
		// Jobs.sentInPlain must report false for both the location path and the add path.
		assertFalse(Jobs.sentInPlain("/CarcareService/location/getrecentlocation") || Jobs.sentInPlain("/CarcareService/gpsfence/add"));
	}

	@Test
	public void aFenceWithoutANameIsNotSaved() throws Exception {
		AddGeoFActivity screen = newFence(new Intent());
		// The refusal is synchronous: the toast is read right after the tap, with no wait.
		Jobs.tap(screen, R.id.butSaveGeo);
		assertEquals("信息不完整", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anEditedFenceIsModifiedInPlace() throws Exception {
		ListView list = fences(2);
		// Clicking row 1 makes GeoFenceActivity start the edit screen, and its recorded intent is
		// used to open AddGeoFActivity.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		AddGeoFActivity screen = Jobs.start(AddGeoFActivity.class,
				shadowOf((GeoFenceActivity) list.getContext()).getNextStartedActivity());
		assertEquals("公司", Jobs.text(screen, R.id.tvGeoName));
		assertEquals("编辑安全区域", Jobs.text(screen, R.id.butSaveGeo));
		assertRadiusLabelAfterLongPress(screen);
		// In edit mode the first save tap reveals the name row instead of saving. The radius is
		// changed afterwards, and save runs the real save.
		Jobs.tap(screen, R.id.butSaveGeo);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.RelviewName).getVisibility());
		((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(600);
		save(screen);
		Jobs.waitFor(() -> "修改安全区域成功！".equals(ShadowToast.getTextOfLatestToast()));
		ListEntity edited = (ListEntity) fences(2).getItemAtPosition(1);
		assertEquals("公司", edited.getName());
		// The modify request must not be sent in plain either.
		assertFalse(Jobs.sentInPlain("/CarcareService/gpsfence/modify"));
		assertEquals(600, edited.getRadius());
	}
}
