/*
 * Stand-in for MPAndroidChart's IValueFormatter (a renderer, not rebuilt): turns a data value into
 * the text drawn on the chart.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
