/*
 * Writes the fuel totals reply into the detail screen's countFuel, countMoney and countOrder
 * labels, taking the total liters, spends and times from the nested log and passing each value
 * through roundToString.
 */
package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.entity.fuel.TotalFuelLog;
import com.jalleto.carcare.tools.DebugLog;

class TotalFuelLogListener implements Response.Listener<TotalFuelLog> {

	final FuelreDetailedActivity activity;

	TotalFuelLogListener(FuelreDetailedActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleTotalFuelLogResult(TotalFuelLog totalFuelLog) {
		DebugLog.i("FuelreDetailedActivity---" + totalFuelLog);
		// Both the reply and its nested totals must be non-null; otherwise the labels keep their
		// old text, but loading is still dismissed below.
		if (totalFuelLog != null && totalFuelLog.getTotalFuelLog() != null) {
			activity.countFuel.setText(activity.roundToString(totalFuelLog
					.getTotalFuelLog().getFuelTotalLiters()));
			activity.countMoney.setText(activity.roundToString(totalFuelLog
					.getTotalFuelLog().getFuelTotalSpends()));
			activity.countOrder.setText(activity.roundToString(totalFuelLog
					.getTotalFuelLog().getFuelTotalTimes()));
			activity.dismissLoading();
		}
		activity.dismissLoading();
	}

	@Override
	public void onResponse(TotalFuelLog response) {
		handleTotalFuelLogResult(response);
	}

}
