/*
 * Handles a tap on the car-position control. When the phone's own location is known, it logs an
 * analytics event and opens LocationActivity with both the car and phone coordinates. Otherwise it
 * shows a short failure toast.
 */
package com.jalleto.carcare.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.jalleto.carcare.tools.ToastUtil;
import com.jalleto.carcare.ui.activitys.LocationActivity;
import com.umeng.analytics.MobclickAgent;

class CarPositionClickListener implements View.OnClickListener {
  final StatusNewFragment fragment;

  CarPositionClickListener(StatusNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (null != fragment.locationLatLng) {
      MobclickAgent.onEvent(fragment.mainActivity, "ICZ_CarPosition");
      Intent intent = new Intent(fragment.mainActivity, LocationActivity.class);
      // carLatLng goes in as the end point and locationLatLng as the start point.
      intent.putExtra("latlng_endpoint", fragment.carLatLng);
      intent.putExtra("latlng_startpoint", fragment.locationLatLng);
      fragment.mainActivity.startActivity(intent);
    } else {
      ToastUtil.showShort(fragment.context, "我的定位失败！");
    }
  }
}
