package com.jalleto.carcare.network;

import com.android.volley.Response;

import java.util.Map;

/**
 * Made by newTaggedStringRequest, which sets the tag before queueing; otherwise the same as
 * DefaultStringRequest.
 */
class TaggedStringRequest extends DefaultStringRequest {

    TaggedStringRequest(RequestManager requestManager, int method, String url,
                        Response.Listener<String> listener, Response.ErrorListener errorListener,
                        Map<String, String> params) {
        super(requestManager, method, url, listener, errorListener, params);
    }
}
