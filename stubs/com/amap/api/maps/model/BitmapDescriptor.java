/*
 * Stand-in for the AMap SDK's BitmapDescriptor: the image of a marker, from a bitmap or from a
 * drawable resource of the app (decoded when asked for).
 */
package com.amap.api.maps.model;

import android.app.ActivityThread;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public Bitmap getBitmap() {
        if (bitmap == null && resId != 0) {
            bitmap = BitmapFactory.decodeResource(ActivityThread.currentApplication().getResources(), resId);
        }
        return bitmap;
    }
}
