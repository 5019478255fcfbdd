/*
 * Covers the campus (inside) login screen opened from the chooser. For a name the server has no
 * account for, the screen starts WebActivity for result with request code 102. The test loads that
 * page's URL itself to stand for the sign-in, backs out of the page and hands the page's result
 * code back. The retried login must then open home and store the account id, real name and
 * identity. A name outside the campus directory gets a toast, and no web page is started.
 */
package com.belvalin.smartcampus.teacher.ui.activity.login;

import android.content.Intent;
import android.webkit.WebView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.SmartHomeActivity;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.click;
import static com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FuDanIntsideLoginActivityTest {

    private final CampusServer server = AppTestSupport.server();

    @Test
    public void anUnknownNameSignsInOnTheCampusPageAndTheLoginIsRetried() throws Exception {
        FuDanIntsideLoginActivity inside = LoginFlow.open(LoginFlow.chooser(), R.id.button_inside_login, FuDanIntsideLoginActivity.class);
        type(inside, R.id.login_inner_num, "wangyi");
        click(inside, R.id.button_outside_login);
        // The web page is started only after a server round trip, so the test waits for request
        // code 102 to appear instead of reading it at once.
        AppTestSupport.waitFor(() -> shadowOf(inside).peekNextStartedActivityForResult().requestCode == 102);
        ShadowActivity.IntentForResult page = shadowOf(inside).getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), page.intent.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, page.intent).setup().get();
        assertTrue(ScreenText.of(web).contains("示例大学统一身份认证"));
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl()));
        // Fetching the loaded URL does the sign-in against the test server, which then knows the
        // account when the login is retried.
        try (InputStream signIn = new URL(url).openStream()) { // the person signs in on that page
            signIn.readAllBytes();
        }
        // Back finishes the page and leaves its result code. Passing that code to the inside
        // screen with receiveResult is what sets off the retry.
        web.onBackPressed();
        assertTrue(web.isFinishing());
        shadowOf(inside).receiveResult(page.intent, shadowOf(web).getResultCode(), null);

        LoginFlow.started(inside, SmartHomeActivity.class);
        SmartApplication app = SmartApplication.getInstance();
        // The expected id is read from the server's account row for wangyi, so the test does not
        // depend on which id the server gave it.
        assertEquals(server.find("accounts", "userName", "wangyi").get("id").getAsString(), AbSharedUtil.getString(app, "accountId"));
        assertEquals("王一", AbSharedUtil.getString(app, "realName"));
        assertEquals(6, AbSharedUtil.getInt(app, "identity"));
    }

    @Test
    public void aNameOutsideTheCampusDirectoryIsRefusedWithoutAPage() {
        FuDanIntsideLoginActivity inside = LoginFlow.open(LoginFlow.chooser(), R.id.button_inside_login, FuDanIntsideLoginActivity.class);
        type(inside, R.id.login_inner_num, "wangyii");
        click(inside, R.id.button_outside_login);
        LoginFlow.waitForToast("统一身份认证中无此人");
        // Drains every intent the screen started, and none of them may be WebActivity.
        for (Intent next; (next = shadowOf(inside).getNextStartedActivity()) != null; ) {
            assertNotEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
