package com.jalleto.carcare.ui.activitys;

import com.android.volley.Response;
import com.jalleto.carcare.tools.ToastUtil;

class GeoFenceDeleteResponseListener implements Response.Listener<String>
{
  final GeoFenceActivity activity;
  final int position;

  GeoFenceDeleteResponseListener(GeoFenceActivity paramGeoFenceActivity, int paramInt)
  {
    this.activity = paramGeoFenceActivity;
    this.position = paramInt;
  }

  public void handleDeleteResponse(String paramString)
  {
    // Any non-null body counts as success; its content is not inspected.
    if (paramString != null)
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

  public void onResponse(String paramString)
  {
    handleDeleteResponse(paramString);
  }
}
