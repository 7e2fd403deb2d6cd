/*
 * Parses the raw brand JSON with fastjson and fills CarBrandActivity's brand data: the grouped map
 * is kept as brandMap, and every list inside it is flattened into brandList, sorted with the
 * activity's comparator and shown through the adapter.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.BrandEntity;
import com.jalleto.carcare.entity.BrandRootEntity;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

class CarBrandResponseListener implements Response.Listener<String>{

    final CarBrandActivity activity;
    
    CarBrandResponseListener(CarBrandActivity activity){
        this.activity = activity;
    }
    
    public void handleBrandResponse(String jsonResult) {

        BrandRootEntity brandRootEntity = JSON.parseObject(jsonResult, BrandRootEntity.class);
        // A null parse result takes the else branch below, which shows a generic failure toast.
        if (brandRootEntity != null) {
            DebugLog.i(" brandRootEntity:" + brandRootEntity);
            int errFlag = brandRootEntity.getErrFlag();
            String errMsg = brandRootEntity.getErrMsg();
            if (AppConstants.successCode == errFlag) {
                activity.brandMap = brandRootEntity.getList();
                for(Map.Entry<String, ArrayList<BrandEntity>> entry : brandRootEntity.getList().entrySet()) {
                    // Entries are appended, so anything already in brandList stays and the sort
                    // runs over the combined list.
                    activity.brandList.addAll(entry.getValue());
                }
                // Sorting before the notify means the adapter redraws once, already in comparator
                // order.
                Collections.sort(activity.brandList,activity. brandComparator);
                activity.brandAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showShort(activity, errMsg);
            }

            activity.dismissLoading();
        } else {
            activity.dismissLoading();
            ToastUtil.showShort(activity.context, "获取失败！");
        }
        
    }

    @Override
    public void onResponse(String response){
        handleBrandResponse(response);
    }
}
