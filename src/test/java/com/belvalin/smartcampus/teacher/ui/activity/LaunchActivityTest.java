/*
 * Robolectric tests of where LaunchActivity goes next. Without a login, it starts
 * ChooseLoginTypeActivity and finishes; the chooser then asks the server for the check string and
 * shows a warning dialog. With isLogin set, it starts SmartHomeActivity. In that case it either
 * registers the chat user on the server, or, when a chat session is already open, it starts home
 * exactly once.
 */
package com.belvalin.smartcampus.teacher.ui.activity;

import android.content.Intent;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.login.ChooseLoginTypeActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import campusserver.CampusServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private final CampusServer server = AppTestSupport.server();

    @Test
    public void notLoggedInOpensTheChooserWhichFetchesTheCheckStringAndWarns() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call
        // returns the next started intent or null.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(ChooseLoginTypeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // The chooser is built from the exact intent LaunchActivity sent, so any extras it set are
        // kept.
        ChooseLoginTypeActivity chooser = Robolectric.buildActivity(ChooseLoginTypeActivity.class, next).setup().get();
        List<String> texts = ScreenText.of(chooser);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("校内统一身份认证登录", "账号密码登录", "注册", "忘记密码")));
        // The first wait ends once the server has received the call. The second wait, whose
        // condition holds at once, runs the looper and settles once more, so the answer's dialog
        // is shown before its text is read.
        AppTestSupport.waitFor(() -> server.calls.contains("/smartcampus/api/mobile/laboratory/getCheckStr"));
        AppTestSupport.waitFor(() -> true);
        // no certificate of the genuine build here: the signature (and CRC) warning shows
        assertTrue(ScreenText.dialogs().toString(), ScreenText.dialogs().contains("当前app有问题，请前往官方渠道下载正版app"));
    }

    @Test
    public void loggedInOpensHomeAndRegistersTheChatUser() {
        SmartApplication app = SmartApplication.getInstance();
        AbSharedUtil.putBoolean(app, "isLogin", true);
        AbSharedUtil.putString(app, "accountId", "t1001");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(SmartHomeActivity.class.getName(), next.getComponent().getClassName());
        // Here finishing is waited for instead of asserted at once, so the register call and its
        // answer are taken before the server is checked.
        AppTestSupport.waitFor(launch::isFinishing);
        assertTrue(server.calls.contains("/smartcampus/api/mobile/emchat/registerUser"));
        // calls shows only that the path was requested; chatUsers shows that the server actually
        // stored t1001.
        assertTrue(server.chatUsers().contains("t1001"));
    }

    @Test
    public void loggedInWithAChatSessionOpensHomeOnce() {
        AbSharedUtil.putBoolean(SmartApplication.getInstance(), "isLogin", true);
        // Logging t1001 in through EMClient before the launch gives it an open chat session.
        EMClient.getInstance().login("t1001");
        try {
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            assertEquals(SmartHomeActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
            // No second intent is queued, so with an open session home is started exactly once.
            assertNull(shadowOf(launch).getNextStartedActivity());
            assertTrue(launch.isFinishing());
        } finally {
            // Logging out in finally closes the session even when an assertion fails, so it does
            // not reach later tests.
            EMClient.getInstance().logout(true);
        }
    }
}
