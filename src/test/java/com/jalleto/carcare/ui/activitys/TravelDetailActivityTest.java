package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 驾驶评分 of one trip chosen by date, a day without trips, and its help dialogs. */
@RunWith(RobolectricTestRunner.class)
public class TravelDetailActivityTest {
	@Before
	public void login() throws Exception {
		Jobs.backend();
		Jobs.login();
	}

	/** The detail of the latest trip of a day, as data_type 2 asks for it. */
	static TravelDetailActivity tripOf(LocalDate day) throws Exception {
		Intent intent = new Intent().putExtra("data_type", 2).putExtra("data_date", day.toString());
		TravelDetailActivity screen = Jobs.start(TravelDetailActivity.class, intent);
		Jobs.waitFor(() -> !Jobs.text(screen, R.id.time_range).isEmpty() || "暂无行程".equals(ShadowToast.getTextOfLatestToast()));
		return screen;
	}

	@Test
	public void aDaysLatestTripShowsItsScoreAndDriving() throws Exception {
		// three days ago, 18:22, 36 min at 8.1 l/100 km: 2 hard brakes, 6 min idle → 100 - 2×5 - 6/2 = 87
		TravelDetailActivity screen = tripOf(LocalDate.now().minusDays(3));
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
	public void aDayWithoutTripsSaysSoAndHasNoTrack() throws Exception {
		TravelDetailActivity screen = tripOf(LocalDate.now().minusDays(2));
		assertEquals("暂无行程", ShadowToast.getTextOfLatestToast());
		assertEquals("", Jobs.text(screen, R.id.time_range));
		Jobs.tap(screen, R.id.title_tv_right);
		assertEquals("无法显示轨迹！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpExplainsFatigueDriving() throws Exception {
		TravelDetailActivity screen = tripOf(LocalDate.now().minusDays(3));
		((View) screen.findViewById(R.id.tvFatigue).getParent()).performClick();
		assertEquals("连续驾驶超过2小时属于疲劳驾驶，如果超过4小时，则属于严重疲劳驾驶。",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg)).getText().toString());
	}
}
