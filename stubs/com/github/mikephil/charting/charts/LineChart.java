/*
 * Stand-in for MPAndroidChart's LineChart (a renderer, not rebuilt): keeps the line data, axes,
 * legend and switches it is given, and draws plainly: grid background and border if asked, axis
 * labels, grid and axis lines where the axes ask for them, then each line through its points with
 * filled circles, the value over each point, and the legend. The Y range is taken from the left
 * axis (its fixed maximum if set) even when that axis is switched off. animateX reveals the lines
 * from left to right.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the data ranges, reserves margins for the axis labels and the top value text, then paints
 * the background, the axes and each data set in turn. All Y values go through one shared range,
 * and nothing in drawing reads the drag, scale or pinch-zoom switches.
 */
public class LineChart extends Chart<LineData> {
    private static final float CIRCLE_RADIUS_DP = 4f;
    private static final float CIRCLE_HOLE_RADIUS_DP = 2f;
    private static final float VALUE_TEXT_SIZE_DP = 9f;
    private static final int FILL_ALPHA = 85;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBorders;
    private boolean drawGridBackground = true;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
        invalidate();
    }

    /** Kept only: the stand-in does not drag, scale or zoom. */
    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /** Kept only: the stand-in does not drag, scale or zoom. */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    /** Kept only: the stand-in does not drag, scale or zoom. */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    boolean isEmpty() {
        return data == null || data.getEntryCount() == 0;
    }

    @Override
    void collectLegend(List<String> labels, List<Integer> colors) {
        for (ILineDataSet set : data.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor());
        }
    }

    @Override
    void drawChart(Canvas canvas, RectF area) {
        // Data ranges.
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        // The axis floor is zero, or the data minimum if that is lower, and no custom minimum is
        // read. MPAndroidChart instead pads the data range by the axis's bottom and top space (10%
        // by default) unless limits are set. For data 20..80 this stub gives an axis of 0..88,
        // where the library gives about 14..86.
        float axisMin = Math.min(0f, yMin);
        float axisMax = axisLeft.hasCustomMaximum() ? axisLeft.getAxisMaximum() : yMax + (yMax - axisMin) * 0.1f;
        if (axisMax <= axisMin) {
            axisMax = axisMin + 1f;
        }

        // Room for axis labels.
        float[] leftLabels = yLabelValues(axisLeft, axisMin, axisMax);
        float[] rightLabels = yLabelValues(axisRight, axisMin, axisMax);
        RectF content = new RectF(area);
        content.left += labelWidth(axisLeft, leftLabels);
        content.right -= labelWidth(axisRight, rightLabels);
        float xLabelHeight = 0f;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            xLabelHeight = textPaint.descent() - textPaint.ascent() + dp(4f);
        }
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            content.bottom -= xLabelHeight;
        } else {
            content.top += xLabelHeight;
        }
        // Keep the top point's value text inside the view.
        content.top += dp(VALUE_TEXT_SIZE_DP) + dp(CIRCLE_RADIUS_DP);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        if (drawGridBackground) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(gridBackgroundColor);
            canvas.drawRect(content, fillPaint);
        }
        if (drawBorders) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(1f));
            linePaint.setColor(Color.BLACK);
            canvas.drawRect(content, linePaint);
        }

        drawYAxis(canvas, axisLeft, leftLabels, content, axisMin, axisMax, true);
        drawYAxis(canvas, axisRight, rightLabels, content, axisMin, axisMax, false);
        drawXAxis(canvas, content, xMin, xMax);

        // Lines, revealed from the left by the X animation.
        canvas.save();
        float pad = dp(CIRCLE_RADIUS_DP) + dp(VALUE_TEXT_SIZE_DP) * 2;
        canvas.clipRect(content.left - pad, content.top - pad,
                content.left + content.width() * phaseX + pad, content.bottom + pad);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set, content, xMin, xMax, axisMin, axisMax);
        }
        canvas.restore();
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, RectF content,
                             float xMin, float xMax, float yMin, float yMax) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        float[] px = new float[count];
        float[] py = new float[count];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            px[i] = content.left + (e.getX() - xMin) / (xMax - xMin) * content.width();
            py[i] = content.bottom - (e.getY() - yMin) / (yMax - yMin) * content.height();
        }

        if (set.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path();
            fill.moveTo(px[0], content.bottom);
            for (int i = 0; i < count; i++) {
                fill.lineTo(px[i], py[i]);
            }
            fill.lineTo(px[count - 1], content.bottom);
            fill.close();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(set.getFillColor());
            // The set's own fill alpha is never read here. A fixed 85 is used, which is only the
            // LineDataSet default in MPAndroidChart.
            fillPaint.setAlpha(FILL_ALPHA);
            canvas.drawPath(fill, fillPaint);
        }

        if (count > 1) {
            Path line = new Path();
            line.moveTo(px[0], py[0]);
            for (int i = 1; i < count; i++) {
                line.lineTo(px[i], py[i]);
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(dp(set.getLineWidth()));
            linePaint.setColor(set.getColor());
            canvas.drawPath(line, linePaint);
        }

        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(dp(VALUE_TEXT_SIZE_DP));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // A circle and a value text are drawn for every point whatever the set asks. In
        // MPAndroidChart a data set can turn these off with setDrawCircles(false) and
        // setDrawValues(false).
        for (int i = 0; i < count; i++) {
            fillPaint.setColor(set.getCircleColor());
            canvas.drawCircle(px[i], py[i], dp(CIRCLE_RADIUS_DP), fillPaint);
            if (set.isDrawCircleHoleEnabled()) {
                fillPaint.setColor(Color.WHITE);
                canvas.drawCircle(px[i], py[i], dp(CIRCLE_HOLE_RADIUS_DP), fillPaint);
            }
            canvas.drawText(plainNumber(set.getEntryForIndex(i).getY()),
                    px[i], py[i] - dp(CIRCLE_RADIUS_DP) - dp(2f), textPaint);
        }
    }

    /** Label values of a Y axis, evenly spaced from bottom to top; empty when it shows none. */
    private float[] yLabelValues(YAxis axis, float min, float max) {
        if (!axis.isEnabled()) {
            return new float[0];
        }
        int n = axis.getLabelCount();
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            // Labels split the range exactly into getLabelCount() even values, whereas
            // MPAndroidChart rounds the label interval to a significant step unless the label
            // count is forced.
            values[i] = min + (max - min) * i / (n - 1);
        }
        return values;
    }

    private float labelWidth(YAxis axis, float[] values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || values.length == 0) {
            return 0f;
        }
        textPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float v : values) {
            width = Math.max(width, textPaint.measureText(format(axis, v)));
        }
        return width + dp(6f);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] values, RectF content,
                           float min, float max, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1f));
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = left ? content.left - dp(4f) : content.right + dp(4f);
        for (float v : values) {
            float y = content.bottom - (v - min) / (max - min) * content.height();
            if (axis.isDrawGridLinesEnabled()) {
                linePaint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, linePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(format(axis, v), textX, y - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(axis.getGridColor());
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        }
    }

    private void drawXAxis(Canvas canvas, RectF content, float min, float max) {
        if (!xAxis.isEnabled()) {
            return;
        }
        List<Float> ticks = xTicks(min, max);
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1f));
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float textY = bottom ? content.bottom + dp(2f) - textPaint.ascent() : content.top - dp(2f) - textPaint.descent();
        for (float v : ticks) {
            float x = content.left + (v - min) / (max - min) * content.width();
            if (xAxis.isDrawGridLinesEnabled()) {
                linePaint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, linePaint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                canvas.drawText(format(xAxis, v), x, textY, textPaint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(xAxis.getGridColor());
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, linePaint);
        }
    }

    /**
     * X label positions: multiples of a round step (1, 2, 5 or 10 times a power of ten, and at
     * least 1, as the x values are point numbers) within the range.
     */
    private List<Float> xTicks(float min, float max) {
        List<Float> ticks = new ArrayList<>();
        double raw = (max - min) / xAxis.getLabelCount();
        if (raw <= 0) {
            return ticks;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double digit = Math.ceil(raw / magnitude);
        double step = Math.max(1.0, (digit > 5 ? 10 : digit > 2 ? 5 : digit > 1 ? 2 : 1) * magnitude);
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-6; v += step) {
            ticks.add((float) v);
        }
        return ticks;
    }

    private static String format(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        return plainNumber(value);
    }
}
