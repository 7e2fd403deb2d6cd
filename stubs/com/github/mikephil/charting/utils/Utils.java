// Stand-in for MPAndroidChart's Utils: number formatting for chart texts.
package com.github.mikephil.charting.utils;

import java.text.DecimalFormat;

public final class Utils {

    /** The number with the given count of decimals, grouped by thousands if asked. */
    public static String formatNumber(float number, int digits, boolean separateThousands) {
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString()).format(number);
    }
}
