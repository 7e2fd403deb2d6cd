/*
 * Handles the reply carrying the user's current score for the exchange screen. When errFlag equals
 * AppConstants.flagOn it merges the reply into the shared EPCountHolder, may reveal the exchange
 * button and writes the score into remainRewardText; otherwise it toasts the server's errMsg.
 */
package com.jalleto.carcare.ui.activitys;

import android.view.View;

import com.android.volley.Response;
import com.jalleto.carcare.entity.EPCountEntity;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.session.EPCountHolder;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;

class ExchangeEpCountListener implements Response.Listener<EPCountEntity> {

	final ExchangeJFBAvtivity activity;

	ExchangeEpCountListener(ExchangeJFBAvtivity activity) {
		super();
		this.activity = activity;
	}

	public void handleEpCountResult(EPCountEntity epCountEntity) {
		DebugLog.i(" epCountEntity:" + epCountEntity);
		int errFlag = epCountEntity.getErrFlag();
		String errMsg = epCountEntity.getErrMsg();
		if (AppConstants.flagOn == errFlag) {
			EPCountHolder.getInstance().mergeCountEntity(epCountEntity);
			int curr_score = epCountEntity.getCURR_SCORE();
			// The test is strictly above 10000: a score of 10000 leaves the button as it was,
			// while 10001 shows it; nothing here hides it again.
			if (curr_score > 10000) {
				activity.exchangeButton.setVisibility(View.VISIBLE);
			}
			DebugLog.i(epCountEntity.toString());
			activity.remainRewardText.setText(StringUtil.addComma(String.valueOf(curr_score)) + "挣点");
		} else {
			ToastUtil.showShort(activity, errMsg);
		}
	}

	@Override
	public void onResponse(EPCountEntity response) {
		handleEpCountResult(response);
	}

}
