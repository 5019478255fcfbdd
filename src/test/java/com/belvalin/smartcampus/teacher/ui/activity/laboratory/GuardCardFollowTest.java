/*
 * Robolectric tests of the screens that follow an existing application: GuardCardApplyingActivity
 * for another department's lab, GuardCardApplyingThisActivity for the applicant's own department
 * and GuardCardUseActivity for granted access. Each test puts an application at a stage by editing
 * the server's data. LabApply.application and dataOf return the server's own objects, so
 * addProperty on them changes what the screens load next. The screens fill in later, so the tests
 * wait for a view's text before reading. Buttons start WebActivity or GuardCardApplyActivity, and
 * the tests inspect those intents through shadowOf.
 */
package com.belvalin.smartcampus.teacher.ui.activity.laboratory;

import android.content.Intent;
import android.view.View;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.http.ConfigUtil;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.ui.activity.access.LabTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.laboratory.LabApply.click;
import static com.belvalin.smartcampus.teacher.ui.activity.laboratory.LabApply.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Following an application, as the lab list and the records open its screen, and the granted access. */
@RunWith(RobolectricTestRunner.class)
public class GuardCardFollowTest {

    private final CampusServer server = AppTestSupport.server();

    @Before
    public void logIn() {
        LabTestSupport.loggedIn();
    }

    /**
     * Starts the follow screen for another department's lab with its id, name, dcode and overdue
     * flag.
     */
    private static GuardCardApplyingActivity applying(String labId, String name, String dcode, boolean isOverdue) {
        return Robolectric.buildActivity(GuardCardApplyingActivity.class, GuardCardApplyingActivity.getStartIntent(
                SmartApplication.getInstance(), labId, name, dcode, isOverdue)).setup().get();
    }

    /** The applicant's copy of the d3 application as a4, for my own department's lab (基础医学院, d1), at the step. */
    private JsonObject myDepartmentsApplication(int step) {
        // deepCopy keeps the d3 record unchanged; the copy gets id a4, lab d1 and the given step.
        JsonObject application = LabApply.application(server, "t2001", "d3").deepCopy();
        application.addProperty("id", "a4");
        application.addProperty("departmentId", "d1");
        application.addProperty("currentStep", step);
        // The copy is appended to t2001's applications, and the same object is returned, so
        // callers' later addProperty calls reach the server.
        LabApply.dataOf(server).getAsJsonObject("labAccess").getAsJsonObject("t2001").getAsJsonArray("applications").add(application);
        return application;
    }

    /**
     * Always opens the own-department follow screen for d1, 基础医学院, dcode jcyxy.
     */
    private static GuardCardApplyingThisActivity applyingThis(boolean isOverdue) {
        return Robolectric.buildActivity(GuardCardApplyingThisActivity.class, GuardCardApplyingThisActivity.getStartIntent(
                SmartApplication.getInstance(), "d1", "基础医学院", "jcyxy", isOverdue)).setup().get();
    }

    /** 公共卫生学院, another department's lab: training, then the exam, each on its web page. */
    @Test
    public void trainingAndExamOpenTheirWebPages() {
        // The seeded d3 application is at a stage where the button reads 开始培训.
        GuardCardApplyingActivity screen = applying("d3", "公共卫生学院", "ggwsxy", true);
        LabApply.waitForText(screen, R.id.button_submit, "开始培训");
        click(screen, R.id.button_submit);
        Intent training = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), training.getComponent().getClassName());
        // The training address carries the login name, the nickname percent-encoded, and the dcode
        // passed to the screen.
        assertEquals("http://training.example/etrain/weixin/toindexWechat?name=lilaoshi&nickname=%E6%9D%8E%E8%80%81%E5%B8%88&dcode=ggwsxy",
                training.getStringExtra(ConfigUtil.WEB_URL));

        JsonObject application = LabApply.application(server, "t2001", "d3");
        // Moving the record to step 3 with an examResult of 45 makes the reopened screen offer
        // 开始考试.
        application.addProperty("currentStep", 3);
        application.addProperty("examResult", 45);
        screen = applying("d3", "公共卫生学院", "ggwsxy", true);
        LabApply.waitForText(screen, R.id.button_submit, "开始考试");
        click(screen, R.id.button_submit);
        Intent exam = shadowOf(screen).getNextStartedActivity();
        // The exam address carries only the login name, and the page title is 考试.
        assertEquals("http://training.example/etrain/weixin/onlineTest?name=lilaoshi", exam.getStringExtra(ConfigUtil.WEB_URL));
        assertEquals("考试", exam.getStringExtra(ConfigUtil.WEB_TITLE));
    }

    /**
     * 基础医学院, my department's lab, waiting for its exam score: the state is asked at once, and
     * again with my URP account (U2001), which must be the applicant's.
     */
    @Test
    public void theExamStateIsAskedAndQueriedWithMyUrpAccount() {
        // Step 3 with examStatus 1 shows the reminder and the URP query in place of the submit
        // button.
        JsonObject application = myDepartmentsApplication(3);
        application.addProperty("examStatus", 1);
        GuardCardApplyingThisActivity screen = applyingThis(true);
        LabApply.waitForText(screen, R.id.text_remind, "考试成绩尚未更新，请稍后查询");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_remind).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.button_submit).getVisibility());

        // An empty URP field is refused on the phone, before any request is made.
        click(screen, R.id.button_query);
        assertEquals("请先输入URP账号！", ShadowToast.getTextOfLatestToast());
        LabApply.type(screen, R.id.et_workNo, "U9999");
        click(screen, R.id.button_query);
        // U9999 is not the applicant's URP account, so the server refuses the query.
        LabApply.waitForToast("URP账号与申请人不符");
        // examStatus becomes 2 before the matching query; the screen then shows 考试结果已经更新 and
        // finishes.
        application.addProperty("examStatus", 2);
        LabApply.type(screen, R.id.et_workNo, "U2001");
        click(screen, R.id.button_query);
        AppTestSupport.waitFor(screen::isFinishing);
        assertEquals("考试结果已经更新", ShadowToast.getTextOfLatestToast());
    }

    /** 病原生物学系, rejected by the tutor: the reason shows, and it is applied for again. */
    @Test
    public void aRejectedApplicationIsAppliedForAgain() {
        // The seeded d6 application was rejected by its tutor, and the screen shows the tutor's
        // opinion.
        GuardCardApplyingActivity screen = applying("d6", "病原生物学系", "byswx", false);
        LabApply.waitForText(screen, R.id.text_status_msg, "导师审核意见：请补充课题说明");
        assertEquals("驳回", text(screen, R.id.text_status));
        // Applying again opens GuardCardApplyActivity with the old record's id a3 and its tutor
        // 郑教授 as extras.
        click(screen, R.id.button_submit_again);
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(GuardCardApplyActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("a3", again.getStringExtra("recordId"));
        assertEquals("郑教授", again.getStringExtra("teacher"));

        // The form is built from that exact intent, so the extras reach it unchanged.
        GuardCardApplyActivity form = Robolectric.buildActivity(GuardCardApplyActivity.class, again).setup().get();
        LabApply.waitForText(form, R.id.text_identity, "在编教职工");
        LabApply.readUndertaking(form);
        click(form, R.id.button_submit);
        AppTestSupport.waitFor(form::isFinishing);
        JsonObject application = LabApply.application(server, "t2001", "d6");
        // The resubmission updates record a3 rather than adding one: applyState 1,
        // tutorReviewResult back to 0, the applyReason kept.
        assertEquals("a3", application.get("id").getAsString());
        assertEquals(1, application.get("applyState").getAsInt());
        assertEquals(0, application.get("tutorReviewResult").getAsInt());
        assertEquals("病原培养", application.get("applyReason").getAsString());
    }

    /** 基础医学院, passed by the tutor, the safety officer and the head, rejected by the college: its own reason shows. */
    @Test
    public void theCollegesRejectionShowsTheCollegesOpinion() {
        // Step 7, with the tutor, safety officer and department head each set to 1.
        JsonObject application = myDepartmentsApplication(7);
        for (String passed : new String[]{"tutorReviewResult", "saftOfficerResult", "departmentHeadResult"}) {
            application.addProperty(passed, 1);
        }
        // The head's 同意 opinion is present too, so the message must come from the college's own
        // opinion field.
        application.addProperty("departmentHeadOpinion", "同意");
        application.addProperty("collegeReviewResult", 2);
        application.addProperty("colleReviewOpinion", "安全承诺书未签字");
        GuardCardApplyingThisActivity screen = applyingThis(false);
        LabApply.waitForText(screen, R.id.text_status_msg, "学院管理员审核意见：安全承诺书未签字");
        assertEquals("驳回", text(screen, R.id.text_status));
    }

    /** 法医学系, granted: the access with its validity. */
    @Test
    public void theGrantedAccessShowsItsValidity() {
        // Granted access for lab d4, 法医学系, started with 1 as its last argument.
        GuardCardUseActivity screen = Robolectric.buildActivity(GuardCardUseActivity.class,
                GuardCardUseActivity.getStartIntent(SmartApplication.getInstance(), "d4", "法医学系", 1)).setup().get();
        // The validity shows the start and end dates joined by 至.
        LabApply.waitForText(screen, R.id.text_validity, "2026-09-10 至 2027-06-30");
        LabApply.waitForText(screen, R.id.text_name, "李华");
        assertEquals("吴教授", text(screen, R.id.text_receive_tutor));
        assertEquals("法医检验", text(screen, R.id.edit_cause));
        // The second process image is visible on the granted-access screen.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.process_pic2).getVisibility());
    }
}
