// Stand-in for MPAndroidChart's Entry under its obfuscated name com.github.mikephil.charting.a.l
// (line and pie entries): a() is the value, f() the x index.
package com.github.mikephil.charting.a;

import com.github.mikephil.charting.data.Entry;

public class l extends Entry {

    public l(float val, int xIndex) {
        super(val, xIndex);
    }

    public float a() {
        return getVal();
    }

    public int f() {
        return getXIndex();
    }
}
