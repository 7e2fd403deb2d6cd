package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the car type from "my car": a new one is saved, the same one is not sent, a half choice is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCarInfoActivityTest {
	private ChangeCarInfoActivity change;

	@Before
	public void open() throws Exception {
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
		Jobs.waitFor(() -> change.isFinishing());
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("2015款 1.8TSI DSG尊荣版", UserSession.getInstance().getUser().getSTYLENAME());
		Jobs.login();
		assertEquals(40201, UserSession.getInstance().getUser().getSTYLEID());
	}

	@Test
	public void sameCarIsNotSent() throws Exception {
		CarStyleRootActivityTest.pickCar(change, "大众", "朗逸", "2015款 1.6L 自动舒适版");
		Jobs.tap(change, R.id.btn_next_step);
		assertEquals("提交车型与现有车型相同，无需提交！", ShadowToast.getTextOfLatestToast());
		assertTrue(!change.isFinishing());
	}

	@Test
	public void newBrandNeedsASeries() throws Exception {
		CarStyleRootActivityTest.pick(change, R.id.car_brand_name, CarBrandActivity.class, R.id.lv_car_brand, "丰田");
		assertEquals("未选择", Jobs.text(change, R.id.car_model_name));
		Jobs.tap(change, R.id.btn_next_step);
		assertEquals("请重新选择车系", ShadowToast.getTextOfLatestToast());
	}
}
