/*
 * Parses the proof-of-maintenance submission response into ResponseEntity and shows its message
 * text as a toast. The activity is not otherwise updated.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.entity.ResponseEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

class ProofResponseListener implements Response.Listener<String> {
    final ProofMaintainMilActivity activity;

    ProofResponseListener(ProofMaintainMilActivity activity) {
        this.activity = activity;
    }

    public void parseProofResponse(String response) {
        DebugLog.i("ProofMaintainMilActivity----" + response);
        ResponseEntity res = JSON.parseObject(response, ResponseEntity.class);
        // A null parse result shows nothing. Otherwise getErrMsg() is toasted on success and
        // failure alike, so the server text alone tells the user what happened.
        if (res != null) {
            ToastUtil.showShort(this.activity.context, res.getErrMsg());
        }
    }

    public void onResponse(String response) {
        parseProofResponse(response);
    }
}
