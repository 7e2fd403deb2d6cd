/*
 * Receives Volley errors for the menu fragment's requests and drops them, leaving the current
 * views unchanged.
 */
package com.jalleto.carcare.ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MenuErrorListener implements Response.ErrorListener {

    final MenuFragment fragment;

    MenuErrorListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {

    }

}
