/*
 * Drives the service reminder screen reached from the visit screen's 校准 button. The shared
 * maintain() helper opens the screen and waits for the server's record to show. The tests then
 * check the km left, the overdue warning, confirming a finished service, and an expired session.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 爱车保养: km and date to the next service, 我已保养. */
@RunWith(RobolectricTestRunner.class)
public class MaintainActivityTest {
	@Before
	public void startBackend() throws Exception {
		Jobs.backend();
	}

	/** The screen as the visit screen's 校准 starts it, with the server's record shown (5697 km since the last service). */
	static MaintainActivity maintain() throws Exception {
		VisitMaintainActivity visit = Shop.visit();
		Jobs.tap(visit, R.id.title_tv_right);
		MaintainActivity maintain = Jobs.start(MaintainActivity.class, Shop.next(visit, MaintainActivity.class));
		// The km left is the 5000 km interval minus the 5697 km driven: 5000 - 5697 = -697, so a
		// negative figure means the service is overdue by that much.
		Jobs.waitForText(maintain, R.id.tvDriveKm, "-697");
		return maintain;
	}

	@Test
	public void showsKmToTheNextServiceAndTheOverdueWarning() throws Exception {
		MaintainActivity maintain = maintain();
		assertEquals("-697", Jobs.text(maintain, R.id.tvDriveKm));
		assertEquals(View.VISIBLE, maintain.findViewById(R.id.lin_arrive_root).getVisibility());
		assertEquals("您已超过保养697公里，请马上保养", Jobs.text(maintain, R.id.tvArriveMsg));
	}

	@Test
	public void serviceDoneRestartsTheCountAndTogglesTheType() throws Exception {
		MaintainActivity maintain = maintain();
		Jobs.tap(maintain, R.id.butMaintain);
		assertEquals("这将更新您爱车的保养信息", Shop.yes());
		// After confirming, the count restarts at the full 5000 km and the next date moves six
		// months on from today.
		Jobs.waitForText(maintain, R.id.tvDriveKm, "5000");
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, maintain.findViewById(R.id.lin_noup_root).getVisibility());
		assertEquals(LocalDate.now().plusMonths(6).toString(), Jobs.text(maintain, R.id.tvNextMaintenanceTime));
		// The backend's stored record is read back to check that the service type changed to 2.
		String record = Shop.post("http://app1.carservice.example/CarcareService/Maintenance/maintenanceInfo", Shop.session());
		assertTrue(record, record.contains("\"lastMaintenanceType\":2"));
	}

	@Test
	public void expiredSessionShowsTheServersMessage() throws Exception {
		VisitMaintainActivity visit = Shop.visit();
		Jobs.tap(visit, R.id.title_tv_right);
		Intent next = Shop.next(visit, MaintainActivity.class);
		// Logging out after the intent is built but before the screen starts makes the screen's
		// first request fail with an expired session.
		Shop.post("http://app1.carservice.example/CarcareService/member/loginOut", Shop.session());
		Jobs.start(MaintainActivity.class, next);
		Jobs.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
	}
}
