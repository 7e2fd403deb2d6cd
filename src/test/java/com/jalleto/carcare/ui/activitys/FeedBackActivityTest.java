/*
 * Opens FeedBackActivity for a logged-in user before each test. A non-empty message is published,
 * and the test waits for the thank-you alert, confirms it and waits for the screen to finish.
 * Publishing with the text box untouched only shows a toast.
 */
package com.jalleto.carcare.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.jalleto.carcare.Jobs;
import com.jalleto.carcare.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback: sent, thanked for, and the screen closes; empty text is not sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
	private FeedBackActivity feedback;

	@Before
	public void open() throws Exception {
		Jobs.backend();
		Jobs.login();
		feedback = Jobs.start(FeedBackActivity.class);
	}

	@Test
	public void feedbackIsSentAndThankedFor() throws Exception {
		Jobs.type(feedback, R.id.feedback_content, "行程里程偏少");
		Jobs.tap(feedback, R.id.feedback_publish);
		// The null check covers the moment before any dialog exists, and the prefix waits past any
		// other dialog until the thank-you one is the latest.
		Jobs.waitFor(() -> Jobs.dialogMessage() != null && Jobs.dialogMessage().startsWith("感谢"));
		assertEquals("感谢您的反馈！按“确定”返回！", Jobs.dialogMessage());
		// Only the alert's positive button closes the screen; the wait after it is needed because
		// finishing follows the click.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Jobs.waitFor(() -> feedback.isFinishing());
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void emptyFeedbackIsNotSent() {
		// Nothing is typed first, so the content is still empty and the refusal toast appears on
		// the tap.
		Jobs.tap(feedback, R.id.feedback_publish);
		assertEquals("提交内容不能为空！", ShadowToast.getTextOfLatestToast());
	}
}
