/*
 * Opens the main screen after login and checks the slide menu's header texts and device icon, a
 * status reply without a last-use time, and the screen each entry starts.
 */
package com.jalleto.carcare.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.ui.activitys.MainActivity;
import com.jalleto.carcare.ui.activitys.MyCarActivity;
import com.jalleto.carcare.ui.activitys.MyOrderActivity;
import com.jalleto.carcare.ui.activitys.SettingActivity;
import com.jalleto.carcare.ui.activitys.UserInfoActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The slide menu: user, device status and car series, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
	private MainActivity main;

	@Before
	public void openMain() throws Exception {
		Jobs.backend();
		main = Jobs.start(MainActivity.class, Jobs.login());
	}

	@Test
	public void showsUserDeviceStatusAndCarSeries() throws Exception {
		Jobs.answered(); // the car series and the device status come in separate replies
		assertEquals("王小车", Jobs.text(main, R.id.tv_head_user_name));
		String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd"));
		// Only the time of day is fixed in the backend data; the date part is today's, formatted
		// MM-dd, so the expected text is built from the current date.
		assertEquals(today + " 08:26:00", Jobs.text(main, R.id.tv_eqm_time));
		ImageView icon = (ImageView) main.findViewById(R.id.img_eqm_type);
		// The icon is compared by the resource it was created from, the online drawable.
		assertEquals(R.drawable.equipment_online, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals("2015款 1.6L 自动舒适版", Jobs.text(main, R.id.tv_head_car_serie));
		assertFalse(Jobs.sentInPlain("/CarcareService/condition/status") || Jobs.sentInPlain("/CarcareService/autoType/getAutoInfo"));
	}

	@Test
	public void aStatusWithoutLastUseShowsNoTime() throws Exception {
		Jobs.answered();
		MenuFragment menu = (MenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_menu_frame);
		// The listener is fed a raw reply directly, without a request; STATUS 0 with no time field
		// must leave the time text empty.
		new StatusListener(menu).onResponse("{\"STATUS\":0}"); // a box that was never used
		assertEquals("", Jobs.text(main, R.id.tv_eqm_time));
	}

	@Test
	public void entriesOpenTheirScreens() throws Exception {
		assertOpens(R.id.civ_user_icon, UserInfoActivity.class);
		assertOpens(R.id.slid_my_account_root, UserInfoActivity.class);
		assertOpens(R.id.slid_order_root, MyOrderActivity.class);
		assertOpens(R.id.slid_my_car_root, MyCarActivity.class);
		assertOpens(R.id.slid_sys_setting_root, SettingActivity.class);
	}

	private void assertOpens(int id, Class<?> screen) {
		Jobs.tap(main, id);
		// A tap that starts nothing gives a null intent here, so the test fails on getComponent
		// instead of passing.
		assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
