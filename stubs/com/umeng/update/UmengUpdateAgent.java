/*
 * Stand-in for the Umeng update SDK's UmengUpdateAgent. There is no update server: a check
 * reports "no update" (status 1) to the listener from the main looper, so there is never a
 * newer version to offer in a dialog.
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static UmengUpdateListener updateListener;

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
    }

    public static void update(Context context) {
        final UmengUpdateListener listener = updateListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onUpdateReturned(1, null);
                }
            });
        }
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
