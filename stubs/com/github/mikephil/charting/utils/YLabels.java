// Stand-in for MPAndroidChart's YLabels: the value labels (and grid lines) along the y axis.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class YLabels {

    private float textSize = 10f;
    private int labelCount = 6;

    /** Label size in dp. */
    public void a(float size) {
        textSize = size;
    }

    /** Number of labels from the axis minimum to its maximum. */
    public void b(int count) {
        labelCount = Math.max(2, count);
    }

    /** Room in px the labels take left of the content. */
    public float width(Paint paint, float density, float min, float max) {
        paint.setTextSize(textSize * density);
        return Math.max(paint.measureText(label(min, min, max)), paint.measureText(label(max, min, max)))
                + 4 * density;
    }

    /** Writes the labels (if text) and draws a horizontal line at each (if grid). */
    public void draw(Canvas canvas, Paint paint, Paint gridPaint, float density, RectF content,
            Transformer t, float min, float max, boolean text, boolean grid) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize * density);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < labelCount; i++) {
            float value = min + (max - min) * i / (labelCount - 1);
            float y = t.y(value);
            if (grid) {
                canvas.drawLine(content.left, y, content.right, y, gridPaint);
            }
            if (text) {
                canvas.drawText(label(value, min, max), content.left - 2 * density,
                        y + textSize * density / 3, paint);
            }
        }
    }

    private String label(float value, float min, float max) {
        return Utils.formatNumber(value, max - min >= labelCount ? 0 : 1, true);
    }
}
