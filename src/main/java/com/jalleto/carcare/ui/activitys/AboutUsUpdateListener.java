/*
 * Reacts to the result of an app update check for AboutUsActivity by writing a status text into
 * its versionText view and, when an update exists, opening the update agent's dialog with the
 * returned info; the no-wifi and timeout results only raise a short toast.
 */
package com.jalleto.carcare.ui.activitys;

import android.widget.Toast;

import com.jalleto.carcare.tools.DebugLog;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
* 版本更新检查结果处理
*/
class AboutUsUpdateListener implements UmengUpdateListener{
    final AboutUsActivity activity;

    AboutUsUpdateListener(AboutUsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        DebugLog.i("onUpdateReturned" + updateInfo);
        // Only status codes 0 to 3 are handled; any other code falls through the switch and leaves
        // the screen unchanged.
        switch (updateStatus) {
            case 0: // has update
                activity.versionText.setText("有最新版本");
                UmengUpdateAgent.showUpdateDialog(activity.context, updateInfo);
                break;
            case 1: // has no update
                activity.versionText.setText("没有最新版本");
                break;
            case 2: // none wifi
                Toast.makeText(activity.context, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 3: // time out
                Toast.makeText(activity.context, "超时", Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }
}
