// Stand-in for MPAndroidChart's PieChart: a slice per entry sized by its share of the total,
// as a ring when the hole is on, each slice marked with its value or percentage. It does not turn
// by touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.a.p;
import com.github.mikephil.charting.a.q;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

public class PieChart extends Chart {

    private p data;
    private float rotationAngle = 270f;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawHole = true;
    private boolean holeTransparent;
    private boolean drawCenterText = true;
    private boolean usePercentValues;
    private String centerText = "";
    private final RectF oval = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(p data) {
        this.data = data;
        invalidate();
    }

    /** Angle in degrees, clockwise from 3 o'clock, where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setDrawHoleEnabled(boolean draw) {
        drawHole = draw;
        invalidate();
    }

    /** Whether the hole shows what lies behind the chart instead of white. */
    public void setHoleColorTransparent(boolean transparent) {
        holeTransparent = transparent;
        invalidate();
    }

    /** Hole radius in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    /** Radius in percent of the pie's of the pale ring round the hole. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    public void setDrawCenterText(boolean draw) {
        drawCenterText = draw;
        invalidate();
    }

    public void setCenterText(String text) {
        centerText = text;
        invalidate();
    }

    /** Whether slices show their share of the total in percent instead of their value. */
    public void setUsePercentValues(boolean percent) {
        usePercentValues = percent;
        invalidate();
    }

    /** Animates the slices opening over xMillis and growing over yMillis. */
    public void a(int xMillis, int yMillis) {
        animatePhases(xMillis, yMillis);
    }

    @Override
    protected boolean hasData() {
        return data != null && !data.getDataSet().getEntries().isEmpty();
    }

    @Override
    protected void drawChart() {
        q set = data.getDataSet();
        ArrayList<l> entries = set.getEntries();
        float total = 0f;
        for (l e : entries) {
            total += e.a();
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = (Math.min(getWidth(), getHeight()) / 2f - 10 * density - set.getSelectionShift()) * an;
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        float ring = (radius + inner) / 2f;
        oval.set(cx - ring, cy - ring, cx + ring, cy + ring);
        P.setStyle(Paint.Style.STROKE);
        P.setStrokeWidth(radius - inner);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size() && total > 0; i++) {
            float value = entries.get(i).a();
            float sweep = 360f * value / total * ao;
            P.setColor(set.getColor(i));
            G.drawArc(oval, angle + set.getSliceSpace() / 2f, Math.max(0f, sweep - set.getSliceSpace()), false, P);
            double middle = Math.toRadians(angle + sweep / 2f);
            String text = usePercentValues
                    ? Utils.formatNumber(value / total * 100f, 1, false) + " %"
                    : Utils.formatNumber(value, value == (int) value ? 0 : 1, true);
            textPaint.setColor(Color.WHITE);
            G.drawText(text, cx + ring * (float) Math.cos(middle), cy + ring * (float) Math.sin(middle), textPaint);
            angle += sweep;
        }
        if (drawHole) {
            float pale = radius * transparentCircleRadius / 100f;
            P.setColor(Color.WHITE);
            P.setAlpha(100);
            P.setStrokeWidth(pale - inner);
            G.drawCircle(cx, cy, (pale + inner) / 2f, P);
            if (!holeTransparent) {
                P.setStyle(Paint.Style.FILL);
                P.setColor(Color.WHITE);
                G.drawCircle(cx, cy, inner, P);
            }
            if (drawCenterText) {
                textPaint.setColor(Color.DKGRAY);
                G.drawText(centerText, cx, cy, textPaint);
            }
        }
        ArrayList<String> labels = new ArrayList<String>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int i = 0; i < entries.size(); i++) {
            labels.add(data.getXVals().get(entries.get(i).f()));
            colors.add(set.getColor(i));
        }
        getLegend().draw(G, textPaint, density, getWidth() - 10 * density, 10 * density, labels, colors);
    }
}
