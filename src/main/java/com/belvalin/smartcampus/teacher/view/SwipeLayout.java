package com.belvalin.smartcampus.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to uncover its menu buttons. Its one child holds the content (as
 * wide as the screen) followed by the buttons; the menu is as wide as the part that does not fit.
 * Let go past half the menu it opens and tells the listener, otherwise it closes; every touch is
 * reported first, so that the adapter can close another row's open menu.
 */
public class SwipeLayout extends HorizontalScrollView {

    private IonSlidingButtonListener mListener;
    private boolean isOpen = false;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mListener = listener;
    }

    /** Width of the menu: how far the row can slide. */
    private int menuWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            scrollTo(isOpen ? menuWidth() : 0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    mListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                settle();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void settle() {
        if (getScrollX() >= menuWidth() / 2 && menuWidth() > 0) {
            openMenu();
        } else {
            smoothScrollTo(0, 0);
            isOpen = false;
        }
    }

    private void openMenu() {
        smoothScrollTo(menuWidth(), 0);
        isOpen = true;
        if (mListener != null) {
            mListener.onMenuIsOpen(this);
        }
    }

    /** Slides the row back over its menu; does nothing to a closed row. */
    public void closeMenu() {
        if (!isOpen) {
            return;
        }
        smoothScrollTo(0, 0);
        isOpen = false;
    }

    public interface IonSlidingButtonListener {
        /** The row's menu has opened. */
        void onMenuIsOpen(View view);

        /** The row is touched or dragged. */
        void onDownOrMove(SwipeLayout swipeLayout);
    }
}
