/*
 * EnginFrameEditActivity shows one of two forms, chosen by the ef_page_type extra: 1 for the
 * engine number, 2 for the VIN. Each save test types a value, taps the title bar's right control
 * and waits for the screen to finish. It then logs in again and reads the value back from
 * UserSession. The engine test also checks that saving it leaves the VIN unchanged.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing the engine number (page 1) or the VIN (page 2). */
@RunWith(RobolectricTestRunner.class)
public class EnginFrameEditActivityTest {
	@Before
	public void logIn() throws Exception {
		Jobs.backend();
		Jobs.login();
	}

	/**
	 * Starts the edit screen on the form the type selects; 1 and 2 are the only values used here.
	 */
	private EnginFrameEditActivity page(int type) {
		return Jobs.start(EnginFrameEditActivity.class, new Intent().putExtra("ef_page_type", type));
	}

	@Test
	public void engineNumberIsSaved() throws Exception {
		EnginFrameEditActivity edit = page(1);
		// The engine field opens prefilled with the user's current engine number.
		assertEquals("CEA358271", Jobs.text(edit, R.id.et_engin_num));
		Jobs.type(edit, R.id.et_engin_num, "CEA900001");
		Jobs.tap(edit, R.id.title_tv_right);
		Jobs.waitFor(() -> edit.isFinishing());
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		Jobs.login();
		assertEquals("CEA900001", UserSession.getInstance().getUser().getENGINENO());
		// Saving the engine number must not overwrite the VIN stored beside it.
		assertEquals("LSVNV2182E2123456", UserSession.getInstance().getUser().getVIN());
	}

	@Test
	public void vinIsSaved() throws Exception {
		EnginFrameEditActivity edit = page(2);
		Jobs.type(edit, R.id.et_frame_num, "LSVNV2182E2654321");
		Jobs.tap(edit, R.id.title_tv_right);
		Jobs.waitFor(() -> edit.isFinishing());
		Jobs.login();
		assertEquals("LSVNV2182E2654321", UserSession.getInstance().getUser().getVIN());
	}

	@Test
	public void emptyVinIsRefused() {
		EnginFrameEditActivity edit = page(2);
		Jobs.type(edit, R.id.et_frame_num, "");
		Jobs.tap(edit, R.id.title_tv_right);
		// The toast is read right after the tap with no wait, so the empty-VIN refusal happens
		// before any request and the screen stays open.
		assertEquals("请输入车架号！", ShadowToast.getTextOfLatestToast());
		assertTrue(!edit.isFinishing());
	}
}
