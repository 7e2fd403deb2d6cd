/*
 * Parses the raw JSON reply to an oil-price request and replaces the activity's oil list with two
 * rows, grade 93 and grade 97, labelled for the given city. Unlike OilPriceLoadResponseListener,
 * it clears the checked state of both rows instead of restoring the saved grade. Each failure
 * path, whether errFlag is missing, holds a non-success value or the JSON is malformed, hides the
 * loading indicator and shows the same failure toast.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.OilListItemEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class OilPriceListResponseListener implements Response.Listener<String> {
	final OilPriceSettingActivity activity;
	final String city;

	OilPriceListResponseListener(OilPriceSettingActivity activity, String city) {
		this.activity = activity;
		this.city = city;
	}

	@Override
	public void onResponse(String oilInfo) {
		DebugLog.i(" oilInfo: " + oilInfo);
		try {
			JSONObject object = new JSONObject(oilInfo);
			// A reply without errFlag counts as a failure rather than being read as a default
			// value.
			if (object.has("errFlag")) {
				int errFlag = object.getInt("errFlag");
				if (AppConstants.flagOn == errFlag) {
					JSONObject infoObject = object.getJSONObject("info");
					// Prices are read as strings and given the yuan-per-litre suffix, so a b93 of
					// 7.5 becomes "7.5元/升".
					String price93 = infoObject.getString("b93") + "元/升";
					String price97 = infoObject.getString("b97") + "元/升";
					OilListItemEntity item93 = new OilListItemEntity(StringUtil.getOil93Text(city), price93);
					OilListItemEntity item97 = new OilListItemEntity(StringUtil.getOil97Text(city), price97);
					// Clearing first leaves exactly two rows after a success, with 93 at index 0
					// and 97 at index 1.
					activity.oilList.clear();
					activity.oilList.add(item93);
					activity.oilList.add(item97);
					activity.oilListView.setItemChecked(0, false);
					activity.oilListView.setItemChecked(1, false);

					// The adapter is notified after the rows and checks change, so the ListView
					// redraws with the new data.
					activity.oilAdapter.notifyDataSetChanged();
					activity.dismissLoading();
				} else {
					activity.dismissLoading();
					ToastUtil.showShort(activity.context, "请求失败！");
				}
			} else {
				activity.dismissLoading();
				ToastUtil.showShort(activity.context, "请求失败！");
			}
		} catch (JSONException e) {
			activity.dismissLoading();
			ToastUtil.showShort(activity.context, "请求失败！");
			e.printStackTrace();
		}
	}
}
