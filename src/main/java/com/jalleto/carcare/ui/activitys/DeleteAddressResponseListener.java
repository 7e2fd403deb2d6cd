/*
 * Handles the server's reply to an address deletion. It parses the JSON string into a LogEntity.
 * When the code equals AppConstants.flagOff, it shows the message, removes the row at the stored
 * position from the ServiceAddressActivity adapter and refreshes the list. It then broadcasts the
 * deleted id. The position and addressId are fixed when the listener is built, so each delete
 * request needs its own instance.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.bopaiaddress.LogEntity;
import com.jalleto.carcare.tools.ToastUtil;

class DeleteAddressResponseListener implements Response.Listener {
    @Override
    public void onResponse(Object response) {
        handleDeleteResponse((String) response);
    }


    public void handleDeleteResponse(String response) {
                LogEntity logEntity = JSON.parseObject(response, LogEntity.class);
                if (logEntity != null) {
                    //判断flag
                    if (logEntity.getCode() == AppConstants.flagOff) {
                        ToastUtil.showShort(activity.context, logEntity.getMessage());
                        // Removing a row shifts every later row down by one. notifyDataSetChanged
                        // must follow so the list redraws from the changed data.
                        activity.addressAdapter.getAddresses().remove(position);
                        activity.addressAdapter.notifyDataSetChanged();

                        //发送广播，通知OrderConfirmActivity2该地址已被删除
                        Intent addressDataIntent = new Intent(OrderConfirmActivity2.class.getName());

                        // The broadcast action is the OrderConfirmActivity2 class name. The id
                        // travels as a String, so a receiver must read it with getStringExtra.
                        addressDataIntent.putExtra("id", String.valueOf(addressId));
                        activity.sendBroadcast(addressDataIntent);
                    }
                }
            }



    final ServiceAddressActivity activity;
    final int position;
    final int addressId;

    DeleteAddressResponseListener(ServiceAddressActivity outer, int position, int addressId) {
        this.activity = outer;
        this.position = position;
        this.addressId = addressId;
    }
}
