/*
 * HTTP callback for a trip tendency request made with a given statsType. It parses the reply body
 * with fastjson and, on a success flag, draws the result through one of two activity methods. A
 * failed flag, or the HttpException override, dismisses loading and toasts a failure message.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.tendency.TendencyEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;
import com.lidroid.xutils.exception.HttpException;

class TravelTendencyCallback extends com.lidroid.xutils.http.a.d<String> {

    final TravelTendencyActivity activity;
    /**
     * The report type the request used. A value of 1, sent by the year button, draws with
     * showFilteredStatistics; any other value, such as 2 from the month button, draws with
     * showStatistics.
     */
    final int statsType;

    TravelTendencyCallback(TravelTendencyActivity activity, int statsType) {
        this.activity = activity;
        this.statsType = statsType;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(long total, long current, boolean isUploading) {
        // The progress override only logs the count as current/total.
        DebugLog.i(current + "/" + total);
    }

    @Override
    public void a(HttpException error, String msg) {
        activity.dismissLoading();
        DebugLog.i("msg" + msg + "  " + error.toString());
        ToastUtil.showShort(activity.context, "获取趋势统计数据失败！");
    }

    @Override
    public void a(com.lidroid.xutils.http.d<String> responseInfo) {
        DebugLog.i("TendencyEntity" + responseInfo.a);
        TendencyEntity tendencyEntity = JSON.parseObject(responseInfo.a, TendencyEntity.class);
        int result = tendencyEntity.getErrFlag();
        if (AppConstants.flagOn == result) {
            if (1 == statsType) {
                activity.showFilteredStatistics(tendencyEntity, statsType);
            } else {
                activity.showStatistics(tendencyEntity, statsType);
            }
            // On success, loading is dismissed after the chosen draw method has returned.
            activity.dismissLoading();
        } else {
            activity.dismissLoading();
            ToastUtil.showShort(activity.context, "获取趋势统计数据失败！");

        }
    }
}
