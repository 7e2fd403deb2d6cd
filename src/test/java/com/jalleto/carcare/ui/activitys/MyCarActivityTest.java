/*
 * Opens the my car screen after a login. It checks the car's fields, the oil price line, and which
 * editor each row starts. tap() clicks a view and returns the intent the screen started next.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "My car": plate, VIN, engine number, type and oil price, and the editors its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MyCarActivityTest {
	private MyCarActivity car;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		UserSession.getInstance().setSettingState(null); // nothing cached yet: the screen asks the backend
		car = Jobs.start(MyCarActivity.class);
	}

	private Intent tap(int id) {
		Jobs.tap(car, id);
		// getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
		// the activity started by its own tap.
		return shadowOf(car).getNextStartedActivity();
	}

	@Test
	public void showsTheCarAndItsOilPrice() throws Exception {
		assertEquals("沪A8K3M6", Jobs.text(car, R.id.tv_my_car_num));
		assertEquals("LSVNV2182E2123456", Jobs.text(car, R.id.tv_car_frame_num));
		assertEquals("CEA358271", Jobs.text(car, R.id.tv_car_engin));
		assertEquals("2015款 1.6L 自动舒适版", Jobs.text(car, R.id.tv_car_style));
		// The oil price is waited for separately. It shows the city and fuel grade in brackets,
		// then the price per litre.
		Jobs.waitForText(car, R.id.tv_car_oil_price, "(上海 93#) 6.35元/升");
		assertEquals("(上海 93#) 6.35元/升", Jobs.text(car, R.id.tv_car_oil_price));
	}

	@Test
	public void rowsOpenTheirEditors() {
		assertEquals(ChangeCarInfoActivity.class.getName(), tap(R.id.img_car_edit_btn).getComponent().getClassName());
		assertEquals(CarNumEditActivity.class.getName(), tap(R.id.my_car_num_root).getComponent().getClassName());
		Intent vin = tap(R.id.mycar_frame_num_root);
		assertEquals(EnginFrameEditActivity.class.getName(), vin.getComponent().getClassName());
		// The VIN row opens EnginFrameEditActivity with ef_page_type 2, and the engine number row
		// passes 1.
		assertEquals(2, vin.getIntExtra("ef_page_type", 0));
		assertEquals(1, tap(R.id.mycar_engin_num_root).getIntExtra("ef_page_type", 0));
		assertEquals(OilPriceSettingActivity.class.getName(), tap(R.id.mycar_oil_price_root).getComponent().getClassName());
	}
}
