// Part of the MPAndroidChart stand-in: the view all charts are. It keeps the description, the
// no-data text, the legend and the animation phases, and shows the no-data text until there is
// data to draw.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.utils.Legend;

public abstract class Chart extends View {

    /** Canvas of the draw pass under way. */
    protected Canvas G;
    /** Paint the data are drawn with. */
    protected Paint P = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Animation phase y, 0 to 1: the share of each value drawn. */
    protected float an = 1f;
    /** Animation phase x, 0 to 1: the share of the entries drawn. */
    protected float ao = 1f;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    private final Legend legend = new Legend();
    private String description = "";
    private String noDataText = "";

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = getResources().getDisplayMetrics().density;
    }

    /** Text written at the bottom right. */
    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    protected abstract boolean hasData();

    /** Draws the data; G is set. */
    protected abstract void drawChart();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        G = canvas;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.DKGRAY);
        if (!hasData()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(12 * density);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawChart();
        if (description.length() > 0) {
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setTextSize(9 * density);
            canvas.drawText(description, getWidth() - 10 * density, getHeight() - 4 * density, textPaint);
        }
    }

    /** Runs phase x from 0 to 1 over xMillis and phase y over yMillis; 0 leaves a phase alone. */
    protected void animatePhases(int xMillis, int yMillis) {
        if (xMillis > 0) {
            animatePhase(true, xMillis);
        }
        if (yMillis > 0) {
            animatePhase(false, yMillis);
        }
    }

    private void animatePhase(final boolean x, int millis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(millis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) {
                    ao = phase;
                } else {
                    an = phase;
                }
                invalidate();
            }
        });
        animator.start();
    }
}
