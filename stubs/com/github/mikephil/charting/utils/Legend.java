// Stand-in for MPAndroidChart's Legend: a colour box and label per series, drawn at the chart's
// top right inside, or not at all.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

public class Legend {

    public enum LegendPosition {
        RIGHT_OF_CHART_INSIDE, NONE
    }

    private LegendPosition position = LegendPosition.RIGHT_OF_CHART_INSIDE;
    private float formSize = 8f;
    private float entrySpace = 6f;
    private float textSize = 9f;
    private int textColor = Color.BLACK;

    public void a(LegendPosition position) {
        this.position = position;
    }

    /** Size in dp of the colour box. */
    public void a(float size) {
        formSize = size;
    }

    public void a(int color) {
        textColor = color;
    }

    /** Space in dp between two entries. */
    public void b(float space) {
        entrySpace = space;
    }

    /** Label size in dp. */
    public void g(float size) {
        textSize = size;
    }

    /** Draws the entries with a non-empty label, right-aligned below top. */
    public void draw(Canvas canvas, Paint paint, float density, float right, float top,
            List<String> labels, List<Integer> colors) {
        if (position == LegendPosition.NONE) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize * density);
        paint.setTextAlign(Paint.Align.RIGHT);
        float box = formSize * density;
        float x = right;
        for (int i = labels.size() - 1; i >= 0; i--) {
            String label = labels.get(i);
            if (label == null || label.length() == 0) {
                continue;
            }
            paint.setColor(textColor);
            canvas.drawText(label, x, top + Math.max(box, textSize * density), paint);
            x -= paint.measureText(label) + box / 2;
            paint.setColor(colors.get(i));
            canvas.drawRect(x - box, top, x, top + box, paint);
            x -= box + entrySpace * density;
        }
    }
}
