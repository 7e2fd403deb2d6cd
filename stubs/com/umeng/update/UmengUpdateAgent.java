/*
 * Stand-in for the Umeng update SDK's UmengUpdateAgent. There is no update server: a check
 * reports "no update" (status 1) to the listener from the main looper.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static UmengUpdateListener updateListener;
    private static UmengDialogButtonListener dialogListener;

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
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

    /** Offers the newer version; with no download to start here, the only answer is to decline. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context)
            .setMessage(String.valueOf(response))
            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogListener != null) {
                        dialogListener.onClick(6);
                    }
                }
            })
            .show();
    }
}
