// Stand-in for MPAndroidChart's XLabels: where and how the x values' labels are written.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

public class XLabels {

    public enum XLabelPosition {
        TOP, BOTTOM
    }

    private XLabelPosition position = XLabelPosition.TOP;
    private float textSize = 10f;
    private int spaceBetweenLabels = 4;
    private boolean avoidFirstLastClipping;

    public void a(XLabelPosition position) {
        this.position = position;
    }

    /** Label size in dp. */
    public void a(float size) {
        textSize = size;
    }

    /** Least gap between two labels, in characters; labels are skipped to keep it. */
    public void a(int characters) {
        spaceBetweenLabels = characters;
    }

    /** Keeps the first and last label wholly inside the view. */
    public void a(boolean avoid) {
        avoidFirstLastClipping = avoid;
    }

    public XLabelPosition getPosition() {
        return position;
    }

    /** Room in px the labels take above or below the content. */
    public float height(float density) {
        return textSize * density * 1.6f;
    }

    public void draw(Canvas canvas, Paint paint, float density, RectF content, Transformer t,
            List<String> xVals, int viewWidth) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize * density);
        paint.setTextAlign(Paint.Align.CENTER);
        float widest = 0;
        for (String label : xVals) {
            widest = Math.max(widest, paint.measureText(label));
        }
        float slot = Math.abs(t.x(1) - t.x(0));
        float needed = widest + spaceBetweenLabels * paint.measureText("h");
        int step = slot > 0 ? Math.max(1, (int) Math.ceil(needed / slot)) : 1;
        float y = position == XLabelPosition.BOTTOM
                ? content.bottom + textSize * density * 1.2f : content.top - textSize * density * 0.4f;
        for (int i = 0; i < xVals.size(); i += step) {
            String label = xVals.get(i);
            float x = t.x(i);
            if (avoidFirstLastClipping) {
                float half = paint.measureText(label) / 2;
                x = Math.max(half, Math.min(viewWidth - half, x));
            }
            canvas.drawText(label, x, y, paint);
        }
    }
}
