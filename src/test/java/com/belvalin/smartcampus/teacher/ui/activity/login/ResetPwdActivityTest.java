/*
 * Tests the password reset screen opened from the chooser's forgotten-password link. openReset
 * fills in phone 13800000001 and the new password. sentCode waits for the code toast and reads the
 * code the server stored for that phone, so it must follow a get-code click. The first test resets
 * with the right code and sees the old password refused and the new one accepted at login. The
 * second shows that no code is requested while no accountId is stored. It also shows that a wrong
 * code keeps the screen open and the old password hash on the server.
 */
package com.belvalin.smartcampus.teacher.ui.activity.login;

import android.support.design.widget.TextInputLayout;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.johnson.commonlibs.common_utils.utils.AbMd5;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {

    private final CampusServer server = AppTestSupport.server();
    private final SmartApplication app = SmartApplication.getInstance();

    /**
     * Takes the chooser from the caller, so the same chooser can later open the login screen.
     */
    private ResetPwdActivity openReset(ChooseLoginTypeActivity chooser) {
        ResetPwdActivity reset = LoginFlow.open(chooser, R.id.textview_forget_pwd, ResetPwdActivity.class);
        ((TextInputLayout) reset.findViewById(R.id.text_input_user_name)).getEditText().setText("13800000001");
        ((TextInputLayout) reset.findViewById(R.id.text_input_user_pwd)).getEditText().setText("newpass99");
        return reset;
    }

    /**
     * Valid only after a get-code click for 13800000001; otherwise the toast wait does not end or
     * the row is missing.
     */
    private String sentCode() {
        LoginFlow.waitForToast("验证码发送成功");
        return server.find("verifyCodes", "phone", "13800000001").get("code").getAsString();
    }

    @Test
    public void theSmsCodeSetsThePasswordThatLogsInNext() {
        // The screen sends a code only when an accountId is stored, as the second test shows.
        AbSharedUtil.putString(app, "accountId", "t1001"); // left by an earlier login
        ChooseLoginTypeActivity chooser = LoginFlow.chooser();
        ResetPwdActivity reset = openReset(chooser);
        click(reset, R.id.text_view_get_verify_code);
        type(reset, R.id.edit_text_verify_code, sentCode());
        click(reset, R.id.button_activate_login);
        // Finishing the screen marks success, and the latest toast then holds the success message.
        AppTestSupport.waitFor(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = LoginFlow.checked(() -> LoginFlow.open(chooser, R.id.button_outside_login, LoginActivity.class));
        type(login, R.id.login_input_num, "zhanglaoshi");
        type(login, R.id.login_input_password, "123456");
        click(login, R.id.button_login);
        // The old password 123456 is now refused, which proves the reset changed it.
        LoginFlow.waitForToast("用户名或密码错误");
        type(login, R.id.login_input_password, "newpass99");
        click(login, R.id.button_login);
        LoginFlow.started(login, SmartHomeActivity.class);
    }

    @Test
    public void noCodeIsSentBeforeAnyLoginAndAWrongCodeChangesNothing() {
        ChooseLoginTypeActivity chooser = LoginFlow.chooser();
        ResetPwdActivity reset = openReset(chooser);
        click(reset, R.id.text_view_get_verify_code);
        assertEquals("请先登录再修改密码", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the device: the send-code endpoint never appears among the
        // server's calls.
        assertFalse(server.calls.contains("/smartcampus/api/mobile/account/sendPhoneVerifyCode"));

        AbSharedUtil.putString(app, "accountId", "t1001");
        click(reset, R.id.text_view_get_verify_code);
        // Prefixing "x" gives a code that cannot equal the one the server sent.
        type(reset, R.id.edit_text_verify_code, "x" + sentCode());
        click(reset, R.id.button_activate_login);
        LoginFlow.waitForToast("验证码错误");
        assertFalse(reset.isFinishing());
        // The account still holds the MD5 of the original password, so the wrong code changed
        // nothing on the server.
        assertEquals(AbMd5.MD5("123456"), server.find("accounts", "id", "t1001").get("pwd").getAsString());
    }
}
