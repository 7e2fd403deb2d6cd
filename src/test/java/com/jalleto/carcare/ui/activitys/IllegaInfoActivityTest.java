package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 违章缴费: the pay page the backend's link points at. */
@RunWith(RobolectricTestRunner.class)
public class IllegaInfoActivityTest {
	@Test
	public void loadsTheBackendsPayLink() throws Exception {
		Jobs.backend();
		Jobs.login();
		IllegaDetailsActivity details = IllegaDetailsActivityTest.openFromList();
		Jobs.waitFor(() -> details.payUrl != null);
		Jobs.tap(details, R.id.butHandle);
		IllegaInfoActivity pay = Jobs.start(IllegaInfoActivity.class, shadowOf(details).getNextStartedActivity());
		assertEquals(details.payUrl, shadowOf((WebView) pay.findViewById(R.id.webView)).getLastLoadedUrl());
		assertEquals("违章缴费", Jobs.text(pay, R.id.title_txt));
	}
}
