/*
 * Exercises the name-and-password login screen opened from the chooser. A correct login must open
 * home and leave the following in shared preferences: the login flag, account id, real name,
 * school id and code. It must also save the account in the local database, and a later profile
 * request fills in the department. An empty name is stopped by a field error. A wrong password
 * makes one server request, shows the server's message, starts nothing and leaves the app logged
 * out.
 */
package com.belvalin.smartcampus.teacher.ui.activity.login;

import android.support.design.widget.TextInputLayout;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.db.ISmileDBImpl;
import com.belvalin.smartcampus.teacher.model.AccountModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The login endpoint path is counted in server.calls to show that only the wrong-password
     * attempt reached the server.
     */
    private static final String LOGIN = "/smartcampus/api/mobile/account/fudanUserLogin";
    private final CampusServer server = AppTestSupport.server();
    private final SmartApplication app = SmartApplication.getInstance();

    private LoginActivity openLogin() {
        ChooseLoginTypeActivity chooser = LoginFlow.chooser();
        // The chooser is built with its own checks first, then the login screen's two warnings are
        // awaited as well.
        return LoginFlow.checked(() -> LoginFlow.open(chooser, R.id.button_outside_login, LoginActivity.class));
    }

    @Test
    public void passwordLoginStoresTheLoginAndOpensHome() {
        LoginActivity login = openLogin();
        type(login, R.id.login_input_num, "lilaoshi");
        type(login, R.id.login_input_password, "123456");
        click(login, R.id.button_login);
        LoginFlow.started(login, SmartHomeActivity.class);

        assertTrue(AbSharedUtil.getBoolean(app, "isLogin", false));
        assertEquals("t2001", AbSharedUtil.getString(app, "accountId"));
        assertEquals("李华", AbSharedUtil.getString(app, "realName"));
        assertEquals("s2", AbSharedUtil.getString(app, "schId"));
        assertEquals("fudanyixueyuan", AbSharedUtil.getString(app, "code"));
        // Reads back the account row that the login wrote to the local database.
        AccountModel row = new ISmileDBImpl(app).queryMemberContent();
        assertEquals("t2001", row.getId());
        assertEquals("示例医学院", row.getSchoolName());
        assertEquals("教师", row.getType());
        // the medical school's profile gives the department
        AppTestSupport.waitFor(() -> "基础医学院".equals(AbSharedUtil.getString(app, "department")));
    }

    @Test
    public void emptyNameIsRefusedAndAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        type(login, R.id.login_input_password, "123456");
        click(login, R.id.button_login);
        TextInputLayout name = login.findViewById(R.id.text_input_user_name);
        // getError returns a CharSequence, hence String.valueOf. The empty name is refused here
        // before any request is made.
        assertEquals("输入内容不能为空", String.valueOf(name.getError()));

        type(login, R.id.login_input_num, "zhanglaoshi");
        type(login, R.id.login_input_password, "654321");
        click(login, R.id.button_login);
        LoginFlow.waitForToast("用户名或密码错误");
        // Exactly one call: the empty-name click sent none, and the wrong password sent one.
        assertEquals(1, Collections.frequency(server.calls, LOGIN));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AbSharedUtil.getBoolean(app, "isLogin", false));
    }
}
