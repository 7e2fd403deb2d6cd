/*
 * Robolectric tests for the Alipay account popup opened from UserInfoActivity. Setup logs in, taps
 * the Alipay row and keeps the latest popup window. submit() fills the real-name, ID-card and
 * account fields and presses next. One test checks that a valid form updates the profile and
 * closes the popup. The other checks that each bad field gives its own toast and leaves the popup
 * open.
 */
package com.jalleto.carcare.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.ui.activitys.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Binding an Alipay account from the profile: real name, ID card and account are checked, sent, and shown. */
@RunWith(RobolectricTestRunner.class)
public class JfbAccountPopupWindowTest {
	private UserInfoActivity info;
	private PopupWindow popup;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		info = Jobs.start(UserInfoActivity.class);
		Jobs.tap(info, R.id.user_alipay_root);
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private void submit(String name, String idCard, String alipay) {
		View view = popup.getContentView();
		((TextView) view.findViewById(R.id.et_jfb_name)).setText(name);
		((TextView) view.findViewById(R.id.et_jfb_identity)).setText(idCard);
		((TextView) view.findViewById(R.id.et_jfb_alipay_accoutn)).setText(alipay);
		view.findViewById(R.id.butNext).performClick();
	}

	@Test
	public void accountIsBoundAndShownOnTheProfile() throws Exception {
		assertTrue(popup.isShowing());
		submit("王小车", "11010519491231002X", "wxc@example.com");
		Jobs.waitForText(info, R.id.tv_user_alipay, "wxc@example.com");
		assertEquals("wxc@example.com", Jobs.text(info, R.id.tv_user_alipay));
		// A completed binding sets the user's info flag to 2.
		assertEquals(2, UserSession.getInstance().getUser().getINFOFLAG());
		assertTrue(!popup.isShowing());
		assertFalse(Jobs.sentInPlain("/CarcareService/information/aplipaybaseinfo")); // name, id card and account go over TLS
	}

	@Test
	public void idCardAndAccountAreChecked() {
		// Same seventeen digits as the valid number but with check digit 1 instead of X, so the
		// format alone passes and the rejection comes from the check digit.
		submit("王小车", "110105194912310021", "wxc@example.com");
		assertEquals("身份证无效，不是合法的身份证号码", ShadowToast.getTextOfLatestToast());
		submit("王小车", "11010519491231002X", "wxc");
		assertEquals("请输入有效的支付宝账号！", ShadowToast.getTextOfLatestToast());
		// With the ID card and account valid, an empty name is what the toast reports.
		submit("", "11010519491231002X", "wxc@example.com");
		assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
		// None of the three rejected submissions closes the popup.
		assertTrue(popup.isShowing());
	}
}
