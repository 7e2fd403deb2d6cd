/*
 * Owns the app's single Volley RequestQueue and ImageLoader, both built once when the class loads.
 * Each new...Request method builds a request, queues it at once and returns it, so the caller can
 * keep it. cancelRequests cancels queued or running requests by tag. Gson request timeouts come
 * from the shared timeoutMs.
 */
package com.jalleto.carcare.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jalleto.carcare.MainApp;

import java.util.Map;

public class RequestManager {
    /**
     * Created eagerly at class load from the Context that MainApp.e() returns, so that call must
     * already work the first time RequestManager is used.
     */
    private static final RequestManager instance = new RequestManager(MainApp.e());

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private RequestManager(Context context) {
        requestQueue = Volley.newRequestQueue(context, new HttpClientStack(HttpClientFactory.createHttpClient(context)));
        imageLoader = new ImageLoader(requestQueue, new RequestManagerImageCache(this));
    }

    private <T> Request<T> addToQueue(Request<T> request) {
        return requestQueue.add(request);
    }

    public static RequestManager getInstance() {
        return instance;
    }

    public StringRequest newStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        StringRequest request =
                new DefaultStringRequest(this, method, url, listener, errorListener, params);
        addToQueue(request);
        return request;
    }

    public StringRequest newTaggedStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params, String tag) {
        StringRequest request =
                new TaggedStringRequest(this, method, url, listener, errorListener, params);
        // The tag lets a later cancelRequests(tag) call remove this request through
        // RequestQueue.cancelAll.
        request.setTag(tag);
        addToQueue(request);
        return request;
    }

    public <T> GsonRequest<T> newGsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        GsonRequest<T> request =
                new DefaultGsonRequest<T>(this, method, url, clazz, listener, errorListener,
                        params);
        addToQueue(request);
        return request;
    }

    /**
     * cancelAll compares obj with each request's tag, and throws IllegalArgumentException when obj
     * is null.
     */
    public void cancelRequests(Object obj) {
        requestQueue.cancelAll(obj);
    }

    /**
     * Package-visible and not final; DefaultGsonRequest reads it on every getRetryPolicy call.
     */
    static int timeoutMs = 5000;


}
