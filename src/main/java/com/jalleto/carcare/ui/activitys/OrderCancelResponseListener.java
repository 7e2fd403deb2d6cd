/*
 * Parses the raw cancellation reply into a ResponseEntity with fastjson. When the code equals
 * flagOff, it passes the entity and the row position to MyOrderActivity.handleResult; any other
 * code shows the server's message as a toast.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.ResponseEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class OrderCancelResponseListener implements Response.Listener<String> {
	final MyOrderActivity activity;
	final int position;

	OrderCancelResponseListener(MyOrderActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onResponse(String response) {
		DebugLog.i(activity.tag + "---->" + response);
		ResponseEntity responseEntity = JSON.parseObject(response, ResponseEntity.class);
		// A null parse result ends handling with no toast and no change to the list.
		if (responseEntity == null) {
			return;
		}
		// Here success is signalled by the off flag, not by flagOn as in the settings and oil
		// listeners.
		if (responseEntity.getCode() == AppConstants.flagOff) {
			activity.handleResult(responseEntity, position);
		} else {
			ToastUtil.showShort(activity.context, responseEntity.getMessage());
		}
	}
}
