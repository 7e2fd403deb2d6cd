// Part of the MPAndroidChart stand-in: maps chart values (x index, value) to pixels of the
// chart's content area.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class Transformer {

    private final Matrix matrix = new Matrix();
    private float xMin, yMin, scaleX, scaleY, left, bottom;

    /** Fits x from xMin to xMax and y from yMin to yMax into the content area. */
    public void prepare(RectF content, float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        scaleX = content.width() / (xMax - xMin);
        scaleY = content.height() / (yMax - yMin);
        left = content.left;
        bottom = content.bottom;
        matrix.setTranslate(-xMin, -yMin);
        matrix.postScale(scaleX, -scaleY);
        matrix.postTranslate(left, bottom);
    }

    public float x(float x) {
        return left + (x - xMin) * scaleX;
    }

    public float y(float y) {
        return bottom - (y - yMin) * scaleY;
    }

    /** Pixel pairs x,y of the entries, values scaled by phaseY. */
    public float[] a(List<? extends Entry> entries, float phaseY) {
        float[] pts = new float[entries.size() * 2];
        for (int i = 0; i < entries.size(); i++) {
            pts[2 * i] = x(entries.get(i).getXIndex());
            pts[2 * i + 1] = y(entries.get(i).getVal() * phaseY);
        }
        return pts;
    }

    /** Moves a path drawn in chart values onto the pixels. */
    public void a(Path path) {
        path.transform(matrix);
    }
}
