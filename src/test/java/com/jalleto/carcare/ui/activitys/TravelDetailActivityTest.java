package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 驾驶评分 of one trip, opened as the trips list opens it, and its help dialogs. */
@RunWith(RobolectricTestRunner.class)
public class TravelDetailActivityTest {
	/** The id the stand-in gives three days ago's 18:22 trip: ids count from 100001, the 14 notices' first, then the trips' by time. */
	private static final String TRIP_ID = "100034";

	@Before
	public void login() throws Exception {
		Jobs.backend();
		Jobs.login();
	}

	/** The detail of three days ago's 18:22 trip, with the extras a tapped trip row puts (TravelClickListener). */
	static TravelDetailActivity trip() throws Exception {
		Intent intent = new Intent().putExtra("data_type", 1).putExtra("data_id", TRIP_ID);
		TravelDetailActivity screen = Jobs.start(TravelDetailActivity.class, intent);
		Jobs.waitFor(() -> !Jobs.text(screen, R.id.time_range).isEmpty());
		return screen;
	}

	@Test
	public void aTripShowsItsScoreAndDriving() throws Exception {
		// 36 min at 8.1 l/100 km: 2 hard brakes, 6 min idle → 100 - 2×5 - 6/2 = 87
		TravelDetailActivity screen = trip();
		assertEquals("18:22:00 - 18:58:00", Jobs.text(screen, R.id.time_range));
		assertEquals("87", Jobs.text(screen, R.id.tv_travel_score));
		assertEquals("36", Jobs.text(screen, R.id.tv_time_consume));
		assertEquals("8.1", Jobs.text(screen, R.id.tv_oil_100_consume));
		assertEquals("0", Jobs.text(screen, R.id.tv_speed_up));
		assertEquals("2", Jobs.text(screen, R.id.tv_speed_down));
		assertEquals(6, ((ProgressBar) screen.findViewById(R.id.progressBar)).getProgress());
		assertEquals("无", Jobs.text(screen, R.id.tvFatigue));
	}

	@Test
	public void helpExplainsFatigueDriving() throws Exception {
		TravelDetailActivity screen = trip();
		((View) screen.findViewById(R.id.tvFatigue).getParent()).performClick();
		assertEquals("连续驾驶超过2小时属于疲劳驾驶，如果超过4小时，则属于严重疲劳驾驶。",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText().toString());
	}
}
