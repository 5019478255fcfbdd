/*
 * Draws a solid horizontal divider under list rows. getItemOffsets reserves dividerHeight pixels
 * below every item, and onDraw paints dividerPaint into that gap across the width inside the
 * padding, so both steps depend on the same height.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvalin.smartcampus.teacher.R;

public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint = new Paint();

    private int dividerHeight;//divider高度

    /**
     * 默认divider高度：R.dimen.line_height，颜色：R.color.gray_line
     *
     * @param context context
     */
    public SimpleDividerDecoration(Context context) {
        //设置画笔的颜色
        dividerPaint.setColor(context.getResources().getColor(R.color.gray_line));
        // getDimensionPixelSize converts the dimension resource to whole pixels for both the
        // offset and the drawn strip.
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.line_height);
    }

    /**
     * The height is taken as pixels and the color as a color value, with no resource lookup.
     */
    public SimpleDividerDecoration(Context context, int height, int color) {
        dividerPaint.setColor(color);
        dividerHeight = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, including the last, gets the bottom offset, so space is reserved even where
        // no strip is drawn.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Stops one short of the attached child count, so with 5 children on screen only 4 strips
        // are painted and the last child's gap stays blank.
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);
            int top = view.getBottom();
            int bottom = view.getBottom() + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }

    }
}
