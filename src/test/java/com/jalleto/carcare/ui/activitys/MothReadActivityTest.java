/*
 * Checks the quota screen two ways: through the profile screen with the backend's figures, and
 * directly with a hand-made entity to cover the used-up case.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.surplus_reward.InfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reward quotas left this month and year, as the profile passes them. */
@RunWith(RobolectricTestRunner.class)
public class MothReadActivityTest {
	@Test
	public void showsTheQuotasLeft() throws Exception {
		Jobs.backend();
		Jobs.login();
		UserInfoActivity info = Jobs.start(UserInfoActivity.class);
		// The profile fills the reward row only after its data arrives, so the tap waits for the
		// 剩余 text.
		Jobs.waitFor(() -> Jobs.text(info, R.id.tv_reward_count).startsWith("剩余"));
		Jobs.tap(info, R.id.user_reward_root);
		Intent intent = shadowOf(info).getNextStartedActivity();
		InfoEntity left = (InfoEntity) intent.getSerializableExtra("infoEntity");
		MothReadActivity read = Jobs.start(MothReadActivity.class, intent);
		// Each count is the entity's number followed by 次; the yearly miles are followed by 公里.
		assertEquals(left.getmParkingTimes() + "次", Jobs.text(read, R.id.tv_parking_count));
		assertEquals(left.getmDriveTimes() + "次", Jobs.text(read, R.id.tv_mdrive_count));
		assertEquals(left.getyDriveTimes() + "次", Jobs.text(read, R.id.tv_ydrive_count));
		assertEquals(left.getyMiles() + "公里", Jobs.text(read, R.id.tv_yMile_count));
	}

	@Test
	public void usedUpQuotaSaysNoAmount() {
		// A zero quota shows the no_amount text instead of 0次, while a non-zero quota keeps its
		// count. No backend is needed here because the entity comes in the intent.
		InfoEntity left = new InfoEntity();
		left.setmParkingTimes(0);
		left.setmDriveTimes(2);
		MothReadActivity read = Jobs.start(MothReadActivity.class, new Intent().putExtra("infoEntity", left));
		assertEquals(read.getString(R.string.no_amount), Jobs.text(read, R.id.tv_parking_count));
		assertEquals("2次", Jobs.text(read, R.id.tv_mdrive_count));
	}
}
