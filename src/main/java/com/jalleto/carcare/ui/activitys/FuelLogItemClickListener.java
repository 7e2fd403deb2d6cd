/*
 * Item listener for the fuel log list: each tap records an analytics event, then opens
 * FuelreInfoActivity for the tapped FuelLogListEntity.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.fuel.FuelLogListEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.umeng.analytics.MobclickAgent;

class FuelLogItemClickListener implements AdapterView.OnItemClickListener {

	final FuelreDetailedActivity activity;

	FuelLogItemClickListener(FuelreDetailedActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MobclickAgent.onEvent(activity.context, "ICZ_AddOil_List_Content");
		FuelLogListEntity entity = (FuelLogListEntity) parent.getAdapter()
				.getItem(position);
		// A null adapter item skips navigation, although the analytics event has already been
		// recorded.
		if (entity != null) {
			DebugLog.i("FuelreDetailedActivity----->" + entity);
			Intent intent = new Intent();
			// Passing the entity as an extra requires it to be Serializable or Parcelable.
			intent.putExtra("fuel", entity);
			intent.setClass(activity.context, FuelreInfoActivity.class);
			activity.startActivity(intent);
		}
	}

}
