/*
 * Stand-in for the Umeng push SDK's PushAgent. There is no push server: enable() registers the
 * device by making a device token locally (kept in the app's shared preferences, like the
 * enabled state) and hands it to the callback from the main looper; disable() turns push off
 * and tells its callback. Without a server no message arrives, so the message and
 * notification-click handlers are never called.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    static final String KEY_TOKEN = "device_token";
    private static final String KEY_ENABLED = "enabled";

    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE);
    }

    /** Counts the app start for push statistics, which the stand-in does not keep. */
    public void onAppStart() {
    }

    public void enable(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = prefs(context);
        String token = prefs.getString(KEY_TOKEN, "");
        if (token.length() == 0) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
        }
        prefs.edit().putString(KEY_TOKEN, token).putBoolean(KEY_ENABLED, true).apply();
        final String deviceToken = token;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onRegistered(deviceToken);
                }
            });
        }
    }

    public void disable(final IUmengUnregisterCallback callback) {
        prefs(context).edit().putBoolean(KEY_ENABLED, false).apply();
        final String deviceToken = UmengRegistrar.getRegistrationId(context);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onUnregistered(deviceToken);
                }
            });
        }
    }

    public boolean isEnabled() {
        return prefs(context).getBoolean(KEY_ENABLED, false);
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }
}
