// Stand-in for MPAndroidChart's PieData under its obfuscated name
// com.github.mikephil.charting.a.p: slice labels and the slice series of a PieChart.
package com.github.mikephil.charting.a;

import java.util.ArrayList;

public class p {

    private final ArrayList<String> xVals;
    private final q dataSet;

    public p(ArrayList<String> xVals, q dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public ArrayList<String> getXVals() {
        return xVals;
    }

    public q getDataSet() {
        return dataSet;
    }
}
