// Stand-in for MPAndroidChart's BarLineChartBase: what line and bar charts share. It keeps the x
// labels and the value range of the data, and draws the frame: grid background, grid lines,
// border, axis labels. The plain charts take no gestures, so the touch settings change nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.Collections;
import java.util.List;

public abstract class BarLineChartBase extends Chart {

    public enum BorderPosition {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /** Maps chart values to pixels of the content area. */
    protected final Transformer ag = new Transformer();
    /** Area the data are drawn in. */
    protected final RectF content = new RectF();
    private boolean drawYValues = true;
    private final XLabels xLabels = new XLabels();
    private final YLabels yLabels = new YLabels();
    private final Paint gridPaint = new Paint();
    private List<String> xVals = Collections.emptyList();
    private float yMin = Float.MAX_VALUE;
    private float yMax = -Float.MAX_VALUE;
    private boolean startAtZero;
    private boolean drawYLabels = true;
    private boolean drawBorder;
    private boolean drawHorizontalGrid = true;
    private boolean drawVerticalGrid = true;
    private boolean drawGridBackground = true;
    private BorderPosition[] borderPositions = BorderPosition.values();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Whether the y axis reaches down to 0 whatever the smallest value. */
    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
        invalidate();
    }

    /** Whether each value is written at its point or bar. */
    public void setDrawYValues(boolean draw) {
        drawYValues = draw;
        invalidate();
    }

    public void setDrawYLabels(boolean draw) {
        drawYLabels = draw;
        invalidate();
    }

    public void setDrawBorder(boolean draw) {
        drawBorder = draw;
        invalidate();
    }

    /** Sides of the content area the border is drawn on. */
    public void setBorderPositions(BorderPosition[] positions) {
        borderPositions = positions;
        invalidate();
    }

    public void setDrawHorizontalGrid(boolean draw) {
        drawHorizontalGrid = draw;
        invalidate();
    }

    public void setDrawVerticalGrid(boolean draw) {
        drawVerticalGrid = draw;
        invalidate();
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightEnabled(boolean enabled) {
    }

    public void setHighlightIndicatorEnabled(boolean enabled) {
    }

    public void setScaleMinima(float scaleX, float scaleY) {
    }

    public XLabels getXLabels() {
        return xLabels;
    }

    public YLabels getYLabels() {
        return yLabels;
    }

    /** Smallest value of the data, 0 without data. */
    public float getYMin() {
        return hasData() ? yMin : 0f;
    }

    /** Largest value of the data, 0 without data. */
    public float getYMax() {
        return hasData() ? yMax : 0f;
    }

    /** Animates the entries in from left to right. */
    public void a(int millis) {
        animatePhases(millis, 0);
    }

    /** Animates the values up from the axis. */
    public void b(int millis) {
        animatePhases(0, millis);
    }

    /** Starts new data: its x labels, and no values until include. */
    protected void setXVals(List<String> xVals) {
        this.xVals = xVals;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
    }

    /** Widens the value range to the entries. */
    protected void include(List<? extends Entry> entries) {
        for (Entry e : entries) {
            yMin = Math.min(yMin, e.getVal());
            yMax = Math.max(yMax, e.getVal());
        }
    }

    @Override
    protected boolean hasData() {
        return yMin <= yMax;
    }

    /** Room on either side of the first and last x index, in x units. */
    protected float xSpace() {
        return 0.5f;
    }

    /** Draws the series. */
    protected abstract void a();

    /** Writes the values. */
    protected abstract void b();

    /** Draws what goes over the series. */
    protected void c() {
    }

    /** Whether x lies right of the content area. */
    protected boolean b(float x) {
        return x > content.right + 1;
    }

    /** Whether x lies left of the content area. */
    protected boolean c(float x) {
        return x < content.left - 1;
    }

    /** Whether y lies above the content area. */
    protected boolean d(float y) {
        return y < content.top - 1;
    }

    /** Whether y lies below the content area. */
    protected boolean e(float y) {
        return y > content.bottom + 1;
    }

    @Override
    protected void drawChart() {
        float min = startAtZero ? Math.min(0f, yMin) : yMin;
        float max = yMax > min ? yMax : min + 1f;
        max += (max - min) * 0.1f;
        float pad = 10 * density;
        boolean bottomLabels = xLabels.getPosition() == XLabels.XLabelPosition.BOTTOM;
        content.set(pad + (drawYLabels ? yLabels.width(textPaint, density, min, max) : 0f),
                pad + (bottomLabels ? 0f : xLabels.height(density)),
                getWidth() - pad,
                getHeight() - pad - (bottomLabels ? xLabels.height(density) : 0f));
        ag.prepare(content, -xSpace(), xVals.size() - 1 + xSpace(), min, max);

        if (drawGridBackground) {
            gridPaint.setStyle(Paint.Style.FILL);
            gridPaint.setColor(Color.rgb(240, 240, 240));
            G.drawRect(content, gridPaint);
        }
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(density);
        if (drawVerticalGrid) {
            for (int i = 0; i < xVals.size(); i++) {
                G.drawLine(ag.x(i), content.top, ag.x(i), content.bottom, gridPaint);
            }
        }
        textPaint.setColor(Color.DKGRAY);
        yLabels.draw(G, textPaint, gridPaint, density, content, ag, min, max, drawYLabels, drawHorizontalGrid);
        xLabels.draw(G, textPaint, density, content, ag, xVals, getWidth());
        if (drawBorder) {
            gridPaint.setColor(Color.GRAY);
            for (BorderPosition position : borderPositions) {
                switch (position) {
                case LEFT:
                    G.drawLine(content.left, content.top, content.left, content.bottom, gridPaint);
                    break;
                case TOP:
                    G.drawLine(content.left, content.top, content.right, content.top, gridPaint);
                    break;
                case RIGHT:
                    G.drawLine(content.right, content.top, content.right, content.bottom, gridPaint);
                    break;
                default:
                    G.drawLine(content.left, content.bottom, content.right, content.bottom, gridPaint);
                    break;
                }
            }
        }
        a();
        c();
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (drawYValues) {
            b();
        }
    }
}
