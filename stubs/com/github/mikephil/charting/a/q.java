// Stand-in for MPAndroidChart's PieDataSet under its obfuscated name
// com.github.mikephil.charting.a.q: the slices' values and colours.
package com.github.mikephil.charting.a;

import android.graphics.Color;

import java.util.ArrayList;

public class q {

    private final ArrayList<l> entries;
    private ArrayList<Integer> colors = new ArrayList<Integer>();
    private float sliceSpace;
    private float selectionShift;

    public q(ArrayList<l> entries, String label) {
        this.entries = entries;
        colors.add(Color.rgb(140, 234, 255));
    }

    /** Gap in degrees between slices. */
    public void a(float space) {
        sliceSpace = space;
    }

    /** Slice colours, used in turn. */
    public void a(ArrayList<Integer> colors) {
        this.colors = colors;
    }

    /** Room in px kept around the pie for a slice moved out. */
    public void b(float shift) {
        selectionShift = shift;
    }

    public ArrayList<l> getEntries() {
        return entries;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
