/*
 * Drives the trip-evaluation and complaint screens of the rent-car feature under Robolectric, then
 * reads the records the CampusServer stored to check what the screens sent. Each test logs a
 * teacher in and opens an order detail screen from an explicit intent. It then follows the intent
 * that a button starts into the next screen, building that screen from the same intent. Screen
 * text, toasts and stored data arrive asynchronously, so every check goes through the shared
 * polling helpers instead of reading at once.
 */
package com.belvalin.smartcampus.teacher.ui.activity.rentcar;

import android.content.Intent;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import campusserver.CampusServer;
import campusserver.RentCarApi;

import static com.belvalin.smartcampus.teacher.ui.activity.rentcar.RentCarFlow.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarEvaluationActivityTest {

    /**
     * Each test instance asks AppTestSupport for the server; the tests look up its stored records
     * by table name, field and value to check what a screen submitted.
     */
    private final CampusServer server = AppTestSupport.server();

    /** The evaluation screen that the detail's button starts (through the application). */
    private static CarEvaluationActivity openEvaluation(CarOrderSuccessDetailActivity detail) {
        LoginFlow.click(detail, R.id.btn_evaluation);
        // The button starts the screen through the application context, so the started intent is
        // read from the application's shadow rather than the detail activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if the button started some other screen, before an intent of the wrong
        // type is built into an activity.
        assertEquals(CarEvaluationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CarEvaluationActivity.class, next).setup().get();
    }

    /**
     * Sets all four rating bars to the same star count; a test can then change one bar on its own
     * to make a single field differ or go missing.
     */
    private static void rate(CarEvaluationActivity screen, int stars) {
        for (int id : new int[]{R.id.rb_ride_comfort, R.id.rb_punctuality, R.id.rb_driver_service, R.id.rb_communication_satisfaction}) {
            ((AppCompatRatingBar) screen.findViewById(id)).setRating(stars);
        }
    }

    @Test
    public void aFinishedTripIsEvaluatedOnceAndTheEvaluationIsShownAfter() {
        RentCarFlow.loginTeacher();
        // The finished trip co1003 is the order whose evaluation is looked up by its id once the
        // evaluation has been submitted.
        CarOrderSuccessDetailActivity detail = CarOrderDetailActivityTest.finishedTrip();
        // With no evaluation stored yet, the detail offers to evaluate; after the submit, the same
        // order offers to view the evaluation instead.
        assertTrue(ScreenText.of(detail).contains("用车评价"));
        CarEvaluationActivity evaluation = openEvaluation(detail);
        // Four stars everywhere, then punctuality alone goes to five, so the stored record shows
        // that each bar lands in its own field.
        rate(evaluation, 4);
        ((AppCompatRatingBar) evaluation.findViewById(R.id.rb_punctuality)).setRating(5);
        LoginFlow.type(evaluation, R.id.et_appraise, "司机很准时");
        LoginFlow.click(evaluation, R.id.btn_commit);
        LoginFlow.waitForToast("评价成功");
        assertTrue(evaluation.isFinishing());
        // Evaluations are stored against the order id, while feedback in the complaint test is
        // stored against the order number.
        JsonObject stored = RentCarApi.record(server, "evaluations", "applyOrderId", "co1003");
        assertEquals(5, stored.get("carPunctuality").getAsInt());
        assertEquals(4, stored.get("rideComfort").getAsInt());
        // Nothing typed on the form names the appraiser, so this value must come from the
        // logged-in account.
        assertEquals("t1001", stored.get("appraiser").getAsString());

        // A fresh detail for the same order is built to see that it now reflects the stored
        // evaluation.
        CarOrderSuccessDetailActivity again = CarOrderDetailActivityTest.finishedTrip();
        assertTrue(ScreenText.of(again).contains("查看评价"));
        // In viewing mode the screen loads the saved text and ratings and hides the submit button,
        // so a second evaluation cannot be sent.
        CarEvaluationActivity shown = openEvaluation(again);
        waitForText(shown, "司机很准时");
        assertEquals(5f, ((AppCompatRatingBar) shown.findViewById(R.id.rb_punctuality)).getRating(), 0f);
        assertEquals(View.GONE, shown.findViewById(R.id.btn_commit).getVisibility());
    }

    @Test
    public void aComplaintNeedsItsCategoryAndContent() {
        RentCarFlow.loginTeacher();
        // The complaint screen is opened from the finished trip's feedback icon.
        ComplaintActivity complaint = RentCarFlow.open(CarOrderDetailActivityTest.finishedTrip(), R.id.iv_feedback, ComplaintActivity.class);
        // With nothing chosen, the submit is refused on the missing category before the content is
        // checked.
        LoginFlow.click(complaint, R.id.btn_apply);
        LoginFlow.waitForToast("请选择反馈类型");
        // The category picker needs the list the server answered, so the test waits for the field
        // that the answer fills before opening it.
        AppTestSupport.waitFor(() -> categoriesArrived(complaint));
        LoginFlow.click(complaint, R.id.rlyt_feedback_type);
        // pick() with no values confirms the picker as shown, so the first category is chosen; its
        // name and id are checked here and in the stored record.
        RentCarFlow.pick();
        assertTrue(ScreenText.of(complaint).contains("车辆问题"));
        // Content of spaces only counts as empty and is refused.
        LoginFlow.type(complaint, R.id.et_content, "   ");
        LoginFlow.click(complaint, R.id.btn_apply);
        LoginFlow.waitForToast("请填写反馈意见后再提交");

        LoginFlow.type(complaint, R.id.et_content, "车内空调不制冷");
        LoginFlow.click(complaint, R.id.btn_apply);
        LoginFlow.waitForToast("提交完成");
        assertTrue(complaint.isFinishing());
        // Feedback is stored against the order number of the finished trip.
        JsonObject stored = RentCarApi.record(server, "feedbacks", "carRentalApplyOrder", "ZC202506010003");
        assertEquals("fc1", stored.get("feedbackCategoryfId").getAsString());
        assertEquals("车内空调不制冷", stored.get("content").getAsString());
        assertEquals("t1001", stored.get("feedbackor").getAsString());
    }

    @Test
    public void aTripNotDoneOrUnratedIsNotEvaluated() {
        RentCarFlow.loginTeacher();
        // Built directly from an intent: a confirmed order whose trip has not ended.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarOrderPreSuccessDetailActivity.class)
                .putExtra("id", "co1002").putExtra("activityName", "运动会").putExtra("orderNo", "ZC203005020002");
        CarOrderPreSuccessDetailActivity detail = Robolectric.buildActivity(CarOrderPreSuccessDetailActivity.class, intent).setup().get();
        waitForText(detail, "状态：已确认");
        // The button still opens the evaluation screen for this order; the refusal comes only when
        // it is submitted.
        LoginFlow.click(detail, R.id.btn_evaluation);
        // The started intent is read from the application's shadow as in openEvaluation, but its
        // target class is not asserted.
        CarEvaluationActivity evaluation = Robolectric.buildActivity(CarEvaluationActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        rate(evaluation, 3);
        ((AppCompatRatingBar) evaluation.findViewById(R.id.rb_driver_service)).setRating(0);
        LoginFlow.click(evaluation, R.id.btn_commit);
        LoginFlow.waitForToast("请完善评分后再提交");
        rate(evaluation, 3);
        LoginFlow.click(evaluation, R.id.btn_commit);
        // With every rating filled, the submit is refused because the trip has not ended, the
        // screen stays open and no evaluation is stored.
        LoginFlow.waitForToast("行程结束后才能评价");
        assertFalse(evaluation.isFinishing());
        assertEquals(null, RentCarApi.record(server, "evaluations", "applyOrderId", "co1002"));
    }

    /** The screen keeps the categories that getFeedbackCategory answered; its picker needs them. */
    private static boolean categoriesArrived(ComplaintActivity complaint) {
        // Reads the private list field by reflection; null means the category answer has not come
        // back yet.
        try {
            java.lang.reflect.Field list = ComplaintActivity.class.getDeclaredField("list");
            list.setAccessible(true);
            return list.get(complaint) != null;
        } catch (ReflectiveOperationException e) {
            // A missing field throws at once instead of reading as not yet arrived, so a polling
            // caller does not keep waiting on a field that does not exist.
            throw new IllegalStateException(e);
        }
    }
}
