// Stand-in for MPAndroidChart's LineChart, with the obfuscated protected members a subclass
// overrides: a() draws the series, a(set, entries) straight and b(set, entries) curved lines,
// c() the circles at the entries, b() the values; F is the data, P the paint, G the canvas, b the
// paint of the circles' inner dot, ag the value-to-pixel mapping, an/ao the animation phases.
// The only line chart the app shows is its own subclass (CustomLineChart), which draws the series,
// lines and circles itself, so the stand-in leaves those empty and writes only the values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.a.m;
import com.github.mikephil.charting.a.n;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

public class LineChart extends BarLineChartBase {

    /** A point of a line: x (a), y (b) and the control deltas (c, d) of a curve through it. */
    public static class a {
        public float a;
        public float b;
        public float c;
        public float d;

        public a(float x, float y) {
            a = x;
            b = y;
        }
    }

    protected m F;
    protected Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);

    {
        b.setColor(Color.WHITE);
    }

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(m data) {
        F = data;
        setXVals(data.getXVals());
        for (n set : data.j()) {
            include(set.h());
        }
        invalidate();
    }

    @Override
    protected float xSpace() {
        return F.getXVals().size() > 1 ? 0f : 0.5f;
    }

    @Override
    protected void a() {
    }

    /** Straight segments from entry to entry. */
    protected void a(n set, ArrayList<l> entries) {
    }

    /** A curve through the entries. */
    protected void b(n set, ArrayList<l> entries) {
    }

    /** Fills under a curve; called only for a filled set (n.v()), and none is filled. */
    protected void a(n set, Path curve) {
    }

    /** Fills under the straight segments; called only for a filled set (n.v()), and none is filled. */
    protected void c(n set, ArrayList<l> entries) {
    }

    /** The value over each entry. */
    @Override
    protected void b() {
        textPaint.setTextSize(9 * density);
        for (n set : F.j()) {
            float[] pts = ag.a(set.h(), an);
            for (int i = 0; i < set.h().size() * ao; i++) {
                float value = set.h().get(i).a();
                G.drawText(Utils.formatNumber(value, value == (int) value ? 0 : 1, true),
                        pts[2 * i], pts[2 * i + 1] - set.c() - 3 * density, textPaint);
            }
        }
    }
}
