/*
 * Stand-in for the commonlibs round image view (outside code that no registry serves): an
 * ImageView, centre-cropped, whose drawing is masked to the largest circle that fits the content
 * area. Any drawable works (Glide's, cross-fades, resources).
 */
package com.johnson.commonlibs.common_utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (getDrawable() == null || width == 0 || height == 0) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentWidth = width - left - getPaddingRight();
        int contentHeight = height - top - getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        @SuppressWarnings("deprecation")
        int saved = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        float radius = Math.min(contentWidth, contentHeight) / 2f;
        canvas.drawCircle(left + contentWidth / 2f, top + contentHeight / 2f, radius, maskPaint);
        canvas.restoreToCount(saved);
    }
}
