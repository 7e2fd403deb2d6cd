/*
 * Maps a Volley error object to a user-facing string from the app's resources. Timeouts are
 * checked first, then server and auth failures, which may use the error's own message, then
 * network failures. Anything else falls to generic_server_down, including ParseError, non-Volley
 * objects and null.
 */
package com.jalleto.carcare.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.jalleto.carcare.R;
import com.jalleto.carcare.tools.DebugLog;

public class VolleyErrorHelper {

    public static String getErrorMessage(Object error, Context context) {
        if (error instanceof TimeoutError) {
            return context.getResources().getString(R.string.generic_time_out_error);
        } else if (isServerError(error)) {
            return getHttpErrorMessage(error, context);
        } else if (isNetworkError(error)) {
            return context.getResources().getString(R.string.no_internet);
        } else {
            return context.getResources().getString(R.string.generic_server_down);
        }
    }

    private static boolean isServerError(Object error) {
        return (error instanceof ServerError || error instanceof AuthFailureError);
    }

    private static boolean isNetworkError(Object error) {
        return (error instanceof NetworkError || error instanceof NoConnectionError);
    }

    private static String getHttpErrorMessage(Object error, Context context) {

        // The cast holds because this method is only called after isServerError has matched.
        VolleyError volleyError = (VolleyError) error;
        String errorMessage = "";
        NetworkResponse response = volleyError.networkResponse;
        // With no network response the result is an empty string, not a resource message.
        if (response != null) {
            DebugLog.e("Response Code: " + response.statusCode);
            switch (response.statusCode) {
                case 401:
                case 403:
                case 404:
                case 422:
                case 500:
                    // These statuses return the error's own message, which is null when the error
                    // was built from a response alone. Any other code, for example 502, gets
                    // generic_server_down.
                    errorMessage = volleyError.getMessage();
                    break;
                default:
                    errorMessage = context.getResources().getString(R.string.generic_server_down);
                    break;
            }
        }
        return errorMessage;
    }


}
