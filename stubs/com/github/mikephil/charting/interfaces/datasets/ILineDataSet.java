/*
 * Stand-in for MPAndroidChart's ILineDataSet (a renderer, not rebuilt): what the line chart reads
 * from one line's data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    String getLabel();

    int getColor();

    int getCircleColor();

    /** Line width in dp. */
    float getLineWidth();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawFilledEnabled();

    int getFillColor();
}
