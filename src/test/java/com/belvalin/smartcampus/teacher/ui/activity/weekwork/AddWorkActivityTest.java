/*
 * Drives the add-work form end to end under Robolectric. Each test logs in, opens the plan list,
 * taps its add button and builds AddWorkActivity from the intent that tap started. The helpers
 * fill the form as a person would: choose sets the picker dialog's NumberPicker columns, while
 * choosePlace and choosePeople build the picker activity from the next started intent, tap through
 * it and hand its result back to the form with receiveResult. One test saves a complete item and
 * checks the refreshed plan and what the fake server stored. The other checks that each missing or
 * wrong field is refused, in order, before any save request goes out.
 */
package com.belvalin.smartcampus.teacher.ui.activity.weekwork;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import campusserver.CampusServer;
import campusserver.WeekWorkApi;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.clickText;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.waitForText;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddWorkActivityTest {

    /**
     * Path of the save endpoint, looked for in the server's recorded calls to show that a refused
     * form never reached it.
     */
    private static final String SAVE = "/smartcampus/api/mobile/weekWork/weekWorkSave";
    /**
     * Fake server shared through AppTestSupport; the tests read back its recorded calls and its
     * stored works.
     */
    private final CampusServer server = AppTestSupport.server();
    private WorkListActivity plan;
    /**
     * Kept so that the form's result can later be delivered to the plan with the same intent the
     * plan started.
     */
    private ShadowActivity.IntentForResult addIntent;
    private AddWorkActivity add;

    /** The plan's add button opens AddWorkActivity (request 3). */
    @Before
    public void openTheForm() {
        WeekWorkFlow.loginAs("zhanglaoshi");
        plan = Robolectric.buildActivity(WorkListActivity.class,
                WorkListActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Waiting for a seeded item's title makes sure the plan's first load has finished before
        // the add button is tapped.
        waitForText(plan, "行政例会");
        click(plan, R.id.text_view_add_work);
        // The add button starts the form for a result, so the intent is taken from the for-result
        // queue. The request code is asserted so that the later receiveResult on the plan matches
        // what the plan asked for.
        addIntent = shadowOf(plan).getNextStartedActivityForResult();
        assertEquals(3, addIntent.requestCode);
        add = Robolectric.buildActivity(AddWorkActivity.class, addIntent.intent).setup().get();
    }

    /** The picker dialog that the view opens: its columns set to the values, then 确定. */
    private void choose(int view, int... values) {
        click(add, view);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> columns = new ArrayList<>();
        // The columns are gathered by walking the dialog's whole view tree in layout order, so
        // values[i] sets the i-th column. With no values, as for the date, every column keeps its
        // starting value.
        collect(dialog.getWindow().getDecorView(), columns);
        for (int i = 0; i < values.length; i++) {
            columns.get(i).setValue(values[i]);
        }
        // Only the positive button is clicked, as a person pressing 确定 would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first walk that stops at each NumberPicker instead of descending into it, so a
     * picker's own inner views are never collected.
     */
    private static void collect(View view, List<NumberPicker> into) {
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The place picker: an area, then one of its places; it answers result 2. */
    private void choosePlace(String area, String place) {
        click(add, R.id.text_view_choose_address);
        // The picker is not created by the started intent on its own under Robolectric, so it is
        // built here from that intent and its result is read once it finishes.
        ShadowActivity.IntentForResult next = shadowOf(add).getNextStartedActivityForResult();
        WeekWorkAddressActivity picker = Robolectric.buildActivity(WeekWorkAddressActivity.class, next.intent).setup().get();
        clickText(picker.findViewById(R.id.recycler_view_address), area);
        clickText(picker.findViewById(R.id.recycler_view_address_detail), place);
        // Tapping a place must finish the picker by itself; it has no confirm step.
        assertTrue(picker.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller, so the result
        // code and intent are delivered to the form by hand.
        shadowOf(add).receiveResult(next.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The grouped people picker: opens each person's group and ticks the person; 确定 answers result 4. */
    private void choosePeople(String... groupsAndPeople) {
        click(add, R.id.text_view_choose_member);
        ShadowActivity.IntentForResult next = shadowOf(add).getNextStartedActivityForResult();
        AddMemberActivity2 picker = Robolectric.buildActivity(AddMemberActivity2.class, next.intent).setup().get();
        ExpandableListView list = picker.findViewById(R.id.expandable_list_view);
        // Arguments are read in pairs, group then person, so ("A", "x", "B", "y") ticks x in group
        // A and then y in group B; the count must be even.
        for (int i = 0; i < groupsAndPeople.length; i += 2) {
            String group = groupsAndPeople[i];
            AppTestSupport.waitFor(() -> withText(list, group) != null);
            View row = withText(list, group);
            // Climbs from the matched TextView to the ExpandableListView's direct child, because
            // getPositionForView and performItemClick work on the list's own row views.
            while (row.getParent() != list) {
                row = (View) row.getParent();
            }
            // Clicking the group row expands it, and only then do the group's people become rows
            // that can be found by their text.
            list.performItemClick(row, list.getPositionForView(row), 0);
            String person = groupsAndPeople[i + 1];
            // The checkbox is looked up inside the person's row, through the TextView's parent, so
            // the box in that row is the one ticked.
            AppTestSupport.waitFor(() -> withText(list, person) != null);
            ((ViewGroup) withText(list, person).getParent()).findViewById(R.id.checkbox_select_member).performClick();
        }
        click(picker, R.id.text_ok);
        assertTrue(picker.isFinishing());
        shadowOf(add).receiveResult(next.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aWorkItemWithItsTimePlaceAndPeopleShowsInThePlan() {
        // Fills every field the save checks, then verifies what the form shows, what the plan
        // shows after the result returns, and what the server stored.
        type(add, R.id.edit_work_content, "家长开放日筹备");
        type(add, R.id.edit_work_description, "分工与场地布置");
        choose(R.id.text_view_work_date);
        // The two values set the hour and minute columns. 9 and 0 show as 09:00 on the form and
        // are stored as 09:00:00; 10 and 30 are stored as 10:30:00.
        choose(R.id.text_view_begin_time, 9, 0);
        choose(R.id.text_view_end_time, 10, 30);
        choosePlace("教学楼", "多功能厅");
        // Two people from two different groups: the form joins their names with 、 in the order
        // they were ticked, and the server receives their ids as a two-element array.
        choosePeople("初二年级组", "王芳", "初一年级组", "刘强");
        List<String> form = ScreenText.of(add);
        assertTrue(form.contains("09:00"));
        assertTrue(form.contains("教学楼/多功能厅"));
        assertTrue(form.contains("王芳、刘强"));

        click(add, R.id.button_save_work);
        // Saving does not complete at once, so the test waits for the form to finish before it
        // reads the toast.
        AppTestSupport.waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Delivering the form's result to the plan is what leads the plan to reload and show the
        // new row.
        shadowOf(plan).receiveResult(addIntent.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        WeekWorkFlow.waitForRow(plan, "家长开放日筹备");
        // The plan's row lists the people's groups, each followed by a space, in the order
        // asserted here, which is not the order they were picked.
        assertTrue(ScreenText.of(plan).contains("初一年级组 初二年级组 "));

        // The server's works for school s1 are scanned for the new content; if several match, the
        // last one is kept.
        JsonObject saved = null;
        for (JsonElement e : WeekWorkApi.works(server, "s1")) {
            if (e.getAsJsonObject().get("workContent").getAsString().equals("家长开放日筹备")) {
                saved = e.getAsJsonObject();
            }
        }
        assertEquals("t1001", saved.get("accountId").getAsString());
        // The date picker was left at its starting value, so the saved date is today's date in
        // yyyy-MM-dd form.
        assertEquals(DateUtils.formatDate(new Date(), "yyyy-MM-dd"), saved.get("date").getAsString());
        assertEquals("09:00:00", saved.get("beginTime").getAsString());
        assertEquals("10:30:00", saved.get("endTime").getAsString());
        assertEquals("a14", saved.get("addressId").getAsString());
        assertEquals("[\"p1002\",\"p1003\"]", saved.get("personIds").toString());
    }

    @Test
    public void aMissingFieldOrAnEndBeforeTheBeginIsRefused() {
        // Each tap on save with one more field filled shows the next refusal, which fixes the
        // order of the checks: content, date, both times, end after begin, place, people.
        click(add, R.id.button_save_work);
        assertEquals("请输入工作内容", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_work_content, "家长开放日筹备");
        click(add, R.id.button_save_work);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        choose(R.id.text_view_work_date);
        choose(R.id.text_view_begin_time, 14, 0);
        click(add, R.id.button_save_work);
        assertEquals("请选择开始和结束时间", ShadowToast.getTextOfLatestToast());
        // An end of 13:00 against a 14:00 start is refused. Changing it to 15:00 passes that
        // check, and the next refusal is about the place.
        choose(R.id.text_view_end_time, 13, 0);
        click(add, R.id.button_save_work);
        assertEquals("结束时间须晚于开始时间", ShadowToast.getTextOfLatestToast());
        choose(R.id.text_view_end_time, 15, 0);
        click(add, R.id.button_save_work);
        assertEquals("请选择地点", ShadowToast.getTextOfLatestToast());
        choosePlace("行政楼", "校长室");
        click(add, R.id.button_save_work);
        assertEquals("请选择参与人", ShadowToast.getTextOfLatestToast());
        // None of the refused taps reached the save endpoint, and the form is still open.
        assertFalse(server.calls.contains(SAVE));
        assertFalse(add.isFinishing());

        // the people's groups answered by an error status: the picker stays open and empty
        String groups = "/smartcampus/api/mobile/weekWork/getPersonGroupList";
        // The reply for the groups path is replaced for the rest of this test, before the people
        // picker asks for it.
        AppTestSupport.answer(groups, null);
        click(add, R.id.text_view_choose_member);
        AddMemberActivity2 picker = Robolectric.buildActivity(AddMemberActivity2.class,
                shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
        // The wait is on the server's recorded call, not on the screen, because an empty list
        // gives no text to wait for.
        AppTestSupport.waitFor(() -> server.calls.contains(groups));
        ExpandableListView list = picker.findViewById(R.id.expandable_list_view);
        // No groups and an unfinished picker: the failed load leaves the picker open with nothing
        // to choose.
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
        assertFalse(picker.isFinishing());
    }
}
