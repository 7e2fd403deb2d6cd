/*
 * Checks that HelpDriveActivity loads its fixed service URL into the WebView when it starts, and
 * that the left title button finishes the activity.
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

/** 代驾服务: the driving service's own web page (third party), closed by back. */
@RunWith(RobolectricTestRunner.class)
public class HelpDriveActivityTest {
	@Test
	public void showsTheDrivingServicePageAndBackCloses() {
		HelpDriveActivity help = Jobs.start(HelpDriveActivity.class);
		assertEquals("http://h.aidaijia.com/redirect?s=Token=YOUR_TOKEN",
				shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
		// The left title button acts as back, and isFinishing confirms that the activity called
		// finish().
		Jobs.tap(help, R.id.title_btn_left);
		assertTrue(help.isFinishing());
	}
}
