/*
 * A Robolectric test of the lab access list. After logging in through LabTestSupport, it opens
 * AccessControlActivity with that activity's own start intent and waits for six rows. It checks
 * each lab's name and state text. It then clicks each row in turn and checks which screen and
 * extras the click started, or which toast appeared when nothing was started.
 */
package com.belvalin.smartcampus.teacher.ui.activity.access;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyThisActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyingActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardUseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import campusserver.CampusServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccessControlActivityTest {

    /**
     * A new instance is created for each test, so the server data is laid anew before the login
     * below.
     */
    private final CampusServer server = AppTestSupport.server();

    @Before
    public void logIn() {
        // @Before runs after the field initialiser, so the login is set up against fresh server
        // data.
        LabTestSupport.loggedIn();
    }

    /** As the service "app_t_laboratory_entrance_apply" opens it. */
    @Test
    public void eachLabShowsMyStateAndOpensTheScreenOfThatState() {
        AccessControlActivity screen = Robolectric.buildActivity(AccessControlActivity.class,
                AccessControlActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        // The six rows are positions 0 to 5, one for each click case below.
        RecyclerView list = LabTestSupport.rows(screen, R.id.recycler_view_access_control, 6);
        List<String> texts = ScreenText.of(screen);
        // containsAll checks only that these texts are present; it does not check that each lab
        // name is paired with its own state.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("基础医学院", "未申请", "公共卫生学院", "审核中",
                "法医学系", "已开通", "放射医学研究所", "未开通", "病原生物学系", "已驳回")));

        // Row 0 starts GuardCardApplyThisActivity with departmentId d1. Row 1 starts
        // GuardCardApplyActivity and carries a department name instead.
        Intent own = LabTestSupport.clickRow(screen, list, 0);
        assertEquals(GuardCardApplyThisActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("d1", own.getStringExtra("departmentId"));
        Intent other = LabTestSupport.clickRow(screen, list, 1);
        assertEquals(GuardCardApplyActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("药学院", other.getStringExtra("departmentName"));
        Intent applying = LabTestSupport.clickRow(screen, list, 2);
        assertEquals(GuardCardApplyingActivity.class.getName(), applying.getComponent().getClassName());
        // isOverdue is read with opposite defaults, false here and true for the rejected row, so
        // each check passes only if the extra was actually set.
        assertTrue(applying.getBooleanExtra("isOverdue", false));
        Intent granted = LabTestSupport.clickRow(screen, list, 3);
        assertEquals(GuardCardUseActivity.class.getName(), granted.getComponent().getClassName());
        assertEquals(1, granted.getIntExtra("type", -1));
        // Row 4 starts no screen; clickRow yields null, and a toast is shown instead.
        assertNull(LabTestSupport.clickRow(screen, list, 4));
        assertEquals("请去系办公室申请开通此权限!", ShadowToast.getTextOfLatestToast());
        Intent rejected = LabTestSupport.clickRow(screen, list, 5);
        assertEquals(GuardCardApplyingActivity.class.getName(), rejected.getComponent().getClassName());
        assertFalse(rejected.getBooleanExtra("isOverdue", true));
        // The rows shown above were loaded through the getApplyInfo call.
        assertTrue(server.calls.contains("/smartcampus/api/mobile/laboratory/getApplyInfo"));
    }
}
