/*
 * Checks the profile's texts, the intents its rows start, and the avatar flow from album pick
 * through crop to upload. Setup waits for the reward text to start with 剩余 so every test sees the
 * screen after the reward reply.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.surplus_reward.InfoEntity;
import com.jalleto.carcare.session.UserSession;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The profile: what it shows, where its rows lead, and a new avatar uploaded after cropping. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
	private UserInfoActivity info;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		info = Jobs.start(UserInfoActivity.class);
		Jobs.waitFor(() -> Jobs.text(info, R.id.tv_reward_count).startsWith("剩余"));
	}

	/**
	 * getNextStartedActivity removes the intent from the shadow's queue, so each call returns only
	 * the start caused by this tap.
	 */
	private Intent tap(int id) {
		Jobs.tap(info, id);
		return shadowOf(info).getNextStartedActivity();
	}

	@Test
	public void showsTheUsersProfileAndRewardsLeft() {
		assertEquals("王小车", Jobs.text(info, R.id.tv_head_user_name));
		assertEquals("王小车", Jobs.text(info, R.id.tv_user_name));
		assertEquals("2015款 1.6L 自动舒适版", Jobs.text(info, R.id.tv_car_style_name));
		assertEquals("13800138000", Jobs.text(info, R.id.tv_user_tel));
		assertEquals("未设置", Jobs.text(info, R.id.tv_user_alipay));
		assertTrue(Jobs.text(info, R.id.tv_reward_count).matches("剩余\\d+次"));
		assertFalse(Jobs.sentInPlain("/CarcareService/condition/remainRewards"));
	}

	@Test
	public void rowsOpenTheirScreens() {
		Intent name = tap(R.id.user_my_account_root);
		assertEquals(UserInfoEditActivity.class.getName(), name.getComponent().getClassName());
		assertEquals(1, name.getIntExtra("page_type", 0));
		assertEquals(2, tap(R.id.user_tel_root).getIntExtra("page_type", 0));
		assertEquals(MyShareActivity.class.getName(), tap(R.id.user_share_root).getComponent().getClassName());
		Intent reward = tap(R.id.user_reward_root);
		assertEquals(MothReadActivity.class.getName(), reward.getComponent().getClassName());
		InfoEntity left = (InfoEntity) reward.getSerializableExtra("infoEntity");
		// The reward row passes the counts itself; drive plus parking times must give the number
		// shown, e.g. 2 + 1 shows 剩余3次.
		assertEquals(Jobs.text(info, R.id.tv_reward_count), "剩余" + (left.getmDriveTimes() + left.getmParkingTimes()) + "次");
	}

	@Test
	public void croppedPhotoBecomesTheAvatar() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with an SD card
		Jobs.tap(info, R.id.civ_user_icon);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_select_from_album).performClick();
		Intent gallery = shadowOf(info).getNextStartedActivity();
		// Results are fed back in order: the gallery result with an image URI makes the screen
		// start the crop, and only the crop result leads to the upload.
		shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(info).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop result below carries no data, so the file the screen reads from its app
		// directory must exist before that result arrives.
		try (FileOutputStream out = new FileOutputStream(new File(info.appDirPath, "user_icon.jpg"))) {
			out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
		}
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
		Jobs.waitFor(() -> UserSession.getInstance().getUser().getIMAGE().contains("/upload/avatar_1001_"));
		String image = UserSession.getInstance().getUser().getIMAGE();
		assertTrue(image, image.startsWith("http://img.service.example/upload/avatar_1001_"));
		assertFalse(Jobs.sentInPlain("/CarcareService/setting/setImageFromAndroid"));
		// Logging in again reloads the user from the backend, so an equal URL shows the backend
		// kept the new image.
		Jobs.login();
		assertEquals(image, UserSession.getInstance().getUser().getIMAGE());
	}
}
