package com.belvalin.smartcampus.teacher.ui.activity.laboratory;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.view.MyWebView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import campusserver.CampusServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The steps of the guard-card screens that the tests share. */
final class LabApply {

    private LabApply() {
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    /** Waits until the server's answers have filled the view with the text. */
    static void waitForText(Activity screen, int id, String text) {
        AppTestSupport.waitFor(() -> text.equals(text(screen, id)));
    }

    static void waitForToast(String text) {
        AppTestSupport.waitFor(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** 接收导师: picks the tutor of that row in the bottom sheet. */
    static void chooseTutor(Activity screen, int position) {
        AppTestSupport.waitFor(() -> { // the sheet is there once the tutors have come
            screen.findViewById(R.id.text_receive_tutor).performClick();
            return ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        RecyclerView list = (RecyclerView) sheet.findViewById(R.id.recycler_view_choose);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * 安全承诺书: the box can't be ticked until the page has been scrolled to its end; then it is
     * ticked and confirmed.
     */
    static void readUndertaking(Activity screen) {
        click(screen, R.id.relative_undertaking);
        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckBox box = (CheckBox) dialog.findViewById(R.id.check_box);
        MyWebView page = (MyWebView) dialog.findViewById(R.id.webView_content);
        assertEquals("https://campus.example/mobile/safety_undertaking.html", shadowOf(page).getLastLoadedUrl());
        assertFalse(box.isClickable());
        page.scrollTo(0, 1);
        box.performClick();
        dialog.findViewById(R.id.text_ok).performClick();
        assertEquals("已同意", text(screen, R.id.text_undertaking));
    }

    /** The account's latest application for the lab, as the server keeps it. */
    static JsonObject application(CampusServer server, String accountId, String labId) {
        JsonObject latest = null;
        for (JsonElement e : dataOf(server).getAsJsonObject("labAccess").getAsJsonObject(accountId)
                .getAsJsonArray("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("departmentId").getAsString().equals(labId)
                    && (latest == null || a.get("applyDate").getAsLong() >= latest.get("applyDate").getAsLong())) {
                latest = a;
            }
        }
        return latest;
    }

    /** The server's data, which a test changes to set an application's stage. */
    static JsonObject dataOf(CampusServer server) {
        try {
            java.lang.reflect.Field data = CampusServer.class.getDeclaredField("data");
            data.setAccessible(true);
            return (JsonObject) data.get(server);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
