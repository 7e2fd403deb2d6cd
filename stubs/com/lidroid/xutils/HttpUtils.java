// Stand-in for xUtils' HttpUtils: sends a request through HttpURLConnection on a background
// thread and reports start, progress and the answer (or failure) to the callback on the main
// thread. HttpURLConnection follows the JVM's proxy settings.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int timeout = 15 * 1000;

    /** Time limit in ms for connecting and for each read. */
    public void a(long millis) {
        timeout = (int) millis;
    }

    /**
     * Returns nothing, so a request cannot be cancelled, whereas xUtils returns an HttpHandler for
     * that, runs requests on a shared thread pool and retries failed ones; each call here starts
     * its own thread and tries once.
     */
    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
            final RequestCallBack<String> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = request(method, url, params, callBack);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<String>(body));
                        }
                    });
                } catch (final HttpException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        }, "HttpUtils").start();
    }

    private String request(HttpRequest.HttpMethod method, String url, RequestParams params,
            RequestCallBack<String> callBack) throws HttpException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(method.name());
            // The params are always written as the request body, whatever the method, unlike
            // xUtils, which puts query parameters into the URL.
            byte[] body = params.toBody();
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type", params.getContentType());
            OutputStream out = connection.getOutputStream();
            for (int sent = 0; sent < body.length; ) {
                int count = Math.min(8192, body.length - sent);
                out.write(body, sent, count);
                sent += count;
                // Progress is posted for each 8192-byte chunk, while xUtils limits onLoading calls
                // to its callback's rate.
                progress(callBack, body.length, sent, true);
            }
            out.close();

            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new HttpException(code + " " + connection.getResponseMessage(), null);
            }
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, count);
                progress(callBack, Math.max(total, answer.size()), answer.size(), false);
            }
            in.close();
            return answer.toString(charset(connection.getContentType()));
        } catch (IOException e) {
            throw new HttpException(e.toString(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void progress(final RequestCallBack<String> callBack, final long total, final long current,
            final boolean uploading) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onLoading(total, current, uploading);
            }
        });
    }

    private static String charset(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring("charset=".length()).replace("\"", "");
                }
            }
        }
        return "UTF-8";
    }
}
