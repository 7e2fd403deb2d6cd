/*
 * Routes Umeng notification taps to screens based on the message's custom string. "New_Violations"
 * opens IllegaListActivity with the cid extra. "Need_Maintenance" stores the message text in the
 * app data map under "msg.text", starts MaintainAlertService and opens VisitMaintainActivity. Any
 * other custom value opens nothing.
 */
package com.jalleto.carcare;

import android.content.Context;
import android.content.Intent;

import com.jalleto.carcare.service.MaintainAlertService;
import com.jalleto.carcare.ui.activitys.IllegaListActivity;
import com.jalleto.carcare.ui.activitys.VisitMaintainActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class NotificationClickHandler extends UmengNotificationClickHandler {
	final MainApp app;
	NotificationClickHandler(MainApp app){
		this.app = app;
	}
	@Override
	public void dealWithCustomAction(Context context, UMessage msg) {
		Intent intent = new Intent();
		// NEW_TASK is required because the context passed in need not be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		if("New_Violations".equals(msg.custom)){
			intent.setClass(context, IllegaListActivity.class);
			intent.putExtra("cid", msg.extra.get("cid"));
			context.startActivity(intent);
		}
		
		if("Need_Maintenance".equals(msg.custom)){
			//设置保养提醒的消息文本
			MainApp.getInstance().getDataMap().put("msg.text", msg.text);
			context.startService(new Intent(context, MaintainAlertService.class));
			intent.setClass(context, VisitMaintainActivity.class);
			context.startActivity(intent);
		}
		
		

	}
	/**
	 * 处理通知
	 */
	@Override
	public void openActivity(Context context, UMessage msg) {
		super.openActivity(context, msg);
	}
}
