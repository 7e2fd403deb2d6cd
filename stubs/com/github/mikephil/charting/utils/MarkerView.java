// Stand-in for MPAndroidChart's MarkerView: the box a chart shows over a touched entry. The plain
// charts here never show one (nothing hands them a marker), so it keeps only the hooks a marker
// fills in and has no size.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.Entry;

public abstract class MarkerView {

    /** Fills the marker for the touched entry of the given series. */
    public abstract void refreshContent(Entry e, int dataSetIndex);

    /** Offset in px of the marker from the touched point. */
    public abstract int getXOffset();

    public abstract int getYOffset();

    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }
}
