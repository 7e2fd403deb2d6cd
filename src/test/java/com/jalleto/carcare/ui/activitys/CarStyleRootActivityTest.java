package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choosing the car after binding: brand, series and model from their screens, then the OBD how-to. */
@RunWith(RobolectricTestRunner.class)
public class CarStyleRootActivityTest {
	private CarStyleRootActivity root;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		root = Jobs.start(CarStyleRootActivity.class, new Intent().putExtra("login_type", 2));
	}

	/** Taps a row of the root screen, runs the picker it opens on the given row and hands its result back. */
	static void pick(Activity root, int nameId, Class<? extends Activity> screen, int listId, int row) throws Exception {
		((View) root.findViewById(nameId).getParent()).performClick();
		Intent request = shadowOf(root).getNextStartedActivity();
		Activity picker = Jobs.start(screen, request);
		ListView list = (ListView) picker.findViewById(listId);
		Jobs.waitFor(() -> list.getAdapter().getCount() > row);
		View item = list.getAdapter().getView(row, null, list);
		if (screen == CarBrandActivity.class) {
			item.findViewById(R.id.car_item_title).performClick();
		} else {
			list.performItemClick(item, row, row);
		}
		shadowOf(root).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** Picks 大众 / 帕萨特 / its only model. */
	static void pickPassat(Activity root) throws Exception {
		pick(root, R.id.car_brand_name, CarBrandActivity.class, R.id.lv_car_brand, 3);
		pick(root, R.id.car_model_name, CarModelActivity.class, R.id.car_model_list, 1);
		pick(root, R.id.car_style_name, CarStyleActivity.class, R.id.car_style_list, 0);
	}

	@Test
	public void chosenCarIsSavedThenTheObdHowToOpens() throws Exception {
		pickPassat(root);
		assertEquals("大众", Jobs.text(root, R.id.car_brand_name));
		assertEquals("帕萨特", Jobs.text(root, R.id.car_model_name));
		assertEquals("2015款 1.8TSI DSG尊荣版", Jobs.text(root, R.id.car_style_name));
		Jobs.tap(root, R.id.btn_next_step);
		Intent next = Jobs.waitForStart(root);
		assertEquals(OBDInsertActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("login_type", 0));
		assertEquals(40201, UserSession.getInstance().getUser().getSTYLEID());
		assertEquals("帕萨特", UserSession.getInstance().getUser().getMODELNAME());
	}

	@Test
	public void brandComesFirst() {
		Jobs.tap(root, R.id.btn_next_step);
		assertEquals("请先选择品牌", ShadowToast.getTextOfLatestToast());
		((View) root.findViewById(R.id.car_model_name).getParent()).performClick();
		assertEquals("请先选择品牌", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(root).getNextStartedActivity());
	}
}
