/*
 * Handles the first load of oil prices for a city. The JSON reply's b93 and b97 prices become the
 * two rows of the activity's oil list, and the grade saved in the session's oil setting is
 * scrolled to and checked. Parsing and failure handling match OilPriceListResponseListener; only
 * the restore of the saved choice differs. Each failure hides the loading indicator and shows a
 * failure toast.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.OilEntity;
import com.jalleto.carcare.entity.OilListItemEntity;
import com.jalleto.carcare.session.UserSession;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;
import com.jalleto.carcare.tools.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class OilPriceLoadResponseListener implements Response.Listener<String> {
	final OilPriceSettingActivity activity;
	final String city;

	OilPriceLoadResponseListener(OilPriceSettingActivity activity, String city) {
		this.activity = activity;
		this.city = city;
	}

	@Override
	public void onResponse(String oilInfo) {
		DebugLog.i(" oilInfo: " + oilInfo);
		try {
			JSONObject object = new JSONObject(oilInfo);
			// A missing errFlag is handled the same way as a non-success flag.
			if (object.has("errFlag")) {
				int errFlag = object.getInt("errFlag");
				if (AppConstants.flagOn == errFlag) {
					JSONObject infoObject = object.getJSONObject("info");
					String price93 = infoObject.getString("b93") + "元/升";
					String price97 = infoObject.getString("b97") + "元/升";
					// Row 0 is grade 93 and row 1 is grade 97; the selection step below relies on
					// this order.
					OilListItemEntity item93 = new OilListItemEntity(StringUtil.getOil93Text(city), price93);
					OilListItemEntity item97 = new OilListItemEntity(StringUtil.getOil97Text(city), price97);
					activity.oilList.clear();
					activity.oilList.add(item93);
					activity.oilList.add(item97);

					OilEntity oilEntity = UserSession.getInstance().getSettingState().getOil();
					DebugLog.i("oilEntity: " + oilEntity);
					// With no saved oil setting, no row is checked and the list keeps its scroll
					// position.
					if (oilEntity != null) {
						String bnum = oilEntity.getBnum();
						// Only the exact text "b93" selects row 0; any other bnum, including null,
						// selects row 1.
						if ("b93".equals(bnum)) {
							activity.oilListView.setSelection(0);
							activity.oilListView.setItemChecked(0, true);
						} else {
							activity.oilListView.setSelection(1);
							activity.oilListView.setItemChecked(1, true);
						}
					}

					// The adapter is notified only after both the rows and the checked item are
					// set, so one redraw shows them together.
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
