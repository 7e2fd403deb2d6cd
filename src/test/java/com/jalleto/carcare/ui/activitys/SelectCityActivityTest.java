/*
 * Drives the city picker under Robolectric with a logged-in backend. Each test opens the screen
 * and waits until the province list has an adapter, then reads rows by binding them through that
 * adapter rather than from the laid-out list. One test checks the province rows. One taps a
 * province that finishes the screen at once with its params. The last taps a province that first
 * slides open the end drawer of sub-cities, and the city tapped there is what comes back.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.Illegal.ParamsEntity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 城市选择: the provinces from the backend, a province's sub-city drawer, and the params handed back. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {
	/**
	 * Rebuilt by open() before every test, so no screen state carries from one test to the next.
	 */
	private SelectCityActivity select;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		select = Jobs.start(SelectCityActivity.class);
		// The province list is filled only once the backend's reply arrives, so reading the
		// adapter before this wait would meet null in every test.
		Jobs.waitFor(() -> provinces().getAdapter() != null);
	}

	private ListView provinces() {
		return (ListView) select.findViewById(R.id.proListView);
	}

	private static String name(ListView list, int position) {
		// Binds a fresh row with a null convertView, so the text comes straight from the adapter's
		// data and not from any row the ListView has already laid out.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tvCityName)).getText().toString();
	}

	/** Draws the screen for a second of frames, so that the drawer's slide runs. */
	private void drawFrames() {
		// The bitmap only gives draw() a surface to paint on. Fifty steps of 20 ms advance the
		// main looper 1000 ms, drawing a frame at each step, so the drawer's slide reaches its end
		// before isDrawerOpen is checked.
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			select.getWindow().getDecorView().draw(canvas);
		}
	}

	@Test
	public void listsTheProvinces() {
		assertEquals(4, provinces().getAdapter().getCount());
		assertEquals("上海", name(provinces(), 0));
		assertEquals("天津", name(provinces(), 3));
		View jiangsu = provinces().getAdapter().getView(2, null, provinces());
		// Position 2 is the province with sub-cities, and its row shows the imgBj marker; the
		// drawer test relies on the same position.
		assertEquals(View.VISIBLE, jiangsu.findViewById(R.id.imgBj).getVisibility());
	}

	@Test
	public void aProvinceWithoutSubCitiesReturnsItsParams() {
		// With a null view the listener still gets position 1 and id 1, which picks the province
		// that has no sub-cities.
		provinces().performItemClick(null, 1, 1);
		assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
		ParamsEntity params = (ParamsEntity) shadowOf(select).getResultIntent().getSerializableExtra("params");
		assertEquals("北京", params.getCityName());
		assertEquals("beijing", params.getApikey());
		assertEquals("0", params.getEcode());
		assertTrue(select.isFinishing());
	}

	@Test
	public void aProvinceWithSubCitiesOpensTheDrawerWhoseCityIsReturned() throws Exception {
		provinces().performItemClick(null, 2, 2);
		drawFrames();
		// Gravity.END: the sub-city drawer is expected at the end edge, so checking the start edge
		// would fail.
		assertTrue(((DrawerLayout) select.findViewById(R.id.drawerlayout)).isDrawerOpen(Gravity.END));
		ListView cities = (ListView) select.findViewById(R.id.cityListView);
		assertEquals("苏州", name(cities, 1));
		cities.performItemClick(null, 1, 1);
		ParamsEntity params = (ParamsEntity) shadowOf(select).getResultIntent().getSerializableExtra("params");
		assertEquals("苏州", params.getCityName());
		assertEquals("suzhou", params.getApikey());
		// The city's own ecode comes back, not the province's, so each city's params are pinned
		// separately.
		assertEquals("-6", params.getEcode());
	}
}
