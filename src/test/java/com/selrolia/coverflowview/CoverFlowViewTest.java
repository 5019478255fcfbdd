/*
 * Robolectric test of CoverFlowView's centring and one-slot swipes. The adapter hides slots
 * outside a given range, and centre() finds the visible child drawn at scale 1 and checks that it
 * sits in the middle of the view.
 */
package com.selrolia.coverflowview;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoverFlowViewTest {

    /** count slots; only the slots in [from, to] are shown, as the home page's adapter pads. */
    private static ACoverFlowAdapter<ACoverFlowAdapter.ViewHolder> slots(final int count, final int from, final int to) {
        return new ACoverFlowAdapter<ACoverFlowAdapter.ViewHolder>() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80));
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // Hidden slots stay in the count but are set GONE, so the view keeps its slot
                // positions while swipes must not stop on them.
                holder.itemView.setVisibility(position < from || position > to ? View.GONE : View.VISIBLE);
            }
        };
    }

    private static void swipe(CoverFlowView view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // Down, a move to the midpoint, a move to the end and an up at the end, each 10 ms apart,
        // at a fixed y of 40.
        float[] xs = {fromX, (fromX + toX) / 2, toX, toX};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            MotionEvent ev = MotionEvent.obtain(now, now + i * 10, actions[i], xs[i], 40, 0);
            view.dispatchTouchEvent(ev);
            ev.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The slot drawn at full size, in the middle. */
    private static int centre(CoverFlowView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            // Besides finding the full-size child, this asserts its horizontal centre is within
            // one pixel of the view's centre. It returns -1 when no visible child is at scale 1.
            if (child.getVisibility() == View.VISIBLE && child.getScaleX() == 1f) {
                assertEquals(view.getWidth() / 2f, (child.getLeft() + child.getRight()) / 2f, 1f);
                return i;
            }
        }
        return -1;
    }

    @Test
    public void secondSlotStartsInTheMiddleAndASwipeMovesOneSlotButNotOntoHiddenOnes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoverFlowView view = new CoverFlowView(activity);
        activity.setContentView(view);
        view.setAdapter(slots(4, 0, 3));
        shadowOf(Looper.getMainLooper()).idle();
        // Slot 1 starts centred, and its neighbour at slot 0 is drawn at about 0.8 scale.
        assertEquals(1, centre(view));
        assertEquals(0.8f, view.getChildAt(0).getScaleX(), 0.01f);

        // A leftward swipe moves one slot forward to 2; two rightward swipes go back to 0, and a
        // third stays at 0 since no slot lies before it.
        swipe(view, 250, 150);
        assertEquals(2, centre(view));
        swipe(view, 100, 200);
        swipe(view, 100, 200);
        assertEquals(0, centre(view));
        swipe(view, 100, 200);
        assertEquals(0, centre(view));

        // one week item: it sits in the middle slot and swipes leave it there
        view.setAdapter(slots(3, 1, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, centre(view));
        swipe(view, 250, 50);
        swipe(view, 50, 250);
        assertEquals(1, centre(view));
    }
}
