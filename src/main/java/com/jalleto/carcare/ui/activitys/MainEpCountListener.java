/*
 * Receives EPCountEntity replies for MainActivity and logs them. When the error flag equals
 * AppConstants.flagOn, it merges the counts into the EPCountHolder singleton; other flags are only
 * logged.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.EPCountEntity;
import com.jalleto.carcare.session.EPCountHolder;
import com.jalleto.carcare.tools.DebugLog;

class MainEpCountListener implements Response.Listener<EPCountEntity> {
    final MainActivity activity;

    MainEpCountListener(MainActivity activity) {
        this.activity = activity;
    }


    public void handleEpCount(EPCountEntity epCountEntity) {
        DebugLog.i(" epCountEntity:" + epCountEntity);
        int errFlag = epCountEntity.getErrFlag();
        String errMsg = epCountEntity.getErrMsg();
        if (AppConstants.flagOn == errFlag) {
            // The counts go through mergeCountEntity on the shared holder rather than being kept
            // in this listener, so the result outlives the callback.
            EPCountHolder.getInstance().mergeCountEntity(epCountEntity);
            DebugLog.i(epCountEntity.toString());
        }
    }

    @Override
    public void onResponse(EPCountEntity epCountEntity) {
        handleEpCount(epCountEntity);
    }


}
