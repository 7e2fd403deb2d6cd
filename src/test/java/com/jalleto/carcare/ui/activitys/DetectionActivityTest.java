/*
 * Checks DetectionActivity in two cases. Against a running backend, tapping start switches the
 * screen to its running state. When the backend is closed after the screen opens, the same tap
 * ends in the no-network toast.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 车辆检测 (reachable only through a function type no menu item has): starting a check, and a check the network fails. */
@RunWith(RobolectricTestRunner.class)
public class DetectionActivityTest {
	@Test
	public void startShowsTheCheckRunning() throws Exception {
		Jobs.backend();
		Jobs.login();
		DetectionActivity screen = Jobs.start(DetectionActivity.class);
		Jobs.tap(screen, R.id.butStart);
		// These checks follow the tap with no wait: the loading text, the hidden start button and
		// the visible item view all change on the tap itself.
		assertEquals("正在车检...", Jobs.text(screen, R.id.tvLoding));
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.butStart).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.itemView).getVisibility());
	}

	@Test
	public void unreachableBackendIsShown() throws Exception {
		Jobs.backend();
		Jobs.login();
		DetectionActivity screen = Jobs.start(DetectionActivity.class);
		// The backend is closed only after the screen has opened, so only the check request meets
		// the failure.
		Jobs.backend().close();
		Jobs.tap(screen, R.id.butStart);
		// The toast is read after Jobs.answered(), once the failed request has been handled.
		Jobs.answered();
		assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
	}
}
