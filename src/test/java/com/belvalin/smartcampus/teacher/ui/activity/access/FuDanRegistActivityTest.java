/*
 * Drives the registration form opened from the login chooser through LoginFlow. openFilledForm
 * fills every field except the tutor, the verification code and the photo. The first test picks
 * the tutor from a dialog, requests a code and reads it back from the server's verifyCodes record.
 * It then attaches a photo and submits, and checks the stored account (MD5 password, tutor,
 * certificate URL) and the preferences the login leaves. The second test checks that a taken phone
 * gets no code, that a missing photo is refused before anything is sent, and that a wrong code
 * creates no account and keeps the form open.
 */
package com.belvalin.smartcampus.teacher.ui.activity.access;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbMd5;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FuDanRegistActivityTest {

    private final CampusServer server = AppTestSupport.server();

    /**
     * Only the mobile number varies, so each test can choose an already registered number or a
     * free one.
     */
    private FuDanRegistActivity openFilledForm(String mobile) {
        FuDanRegistActivity regist = LoginFlow.open(LoginFlow.chooser(), R.id.tv_regist, FuDanRegistActivity.class);
        type(regist, R.id.et_name, "周敏");
        click(regist, R.id.rb_man);
        type(regist, R.id.et_unit, "药学院");
        type(regist, R.id.et_tutor, "陈教授");
        type(regist, R.id.et_mobile, mobile);
        type(regist, R.id.et_email, "zhoumin@school.example");
        type(regist, R.id.et_id_number, "310101199001011234");
        type(regist, R.id.et_set_pwd, "zhou12345");
        return regist;
    }

    @Test
    public void theRegisteredAccountIsKeptAndLoggedIn() throws Exception {
        FuDanRegistActivity regist = openFilledForm("13900000001");
        // the department and tutor picker, once the list has come (tapped until it shows)
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        // The picker opens only once its list has come from the server, so the row is tapped
        // repeatedly until a different dialog is the latest.
        AppTestSupport.waitFor(() -> {
            click(regist, R.id.rlyt_receive_tutor);
            return ShadowAlertDialog.getLatestAlertDialog() != warning;
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted work so the chosen tutor is written to the view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("王教授", ((TextView) regist.findViewById(R.id.tv_receive_tutor)).getText().toString());
        click(regist, R.id.text_view_get_verify_code);
        LoginFlow.waitForToast("验证码发送成功");
        // The code is taken from the server's record for this phone, so the test needs no
        // knowledge of how codes are made.
        type(regist, R.id.edit_text_verify_code, server.find("verifyCodes", "phone", "13900000001").get("code").getAsString());
        LoginFlow.pickPhoto(regist);
        click(regist, R.id.btn_commit);

        LoginFlow.started(regist, SmartHomeActivity.class);
        JsonObject account = server.find("accounts", "userName", "13900000001");
        assertEquals(AbMd5.MD5("zhou12345"), account.get("pwd").getAsString());
        assertEquals("王教授", account.get("tutor").getAsString());
        assertFalse(account.get("certUrl").getAsString().isEmpty());
        SmartApplication app = SmartApplication.getInstance();
        assertEquals(account.get("id").getAsString(), AbSharedUtil.getString(app, "accountId"));
        assertEquals("周敏", AbSharedUtil.getString(app, "realName"));
        // The department is polled while the other preferences are asserted directly, since it may
        // be written after the home screen has started.
        AppTestSupport.waitFor(() -> "药学院".equals(AbSharedUtil.getString(app, "department")));
    }

    @Test
    public void aTakenPhoneGetsNoCodeAndAWrongCodeRegistersNobody() throws Exception {
        FuDanRegistActivity regist = openFilledForm("13800000001");
        click(regist, R.id.text_view_get_verify_code);
        LoginFlow.waitForToast("该手机号已注册");

        // Switches to a free number so that the later failure comes from the code check, not from
        // the taken phone.
        type(regist, R.id.et_mobile, "13900000001");
        type(regist, R.id.edit_text_verify_code, "1234567");
        click(regist, R.id.btn_commit);
        // The photo is checked before the code: this first commit is refused locally with the
        // photo toast.
        assertEquals("请拍摄证件照后再提交！", ShadowToast.getTextOfLatestToast());
        LoginFlow.pickPhoto(regist);
        click(regist, R.id.btn_commit);
        LoginFlow.waitForToast("验证码错误");
        // find returns null when no record matches, so this proves no account was stored for the
        // number.
        assertNull(server.find("accounts", "userName", "13900000001"));
        assertFalse(regist.isFinishing());
    }
}
