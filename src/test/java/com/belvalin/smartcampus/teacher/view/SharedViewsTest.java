/*
 * Robolectric tests for three shared custom views, each placed alone in a plain Activity:
 * RefreshRecyclerView's load-more callback, SwipeLayout's drag-to-open menu and
 * PinnedHeaderExpandableListView's group toggling and pinned header. show() sets a view as content
 * and idles the main looper so it is measured and laid out. touch() sends one synthetic
 * MotionEvent and idles again, so posted scrolls and animations can run. text() makes
 * 50-pixel-high full-width rows, and the touch coordinates and scroll amounts in the tests rely on
 * that height.
 */
package com.belvalin.smartcampus.teacher.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SharedViewsTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own freshly set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void show(View view) {
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same and the meta state is 0; the event is recycled
        // after dispatch because obtain() takes it from a shared pool.
        MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(ev);
        ev.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView text(ViewGroup parent, String s) {
        TextView view = new TextView(parent.getContext());
        view.setText(s);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
        return view;
    }

    @Test
    public void refreshListAsksForMoreOnceNearTheEndAndAgainAfterThePageArrived() {
        final List<String> rows = new ArrayList<>();
        // Thirty rows of 50 pixels are enough that the list's end is off screen when it is first
        // shown, so no load-more call happens before any scrolling.
        for (int i = 0; i < 30; i++) {
            rows.add("row " + i);
        }
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(text(parent, "")) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        final List<Integer> asked = new ArrayList<>();
        RefreshRecyclerView list = new RefreshRecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The callback records its first argument, which the assertions show is the adapter's item
        // count at the time of asking (30, then 50).
        list.setupMoreListener((overall, before, last) -> asked.add(overall), 10);
        show(list);
        assertTrue(asked.isEmpty());

        list.getRecyclerView().scrollToPosition(29);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, asked.size());
        assertEquals(30, (int) asked.get(0));
        // While the page is loading, the progress view shows and scrolling away and back to the
        // end asks nothing more.
        assertEquals(View.VISIBLE, list.getMoreProgressView().getVisibility());
        list.getRecyclerView().scrollToPosition(20);
        list.getRecyclerView().scrollToPosition(29);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no second call while the page loads", 1, asked.size());

        for (int i = 30; i < 50; i++) {
            rows.add("row " + i);
        }
        // Announcing the appended rows ends the loading state: the progress view hides and the
        // next scroll to the end asks again with the new count.
        adapter.notifyItemRangeInserted(30, 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.getMoreProgressView().getVisibility());
        list.getRecyclerView().scrollToPosition(49);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, asked.size());
        assertEquals(50, (int) asked.get(1));
    }

    @Test
    public void swipeRowOpensPastHalfItsMenuAndReportsTouchesAndOpening() {
        final List<String> events = new ArrayList<>();
        // The inner row is 420 pixels wide (320 content plus a 100-pixel menu) inside a 320-pixel
        // SwipeLayout, so a fully open menu means scrollX 100.
        SwipeLayout row = new SwipeLayout(activity);
        LinearLayout inner = new LinearLayout(activity);
        inner.addView(new View(activity), new LinearLayout.LayoutParams(320, 50));
        inner.addView(new View(activity), new LinearLayout.LayoutParams(100, 50));
        row.addView(inner);
        row.setSlidingButtonListener(new SwipeLayout.IonSlidingButtonListener() {
            @Override
            public void onMenuIsOpen(View view) {
                events.add("open");
            }

            @Override
            public void onDownOrMove(SwipeLayout swipeLayout) {
                events.add("touch");
            }
        });
        LinearLayout root = new LinearLayout(activity);
        root.addView(row, new LinearLayout.LayoutParams(320, 50));
        show(root);

        // a short drag (a third of the menu) falls back closed
        touch(row, MotionEvent.ACTION_DOWN, 300, 20);
        touch(row, MotionEvent.ACTION_MOVE, 280, 20);
        touch(row, MotionEvent.ACTION_MOVE, 250, 20);
        touch(row, MotionEvent.ACTION_UP, 250, 20);
        assertTrue(events.contains("touch"));
        assertFalse(events.contains("open"));
        // Idling one second lets the close animation finish before scrollX is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0, row.getScrollX());

        events.clear();
        // This drag covers 150 pixels, more than the whole 100-pixel menu, so on release the row
        // snaps fully open.
        touch(row, MotionEvent.ACTION_DOWN, 300, 20);
        touch(row, MotionEvent.ACTION_MOVE, 250, 20);
        touch(row, MotionEvent.ACTION_MOVE, 150, 20);
        touch(row, MotionEvent.ACTION_UP, 150, 20);
        assertEquals("open", events.get(events.size() - 1));
        // Touch reports come during the drag, and the open report comes only after release.
        assertTrue(events.indexOf("touch") < events.indexOf("open"));
        assertEquals(100, row.getScrollX());

        // closeMenu() animates back, so the looper is idled before checking that scrollX is 0
        // again.
        row.closeMenu();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0, row.getScrollX());
    }

    /** Two groups of 20 rows; the header shows while a group's rows are at the top. */
    private static class Groups extends BaseExpandableListAdapter
            implements PinnedHeaderExpandableListView.HeaderAdapter {
        /**
         * Must be assigned before the list first asks for a header state, which is why the test
         * sets it right after construction.
         */
        PinnedHeaderExpandableListView list;
        /**
         * Indexed by group position, so it covers only the two groups this adapter reports.
         */
        final int[] status = new int[2];

        @Override
        public int getHeaderState(int groupPosition, int childPosition) {
            if (childPosition == 19) {
                return PINNED_HEADER_PUSHED_UP;
            }
            return childPosition != -1 || list.isGroupExpanded(groupPosition) ? PINNED_HEADER_VISIBLE : PINNED_HEADER_GONE;
        }

        @Override
        public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
            ((TextView) header).setText("group " + groupPosition);
        }

        @Override
        public void setGroupClickStatus(int groupPosition, int s) {
            status[groupPosition] = s;
        }

        @Override
        public int getGroupClickStatus(int groupPosition) {
            return status[groupPosition];
        }

        @Override
        public int getGroupCount() {
            return 2;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 20;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupPosition;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            return text(parent, "group " + groupPosition);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return text(parent, "child " + childPosition);
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    @Test
    public void groupRowTogglesItsGroupAndThePinnedHeaderClosesTheGroupAtTheTop() {
        PinnedHeaderExpandableListView list = new PinnedHeaderExpandableListView(activity);
        Groups groups = new Groups();
        groups.list = list;
        TextView header = text(list, "");
        list.setHeaderView(header);
        list.setAdapter(groups);
        show(list);

        // Clicking the first row, group 0's header, expands the group and makes the list store
        // click status 1; a second click collapses it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(list.isGroupExpanded(0));
        assertEquals(1, groups.status[0]);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertFalse(list.isGroupExpanded(0));

        list.performItemClick(list.getChildAt(0), 0, 0);
        // Scrolling child 5 of the re-expanded group 0 to the top pins the header, which
        // configureHeader labels "group 0".
        list.setSelectedChild(0, 5, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("group 0", header.getText().toString());
        // a tap on the header (not on the child row under it) closes group 0
        touch(list, MotionEvent.ACTION_DOWN, 10, 10);
        touch(list, MotionEvent.ACTION_UP, 10, 10);
        assertFalse(list.isGroupExpanded(0));
        assertEquals(0, groups.status[0]);
    }
}
