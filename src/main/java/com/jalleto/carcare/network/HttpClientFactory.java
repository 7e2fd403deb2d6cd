package com.jalleto.carcare.network;

import android.content.Context;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;

import java.net.ProxySelector;

/**
 * HttpClient for Volley's HttpClientStack. Connections are pooled, since Volley runs several
 * network threads, and routes follow the JVM's proxy settings (http(s).proxyHost/Port).
 */
class HttpClientFactory {

    static HttpClient createHttpClient(Context context) {
        // Only the factories of the old (Android) HttpClient API are used, so the same code runs
        // against Android's built-in org.apache.http classes.
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        // Null client params: the client makes its default ones (User-Agent and others).
        DefaultHttpClient client = new DefaultHttpClient(new ThreadSafeClientConnManager(new BasicHttpParams(), schemeRegistry), null);
        client.setRoutePlanner(new ProxySelectorRoutePlanner(schemeRegistry, ProxySelector.getDefault()));
        return client;
    }
}
