/*
 * Volley string request that sends form parameters, adds a Charset header, takes its timeout from
 * RequestManager and decodes each reply body as UTF-8 text while keeping the reply's cache
 * headers.
 */
package com.jalleto.carcare.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * String counterpart of DefaultGsonRequest: the same form params, Charset header and retry
 * policy; the body is always decoded as UTF-8.
 */
class DefaultStringRequest extends StringRequest {
    /**
     * Form fields for the body; Volley builds no body when getParams() gives null or an empty map.
     */
    final Map<String, String> params;
    final RequestManager requestManager;

    DefaultStringRequest(RequestManager requestManager, int method, String url,
                         Response.Listener<String> listener, Response.ErrorListener errorListener,
                         Map<String, String> params) {
        super(method, url, listener, errorListener);
        this.requestManager = requestManager;
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map on each call, holding only the Charset header.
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
        // The timeout is read from the shared RequestManager.timeoutMs, so changing that value
        // affects every request of this type.
        return new DefaultRetryPolicy(RequestManager.timeoutMs, 1, 1.0F);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any charset in the Content-Type header is ignored and the bytes are always read as
            // UTF-8; HttpHeaderParser turns the reply headers into an entry for Volley's cache.
            return Response.success(new String(response.data, "UTF-8"),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }
}
