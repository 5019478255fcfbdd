/*
 * Robolectric tests of the lab-access application forms: GuardCardApplyThisActivity for a lab of
 * the applicant's own department and GuardCardApplyActivity for one of another department. Each
 * test starts a form with its start intent, waits for the applicant's details from the server and
 * picks a tutor with LabApply.chooseTutor. It then reads the undertaking and submits.
 * LabApply.application returns the server's record with the latest applyDate for the account and
 * lab, and that record is checked. Submitting without a tutor or without the undertaking only
 * shows a toast and stores nothing.
 */
package com.belvalin.smartcampus.teacher.ui.activity.laboratory;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.access.AccessControlActivity;
import com.belvalin.smartcampus.teacher.ui.activity.access.LabTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.laboratory.LabApply.click;
import static com.belvalin.smartcampus.teacher.ui.activity.laboratory.LabApply.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Applying for a lab: of my own department (GuardCardApplyThisActivity) and of another one. */
@RunWith(RobolectricTestRunner.class)
public class GuardCardApplyTest {

    /**
     * The tests read the server's stored applications and change the t2001 account through it.
     */
    private final CampusServer server = AppTestSupport.server();

    /** The applicant is a master student, who applies with a receiving tutor. */
    @Before
    public void logIn() {
        LabTestSupport.loggedIn();
        // With identity 6 on the t2001 account the forms show the applicant as 硕士生, which needs a
        // receiving tutor.
        server.find("accounts", "id", "t2001").addProperty("identity", 6);
    }

    /** As the lab list opens it for 基础医学院, my department, which I haven't applied for. */
    @Test
    public void anApplicationForALabOfMyDepartmentGoesUnderReview() {
        // Starts the form for lab d1 of 基础医学院, the applicant's own department.
        GuardCardApplyThisActivity screen = Robolectric.buildActivity(GuardCardApplyThisActivity.class,
                GuardCardApplyThisActivity.getStartIntent(SmartApplication.getInstance(), "d1", "基础医学院")).setup().get();
        LabApply.waitForText(screen, R.id.text_name, "李华");
        assertEquals("硕士生", text(screen, R.id.text_identity));
        assertEquals("基础医学院", text(screen, R.id.text_old_department));
        // Row 1 of the tutor sheet for this department is 赵教授.
        LabApply.chooseTutor(screen, 1);
        assertEquals("赵教授", text(screen, R.id.text_receive_tutor));

        // Without the undertaking the form refuses with a toast, and the server holds no d1
        // application for t2001.
        click(screen, R.id.button_submit);
        assertEquals("请先阅读并同意承诺书！", ShadowToast.getTextOfLatestToast());
        assertNull(LabApply.application(server, "t2001", "d1"));
        LabApply.readUndertaking(screen);
        click(screen, R.id.button_submit);
        // A successful submission shows 提交成功！ and finishes the form.
        AppTestSupport.waitFor(screen::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        JsonObject application = LabApply.application(server, "t2001", "d1");
        assertEquals("赵教授", application.get("receiveTutor").getAsString());

        // The lab list opened afterwards must show the new d1 application as 审核中 in its first row.
        AccessControlActivity labs = Robolectric.buildActivity(AccessControlActivity.class,
                AccessControlActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        RecyclerView list = LabTestSupport.rows(labs, R.id.recycler_view_access_control, 6);
        assertEquals("审核中", ((android.widget.TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.text_view_state)).getText().toString());
    }

    /** Applied for again with its tutor 赵教授, who is not the first of the list, and no new pick. */
    @Test
    public void anApplicationAppliedForAgainKeepsItsTutor() {
        // This start intent also passes null and 赵教授, the tutor of the earlier application, so no
        // new pick is needed.
        GuardCardApplyThisActivity screen = Robolectric.buildActivity(GuardCardApplyThisActivity.class,
                GuardCardApplyThisActivity.getStartIntent(SmartApplication.getInstance(), "d1", "基础医学院", null, "赵教授")).setup().get();
        // Clicks the tutor field until the bottom sheet appears, because it can open only after
        // the tutor list has loaded.
        AppTestSupport.waitFor(() -> { // the sheet is there once the tutors have come
            click(screen, R.id.text_receive_tutor);
            return ShadowDialog.getLatestDialog() instanceof BottomSheetDialog;
        });
        // The sheet is closed without a pick, so the submitted tutor can only be the preset one.
        ShadowDialog.getLatestDialog().dismiss();
        LabApply.readUndertaking(screen);
        click(screen, R.id.button_submit);
        AppTestSupport.waitFor(screen::isFinishing);
        assertEquals("赵教授", LabApply.application(server, "t2001", "d1").get("receiveTutor").getAsString());
    }

    /** As the lab list opens it for 药学院, another department: no tutor is preset there. */
    @Test
    public void anApplicationForALabOfAnotherDepartmentNeedsItsTutorAndTheUndertaking() {
        // Lab d2 of 药学院, another department, opened with no preset tutor.
        GuardCardApplyActivity screen = Robolectric.buildActivity(GuardCardApplyActivity.class,
                GuardCardApplyActivity.getStartIntent(SmartApplication.getInstance(), "d2", "药学院")).setup().get();
        LabApply.waitForText(screen, R.id.text_identity, "硕士生");
        // Here the tutor is checked first: 请选择接收导师！ appears before the undertaking is asked for.
        click(screen, R.id.button_submit);
        assertEquals("请选择接收导师！", ShadowToast.getTextOfLatestToast());
        // Row 1 of this department's tutor list is 周教授, not 赵教授.
        LabApply.chooseTutor(screen, 1);
        click(screen, R.id.button_submit);
        assertEquals("请先阅读并同意承诺书！", ShadowToast.getTextOfLatestToast());
        assertNull(LabApply.application(server, "t2001", "d2"));

        LabApply.readUndertaking(screen);
        click(screen, R.id.button_submit);
        AppTestSupport.waitFor(screen::isFinishing);
        JsonObject application = LabApply.application(server, "t2001", "d2");
        assertEquals("周教授", application.get("receiveTutor").getAsString());
        // A new application is stored with applyState 1.
        assertEquals(1, application.get("applyState").getAsInt());
    }

    /** A lab already under review is refused with the server's reason, and the form stays open. */
    @Test
    public void aSecondApplicationForALabUnderReviewIsRefused() {
        // Lab d3 already has an application under review in the server data.
        GuardCardApplyActivity screen = Robolectric.buildActivity(GuardCardApplyActivity.class,
                GuardCardApplyActivity.getStartIntent(SmartApplication.getInstance(), "d3", "公共卫生学院")).setup().get();
        LabApply.waitForText(screen, R.id.text_identity, "硕士生");
        LabApply.chooseTutor(screen, 0);
        LabApply.readUndertaking(screen);
        click(screen, R.id.button_submit);
        // The server's reason arrives as a toast, and the form stays open for another try.
        LabApply.waitForToast("已申请过该实验室");
        assertFalse(screen.isFinishing());
        // The server's latest d3 record for t2001 is at step 2.
        assertEquals(2, LabApply.application(server, "t2001", "d3").get("currentStep").getAsInt());
    }
}
