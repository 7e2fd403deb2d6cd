// Stand-in for MPAndroidChart's LineData under its obfuscated name
// com.github.mikephil.charting.a.m: x labels and the line series of a LineChart.
package com.github.mikephil.charting.a;

import java.util.ArrayList;

public class m {

    private final ArrayList<String> xVals;
    private final ArrayList<n> dataSets = new ArrayList<n>();

    public m(ArrayList<String> xVals, n dataSet) {
        this.xVals = xVals;
        dataSets.add(dataSet);
    }

    public ArrayList<String> getXVals() {
        return xVals;
    }

    public ArrayList<n> j() {
        return dataSets;
    }

    /** Number of series. */
    public int c() {
        return dataSets.size();
    }
}
