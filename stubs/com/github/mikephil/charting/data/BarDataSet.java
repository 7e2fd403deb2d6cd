// Stand-in for MPAndroidChart's BarDataSet: the bars of one series, their label and colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;

public class BarDataSet {

    private final ArrayList<BarEntry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private float valueTextSize = 9f;

    public BarDataSet(ArrayList<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Size in dp of the value written over each bar. */
    public void a(float size) {
        valueTextSize = size;
    }

    /** Colour of the bars. */
    public void d(int color) {
        this.color = color;
    }

    public ArrayList<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
