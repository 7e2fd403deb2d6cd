/*
 * Checks CarNumEditActivity's plate editing after login. The stored plate is split into a province
 * prefix and the rest, a province is chosen from a popup grid, and saving sends the plate to the
 * backend, which accepts it or rejects its format. save types the number, taps the title's right
 * button and waits for the expected toast.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Editing the plate: province prefix from the popup, the number, saved to the backend. */
@RunWith(RobolectricTestRunner.class)
public class CarNumEditActivityTest {
	private CarNumEditActivity edit;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		edit = Jobs.start(CarNumEditActivity.class);
	}

	private void save(String number, String reply) throws Exception {
		Jobs.type(edit, R.id.cet_car_num, number);
		Jobs.tap(edit, R.id.title_tv_right);
		Jobs.waitFor(() -> reply.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(reply, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void plateWithAnotherProvinceIsSaved() throws Exception {
		// The logged-in user's plate starts as 沪 plus A8K3M6.
		assertEquals("沪", Jobs.text(edit, R.id.tv_car_num_province));
		assertEquals("A8K3M6", Jobs.text(edit, R.id.cet_car_num));
		Jobs.tap(edit, R.id.ll_province_root);
		GridView provinces = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(R.id.gv_car_num);
		// Position 0 of the grid sets the prefix to 京.
		provinces.performItemClick(null, 0, 0);
		assertEquals("京", Jobs.text(edit, R.id.tv_car_num_province));
		save("B12345", "保存成功");
		assertTrue(edit.isFinishing());
		// Logging in again reloads the user, so the saved plate, prefix plus number, is read back
		// from the backend.
		Jobs.login();
		assertEquals("京B12345", UserSession.getInstance().getUser().getCARNO());
	}

	@Test
	public void badPlateIsRefused() throws Exception {
		Jobs.type(edit, R.id.cet_car_num, "");
		Jobs.tap(edit, R.id.title_tv_right);
		assertEquals("请填写号码！", ShadowToast.getTextOfLatestToast());
		save("B123", "车牌号格式不正确");
		assertTrue(!edit.isFinishing());
	}
}
