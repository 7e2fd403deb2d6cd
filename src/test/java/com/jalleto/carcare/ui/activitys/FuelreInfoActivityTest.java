/*
 * FuelreInfoActivity is reached by clicking the first row of a loaded FuelreDetailedActivity and
 * starting the intent that click fires, so the detail shows the newest fill-up. Tests check the
 * prefilled fields and the station marker on the AMap map. They edit the grade, litres and price,
 * and confirm each save by opening the log again and reading its first row. The litres and price
 * fields check values as they are typed and reset rejected ones.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.fuel.FuelLogListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 加油详情 of the newest fill-up (93#, 33.7 → 45 l at 6.35, 中石化陆家嘴加油站): the station on the map, editing and saving. */
@RunWith(RobolectricTestRunner.class)
public class FuelreInfoActivityTest {
	private FuelreInfoActivity screen;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		FuelreDetailedActivity log = Jobs.start(FuelreDetailedActivity.class);
		ListView list = fuelLog(log);
		// The row's own view is built with getView and passed as the clicked view; position 0 is
		// the newest fill-up.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		screen = Jobs.start(FuelreInfoActivity.class, shadowOf(log).getNextStartedActivity());
	}

	/** The list of FuelreDetailedActivity, once loaded. */
	private static ListView fuelLog(FuelreDetailedActivity log) throws Exception {
		ListView list = Shop.list(log, R.id.prpslv_travel_list);
		// The log loads after the screen starts, so rows are read only once all four are present.
		Jobs.waitFor(() -> list.getCount() == 4);
		return list;
	}

	@Test
	public void showsTheFillUpAndItsStationOnTheMap() {
		assertEquals("93#", Jobs.text(screen, R.id.tvfuelLabel));
		// Litres shown are 45 − 33.7 = 11.3, displayed as "11".
		assertEquals("11", Jobs.text(screen, R.id.edtOilmass));
		assertEquals("6.35", Jobs.text(screen, R.id.edtPrice));
		// The expected "70" matches 11 × 6.35 = 69.85 rounded; 11.3 × 6.35 = 71.755 would give 72.
		assertEquals("70", Jobs.text(screen, R.id.tvThisPrice));
		// The station is expected as the first marker on the map.
		Marker station = ((MapView) screen.findViewById(R.id.map)).getMap().getMapScreenMarkers().get(0);
		assertEquals("中石化陆家嘴加油站", station.getSnippet());
		assertEquals(31.2342, station.getPosition().latitude, 1e-6);
		assertEquals(121.5125, station.getPosition().longitude, 1e-4);
	}

	@Test
	public void editedGradeAndLitresAreSaved() throws Exception {
		Jobs.tap(screen, R.id.tvfuelLabel);
		// Item 2 of the grade dialog is the one saved as 97#, as checked after the reload.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		Jobs.type(screen, R.id.edtOilmass, "40");
		// Traced: 40 litres at 6.35 gives exactly 254.
		assertEquals("254", Jobs.text(screen, R.id.tvThisPrice));
		Jobs.tap(screen, R.id.title_tv_right);
		Jobs.waitFor(() -> "加油记录已更新".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("加油记录已更新", ShadowToast.getTextOfLatestToast());
		// A new log screen is opened so the row read back is what the backend stored, not the
		// edited screen's state.
		FuelLogListEntity saved = (FuelLogListEntity) fuelLog(Jobs.start(FuelreDetailedActivity.class)).getItemAtPosition(0);
		assertEquals("97#", saved.getFuelLabel());
		// The backend keeps gauge readings, so the litres saved are newFuel − oldFuel.
		assertEquals(40, saved.getNewFuel() - saved.getOldFuel(), 0.001);
		assertEquals(6.35, saved.getFuelPrice(), 0.001);
	}

	@Test
	public void aSaveTheServerRefusesShowsItsMessage() throws Exception {
		Jobs.backend(); // the backend forgot the session
		Jobs.type(screen, R.id.edtOilmass, "12.5");
		Jobs.tap(screen, R.id.title_tv_right);
		Jobs.answered();
		assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusesImpossibleLitresAndPrices() {
		// 250 litres is rejected as the text is typed: a toast appears and the field is reset to
		// "0".
		Jobs.type(screen, R.id.edtOilmass, "250");
		assertEquals("请正确填写油箱容量", ShadowToast.getTextOfLatestToast());
		assertEquals("0", Jobs.text(screen, R.id.edtOilmass));
		// With the litres now 0, the save is refused before any request.
		Jobs.tap(screen, R.id.title_tv_right);
		assertEquals("油量必须大于0", ShadowToast.getTextOfLatestToast());
		// A unit price of 12 is rejected in the same way, and the field is cleared to empty rather
		// than to "0".
		Jobs.type(screen, R.id.edtPrice, "12");
		assertEquals("油品单价不符合实际情况，请重新填写", ShadowToast.getTextOfLatestToast());
		assertEquals("", Jobs.text(screen, R.id.edtPrice));
	}

	@Test
	public void decimalLitresAreSaved() throws Exception {
		Jobs.type(screen, R.id.edtOilmass, "12.5");
		Jobs.tap(screen, R.id.title_tv_right);
		Jobs.waitFor(() -> "加油记录已更新".equals(ShadowToast.getTextOfLatestToast()));
		Jobs.answered();
		assertEquals("加油记录已更新", ShadowToast.getTextOfLatestToast());
		FuelLogListEntity saved = (FuelLogListEntity) fuelLog(Jobs.start(FuelreDetailedActivity.class)).getItemAtPosition(0);
		// 12.5 must come back as 12.5, not cut to a whole number.
		assertEquals(12.5, saved.getNewFuel() - saved.getOldFuel(), 0.001);
	}
}
