/*
 * Parses the city-list response into IllGetCity and, when its error flag equals
 * AppConstants.flagOn, hands the city info to the activity for display. The loading indicator is
 * dismissed on every outcome.
 */
package com.jalleto.carcare.ui.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.Response;
import com.jalleto.carcare.constants.AppConstants;
import com.jalleto.carcare.entity.Illegal.IllGetCity;

class CityResponseListener implements Response.Listener<String> {
    final SelectCityActivity activity;

    CityResponseListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    public void onResponse(String response) {
        parseCity(response);
    }

    public void parseCity(String response) {
        IllGetCity entity;
        // Malformed JSON is caught and treated like a null result, so bad input only hides the
        // loading indicator.
        try {
            entity = JSON.parseObject(response, IllGetCity.class);
        } catch (JSONException e) {
            entity = null;
        }
        // A null entity and any flag other than flagOn both take the else branch, which shows no
        // message.
        if (entity != null && entity.getErrFlag() == AppConstants.flagOn) {
            this.activity.dismissLoading();
            this.activity.showCities(entity.getInfo());
        } else {
            this.activity.dismissLoading();
        }
    }
}
