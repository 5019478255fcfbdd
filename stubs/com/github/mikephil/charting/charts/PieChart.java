/*
 * Stand-in for MPAndroidChart's PieChart (a renderer, not rebuilt): keeps the pie data and the
 * settings it is given and draws plainly: one slice per entry, sized by value and starting at the
 * rotation angle (0 = three o'clock, clockwise), with gaps between slices, an optional hole with a
 * see-through ring, value texts (as percentages if asked) and entry labels on the slices, centre
 * text and the legend. A tap selects the slice under it (it grows by the selection shift) and tells
 * the listener; a drag turns the pie if rotation is on. animateY grows the slices around the pie.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Lays the slices out clockwise from the rotation angle and stores the centre and radius of the
 * last draw, so that touches can be mapped back to a slice by angle. Only one selected index is
 * kept; highlightValues, taps and drawing all read or change it.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSizeDp = 13f;
    private boolean drawEntryLabels = true;
    /** Index of the selected slice, or -1. */
    private int highlighted = -1;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    // Geometry of the last drawing, for touch handling.
    private float centerX;
    private float centerY;
    private float radius;

    private float downX;
    private float downY;
    private float lastTouchAngle;
    private boolean dragging;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows each slice's value as its percentage of the whole pie. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
        invalidate();
    }

    /** Alpha 0..255 of the see-through ring around the hole. */
    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
        invalidate();
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
        invalidate();
    }

    /** Radius of the see-through ring in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadiusPercent = percent;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
        invalidate();
    }

    /** Angle in degrees where the first slice starts; 0 is three o'clock, growing clockwise. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = normalize(angle);
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
        invalidate();
    }

    /** Entry label text size in dp. */
    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSizeDp = size;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
        invalidate();
    }

    /** Selects the slice of the first highlight (its x is the slice index); null or empty clears. */
    public void highlightValues(Highlight[] highs) {
        // MPAndroidChart highlights every highlight in the array, but this stub keeps only the
        // first and reads its x as the slice index.
        highlighted = highs == null || highs.length == 0 ? -1 : (int) highs[0].getX();
        invalidate();
    }

    @Override
    boolean isEmpty() {
        return data == null || data.getEntryCount() == 0;
    }

    @Override
    void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    @Override
    void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = data.getDataSet();
        float shift = dp(set.getSelectionShift());
        radius = Math.min(area.width(), area.height()) / 2f - Math.max(0f, shift);
        centerX = area.centerX();
        centerY = area.centerY();
        float total = total(set);
        if (radius <= 0 || total <= 0) {
            return;
        }
        int count = set.getEntryCount();
        float gap = count > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;

        // Slices.
        slicePaint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        float[] starts = new float[count];
        float[] sweeps = new float[count];
        for (int i = 0; i < count; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * phaseY;
            starts[i] = angle;
            sweeps[i] = sweep;
            float r = i == highlighted ? radius + shift : radius;
            float drawnSweep = sweep - gap;
            if (drawnSweep > 0f) {
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(new RectF(centerX - r, centerY - r, centerX + r, centerY + r),
                        angle + gap / 2f, drawnSweep, true, slicePaint);
            }
            angle += sweep;
        }

        // Hole with its see-through ring.
        float holeRadius = radius * holeRadiusPercent / 100f;
        if (drawHole) {
            float ringRadius = radius * transparentCircleRadiusPercent / 100f;
            if (ringRadius > holeRadius) {
                slicePaint.setColor(transparentCircleColor);
                slicePaint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(centerX, centerY, ringRadius, slicePaint);
            }
            slicePaint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, holeRadius, slicePaint);
        }

        // Values and entry labels, in the middle of each slice's ring.
        float labelRadius = drawHole ? radius - (radius - holeRadius) / 2f : radius * 0.64f;
        for (int i = 0; i < count; i++) {
            if (sweeps[i] <= 0f) {
                continue;
            }
            PieEntry entry = set.getEntryForIndex(i);
            double mid = Math.toRadians(starts[i] + sweeps[i] / 2f);
            float x = centerX + (float) (labelRadius * Math.cos(mid));
            float y = centerY + (float) (labelRadius * Math.sin(mid));

            float value = usePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
            String valueText = data.getValueFormatter() != null
                    ? data.getValueFormatter().getFormattedValue(value, entry, 0) : plainNumber(value);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(dp(data.getValueTextSize()));
            textPaint.setColor(data.getValueTextColor());
            // With a label, the value sits just above the middle and the label just below.
            boolean withLabel = drawEntryLabels && entry.getLabel() != null && !entry.getLabel().isEmpty();
            float baseline = withLabel ? y - dp(1f) - textPaint.descent()
                    : y - (textPaint.ascent() + textPaint.descent()) / 2f;
            // The value text is drawn on every slice with a positive sweep. MPAndroidChart leaves
            // values out when the data set's draw-values switch is off.
            canvas.drawText(valueText, x, baseline, textPaint);
            if (withLabel) {
                textPaint.setTextSize(dp(entryLabelTextSizeDp));
                textPaint.setColor(entryLabelColor);
                canvas.drawText(entry.getLabel(), x, y + dp(1f) - textPaint.ascent(), textPaint);
            }
        }

        // Centre text.
        if (drawHole && drawCenterText && centerText.length() > 0 && holeRadius > 0f) {
            centerTextPaint.setColor(centerTextColor);
            centerTextPaint.setTextSize(dp(12f));
            int width = Math.max(1, (int) (holeRadius * 2f * 0.9f));
            StaticLayout layout = new StaticLayout(centerText, centerTextPaint, width,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(centerX - width / 2f, centerY - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastTouchAngle = angleAt(downX, downY);
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY)
                        > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    ViewParent parent = getParent();
                    if (parent != null && rotationEnabled) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging && rotationEnabled) {
                    float now = angleAt(event.getX(), event.getY());
                    rotationAngle = normalize(rotationAngle + now - lastTouchAngle);
                    lastTouchAngle = now;
                    invalidate();
                }
                return true;
            // Lifting the finger after a drag stops the pie at once. MPAndroidChart by default
            // keeps a flung pie turning and slows it down (drag deceleration), which is not done
            // here.
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    tapAt(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the slice under the tap, or clears the selection for a tap off the pie or on the selected slice. */
    private void tapAt(float x, float y) {
        if (!highlightPerTap) {
            return;
        }
        PieDataSet set = data.getDataSet();
        int index = -1;
        float total = total(set);
        if (Math.hypot(x - centerX, y - centerY) <= radius && total > 0f) {
            float angle = normalize(angleAt(x, y) - rotationAngle);
            float start = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                start += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
                if (angle < start) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0 || index == highlighted) {
            highlighted = -1;
            invalidate();
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
            return;
        }
        highlighted = index;
        invalidate();
        if (selectionListener != null) {
            PieEntry entry = set.getEntryForIndex(index);
            selectionListener.onValueSelected(entry, new Highlight(index, entry.getValue(), 0));
        }
    }

    private float angleAt(float x, float y) {
        return normalize((float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)));
    }

    private static float normalize(float angle) {
        float a = angle % 360f;
        return a < 0 ? a + 360f : a;
    }
}
