/*
 * Robolectric tests of CustomMessageHandler. One checks that a custom push message is shown as a
 * toast of its payload. The other checks that a message with builder_id 1 is built with the app's
 * notification_view layout, showing the extras in its title.
 */
package com.jalleto.carcare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A pass-through push message shows its payload; builder 1 gets the app's own notification layout. */
@RunWith(RobolectricTestRunner.class)
public class CustomMessageHandlerTest {
	/**
	 * Robolectric creates the manifest's application class, so the cast to MainApp holds inside
	 * this runner.
	 */
	private final MainApp app = (MainApp) RuntimeEnvironment.getApplication();

	@Test
	public void customMessageToastsPayload() {
		UMessage msg = new UMessage();
		msg.custom = "您的爱车已熄火";
		new CustomMessageHandler(app).dealWithCustomMessage(app, msg);
		// Runs the tasks queued on the main looper, so a toast the handler posted there is shown
		// before the assertion reads it.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("您的爱车已熄火", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void builderOneShowsExtraInOwnLayout() {
		UMessage msg = new UMessage();
		msg.builder_id = 1;
		msg.extra.put("type", "shake");
		Notification n = new CustomMessageHandler(app).getNotification(app, msg);
		assertEquals(R.layout.notification_view, n.contentView.getLayoutId());
		// Applying the RemoteViews into a throwaway FrameLayout inflates real views, so the text
		// the handler set can be read back.
		TextView title = (TextView) n.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.notification_title);
		// The title shows the extras map's toString, so the single pair type=shake renders as
		// {type=shake}.
		assertEquals("{type=shake}", title.getText().toString());
	}
}
