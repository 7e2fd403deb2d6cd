/*
 * Chart marker showing the touched entry as a whole number: a candle entry's high, otherwise its
 * plain value. Both are formatted with zero decimals and thousands separators. Its offsets centre
 * it horizontally above the point.
 */
package com.jalleto.carcare.ui.widgets;

import android.widget.TextView;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.Utils;

/**
 * 走势图标记视图
 */
public class TendencyMarkerView extends MarkerView {

	private TextView valueText;

	@Override
	public void refreshContent(Entry e, int dataSetIndex) {
		if(e instanceof CandleEntry) {
			CandleEntry ce = (CandleEntry) e;

			valueText.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
		} else {

			valueText.setText("" + Utils.formatNumber(e.getVal(), 0, true));
		}
	}

    @Override
    public int getXOffset() {
        // Shifting left by half the width centres the marker on the point; the negative height in
        // getYOffset lifts it fully above.
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset() {
        return -getHeight();
    }
}
