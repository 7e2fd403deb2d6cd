package com.jalleto.carcare.network;

import android.content.Context;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.impl.conn.SchemeRegistryFactory;

import java.net.ProxySelector;

/**
 * HttpClient for Volley's HttpClientStack. Connections are pooled, since Volley runs several
 * network threads, and routes follow the JVM's proxy settings (http(s).proxyHost/Port).
 */
class HttpClientFactory {

    static HttpClient createHttpClient(Context context) {
        SchemeRegistry schemeRegistry = SchemeRegistryFactory.createSystemDefault();
        DefaultHttpClient client = new DefaultHttpClient(new PoolingClientConnectionManager(schemeRegistry));
        client.setRoutePlanner(new ProxySelectorRoutePlanner(schemeRegistry, ProxySelector.getDefault()));
        return client;
    }
}
