/*
 * Parses a device-status JSON reply and updates the menu fragment's status icon, status text and
 * last-use time. STATUS 0 and 1 each pick a drawable; other values leave the icon and text as they
 * were.
 */
package com.jalleto.carcare.ui.fragments;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.jalleto.carcare.R;
import com.jalleto.carcare.entity.State.Status;

class StatusListener implements Response.Listener<String> {

    final MenuFragment fragment;

    StatusListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public void onResponse(String json) {
        handleStatus(json);

    }

    public void handleStatus(String json) {
        Status st = JSON.parseObject(json, Status.class);
        if (st != null) {
            switch (st.getSTATUS()) {
                case 0:
                    fragment.eqmTypeView.setText("");
                    fragment.eqmTypeIcon
                            .setImageResource(R.drawable.smooh);
                    break;
                case 1:
                    fragment.eqmTypeView.setText("");
                    fragment.eqmTypeIcon
                            .setImageResource(R.drawable.equipment_online);
                    break;
                default:
                    break;
            }
            // A null string or one shorter than five characters is shown as is; longer ones lose
            // their first five, so "abcdefgh" shows "fgh".
            fragment.eqmTimeView.setText(st.getLastUseDate() == null || st.getLastUseDate().length() < 5
                    ? st.getLastUseDate() : st.getLastUseDate().substring(5, st.getLastUseDate().length()));

        }
    }
}
