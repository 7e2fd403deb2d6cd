/*
 * Checks AboutUsActivity's version label: the result of the check made on opening, the interim
 * text after tapping the check-update row, and the same result once that second check answers.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About us: the version check on opening and on request. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
	@Test
	public void checksForANewerVersion() throws Exception {
		AboutUsActivity about = Jobs.start(AboutUsActivity.class);
		assertEquals("没有最新版本", Jobs.text(about, R.id.tv_about_version));
		Jobs.tap(about, R.id.rl_check_update);
		// The label changes at once on the tap, before any reply arrives.
		assertEquals("正在检查...", Jobs.text(about, R.id.tv_about_version));
		Jobs.waitForText(about, R.id.tv_about_version, "没有最新版本");
		assertEquals("没有最新版本", Jobs.text(about, R.id.tv_about_version));
	}
}
