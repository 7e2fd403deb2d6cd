/*
 * ExchangeJFBAvtivity opens with a notice dialog. For a user with no stored Alipay account, it
 * also shows a popup form asking for name, ID number and account. The tests press the notice's
 * positive button, and fill and submit the popup, after which the remaining points and account are
 * shown. A second start confirms the account was kept. The amount row starts
 * ExchangeMoneyListActivity for a result, and the chosen row is handed back with receiveResult.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** 兑换挣点: the cash-out notice, the Alipay account and points, and the amount picked from its list. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeJFBAvtivityTest {
	@Before
	public void login() throws Exception {
		Jobs.backend();
		Jobs.login();
	}

	@Test
	public void theNoticeSaysCashOutIsSuspendedAndClosesTheScreen() {
		ExchangeJFBAvtivity exchange = Jobs.start(ExchangeJFBAvtivity.class);
		// Right after the start, the latest dialog is the cash-out notice.
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(((TextView) notice.findViewById(R.id.alert_msg)).getText().toString().contains("2015年12月31日"));
		notice.findViewById(R.id.alert_btn_pos).performClick();
		// Confirming the notice finishes the exchange screen itself, not only the dialog.
		assertTrue(exchange.isFinishing());
	}

	@Test
	public void withoutAnAccountThePopupAsksForItThenThePointsShow() throws Exception {
		ExchangeJFBAvtivity exchange = Jobs.start(ExchangeJFBAvtivity.class);
		// The account popup comes after the screen has started, so the test waits for the
		// application's latest popup window to appear.
		Jobs.waitFor(() -> shadowOf(exchange.getApplication()).getLatestPopupWindow() != null);
		PopupWindow popup = shadowOf(exchange.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		View form = popup.getContentView();
		((TextView) form.findViewById(R.id.et_jfb_name)).setText("王小车");
		((TextView) form.findViewById(R.id.et_jfb_identity)).setText("11010519491231002X");
		((TextView) form.findViewById(R.id.et_jfb_alipay_accoutn)).setText("13800138000");
		// Submitting the form is what brings in the points and account shown below.
		form.findViewById(R.id.butNext).performClick();
		// The points are shown with a thousands separator, so 1280 appears as "1,280挣点".
		Jobs.waitForText(exchange, R.id.tv_remain_reward, "1,280挣点");
		assertEquals("1,280挣点", Jobs.text(exchange, R.id.tv_remain_reward));
		assertEquals("13800138000", Jobs.text(exchange, R.id.tv_right_account));
		assertEquals(View.GONE, exchange.findViewById(R.id.btn_exchange_to_jfb).getVisibility());

		// A fresh instance shows the same account without the form being filled, so the submitted
		// account was stored, not just held by the first screen.
		ExchangeJFBAvtivity again = Jobs.start(ExchangeJFBAvtivity.class);
		Jobs.waitForText(again, R.id.tv_remain_reward, "1,280挣点");
		assertEquals("13800138000", Jobs.text(again, R.id.tv_right_account));
	}

	@Test
	public void theAmountRowPicksAnAmountFromItsList() throws Exception {
		ExchangeJFBAvtivity exchange = Jobs.start(ExchangeJFBAvtivity.class);
		Jobs.tap(exchange, R.id.ll_zfb_root);
		ShadowActivity.IntentForResult request = shadowOf(exchange).getNextStartedActivityForResult();
		// The amount list is started for a result with request code 7.
		assertEquals(7, request.requestCode);
		ExchangeMoneyListActivity amounts = Jobs.start(ExchangeMoneyListActivity.class, request.intent);
		ListView list = (ListView) amounts.findViewById(R.id.myListView);
		// The list offers eleven amounts, and a click at position 3 is expected to return 300.
		assertEquals(11, list.getAdapter().getCount());
		list.performItemClick(null, 3, 3);
		assertTrue(amounts.isFinishing());
		// Robolectric does not pass a result back between activities by itself, so the finished
		// list's result code and intent are delivered to the exchange screen by hand.
		shadowOf(exchange).receiveResult(request.intent, shadowOf(amounts).getResultCode(), shadowOf(amounts).getResultIntent());
		assertEquals("300", Jobs.text(exchange, R.id.tvZFBmoney));
	}
}
