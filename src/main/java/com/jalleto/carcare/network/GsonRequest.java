/*
 * Turns a Volley response body into a Java object with Gson and hands it to the listener on
 * delivery. parseNetworkResponse first forces UTF-8 decoding. It then deserialises into clazz, or
 * into the token's generic type when typeToken is set, and attaches cache metadata from the
 * headers.
 */
package com.jalleto.carcare.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;

public class GsonRequest<T> extends Request<T> {

    /**
     * Gson instances are thread-safe, so one static instance serves parsing on every network
     * thread.
     */
    private static Gson gson = new Gson();
    private TypeToken<T> typeToken;
    private Class<T> clazz;
    private final Response.Listener<T> listener;
    protected final String charsetHeader = "charset=UTF-8";

    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // make sure the body is decoded as UTF-8
            String headerContentType = response.headers.get("Content-Type");
            // parseCharset falls back to ISO-8859-1 when no charset is named, so this step adds
            // UTF-8. A missing header becomes charset=UTF-8, and application/json becomes
            // application/json;charset=UTF-8. The map is changed in place, so parseCacheHeaders
            // below also sees the change.
            if (null == headerContentType) {
                response.headers.put("Content-Type", charsetHeader);
            } else if (!headerContentType.contains("UTF-8")) {
                headerContentType = headerContentType + ";" + charsetHeader;
                response.headers.put("Content-Type", headerContentType);
            }

            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // An empty body makes Gson return null, which still counts as success and reaches the
            // listener as null. Only UnsupportedEncodingException is turned into a ParseError
            // here; Gson syntax errors are not caught.
            return typeToken == null ? Response.success(gson.fromJson(json, clazz),
                    HttpHeaderParser.parseCacheHeaders(response)) : Response.success(gson.fromJson(json, typeToken.getType()),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }
}
