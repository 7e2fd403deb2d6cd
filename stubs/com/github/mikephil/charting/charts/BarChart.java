// Stand-in for MPAndroidChart's BarChart: a bar per entry at its x index, series side by side,
// the value over each bar and a legend of the series.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

public class BarChart extends BarLineChartBase {

    private BarData data;
    private boolean drawLegend = true;
    private final RectF bar = new RectF();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        setXVals(data.getXVals());
        for (BarDataSet set : data.getDataSets()) {
            include(set.getEntries());
        }
        invalidate();
    }

    public void setDrawLegend(boolean draw) {
        drawLegend = draw;
        invalidate();
    }

    /** Bar shadows are not drawn here. */
    public void setDrawBarShadow(boolean draw) {
    }

    /** The app sets no unit, so there is none to write. */
    public void setDrawUnitsInChart(boolean draw) {
    }

    /** Shows all the data; the plain chart never zooms, so it always does. */
    public void o() {
    }

    @Override
    protected void a() {
        P.setStyle(Paint.Style.FILL);
        ArrayList<BarDataSet> sets = data.getDataSets();
        float width = 0.8f / sets.size();
        float base = Math.min(ag.y(0f), content.bottom);
        for (int k = 0; k < sets.size(); k++) {
            BarDataSet set = sets.get(k);
            P.setColor(set.getColor());
            for (int i = 0; i < set.getEntries().size() * ao; i++) {
                BarEntry e = set.getEntries().get(i);
                float left = e.getXIndex() - 0.4f + k * width;
                bar.set(ag.x(left), ag.y(e.getVal() * an), ag.x(left + width), base);
                bar.sort();
                G.drawRect(bar, P);
            }
        }
    }

    @Override
    protected void b() {
        ArrayList<BarDataSet> sets = data.getDataSets();
        float width = 0.8f / sets.size();
        for (int k = 0; k < sets.size(); k++) {
            BarDataSet set = sets.get(k);
            textPaint.setTextSize(set.getValueTextSize() * density);
            for (int i = 0; i < set.getEntries().size() * ao; i++) {
                BarEntry e = set.getEntries().get(i);
                float value = e.getVal();
                G.drawText(Utils.formatNumber(value, value == (int) value ? 0 : 1, true),
                        ag.x(e.getXIndex() - 0.4f + (k + 0.5f) * width), ag.y(value * an) - 3 * density,
                        textPaint);
            }
        }
    }

    @Override
    protected void drawChart() {
        super.drawChart();
        if (drawLegend) {
            ArrayList<String> labels = new ArrayList<String>();
            ArrayList<Integer> colors = new ArrayList<Integer>();
            for (BarDataSet set : data.getDataSets()) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
            getLegend().draw(G, textPaint, density, content.right - 4 * density, content.top + 4 * density,
                    labels, colors);
        }
    }
}
