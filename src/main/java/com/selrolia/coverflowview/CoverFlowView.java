/*
 * setAdapter builds one child per adapter position in a single pass and chooses the starting
 * centre. onMeasure gives each child a third of the width, and onLayout places the children around
 * the centre slot, moved by the live drag offset and shrunk by their distance from the middle.
 * Touch handling intercepts a horizontal drag once it passes the touch slop, relays out on each
 * move, and on release turns the offset into whole slot steps. clamp keeps the new centre on a
 * child that is not GONE. getChildDrawingOrder draws the centre child last.
 */
package com.selrolia.coverflowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Shows the adapter's slots side by side, three to the width, the centre one at full size and its
 * neighbours smaller. A horizontal swipe moves the centre by a slot (or by as many slots as the
 * drag covered); hidden (GONE) slots keep their place but are never brought to the centre.
 * The layout attributes (visibleViews, scaleRatio, ...) keep their defaults.
 */
public class CoverFlowView extends ViewGroup {

    /**
     * Also sets each child's width in onMeasure and the slot spacing through slotWidth.
     */
    private static final int VISIBLE_VIEWS = 3;
    /**
     * The scale a child reaches one slot or more away from the middle.
     */
    private static final float SCALE_RATIO = 0.8f;

    /**
     * Index of the child placed in the middle; it changes only in setAdapter and when a swipe
     * ends.
     */
    private int centre;
    /** Horizontal drag offset in px while a swipe is under way. */
    private float offset;
    private float downX;
    /**
     * Set once a move passes touchSlop; from then on onInterceptTouchEvent sends the gesture to
     * this view instead of to its children.
     */
    private boolean dragging;
    private final int touchSlop;

    public CoverFlowView(Context context) {
        this(context, null);
    }

    public CoverFlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Without this, getChildDrawingOrder is never consulted and the centre child would not be
        // drawn on top.
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * Replaces all slots with new ones from the adapter; the second slot comes to the centre.
     */
    public void setAdapter(ACoverFlowAdapter<?> adapter) {
        removeAllViews();
        fill(adapter);
        // (3 - 1) / 2 is 1, capped at the last index, so one child gives 0 and an empty list gives
        // max(0, -1) = 0. clamp then moves off a hidden slot, and it compares against centre,
        // which still holds its old value at this point.
        centre = clamp(Math.max(0, Math.min((VISIBLE_VIEWS - 1) / 2, getChildCount() - 1)));
        offset = 0;
        requestLayout();
    }

    private <VH extends ACoverFlowAdapter.ViewHolder> void fill(ACoverFlowAdapter<VH> adapter) {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Every slot asks for view type 0, and all holders are created at once, with none
            // reused.
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    private int slotWidth() {
        // At least 1, so onLayout and the touch code never divide by zero before the view has a
        // width.
        return Math.max(1, getWidth() / VISIBLE_VIEWS);
    }

    /** Keeps a centre slot between the first and the last slot that is not hidden. */
    private int clamp(int slot) {
        int first = -1;
        int last = -1;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                if (first < 0) {
                    first = i;
                }
                last = i;
            }
        }
        // With every child hidden, the requested slot is returned unchanged.
        if (first < 0) {
            return slot;
        }
        int c = Math.max(first, Math.min(last, slot));
        // The walk heads in the direction of travel: moving left keeps going left, otherwise
        // right. With children 0, 2 and 3 visible and centre 3, a target of 1 walks to 0; from
        // centre 0 it walks to 2. Since first and last are visible, the walk never leaves range.
        int step = c < centre ? -1 : 1;
        while (getChildAt(c).getVisibility() == GONE) {
            c += step;
        }
        return c;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Through getChildMeasureSpec, MATCH_PARENT gives exactly a third of the width and
        // WRAP_CONTENT gives at most that.
        int slotSpec = MeasureSpec.makeMeasureSpec(width / VISIBLE_VIEWS, MeasureSpec.EXACTLY);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(slotSpec, 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // The height is the tallest visible child plus vertical padding, resolved against the
        // parent's spec.
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int slot = slotWidth();
        float middle = width / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Example: width 900 gives slot 300 and middle 450. With centre 1 and no drag,
            // children 0, 1 and 2 sit at 150, 450 and 750; a drag of -150 moves child 1 to 300.
            float cx = middle + offset + (i - centre) * slot;
            int left = Math.round(cx - w / 2f);
            int top = (height - h) / 2;
            child.layout(left, top, left + w, top + h);
            // Capped at 1, so slots further out stay at 0.8. Child 0 at 150 gets distance 1 and
            // scale 0.8; child 1 dragged to 300 gets 0.5 and scale 0.9.
            float distance = Math.min(1f, Math.abs(cx - middle) / slot);
            float scale = 1f - (1f - SCALE_RATIO) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /** Draws the centre slot last, so it is on top of its neighbours. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Outside the range, for instance with no children, the normal order is used.
        if (centre < 0 || centre >= childCount) {
            return i;
        }
        if (i == childCount - 1) {
            return centre;
        }
        // Moves the centre to the end and shifts the later children down. With 5 children and
        // centre 1, the order for i = 0..4 is 0, 2, 3, 4, 1.
        return i < centre ? i : i + 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Taps below the slop still reach the children; only a drag past it is taken over.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent, which keeps the downX
        // recorded here.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Claims the gesture when no child took the press, so the moves that follow arrive
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The offset is the total drag since the press, and each move lays out again from
                // it.
                offset = event.getX() - downX;
                if (Math.abs(offset) > touchSlop && getParent() != null) {
                    // Stops a parent from taking over the drag once it is clearly horizontal.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int slot = slotWidth();
                // Negative offsets, a drag to the left, step forward. With slot 300, -400 gives
                // round(1.33) = 1 step; -100 rounds to 0 but passes 300 / 4 = 75, so it still
                // steps 1; -50 stays put.
                int steps = Math.round(-offset / slot);
                if (steps == 0 && Math.abs(offset) > slot / 4f) {
                    steps = offset < 0 ? 1 : -1;
                }
                // The new centre is clamped past hidden slots, and resetting the offset moves the
                // children to their new places with no animation.
                centre = clamp(centre + steps);
                offset = 0;
                requestLayout();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
