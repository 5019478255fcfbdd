/*
 * Stand-in for MPAndroidChart's YAxis (a renderer, not rebuilt): a vertical axis of a line chart.
 * Its range scales the plot even when the axis itself is switched off.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
