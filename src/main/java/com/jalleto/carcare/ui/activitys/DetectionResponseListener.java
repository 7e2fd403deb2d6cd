package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.entity.detection.ResultEntity;
import com.jalleto.carcare.tools.DebugLog;

class DetectionResponseListener implements Response.Listener<String> {

	final DetectionActivity activity;

	DetectionResponseListener(DetectionActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Raw JSON is parsed with fastjson. Parse exceptions are not caught here, so they leave the
	 * Volley callback.
	 */
	public void handleDetectionResult(String response) {
		DebugLog.i("DetectionResult---> " + response);
		ResultEntity resultEntity = JSON.parseObject(response,
				ResultEntity.class);
		// handleResult receives whatever parseObject returned, unchecked.
		activity.handleResult(resultEntity);
	}

	@Override
	public void onResponse(String response) {
		handleDetectionResult(response);
	}

}
