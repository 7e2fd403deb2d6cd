/*
 * Answers any broadcast it is registered for by creating a Volley request queue from the given
 * context and then dropping it.
 */
package com.jalleto.carcare.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.volley.toolbox.Volley;

public class IntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Volley.newRequestQueue(context);
    }
}
