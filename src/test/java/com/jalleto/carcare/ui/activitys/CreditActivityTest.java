/*
 * Starts CreditActivity with the extras a caller passes: the nav bar colour, the title colour and
 * the mall url. It then checks that the WebView loads that url, the nav bar takes the colour, and
 * the back control finishes the screen.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The points mall: the login url the 挣点 tab got, in a WebView. */
@RunWith(RobolectricTestRunner.class)
public class CreditActivityTest {
	private static final String URL = "https://mall.service.example/CarcareWeChatService/mall/index?uid=1001&credits=1280";

	@Test
	public void loadsMallUrlAndGoesBack() {
		// creditsListener is static and so outlives any one activity; it is reset before the start
		// so this test does not depend on what another test left there.
		CreditActivity.creditsListener = null;
		CreditActivity credit = Jobs.start(CreditActivity.class, new Intent()
				.putExtra("navColor", "#37bdd6").putExtra("titleColor", "#ffffff").putExtra("url", URL));
		assertEquals(URL, shadowOf((WebView) credit.findViewById(R.id.credit_webview)).getLastLoadedUrl());
		// The six-digit string "#37bdd6" is expected as the fully opaque ARGB int 0xff37bdd6.
		assertEquals(0xff37bdd6, ((ColorDrawable) credit.findViewById(R.id.credit_nav_bar).getBackground()).getColor());
		Jobs.tap(credit, R.id.credit_back);
		assertTrue(credit.isFinishing());
	}
}
