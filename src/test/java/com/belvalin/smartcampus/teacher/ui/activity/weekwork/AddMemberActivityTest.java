/*
 * Opens the member picker as 张老师, the way group creation opens it. The tests search for people,
 * tick one in the list so that they appear in the picked grid, and drop the pick from the grid.
 * They then add a pick and check what the picker returns to its caller. A search that finds nobody
 * shows the empty page.
 */
package com.belvalin.smartcampus.teacher.ui.activity.weekwork;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.model.weekwork.MemberModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.waitForText;
import static com.belvalin.smartcampus.teacher.ui.activity.weekwork.WeekWorkFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picker's list and grid live in one screen, so both tests use the same helpers to find rows
 * by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMemberActivityTest {

    private final CampusServer server = AppTestSupport.server();

    /**
     * Finds the view with the person's name and then the checkbox in that view's parent, so the
     * name and the checkbox must share one row.
     */
    private static CheckBox checkBoxOf(View list, String name) {
        return ((ViewGroup) withText(list, name).getParent()).findViewById(R.id.checkbox_select_member);
    }

    /** Opened as the message tab's group creation opens it, logged in as 张老师. */
    @Test
    public void peopleFoundBySearchArePickedAndGoBackToTheCaller() {
        WeekWorkFlow.loginAs("zhanglaoshi");
        AddMemberActivity picker = Robolectric.buildActivity(AddMemberActivity.class,
                AddMemberActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitForText(picker, "赵老师");
        assertTrue(ScreenText.of(picker).contains("创建群聊"));

        // The search text has spaces around it and still finds 王老师.
        type(picker, R.id.edit_search, " 王 ");
        click(picker, R.id.image_search);
        // The search has finished once 赵老师, who does not match, has left the list.
        AppTestSupport.waitFor(() -> !ScreenText.of(picker).contains("赵老师"));
        View list = picker.findViewById(R.id.recycler_view_line);
        View grid = picker.findViewById(R.id.recycler_view_grid);
        checkBoxOf(list, "王老师").performClick();
        // Ticking a row adds that person to the grid of picks.
        AppTestSupport.waitFor(() -> withText(grid, "王老师") != null);

        // the picked person's close button drops the pick and clears its tick
        ((ViewGroup) withText(grid, "王老师").getParent()).findViewById(R.id.image_close).performClick();
        AppTestSupport.waitFor(() -> withText(grid, "王老师") == null);
        // Closing the pick in the grid also clears the tick on the list's row.
        assertFalse(checkBoxOf(list, "王老师").isChecked());

        // An empty search brings back everyone, which lets 赵老师 be ticked.
        type(picker, R.id.edit_search, "");
        click(picker, R.id.image_search);
        waitForText(picker, "赵老师");
        checkBoxOf(list, "赵老师").performClick();
        click(picker, R.id.button_add_member);
        assertTrue(picker.isFinishing());
        assertEquals(4, shadowOf(picker).getResultCode());
        ArrayList<MemberModel> members = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("members");
        // Only 赵老师 is returned, as id p1005, because the dropped pick of 王老师 no longer counts.
        assertEquals(1, members.size());
        assertEquals("p1005", members.get(0).getId());
    }

    @Test
    public void aSearchThatFindsNobodyShowsTheEmptyPage() {
        WeekWorkFlow.loginAs("zhanglaoshi");
        AddMemberActivity picker = Robolectric.buildActivity(AddMemberActivity.class,
                AddMemberActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitForText(picker, "赵老师");
        type(picker, R.id.edit_search, "孙");
        click(picker, R.id.image_search);
        // 孙 matches no one, so the list empties and the empty view shows in its place.
        waitForText(picker, "暂无数据");
        assertTrue(picker.findViewById(R.id.include_empty).isShown());
        assertFalse(ScreenText.of(picker).contains("赵老师"));
    }
}
