/*
 * Volley success listener that parses the earnings JSON with fastjson into an EarnStatisticsEntity
 * and posts it in a Message to the activity's handler.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.entity.earn.EarnStatisticsEntity;

class EarnStatisticsResponseListener implements Response.Listener<String> {

	final EarnStatisticsActivity activity;

	EarnStatisticsResponseListener(EarnStatisticsActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleEarnStatisticsResult(String response) {
		EarnStatisticsEntity entity = JSON.parseObject(response,
				EarnStatisticsEntity.class);
		Message message = new Message();
		message.obj = entity;
		// The UI work happens in EarnStatisticsHandler.handleMessage, which skips a null entity.
		activity.handler.sendMessage(message);
	}

	@Override
	public void onResponse(String response) {
		handleEarnStatisticsResult(response);
	}

}
