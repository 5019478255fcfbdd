/*
 * Exercises the teacher's safety-service screens under Robolectric. Before each test the account
 * id "t1001" is written to shared preferences, and the screens read it for their server requests.
 * The assurance list and its history each load asynchronously. Their rows are checked by text and
 * by which mipmap each row's icon was created from. Tapping a row must start WebActivity with a
 * URL that carries the account and the item code. Other tests cover an unknown account, the fixed
 * study-tour list, and the safe-campus page loading its URL in the WebView.
 */
package com.belvalin.smartcampus.teacher.ui.activity.service;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.ScreenText;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.belvalin.smartcampus.teacher.http.ConfigUtil;
import com.belvalin.smartcampus.teacher.view.RefreshRecyclerView;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import campusserver.CampusServer;

import static com.belvalin.smartcampus.teacher.ListRows.rowOf;
import static com.belvalin.smartcampus.teacher.ListRows.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The services "app_t_s_ensure" (SafeServiceTeacherActivity), "app_t_s_travel" (StudyTourActivity)
 * and "app_t_s_safe" (the safe-campus page in WebActivity), for the logged-in teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeServiceTeacherActivityTest {

    private final CampusServer server = AppTestSupport.server();

    @Before
    public void loggedIn() {
        // Runs before every test; the unknown-account test overwrites this value afterwards.
        AbSharedUtil.putString(SmartApplication.getInstance(), "accountId", "t1001");
    }

    @Test
    public void theAssuranceItemsOpenTheirPages() {
        SafeServiceTeacherActivity screen = Robolectric.buildActivity(SafeServiceTeacherActivity.class,
                SafeServiceTeacherActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        RecyclerView rows = ((RefreshRecyclerView) screen.findViewById(R.id.recycler_view_refresh)).getRecyclerView();
        // The items arrive asynchronously, so the assertions wait for exactly three adapter rows.
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        List<String> shown = rowTexts(rows);
        // containsAll ignores row order and any extra texts. The third item has no last-purchase
        // date, so no date text is expected for it.
        assertTrue(shown.containsAll(Arrays.asList("校园意外伤害保险", "¥50.00", "最后购买日期：2025-09-01", "食品安全检测", "¥19.99",
                "最后购买日期：2019-03-01", "校车安全监管", "¥0.00")));
        // Each of the three items maps to a different icon; rowOf finds a row by one of its texts.
        assertEquals(R.mipmap.icon_safe_buy, icon(rowOf(rows, "校园意外伤害保险")));
        assertEquals(R.mipmap.icon_safe_no_buy, icon(rowOf(rows, "食品安全检测")));
        assertEquals(R.mipmap.icon_safe_null, icon(rowOf(rows, "校车安全监管")));

        rowOf(rows, "食品安全检测").performClick();
        // Robolectric only records the started intent; getNextStartedActivity pops it so its
        // extras can be inspected.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The URL combines the page for the item with the logged-in accountId and the item's code
        // "A02".
        assertEquals("http://campus-portal.example/smartcampus/assurance/food?accountId=t1001&itemCode=A02",
                page.getStringExtra(ConfigUtil.WEB_URL));
        // The default 0 makes a missing web_type extra fail the check rather than pass by chance.
        assertEquals(1, page.getIntExtra("web_type", 0));
    }

    @Test
    public void theHistoryListsThePurchasesThatRanOut() {
        // Built without the start intent, which works just as well as the intent form used above.
        SafeServiceTeacherActivity screen = Robolectric.buildActivity(SafeServiceTeacherActivity.class).setup().get();
        SafeServiceHistoryActivity history = LoginFlow.open(screen, R.id.text_view_history, SafeServiceHistoryActivity.class);
        RecyclerView rows = ((RefreshRecyclerView) history.findViewById(R.id.recycler_view_refresh)).getRecyclerView();
        AppTestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        List<String> shown = rowTexts(rows);
        // get(0) pins the order: the first history row must begin with the food item.
        assertEquals("食品安全检测", shown.get(0));
        assertTrue(shown.containsAll(Arrays.asList("最后购买日期：2019-03-01", "校园意外伤害保险", "最后购买日期：2018-09-01")));
        // In the history the accident item shows the no-data icon, unlike its icon on the main
        // list.
        assertEquals(R.mipmap.icon_safe_null, icon(rowOf(rows, "校园意外伤害保险")));
        rowOf(rows, "校园意外伤害保险").performClick();
        assertEquals("http://campus-portal.example/smartcampus/assurance/accident?accountId=t1001&itemCode=A01",
                shadowOf(history).getNextStartedActivity().getStringExtra(ConfigUtil.WEB_URL));
    }

    @Test
    public void anUnknownAccountIsToldSo() {
        AbSharedUtil.putString(SmartApplication.getInstance(), "accountId", "nobody");
        // Only the toast is checked, so the activity is set up but not kept.
        Robolectric.buildActivity(SafeServiceTeacherActivity.class).setup();
        LoginFlow.waitForToast("账号不存在");
    }

    @Test
    public void theStudyTours() {
        StudyTourActivity screen = Robolectric.buildActivity(StudyTourActivity.class,
                StudyTourActivity.getStartIntent(SmartApplication.getInstance())).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // Each tour row yields its title, then its date range and place joined by a newline.
        assertEquals(Arrays.asList("红色文化研学之旅", "4月15日-4月17日\n革命纪念馆", "自然科学探索营", "7月10日-7月14日\n国家森林公园",
                "历史名城文化行", "10月3日-10月5日\n古城博物馆"), rowTexts(rows));
    }

    /** As the service "app_t_s_safe" opens it. */
    @Test
    public void theSafeCampusPage() {
        // getStartIntent takes the URL to load and the title shown on the page.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, WebActivity.getStartIntent(SmartApplication.getInstance(),
                "http://portal.example/smartcampus/security/index", "安全校园")).setup().get();
        assertTrue(ScreenText.of(web).contains("安全校园"));
        // ShadowWebView records the last URL handed to loadUrl without fetching anything, so the
        // test checks what was requested.
        assertEquals("http://portal.example/smartcampus/security/index",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * The shadow drawable reports the resource id it was inflated from, which lets the test
     * compare it with R.mipmap ids.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.item_type)).getDrawable()).getCreatedFromResId();
    }
}
