/*
 * Drives CarStyleRootActivity, where brand, series and model are chosen on three picker screens
 * before moving on to the OBD how-to. pick clicks the parent of a name label so the root starts a
 * picker, opens that picker with the recorded intent, clicks the row showing the wanted name and
 * hands the picker's result back. pickCar does this for brand, then series, then model, the order
 * the root requires. The tests check the saved style, the clearing of later choices when an
 * earlier one changes, the brand-first guard, and that the choices survive recreation.
 */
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

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

	/** Taps a row of the root screen, picks the named entry on the screen it opens and hands the result back. */
	static void pick(Activity root, int nameId, Class<? extends Activity> screen, int listId, String name) throws Exception {
		((View) root.findViewById(nameId).getParent()).performClick();
		// The root must have started the picker. This intent both launches it and goes back with
		// the result, so the request matches.
		Intent request = shadowOf(root).getNextStartedActivity();
		Activity picker = Jobs.start(screen, request);
		ListView list = (ListView) picker.findViewById(listId);
		// Pickers load their rows asynchronously, so the rows are scanned only once the list is
		// non-empty.
		Jobs.waitFor(() -> list.getAdapter().getCount() > 0);
		for (int row = 0; row < list.getAdapter().getCount(); row++) {
			View item = list.getAdapter().getView(row, null, list);
			ArrayList<View> found = new ArrayList<View>();
			item.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
			// A brand is picked by clicking the view found with the name, while series and model
			// rows are picked by an item click on the list.
			if (!found.isEmpty() && screen == CarBrandActivity.class) {
				found.get(0).performClick();
			} else if (!found.isEmpty()) {
				list.performItemClick(item, row, row);
			}
		}
		// Hands the picker's result code and intent to the root as if the picker had returned.
		shadowOf(root).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	static void pickCar(Activity root, String brand, String model, String style) throws Exception {
		pick(root, R.id.car_brand_name, CarBrandActivity.class, R.id.lv_car_brand, brand);
		pick(root, R.id.car_model_name, CarModelActivity.class, R.id.car_model_list, model);
		// Each list depends on the choice before it, because the series screen lists the chosen
		// brand's series, so this order is required.
		pick(root, R.id.car_style_name, CarStyleActivity.class, R.id.car_style_list, style);
	}

	@Test
	public void chosenCarIsSavedThenTheObdHowToOpens() throws Exception {
		pickCar(root, "大众", "帕萨特", "2015款 1.8TSI DSG尊荣版");
		assertEquals("大众", Jobs.text(root, R.id.car_brand_name));
		assertEquals("帕萨特", Jobs.text(root, R.id.car_model_name));
		assertEquals("2015款 1.8TSI DSG尊荣版", Jobs.text(root, R.id.car_style_name));
		Jobs.tap(root, R.id.btn_next_step);
		Intent next = Jobs.waitForStart(root);
		assertEquals(OBDInsertActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("login_type", 0));
		// 40201 is the style id saved for that model once next step is tapped.
		assertEquals(40201, UserSession.getInstance().getUser().getSTYLEID());
		assertEquals("帕萨特", UserSession.getInstance().getUser().getMODELNAME());
	}

	@Test
	public void aNewBrandOrSeriesClearsWhatWasChosenUnderTheOldOne() throws Exception {
		pickCar(root, "奥迪", "奥迪Q5", "2015款 40 TFSI 舒适型");
		// Switching to another brand clears the series and model, so next step asks for the series
		// first.
		pick(root, R.id.car_brand_name, CarBrandActivity.class, R.id.lv_car_brand, "大众");
		Jobs.tap(root, R.id.btn_next_step);
		assertEquals("请先选择车系", ShadowToast.getTextOfLatestToast());
		pick(root, R.id.car_model_name, CarModelActivity.class, R.id.car_model_list, "朗逸");
		pick(root, R.id.car_style_name, CarStyleActivity.class, R.id.car_style_list, "2015款 1.6L 自动舒适版");
		// Changing the series resets the model label to its placeholder, and next step then asks
		// for the model.
		pick(root, R.id.car_model_name, CarModelActivity.class, R.id.car_model_list, "帕萨特");
		assertEquals("请选择", Jobs.text(root, R.id.car_style_name));
		Jobs.tap(root, R.id.btn_next_step);
		assertEquals("请先选择型", ShadowToast.getTextOfLatestToast());
		pick(root, R.id.car_style_name, CarStyleActivity.class, R.id.car_style_list, "2015款 1.8TSI DSG尊荣版");
		Jobs.tap(root, R.id.btn_next_step);
		Jobs.waitForStart(root);
		assertEquals(40201, UserSession.getInstance().getUser().getSTYLEID());
	}

	@Test
	public void brandComesFirst() {
		Jobs.tap(root, R.id.btn_next_step);
		assertEquals("请先选择品牌", ShadowToast.getTextOfLatestToast());
		((View) root.findViewById(R.id.car_model_name).getParent()).performClick();
		assertEquals("请先选择品牌", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(root).getNextStartedActivity());
	}

	@Test
	public void theChosenCarOutlivesARotation() throws Exception {
		ActivityController<CarStyleRootActivity> controller = Robolectric.buildActivity(CarStyleRootActivity.class,
				new Intent().putExtra("login_type", 2)).setup();
		pickCar(controller.get(), "大众", "帕萨特", "2015款 1.8TSI DSG尊荣版");
		// recreate destroys and rebuilds the activity as a rotation does, and the choices must
		// survive the rebuild.
		CarStyleRootActivity rotated = controller.recreate().get();
		assertEquals("帕萨特", Jobs.text(rotated, R.id.car_model_name));
		Jobs.tap(rotated, R.id.btn_next_step);
		Intent next = Jobs.waitForStart(rotated);
		// If no screen started, the comparison is with the latest toast text, so a failure shows
		// what the screen said instead.
		assertEquals(OBDInsertActivity.class.getName(), next == null ? ShadowToast.getTextOfLatestToast() : next.getComponent().getClassName());
		assertEquals(40201, UserSession.getInstance().getUser().getSTYLEID());
	}
}
