/*
 * Draws the header of the top group over the list without adding it as a child: setHeaderView
 * stores it, onMeasure and onLayout size and place it, and dispatchDraw paints it after the rows.
 * onScroll and onLayout both call configureHeaderView, which turns the first visible row into a
 * group and child position, asks the adapter for the header state, moves or fades the header and
 * sets mHeaderViewVisible. That flag gates both drawing and the header tap handling in
 * onTouchEvent. The adapter must implement HeaderAdapter, because setAdapter casts it.
 */
package com.belvalin.smartcampus.teacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the header of the group at its top pinned over the list while
 * that group's rows scroll by; the next group's row pushes it up. A tap on a group row opens or
 * closes the group, a tap on the pinned header closes its group. The adapter says, for the top
 * row, whether the header shows (HeaderAdapter.getHeaderState), fills it, and keeps each group's
 * open (1) or closed (0) state.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView
        implements AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {

    public interface HeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * Should return one of the three constants; any other value hides the header through the
         * default branch.
         */
        int getHeaderState(int groupPosition, int childPosition);

        /**
         * alpha runs from 0 to 255 and drops below 255 only while the header is being pushed up.
         */
        void configureHeader(View header, int groupPosition, int childPosition, int alpha);

        void setGroupClickStatus(int groupPosition, int status);

        int getGroupClickStatus(int groupPosition);
    }

    private static final int MAX_ALPHA = 255;

    /**
     * The same object as the list adapter; the cast in setAdapter throws ClassCastException if it
     * does not implement HeaderAdapter.
     */
    private HeaderAdapter mAdapter;
    private View mHeaderView;
    /**
     * Set only by configureHeaderView, and read by dispatchDraw and onTouchEvent.
     */
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;
    private float mDownX;
    private float mDownY;

    public PinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The list is its own scroll and group-click listener; another setOnScrollListener call
        // would replace this one, and the header would stop following the scroll.
        setOnScrollListener(this);
        setOnGroupClickListener(this);
    }

    public void setHeaderView(View view) {
        mHeaderView = view;
        if (mHeaderView != null) {
            mHeaderView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = (HeaderAdapter) adapter;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Status 0 means closed; any other value is treated as open.
        if (mAdapter.getGroupClickStatus(groupPosition) == 0) {
            mAdapter.setGroupClickStatus(groupPosition, 1);
            expandGroup(groupPosition);
            // Scrolls the newly opened group's row to the top of the list.
            setSelectedGroup(groupPosition);
        } else {
            mAdapter.setGroupClickStatus(groupPosition, 0);
            collapseGroup(groupPosition);
        }
        // Returning true stops ExpandableListView from expanding or collapsing on its own, so the
        // adapter's status and the group's real state stay in step.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // The header is measured against the list's own specs; its MATCH_PARENT width makes it
            // as wide as the list.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHeaderView != null && mAdapter != null) {
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            // Layout can change which row is first, so the header state is recomputed here as well
            // as on scroll.
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /** Shows, pushes up or hides the pinned header for the row at the top of the list. */
    private void configureHeaderView(int firstVisiblePosition) {
        // With no header, no adapter or no groups, nothing is drawn and header taps are ignored.
        if (mHeaderView == null || mAdapter == null || getExpandableListAdapter().getGroupCount() == 0) {
            mHeaderViewVisible = false;
            return;
        }
        // The flat position counts group rows and child rows together; the packed value splits
        // them into group and child, and a group row gives child -1.
        long flatPos = getExpandableListPosition(firstVisiblePosition);
        int groupPos = ExpandableListView.getPackedPositionGroup(flatPos);
        int childPos = ExpandableListView.getPackedPositionChild(flatPos);
        // A negative group means the top row belongs to no group, so the header is hidden.
        if (groupPos < 0) {
            mHeaderViewVisible = false;
            return;
        }
        switch (mAdapter.getHeaderState(groupPos, childPos)) {
            case HeaderAdapter.PINNED_HEADER_VISIBLE:
                mAdapter.configureHeader(mHeaderView, groupPos, childPos, MAX_ALPHA);
                // Laid out again only when it has moved, which avoids a layout pass on every
                // scroll.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;
            case HeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                int y = 0;
                int alpha = MAX_ALPHA;
                // The next group's row pushes the header up. With a header 100px high and the
                // first row's bottom at 40, y = 40 - 100 = -60 and alpha = 255 * 40 / 100 = 102,
                // so the header sits 60px above the top at about 40% opacity. Math.max keeps a 0px
                // header from dividing by zero.
                if (firstView != null && firstView.getBottom() < mHeaderViewHeight) {
                    y = firstView.getBottom() - mHeaderViewHeight;
                    alpha = MAX_ALPHA * (mHeaderViewHeight + y) / Math.max(1, mHeaderViewHeight);
                }
                mAdapter.configureHeader(mHeaderView, groupPos, childPos, alpha);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderViewVisible = true;
                break;
            default:
                mHeaderViewVisible = false;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible) {
            // Drawn after the rows, so it covers the top row.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeaderViewVisible) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    // A press inside the header area is consumed so the row underneath does not
                    // react; the bounds are the measured header size, starting at the top-left
                    // corner.
                    if (mDownX <= mHeaderViewWidth && mDownY <= mHeaderViewHeight) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    float offsetX = Math.abs(ev.getX() - mDownX);
                    float offsetY = Math.abs(ev.getY() - mDownY);
                    // Counts as a header tap only when both the press and the release fall inside
                    // the header area and the finger moved no more than the header's width and
                    // height.
                    if (ev.getX() <= mHeaderViewWidth && ev.getY() <= mHeaderViewHeight
                            && mDownY <= mHeaderViewHeight
                            && offsetX <= mHeaderViewWidth && offsetY <= mHeaderViewHeight) {
                        headerViewClick();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /** A tap on the pinned header closes its group and brings the group row to the top. */
    private void headerViewClick() {
        long packedPosition = getExpandableListPosition(getFirstVisiblePosition());
        int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
        if (groupPosition < 0) {
            return;
        }
        // The status is set to closed before the collapse, matching onGroupClick, so the next tap
        // on that group opens it again.
        mAdapter.setGroupClickStatus(groupPosition, 0);
        collapseGroup(groupPosition);
        // After the collapse, the group row is scrolled to the top so it stays in view.
        setSelectedGroup(groupPosition);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs on every scroll step, so the header follows the list as it moves.
        configureHeaderView(firstVisibleItem);
    }
}
