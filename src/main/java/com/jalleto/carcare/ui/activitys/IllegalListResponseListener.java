package com.jalleto.carcare.ui.activitys;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.adapter.IllegalListAdapter;
import com.jalleto.carcare.entity.Illegal.IllegaList;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

/**
 * Fills the car list from the reply, or shows the add-car view when there are no cars.
 */
class IllegalListResponseListener implements Response.Listener<String> {
    final IllegaListActivity activity;

    IllegalListResponseListener(IllegaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        handleListResponse(result);
    }

    public void handleListResponse(String response) {
        DebugLog.i("IllegaListActivity----" + response);
        IllegaList listMsg = JSON
                .parseObject(response, IllegaList.class);
        // A null reply or an empty info list hides the list and shows addView; cars show the list
        // again. Cars returned with an error flag only produce a toast and leave the list as it was.
        if (listMsg != null && listMsg.getInfo().size() > 0) {
            if (listMsg.getErrFlag() == AppConstants.flagOn) {
                activity.carAdapter = new IllegalListAdapter(listMsg.getInfo(), activity.context);
                activity.listView.setAdapter(activity.carAdapter);
                activity.listView.setVisibility(View.VISIBLE);
                activity.addView.setVisibility(View.GONE);
            } else {
                ToastUtil.showShort(activity.context, listMsg.getErrMsg());
            }
        } else {
            activity.listView.setVisibility(View.GONE);
            activity.addView.setVisibility(View.VISIBLE);
        }
    }
}
