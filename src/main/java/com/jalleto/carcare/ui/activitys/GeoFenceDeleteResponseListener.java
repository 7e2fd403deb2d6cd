package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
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
    // Any non-null body counts as success; its content is not inspected.
    if (response != null)
    {
      ToastUtil.showShort(this.activity.context, "删除成功");
      // Removes by the index captured at long press, which assumes the adapter list has not
      // changed since then.
      this.activity.fenceAdapter.getFences().remove(this.position);
      this.activity.fenceAdapter.notifyDataSetChanged();
    }
    else
    {
      ToastUtil.showShort(this.activity.context, "网络错误");
    }
  }

  public void onResponse(String response)
  {
    handleDeleteResponse(response);
  }
}
