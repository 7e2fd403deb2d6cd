/*
 * Item click handler for the violation car list. It copies the clicked record's non-empty fields
 * into a string map, wraps the map in a serializable ParameterMap, and opens the details activity
 * with it. The details screen gets only the keys that were set here.
 */
package com.jalleto.carcare.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalleto.carcare.entity.Illegal.InfoList;
import com.jalleto.carcare.entity.Illegal.ParameterMap;
import com.jalleto.carcare.tools.DebugLog;
import com.jalleto.carcare.tools.StringUtil;

import java.util.HashMap;
import java.util.Map;

class IllegalListItemClickListener implements AdapterView.OnItemClickListener {
    final IllegaListActivity activity;

    IllegalListItemClickListener(IllegaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InfoList list = (InfoList) parent.getAdapter().getItem(position);
        DebugLog.i("IllegaListActivity----" + list);
        Map<String, String> map = new HashMap<String, String>();
        // Each optional field is added only when not null or empty, so the receiving side must
        // allow a key to be absent.
        if (!StringUtil.isNullOrEmpty(list.getOwner())) {
            map.put("owner", list.getOwner());
        }
        if (!StringUtil.isNullOrEmpty(list.getIdnum())) {
            map.put("idnum", list.getIdnum());
        }
        if (!StringUtil.isNullOrEmpty(list.getCarno())) {
            map.put("carno", list.getCarno());
        }
        if (!StringUtil.isNullOrEmpty(list.getEcode())) {
            map.put("ecode", list.getEcode());
        }
        if (!StringUtil.isNullOrEmpty(list.getEclicksCity())) {
            map.put("eclicksCity", list.getEclicksCity());
        }
        // cid is sent only together with a non-empty city; a record without a city sends no cid.
        if (!StringUtil.isNullOrEmpty(list.getCity())) {
            map.put("city", list.getCity());
            map.put("cid", String.valueOf(list.getCid()));
        }
        // pwd is added whenever uname is present, even if pwd itself is null or empty.
        if (!StringUtil.isNullOrEmpty(list.getUname())) {
            map.put("uname", list.getUname());
            map.put("pwd", list.getPwd());
        }
        if (!StringUtil.isNullOrEmpty(list.getVcode())) {
            map.put("vcode", list.getVcode());
        }
        // isAuto is always added, even if null; HashMap accepts null values.
        map.put("isAuto", list.getIsAuto());
        ParameterMap parameterMap = new ParameterMap();
        parameterMap.setMap(map);
        // The map travels as a Serializable under "map"; the details activity must read that same
        // key.
        Intent intent = new Intent(activity.context, IllegaDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", parameterMap);
        intent.putExtras(bundle);
        activity.context.startActivity(intent);
    }
}
