/*
 * Adapts GsonRequest for RequestManager.newGsonRequest. It adds a Charset header, supplies the
 * caller's parameter map and sets a retry policy, while parsing stays in GsonRequest.
 */
package com.jalleto.carcare.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.util.HashMap;
import java.util.Map;

class DefaultGsonRequest<T> extends GsonRequest<T> {
    final Map params;
    final RequestManager requestManager;

    DefaultGsonRequest(RequestManager requestManager, int method, String url, Class clazz,
                       Response.Listener listener, Response.ErrorListener errorListener, Map params) {
        super(method, url, clazz, listener, errorListener);
        this.requestManager = requestManager;
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Builds a new map on each call, which replaces the base Request headers rather than
        // adding to them.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Charset", "UTF-8");
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        // A new DefaultRetryPolicy is built on every call from RequestManager.timeoutMs, so a
        // change to that value applies to later calls. It uses 1 retry and a backoff multiplier of
        // 1.0.
        RetryPolicy policy = new DefaultRetryPolicy(RequestManager.timeoutMs,
                1,
                1.0F);
        return policy;
    }
}
