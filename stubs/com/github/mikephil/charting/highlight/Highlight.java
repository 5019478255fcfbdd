/*
 * Stand-in for MPAndroidChart's Highlight (a renderer, not rebuilt): which value is selected. In
 * the pie chart, x is the index of the selected slice.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }
}
