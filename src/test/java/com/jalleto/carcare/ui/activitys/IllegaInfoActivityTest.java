/*
 * Follows the pay link from the violation details to IllegaInfoActivity. The details screen must
 * have its payUrl before the pay button is tapped. The started intent carries that URL as payurl,
 * and the pay activity loads exactly that URL into its WebView under the 违章缴费 title.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
		Intent next = shadowOf(details).getNextStartedActivity();
		assertEquals(IllegaInfoActivity.class.getName(), next.getComponent().getClassName());
		// carno is the plate 沪A8K3M6 in URL-encoded form, and count 3 and money 600 match the
		// violations checked in IllegaDetailsActivityTest.
		assertEquals("https://pay.service.example/violation/pay?carno=%E6%B2%AAA8K3M6&count=3&money=600", next.getStringExtra("payurl"));
		IllegaInfoActivity pay = Jobs.start(IllegaInfoActivity.class, next);
		assertEquals(details.payUrl, shadowOf((WebView) pay.findViewById(R.id.webView)).getLastLoadedUrl());
		assertEquals("违章缴费", Jobs.text(pay, R.id.title_txt));
	}
}
