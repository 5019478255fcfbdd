/*
 * Stand-in for MPAndroidChart's Description (a renderer, not rebuilt): the chart's description
 * label. The app only switches it off, and no text is ever given, so nothing is drawn for it.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
