/*
 * Handles the server's reply to saving the chosen oil grade, city and price. On success the three
 * values are written into the session's oil setting and the settings screen closes. Otherwise the
 * loading indicator is hidden, the server's own error message is shown as a toast and the screen
 * stays open.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.CommonResponseEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class OilPriceSaveResponseListener implements Response.Listener<CommonResponseEntity> {
	final OilPriceSettingActivity activity;
	final String city;
	final String bnum;
	final String price;

	/**
	 * The constructor takes bnum before city, which differs from the order the fields are declared
	 * in.
	 */
	OilPriceSaveResponseListener(OilPriceSettingActivity activity, String bnum, String city, String price) {
		this.activity = activity;
		this.bnum = bnum;
		this.city = city;
		this.price = price;
	}

	@Override
	public void onResponse(CommonResponseEntity commonResponseEntity) {
		DebugLog.i(" commonResponseEntity:" + commonResponseEntity);
		int errFlag = commonResponseEntity.getErrFlag();
		String errMsg = commonResponseEntity.getErrMsg();
		if (AppConstants.flagOn == errFlag) {
			ToastUtil.showShort(activity.context, "设置成功！");
			UserSession.getInstance().getSettingState().getOil().setBnum(bnum);
			UserSession.getInstance().getSettingState().getOil().setCity(city);
			// price must be decimal text such as "7.5", which Float.valueOf turns into 7.5f; other
			// text throws NumberFormatException after bnum and city have already been set.
			UserSession.getInstance().getSettingState().getOil().setPrice(Float.valueOf(price));
			DebugLog.i("oilrefres:" + UserSession.getInstance().getSettingState().getOil());
			activity.dismissLoading();
			activity.finish();
		} else {
			activity.dismissLoading();
			ToastUtil.showShort(activity.context, errMsg);
		}
	}
}
