/*
 * Stand-in for MPAndroidChart's AxisBase (a renderer, not rebuilt): what an axis draws (labels,
 * grid lines, axis line), its label formatter, label count and an optional fixed maximum.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int gridColor = Color.GRAY;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private IAxisValueFormatter valueFormatter;
    private boolean customMaximum;
    private float axisMaximum;
    private int labelCount = 6;
    private boolean forceLabels;

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The formatter given, or null for the chart's plain number format. */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Fixes the top of the axis range instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        this.customMaximum = true;
        this.axisMaximum = max;
    }

    public boolean hasCustomMaximum() {
        return customMaximum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Number of labels; with force, exactly that many, evenly spaced from bottom to top. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(2, count);
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }
}
