/*
 * Handles the server's reply to a feedback submission. When errFlag equals AppConstants.flagOn it
 * shows a prompt dialog built on activity.context; the dialog's confirm button, through
 * FeedBackDialogListener, dismisses it and closes the feedback screen.
 */
package com.jalleto.carcare.ui.activitys;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.PushDataEntity;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class FeedBackResponseListener implements Response.Listener<PushDataEntity> {

	final FeedBackActivity activity;

	FeedBackResponseListener(FeedBackActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Volley success callback for feedback submission. dismissLoading runs on both paths, after
	 * the dialog is shown.
	 */
	public void handleFeedBackResult(PushDataEntity pushDataEntity) {
		int errFlag = pushDataEntity.getErrFlag();
		DebugLog.i(" errFlag: " + errFlag);
		// On failure the toast shows the server's errMsg.
		if (AppConstants.flagOn == errFlag) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					activity.context);
			// The title and button text come from string resources, while the message is a fixed
			// literal.
			builder.setTitle(R.string.prompt);
			builder.setMessage("感谢您的反馈！按“确定”返回！");
			// Passing this lets the button listener reach activity without holding its own
			// reference.
			builder.setPositiveButton(R.string.confirm, new FeedBackDialogListener(this));
			AlertDialog dialog = builder.create();
			dialog.show();
		} else {
			ToastUtil.showShort(activity.context, pushDataEntity.getErrMsg());
		}
		activity.dismissLoading();
	}

	@Override
	public void onResponse(PushDataEntity response) {
		handleFeedBackResult(response);
	}

}
