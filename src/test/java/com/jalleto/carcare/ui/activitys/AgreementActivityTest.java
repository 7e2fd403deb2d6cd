/*
 * Checks that AgreementActivity loads the agreement page URL into its WebView and shows the
 * agreement text in a TextView.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user agreement: the web page and the text shipped in the assets. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {
	@Test
	public void showsTheAgreement() {
		AgreementActivity agreement = Jobs.start(AgreementActivity.class);
		assertEquals("http://www.autoservice.example/agree.html",
				shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());
		// Only the start of the text is compared, so changes to the rest of the body do not break
		// the test.
		assertTrue(Jobs.text(agreement, R.id.tv_agreement_show).startsWith("车辆保养助手用户协议"));
	}
}
