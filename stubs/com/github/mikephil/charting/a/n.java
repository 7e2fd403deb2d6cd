// Stand-in for MPAndroidChart's LineDataSet under its obfuscated name
// com.github.mikephil.charting.a.n: one line series with its entries and how it is drawn.
package com.github.mikephil.charting.a;

import android.graphics.Color;
import android.graphics.PathEffect;

import java.util.ArrayList;

public class n {

    private final ArrayList<l> entries;
    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private float cubicIntensity = 0.2f;
    private boolean cubic;
    private boolean circles = true;

    public n(ArrayList<l> entries, String label) {
        this.entries = entries;
    }

    /** Line colour. */
    public void a(int color) {
        this.color = color;
    }

    /** Cubic intensity: how far the curve's control points reach toward the neighbours. */
    public void a(float intensity) {
        cubicIntensity = intensity;
    }

    /** Whether a circle marks each entry. */
    public void a(boolean drawCircles) {
        circles = drawCircles;
    }

    /** Whether the line is drawn as a cubic curve instead of straight segments. */
    public void b(boolean drawCubic) {
        cubic = drawCubic;
    }

    /** Circle radius in px. */
    public void b(float radius) {
        circleRadius = radius;
    }

    public float b() {
        return cubicIntensity;
    }

    /** Line width in px. */
    public void c(float width) {
        lineWidth = width;
    }

    public float c() {
        return circleRadius;
    }

    /** Circle colour. */
    public void d(int color) {
        circleColor = color;
    }

    /** Dash effect of the line; the app sets none. */
    public PathEffect d() {
        return null;
    }

    public boolean e() {
        return circles;
    }

    /** Colour of the circle of the entry at index. */
    public int f(int index) {
        return circleColor;
    }

    /** Colour of the area under the line, which is never filled (see v()). */
    public void g(int color) {
    }

    public ArrayList<l> h() {
        return entries;
    }

    public int o() {
        return color;
    }

    public boolean q() {
        return cubic;
    }

    public float u() {
        return lineWidth;
    }

    /** Whether the area under the line is filled; the app never turns it on. */
    public boolean v() {
        return false;
    }
}
