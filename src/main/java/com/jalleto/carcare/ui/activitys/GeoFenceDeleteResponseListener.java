/*
 * Handles the server reply to a fence delete by parsing it with fastjson. On success it toasts a
 * confirmation and drops the entry at the position captured at construction from the adapter's
 * list.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.ResponseEntity;
import com.jalleto.carcare.tools.ToastUtil;

class GeoFenceDeleteResponseListener implements Response.Listener<String>
{
  final GeoFenceActivity activity;
  final int position;

  GeoFenceDeleteResponseListener(GeoFenceActivity activity, int position)
  {
    this.activity = activity;
    this.position = position;
  }

  public void handleDeleteResponse(String response)
  {
    // Only errFlag flagOn counts as success; otherwise the server's message is shown.
    ResponseEntity result = JSON.parseObject(response, ResponseEntity.class);
    if (result != null && result.getErrFlag() == AppConstants.flagOn)
    {
      ToastUtil.showShort(this.activity.context, "删除成功");
      // Removing by index and then notifying the adapter refreshes the visible rows without
      // refetching, so the index must still match the adapter's current list.
      this.activity.fenceAdapter.getFences().remove(this.position);
      this.activity.fenceAdapter.notifyDataSetChanged();
    }
    else
    {
      // A null parse result falls back to a generic network-error text.
      ToastUtil.showShort(this.activity.context, result != null ? result.getErrMsg() : "网络错误");
    }
  }

  public void onResponse(String response)
  {
    handleDeleteResponse(response);
  }
}
