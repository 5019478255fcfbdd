/*
 * Stand-in for MPAndroidChart's Legend (a renderer, not rebuilt): the row of colour marks and
 * labels under the chart, with its mark shape, mark size and alignment.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE, CIRCLE
    }

    public enum LegendHorizontalAlignment {
        LEFT, RIGHT
    }

    private LegendForm form = LegendForm.SQUARE;
    private float formSizeDp = 8f;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    /** Size of the colour mark in dp. */
    public void setFormSize(float size) {
        this.formSizeDp = size;
    }

    public float getFormSize() {
        return formSizeDp;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }
}
