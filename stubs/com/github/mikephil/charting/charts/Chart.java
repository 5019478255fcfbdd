/*
 * Stand-in for MPAndroidChart's Chart base view (a renderer, not rebuilt): keeps the data,
 * description, legend, no-data text, touch switches, extra offsets and selection listener, runs
 * the X/Y build-up animations, and draws the no-data text or the legend; the subclasses draw the
 * data.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class Chart<T> extends View {
    /** Space kept free around the drawing, in dp. */
    static final float BASE_OFFSET_DP = 10f;

    T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    boolean touchEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    OnChartValueSelectedListener selectionListener;
    private float extraLeftDp;
    private float extraTopDp;
    private float extraRightDp;
    private float extraBottomDp;
    /** Share of the data drawn, 0..1, along x (animateX) and y (animateY). */
    float phaseX = 1f;
    float phaseY = 1f;
    private ValueAnimator animator;

    final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /** A null description draws nothing. */
    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        if (description == null) {
            description = new Description();
        }
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Text shown while there is no data. */
    public void setNoDataText(String text) {
        this.noDataText = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /** Kept only: the stand-in does not fling. */
    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** Extra space around the chart in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        this.extraLeftDp = left;
        this.extraTopDp = top;
        this.extraRightDp = right;
        this.extraBottomDp = bottom;
        invalidate();
    }

    /** Builds the chart up from left to right over this many milliseconds. */
    public void animateX(int durationMillis) {
        startAnimation(durationMillis, true, null);
    }

    /** Builds the chart up along y over this many milliseconds, following the easing. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        startAnimation(durationMillis, false, easing);
    }

    private void startAnimation(int durationMillis, final boolean alongX, final Easing.EasingOption easing) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = ease((Float) animation.getAnimatedValue(), easing);
                if (alongX) {
                    phaseX = phase;
                } else {
                    phaseY = phase;
                }
                invalidate();
            }
        });
        if (alongX) {
            phaseX = 0f;
        } else {
            phaseY = 0f;
        }
        animator.start();
    }

    private static float ease(float t, Easing.EasingOption easing) {
        if (easing == Easing.EasingOption.EaseInOutQuad) {
            return t < 0.5f ? 2f * t * t : 1f - (2f - 2f * t) * (2f - 2f * t) / 2f;
        }
        return t;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            phaseX = 1f;
            phaseY = 1f;
        }
        super.onDetachedFromWindow();
    }

    /** True when there is nothing to draw. */
    abstract boolean isEmpty();

    /** Draws the data inside the given area. */
    abstract void drawChart(Canvas canvas, RectF area);

    /** Legend entries: labels and colours, one per line or slice. */
    abstract void collectLegend(List<String> labels, List<Integer> colors);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextSize(dp(12f));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f,
                        getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            }
            return;
        }
        RectF area = new RectF(
                getPaddingLeft() + dp(BASE_OFFSET_DP + extraLeftDp),
                getPaddingTop() + dp(BASE_OFFSET_DP + extraTopDp),
                getWidth() - getPaddingRight() - dp(BASE_OFFSET_DP + extraRightDp),
                getHeight() - getPaddingBottom() - dp(BASE_OFFSET_DP + extraBottomDp));
        area.bottom -= drawLegend(canvas, area);
        if (area.width() > 0 && area.height() > 0) {
            drawChart(canvas, area);
        }
    }

    /** Draws the legend along the bottom of the area; returns the height it took. */
    private float drawLegend(Canvas canvas, RectF area) {
        if (!legend.isEnabled()) {
            return 0f;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) {
            return 0f;
        }
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = dp(legend.getFormSize());
        float gap = dp(5f);
        float textHeight = textPaint.descent() - textPaint.ascent();
        float rowHeight = Math.max(formSize, textHeight);

        float totalWidth = 0f;
        for (String label : labels) {
            totalWidth += formSize + gap + textPaint.measureText(label == null ? "" : label) + 2 * gap;
        }
        totalWidth -= 2 * gap;
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? area.right - totalWidth : area.left;
        float centerY = area.bottom - rowHeight / 2f;

        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < labels.size(); i++) {
            formPaint.setColor(colors.get(i));
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + formSize / 2f, centerY, formSize / 2f, formPaint);
            } else {
                canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, formPaint);
            }
            x += formSize + gap;
            String label = labels.get(i) == null ? "" : labels.get(i);
            canvas.drawText(label, x, centerY - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            x += textPaint.measureText(label) + 2 * gap;
        }
        return rowHeight + gap;
    }

    float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Plain number text: whole numbers without decimals, others with one decimal. */
    static String plainNumber(float value) {
        if (value == Math.rint(value) && !Float.isInfinite(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.US, "%.1f", value);
    }
}
