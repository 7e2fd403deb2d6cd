/*
 * Applies a parsed earnings statistics entity to the screen on the thread whose looper this
 * handler was created on, since the no-argument Handler constructor binds to the current thread.
 * EarnStatisticsResponseListener posts the entity as msg.obj, and a null obj is skipped.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Handler;
import android.os.Message;

import com.jalleto.carcare.entity.earn.EarnStatisticsEntity;
import com.github.mikephil.charting.a.p;

class EarnStatisticsHandler extends Handler {

	final EarnStatisticsActivity activity;

	EarnStatisticsHandler(EarnStatisticsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		EarnStatisticsEntity entity = (EarnStatisticsEntity) msg.obj;
		if (entity != null) {
			activity.fillDefaultValues(entity);
			activity.mileageText.setText(entity.getRewardMiles());
			activity.shareText.setText(entity.getRewardShare());
			activity.stopDrivingText.setText(entity.getRewardParking());
			activity.drivingText.setText(entity.getRewardDriving());
			// The chart data is built from the same entity and then handed to setChartData, so the
			// chart and the four labels always reflect one reply.
			p lineData = activity.buildChartData(entity);
			activity.setChartData(lineData);
		}
	}

}
