/*
 * Drives the account-activation screen with an account id already stored, as an earlier login
 * would leave it. The test fills in the phone and a new password, asks for a code, and reads that
 * code from the server's verifyCodes table before submitting. It then expects the home screen, the
 * phone and the MD5 of the password on the server's account row, and a normal login with those
 * credentials.
 */
package com.belvalin.smartcampus.teacher.ui.activity.login;

import android.support.design.widget.TextInputLayout;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.utils.AbMd5;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ActivateAccountActivityTest {

    private final CampusServer server = AppTestSupport.server();

    /** No screen of the app starts this one (see README); it is started as its getStartIntent offers. */
    @Test
    public void thePhoneCodeBindsThePhoneSetsThePasswordAndOpensHome() {
        SmartApplication app = SmartApplication.getInstance();
        // Set before the screen is built, because activation works on the stored account; t1001 is
        // the row checked after submitting.
        AbSharedUtil.putString(app, "accountId", "t1001");
        ActivateAccountActivity activate = Robolectric.buildActivity(ActivateAccountActivity.class,
                ActivateAccountActivity.getStartIntent(app)).setup().get();
        ((TextInputLayout) activate.findViewById(R.id.text_input_user_name)).getEditText().setText("13900000002");
        ((TextInputLayout) activate.findViewById(R.id.text_input_user_pwd)).getEditText().setText("newpass88");
        click(activate, R.id.text_view_get_verify_code);
        LoginFlow.waitForToast("验证码发送成功");
        // The code is not shown on screen, so it is read from the row the server stored for this
        // phone. The toast wait just above makes sure that row exists.
        type(activate, R.id.edit_text_verify_code, server.find("verifyCodes", "phone", "13900000002").get("code").getAsString());
        click(activate, R.id.button_activate_login);

        LoginFlow.started(activate, SmartHomeActivity.class);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        JsonObject account = server.find("accounts", "id", "t1001");
        assertEquals("13900000002", account.get("mobile").getAsString());
        // The server keeps the password as its MD5 hash, so the typed password is hashed the same
        // way for the comparison.
        assertEquals(AbMd5.MD5("newpass88"), account.get("pwd").getAsString());

        // the bound phone and the new password log in
        ChooseLoginTypeActivity chooser = LoginFlow.chooser();
        // The login screen also raises the two warning dialogs, so checked waits for both before
        // anything is typed.
        LoginActivity login = LoginFlow.checked(() -> LoginFlow.open(chooser, R.id.button_outside_login, LoginActivity.class));
        type(login, R.id.login_input_num, "13900000002");
        type(login, R.id.login_input_password, "newpass88");
        click(login, R.id.button_login);
        LoginFlow.started(login, SmartHomeActivity.class);
    }
}
