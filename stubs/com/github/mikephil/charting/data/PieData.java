/*
 * Stand-in for MPAndroidChart's PieData (a renderer, not rebuilt): a pie's data set with the
 * format, size and colour of the value texts on the slices.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

public class PieData {
    private final PieDataSet dataSet;
    private IValueFormatter valueFormatter;
    private float valueTextSizeDp = 9f;
    private int valueTextColor = Color.BLACK;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The formatter given, or null for the chart's plain number format. */
    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Value text size in dp. */
    public void setValueTextSize(float size) {
        this.valueTextSizeDp = size;
    }

    public float getValueTextSize() {
        return valueTextSizeDp;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public int getEntryCount() {
        return dataSet != null ? dataSet.getEntryCount() : 0;
    }
}
