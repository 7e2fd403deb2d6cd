/*
 * Drives the edit screen on its two pages, chosen by the page_type extra: 1 edits the nickname, 2
 * changes the phone after an SMS code. The backend handle kept from setup lets tests read the code
 * issued for a number, and newPhone waits for both that code and the sent toast before a test
 * types it.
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

import backend.Backend;

/** Editing the nickname (page 1) or the phone number with an SMS code (page 2). */
@RunWith(RobolectricTestRunner.class)
public class UserInfoEditActivityTest {
	private Backend backend;

	@Before
	public void logIn() throws Exception {
		backend = Jobs.backend();
		Jobs.login();
	}

	private UserInfoEditActivity page(int type) {
		return Jobs.start(UserInfoEditActivity.class, new Intent().putExtra("page_type", type));
	}

	private void waitForToast(String text) throws Exception {
		// Toasts follow the backend reply, so the text is waited for before it is asserted.
		Jobs.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nicknameIsSaved() throws Exception {
		UserInfoEditActivity edit = page(1);
		assertEquals("王小车", Jobs.text(edit, R.id.et_user_info_name));
		Jobs.type(edit, R.id.et_user_info_name, "小王");
		Jobs.tap(edit, R.id.title_tv_right);
		waitForToast("更改成功！");
		assertTrue(edit.isFinishing());
		Jobs.login();
		assertEquals("小王", UserSession.getInstance().getUser().getUSER_NAME());
	}

	@Test
	public void nicknameIsCheckedHereAndByTheBackend() throws Exception {
		UserInfoEditActivity edit = page(1);
		Jobs.type(edit, R.id.et_user_info_name, "");
		Jobs.tap(edit, R.id.title_tv_right);
		// The empty name is refused on the screen before any request, so this toast is read at
		// once without waiting.
		assertEquals("用户名不能为空！", ShadowToast.getTextOfLatestToast());
		// Seventeen characters, one past the 16 the backend message names, so it passes the
		// screen's own check and only the backend refuses it.
		Jobs.type(edit, R.id.et_user_info_name, "一二三四五六七八九十一二三四五六七");
		Jobs.tap(edit, R.id.title_tv_right);
		waitForToast("昵称需为1到16个字");
		assertTrue(!edit.isFinishing());
	}

	private UserInfoEditActivity newPhone(String phone) throws Exception {
		UserInfoEditActivity edit = page(2);
		Jobs.type(edit, R.id.et_tel_number, phone);
		Jobs.tap(edit, R.id.btn_tel_get_code);
		Jobs.waitFor(() -> backend.smsCode(phone) != null);
		waitForToast("验证码已发送");
		return edit;
	}

	@Test
	public void phoneIsChangedWithTheSmsCode() throws Exception {
		UserInfoEditActivity edit = newPhone("13900002222");
		Jobs.type(edit, R.id.et_tel_code_check, backend.smsCode("13900002222"));
		Jobs.tap(edit, R.id.title_tv_right);
		waitForToast("更改成功！");
		assertEquals("13900002222", UserSession.getInstance().getUser().getLOGINNAME());
		assertTrue(edit.isFinishing());
	}

	@Test
	public void aRefusedCodeRequestCanBeMadeAgain() throws Exception {
		UserInfoEditActivity edit = page(2);
		Jobs.type(edit, R.id.et_tel_number, "13800138000");
		Jobs.tap(edit, R.id.btn_tel_get_code);
		waitForToast("新手机号与当前手机号相同");
		assertTrue(edit.findViewById(R.id.btn_tel_get_code).isEnabled());
		assertEquals("重新验证", Jobs.text(edit, R.id.btn_tel_get_code));
		Jobs.type(edit, R.id.et_tel_number, "13900002222");
		Jobs.tap(edit, R.id.btn_tel_get_code);
		waitForToast("验证码已发送");
	}

	@Test
	public void wrongSmsCodeShowsTheBackendsMessage() throws Exception {
		UserInfoEditActivity edit = newPhone("13900002222");
		// Picks a code that surely differs from the issued one: 000000, or 111111 when 000000 is
		// the real code.
		Jobs.type(edit, R.id.et_tel_code_check, "000000".equals(backend.smsCode("13900002222")) ? "111111" : "000000");
		Jobs.tap(edit, R.id.title_tv_right);
		Jobs.waitFor(() -> "验证码错误".equals(Jobs.dialogMessage()));
		assertEquals("验证码错误", Jobs.dialogMessage());
		// The login name keeps the old number, so a refused code leaves the session unchanged.
		assertEquals("13800138000", UserSession.getInstance().getUser().getLOGINNAME());
	}
}
