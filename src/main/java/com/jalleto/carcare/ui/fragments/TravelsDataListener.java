/*
 * Parses a trip-list JSON response for TravelNewFragment and merges it into fragment.items using
 * the loadType fixed at construction. Type 1 inserts rows from buildItemsExceptFirst at the front,
 * type 2 appends rows from buildItemsExceptLast, and type 4 inserts everything from buildItems at
 * the front. On a success flag, either refreshList or noDataLayout is shown depending on whether
 * items is non-empty, loading is dismissed and refreshList.k() runs. A failure flag dismisses
 * loading, toasts a failure message and also calls k().
 */
package com.jalleto.carcare.ui.fragments;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.adapter2.RowItem;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.TravelsEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

import java.util.LinkedList;
import java.util.TreeMap;

class TravelsDataListener implements Response.Listener<String> {
  final TravelNewFragment fragment;
  /**
   * Only 1, 2 and 4 change the list; any other value adds nothing but still runs the visibility
   * and k() steps.
   */
  final int loadType;

  TravelsDataListener(TravelNewFragment fragment, int loadType) {
    this.fragment = fragment;
    this.loadType = loadType;
  }

  public void handleTravelsData(String response) {
    TravelsEntity travelsEntity = JSON.parseObject(response, TravelsEntity.class);
    // A null parse result skips everything, including dismissLoading and k().
    if (travelsEntity != null) {
      int errFlag = travelsEntity.getErrFlag();
      DebugLog.i(" travelsEntity:" + travelsEntity);
      travelsEntity.getErrMsg();
      if (AppConstants.flagOn == errFlag) {
        DebugLog.i("getTravelsData: " + travelsEntity.toString());
        TreeMap info_list = travelsEntity.getInfo_list();
        info_list.putAll(info_list);
        if (!info_list.isEmpty()) {
          if (loadType == 1) {
            DebugLog.i("Add : CALENDAR_TYPE_ON_REFRESH");
            LinkedList<RowItem> items = fragment.buildItemsExceptFirst(info_list);
            // An empty batch shows a no-newer-trips toast and leaves the list untouched.
            if (items.size() == 0) {
              ToastUtil.showShort(fragment.context, "没有更新的行程了！");
            } else {
              fragment.items.addAll(0, items);
              fragment.adapter.notifyDataSetChanged();
            }
          } else if (loadType == 2) {
            DebugLog.i("Add : CALENDAR_TYPE_ON_LOADINMORE");
            LinkedList<RowItem> items = fragment.buildItemsExceptLast(info_list);
            if (items.size() == 0) {
              ToastUtil.showShort(fragment.context, "没有更多的行程了！");
            } else {
              // Inserting at size() appends; with 10 current rows, the new rows start at index 10.
              int loc = fragment.items.size();
              fragment.items.addAll(loc, items);
              fragment.adapter.notifyDataSetChanged();
            }
          } else if (loadType == 4) {
            DebugLog.i("Add : CALENDAR_TYPE_ON_FIRST_LOAD");
            LinkedList<RowItem> items = fragment.buildItems(info_list);
            // Unlike types 1 and 2, type 4 has no empty-batch toast and always inserts at index 0.
            fragment.items.addAll(0, items);
            fragment.adapter.notifyDataSetChanged();
          }
          // Visibility follows the merged list, not the batch, so a non-empty list stays visible
          // even when this batch added nothing.
          if (fragment.items.size() > 0) {
            fragment.refreshList.setVisibility(View.VISIBLE);
            fragment.noDataLayout.setVisibility(View.GONE);
          } else {
            fragment.refreshList.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
          }
        } else {
          if (fragment.items.size() > 0) {
            fragment.refreshList.setVisibility(View.VISIBLE);
            fragment.noDataLayout.setVisibility(View.GONE);
          } else {
            fragment.refreshList.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
          }
        }
        if (fragment.isLoadingShowing()) {
          fragment.dismissLoading();
        }
        fragment.refreshList.k();
      } else {
        fragment.dismissLoading();
        ToastUtil.showShort(fragment.context, "获取失败！");
        fragment.refreshList.k();
      }
    }
  }

  @Override
  public void onResponse(String response) {
    handleTravelsData(response);
  }
}
