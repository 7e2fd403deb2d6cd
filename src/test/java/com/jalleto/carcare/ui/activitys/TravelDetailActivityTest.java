package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.TravelDetailEntity;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 驾驶评分 of one trip, chosen by id (from the trip list) or by date, its help dialogs and its way to the track. */
@RunWith(RobolectricTestRunner.class)
public class TravelDetailActivityTest {
	private Intent main;

	@Before
	public void login() throws Exception {
		Jobs.backend();
		main = Jobs.login();
	}

	/** The detail of the latest trip of a day, as data_type 2 asks for it. */
	static TravelDetailActivity tripOf(LocalDate day) throws Exception {
		Intent intent = new Intent().putExtra("data_type", 2).putExtra("data_date", day.toString());
		TravelDetailActivity screen = Jobs.start(TravelDetailActivity.class, intent);
		Jobs.waitFor(() -> !Jobs.text(screen, R.id.time_range).isEmpty() || "暂无行程".equals(ShadowToast.getTextOfLatestToast()));
		return screen;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void aTripTappedInTheTripListShowsItsScoreAndMileage() throws Exception {
		MainActivity home = Jobs.start(MainActivity.class, main);
		Thread.sleep(500); // ClickGuard ignores a tap within 500 ms of the status tab's own click
		Jobs.tap(home, R.id.tv_tab_journey);
		Jobs.waitFor(() -> home.findViewById(R.id.prpslv_travel_list) != null);
		ListView list = ((PullToRefreshPinnedSectionListView) home.findViewById(R.id.prpslv_travel_list)).getRefreshableView();
		Jobs.waitFor(() -> list.getCount() > 1);
		View row = list.getAdapter().getView(1, null, list);
		row.performClick();
		Intent next;
		do {
			next = shadowOf(home).getNextStartedActivity();
		} while (!TravelDetailActivity.class.getName().equals(next.getComponent().getClassName()));
		assertEquals(1, next.getIntExtra("data_type", 0));
		TravelDetailActivity screen = Jobs.start(TravelDetailActivity.class, next);
		Jobs.waitFor(() -> !Jobs.text(screen, R.id.time_range).isEmpty());
		assertEquals(text(row, R.id.tv_score), Jobs.text(screen, R.id.tv_travel_score));
		assertEquals(text(row, R.id.tv_travel_mileage), Jobs.text(screen, R.id.tv_total_travel_mileage));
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

	@Test
	public void titleOpensTheTripsTrack() throws Exception {
		TravelDetailActivity screen = tripOf(LocalDate.now().minusDays(3));
		Jobs.tap(screen, R.id.title_tv_right);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(TrackActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("18:58:00", ((TravelDetailEntity) next.getSerializableExtra("travel_detail")).getEnd_time().split(" ")[1]);
	}
}
