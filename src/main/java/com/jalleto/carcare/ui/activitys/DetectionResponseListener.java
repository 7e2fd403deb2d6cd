package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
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
	 * Raw JSON is parsed with fastjson. Parse exceptions are caught and logged here, so they do
	 * not leave the Volley callback.
	 */
	public void handleDetectionResult(String response) {
		DebugLog.i("DetectionResult---> " + response);
		ResultEntity resultEntity;
		try {
			resultEntity = JSON.parseObject(response, ResultEntity.class);
		} catch (JSONException e) {
			DebugLog.i("DetectionResult parse failed---> " + e.getMessage());
			return;
		}
		// handleResult receives whatever parseObject returned, unchecked.
		activity.handleResult(resultEntity);
	}

	@Override
	public void onResponse(String response) {
		handleDetectionResult(response);
	}

}
