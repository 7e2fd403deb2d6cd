/*
 * Customizes how the Umeng push SDK handles incoming messages for MainApp. Pass-through messages
 * are handed to a MessageClickRunnable on the app's main looper. Notifications with builder_id 1
 * get the custom notification_view layout, and every other id falls back to the SDK default.
 */
package com.jalleto.carcare;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class CustomMessageHandler extends UmengMessageHandler {
	/**
	 * Application used here to reach the main looper; MessageClickRunnable also reads it to get
	 * the application context.
	 */
	final MainApp app;

	CustomMessageHandler(MainApp application){
		this.app = application;
	}
	
	/**
	 * 处理自定义消息(透传消息)
	 */
	@Override
	public void dealWithCustomMessage(final Context context, final UMessage msg) {
		// Posting to the main looper runs the click tracking and the Toast on the UI thread,
		// whichever thread delivered the message.
		Handler handler = new Handler(app.getMainLooper());
		handler.post(new MessageClickRunnable(this, msg, context));
	}

	@Override
	public Notification getNotification(Context context, UMessage msg) {
		switch (msg.builder_id) {
		case 1:
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),R.layout.notification_view);
			myNotificationView.setTextViewText(R.id.notification_title, msg.extra.toString());
			myNotificationView.setTextViewText(R.id.notification_text, msg.extra.toString());
			myNotificationView.setImageViewBitmap(R.id.notification_large_icon,getLargeIcon(context, msg));
			myNotificationView.setImageViewResource(R.id.notification_small_icon,getSmallIconId(context, msg));
			builder.setContent(myNotificationView);
			builder.setAutoCancel(true);

			Notification mNotification = builder.build();
			// The same RemoteViews is also set on the built Notification, so the object returned
			// carries the custom layout.
			mNotification.contentView = myNotificationView;
			return mNotification;
		default:
			// 其他builder_id使用默认通知
			return super.getNotification(context, msg);
		}
	}

}
