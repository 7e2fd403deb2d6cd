/*
 * Drives ChangeCarInfoActivity against the test backend for a user whose current car is 大众 朗逸.
 * Each test picks a brand, series and style through CarStyleRootActivityTest's pick helpers and
 * then taps the next-step button. A save is confirmed in three ways: the screen finishing, the
 * latest toast, and the user in UserSession. After Jobs.login() is called again, the style id is
 * read back so the check sees the stored value. The screen starts only after login, because its
 * first assertions expect the logged-in user's car to be shown already.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Changing the car type from "my car": a new one is saved, the same one is not sent, a choice under an old brand or series is dropped. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCarInfoActivityTest {
	/**
	 * The screen under test, opened again by open() before every test.
	 */
	private ChangeCarInfoActivity change;

	@Before
	public void open() throws Exception {
		// Setup order is backend, then login, then start: the screen reads the current user's car
		// as it opens.
		Jobs.backend();
		Jobs.login();
		change = Jobs.start(ChangeCarInfoActivity.class);
	}

	@Test
	public void showsTheCurrentCarAndSavesANewOne() throws Exception {
		assertEquals("大众", Jobs.text(change, R.id.car_brand_name));
		assertEquals("朗逸", Jobs.text(change, R.id.car_model_name));
		CarStyleRootActivityTest.pickCar(change, "大众", "帕萨特", "2015款 1.8TSI DSG尊荣版");
		Jobs.tap(change, R.id.btn_next_step);
		// The save does not complete within the tap, so the test waits for the screen to finish
		// before it reads the toast or the session.
		Jobs.waitFor(() -> change.isFinishing());
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("2015款 1.8TSI DSG尊荣版", UserSession.getInstance().getUser().getSTYLENAME());
		// Logging in again replaces the session user, so the style id below is checked against the
		// value the backend holds.
		Jobs.login();
		assertEquals(40201, UserSession.getInstance().getUser().getSTYLEID());
	}

	@Test
	public void sameCarIsNotSent() throws Exception {
		// This is the same car the user already has, so the tap is refused with the "same as
		// current, no need to submit" toast and the screen stays open.
		CarStyleRootActivityTest.pickCar(change, "大众", "朗逸", "2015款 1.6L 自动舒适版");
		Jobs.tap(change, R.id.btn_next_step);
		assertEquals("提交车型与现有车型相同，无需提交！", ShadowToast.getTextOfLatestToast());
		assertTrue(!change.isFinishing());
	}

	@Test
	public void aNewBrandOrSeriesClearsWhatWasChosenUnderTheOldOne() throws Exception {
		CarStyleRootActivityTest.pickCar(change, "本田", "雅阁", "2014款 2.4L EX 豪华版");
		// Changing only the series resets the style to 未选择, and a save is then refused with
		// "please choose the style again".
		CarStyleRootActivityTest.pick(change, R.id.car_model_name, CarModelActivity.class, R.id.car_model_list, "思域");
		assertEquals("未选择", Jobs.text(change, R.id.car_style_name));
		Jobs.tap(change, R.id.btn_next_step);
		assertEquals("请重新选择车型！", ShadowToast.getTextOfLatestToast());
		// Changing the brand resets the series in turn, and the refusal then asks for the series.
		CarStyleRootActivityTest.pick(change, R.id.car_brand_name, CarBrandActivity.class, R.id.lv_car_brand, "丰田");
		assertEquals("未选择", Jobs.text(change, R.id.car_model_name));
		Jobs.tap(change, R.id.btn_next_step);
		assertEquals("请重新选择车系", ShadowToast.getTextOfLatestToast());
		((View) change.findViewById(R.id.car_style_name).getParent()).performClick();
		// With no series chosen, tapping the style row starts no activity.
		assertNull(shadowOf(change).getNextStartedActivity());
		CarStyleRootActivityTest.pick(change, R.id.car_model_name, CarModelActivity.class, R.id.car_model_list, "卡罗拉");
		CarStyleRootActivityTest.pick(change, R.id.car_style_name, CarStyleActivity.class, R.id.car_style_list, "2014款 1.6L CVT GL");
		Jobs.tap(change, R.id.btn_next_step);
		Jobs.waitFor(() -> change.isFinishing());
		Jobs.login();
		assertEquals(50101, UserSession.getInstance().getUser().getSTYLEID());
	}

	@Test
	public void theChosenCarOutlivesARotation() throws Exception {
		// Built through an ActivityController rather than Jobs.start, so recreate() can rebuild
		// the screen as a configuration change would.
		ActivityController<ChangeCarInfoActivity> controller = Robolectric.buildActivity(ChangeCarInfoActivity.class, new Intent()).setup();
		CarStyleRootActivityTest.pickCar(controller.get(), "大众", "帕萨特", "2015款 1.8TSI DSG尊荣版");
		ChangeCarInfoActivity rotated = controller.recreate().get();
		Jobs.tap(rotated, R.id.btn_next_step);
		Jobs.waitFor(() -> rotated.isFinishing());
		// The toast and session are read only after Jobs.answered(), once the save from the
		// recreated screen has been handled.
		Jobs.answered();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("2015款 1.8TSI DSG尊荣版", UserSession.getInstance().getUser().getSTYLENAME());
	}
}
