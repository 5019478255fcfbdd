/*
 * Stand-in for MPAndroidChart's ComponentBase (a renderer, not rebuilt): the on/off switch and the
 * text style shared by axes, legend and description.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSizeDp = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        this.textSizeDp = size;
    }

    /** Text size in dp. */
    public float getTextSize() {
        return textSizeDp;
    }
}
