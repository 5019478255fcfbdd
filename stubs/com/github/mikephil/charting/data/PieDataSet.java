/*
 * Stand-in for MPAndroidChart's PieDataSet (a renderer, not rebuilt): the slices of a pie with
 * their colours, the gap between slices and how far a selected slice grows.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private static final int DEFAULT_COLOR = Color.rgb(140, 234, 255);

    private final List<PieEntry> entries;
    private final String label;
    private boolean drawIcons = true;
    private float sliceSpaceDp;
    private MPPointF iconsOffset = new MPPointF(0f, 0f);
    private float selectionShiftDp = 18f;
    private List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<PieEntry>();
        this.label = label;
    }

    /** Kept only: the entries the app builds carry no icons. */
    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }

    /** Gap between slices in dp. */
    public void setSliceSpace(float spaceDp) {
        this.sliceSpaceDp = Math.max(0f, spaceDp);
    }

    /** Kept only: the entries the app builds carry no icons. */
    public void setIconsOffset(MPPointF offset) {
        this.iconsOffset = offset;
    }

    /** How far, in dp, a selected slice reaches beyond the others. */
    public void setSelectionShift(float shiftDp) {
        this.selectionShiftDp = shiftDp;
    }

    /** Slice colours by slice index, repeated if there are fewer colours than slices. */
    public void setColors(List<Integer> colors) {
        this.colors = colors != null ? colors : new ArrayList<Integer>();
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    public float getSliceSpace() {
        return sliceSpaceDp;
    }

    public float getSelectionShift() {
        return selectionShiftDp;
    }

    /** Colour of the slice at this index; a default colour if no colours were given. */
    public int getColor(int index) {
        if (colors.isEmpty()) {
            return DEFAULT_COLOR;
        }
        return colors.get(index % colors.size());
    }
}
