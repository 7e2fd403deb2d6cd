/*
 * Parses the fence query response with fastjson. A success flag posts the ElectronicFenceEntity to
 * the activity's handler, while a null result or any other flag shows the empty view instead.
 */
package com.jalleto.carcare.ui.activitys;

import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.geofence.ElectronicFenceEntity;

class GeoFenceResponseListener implements Response.Listener<String>
{
  final GeoFenceActivity activity;

  GeoFenceResponseListener(GeoFenceActivity activity)
  {
    this.activity = activity;
  }

  public void handleGeoFenceResponse(String response)
  {
    ElectronicFenceEntity fenceEntity = JSON.parseObject(response, ElectronicFenceEntity.class);
    if (fenceEntity != null)
    {
      if (fenceEntity.getErrFlag() == AppConstants.flagOn)
      {
        // Message.obtain takes a Message from the pool. Its what stays 0, since GeoFenceHandler
        // reads only obj.
        Message message = Message.obtain();
        message.obj = fenceEntity;
        this.activity.handler.sendMessage(message);
      }
      else
      {
        // A server error flag shows the empty view instead of the list.
        this.activity.emptyView.setVisibility(View.VISIBLE);
      }
    }
    else
    {
      this.activity.emptyView.setVisibility(View.VISIBLE);
    }
  }

  public void onResponse(String response)
  {
    handleGeoFenceResponse(response);
  }
}
