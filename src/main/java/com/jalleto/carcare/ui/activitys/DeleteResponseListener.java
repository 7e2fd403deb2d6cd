/*
 * Volley success handler for a car delete request. It parses the server reply, shows its message,
 * and drops the entry from the list adapter's data before refreshing the list view.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.entity.geofence.NetworkRequestMsg;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class DeleteResponseListener implements Response.Listener<String> {
    final IllegaListActivity activity;
    final int cid;

    DeleteResponseListener(IllegaListActivity activity, int cid) {
        this.activity = activity;
        this.cid = cid;
    }

    @Override
    public void onResponse(String result) {
        parseDeleteResponse(result);
    }

    public void parseDeleteResponse(String response) {
        NetworkRequestMsg listMsg = JSON
                .parseObject(response, NetworkRequestMsg.class);
        DebugLog.i("IllegaListActivity----" + listMsg);
        // The server's errMsg is shown without checking any error flag, and the removal below runs
        // in every case.
        ToastUtil.showShort(activity.context, listMsg.getErrMsg());
        // The list is refreshed by notifyDataSetChanged on the next line; without it the view
        // keeps showing the old row.
        activity.carAdapter.getLists().remove(cid);
        activity.carAdapter.notifyDataSetChanged();
    }
}
