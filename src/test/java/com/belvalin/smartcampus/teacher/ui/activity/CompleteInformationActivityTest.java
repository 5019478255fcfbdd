/*
 * A Robolectric test of the account-completion screen against the campus server. It fetches the
 * account-check answer through the app's own ApiService and passes that answer's egAccount to the
 * activity as an extra. It then checks the prefilled fields, edits them, adds a photo and submits.
 * Finally it reads the stored account back from the server's data.
 */
package com.belvalin.smartcampus.teacher.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.belvalin.smartcampus.teacher.AppTestSupport;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.base.SmartApplication;
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.http.BaseApiUrl;
import com.belvalin.smartcampus.teacher.model.access.CheckAccountInfoResultModel;
import com.belvalin.smartcampus.teacher.ui.activity.login.LoginFlow;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.johnson.commonlibs.common_utils.api.ServiceGenerator;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CompleteInformationActivityTest {

    /**
     * JUnit creates a new instance for each test method, so this initialiser lays the server data
     * anew before every test.
     */
    private final CampusServer server = AppTestSupport.server();

    /** Started as the medical school's home tab starts it: with the egAccount of checkEgAccount's answer. */
    @Test
    public void theIdNumberMobileAndPhotoAreStoredOnTheAccount() throws Exception {
        SmartApplication app = SmartApplication.getInstance();
        // t2001 is both the account the check asks about and the record that is read back at the
        // end.
        AbSharedUtil.putString(app, "accountId", "t2001");
        // execute() runs the request synchronously on the test thread, so the answer is already in
        // hand before the activity is built.
        JsonObject answer = ServiceGenerator.generate(app).setEndpoint(BaseApiUrl.class).getApiService(ApiService.class)
                .checkAccountInfoComplete("t2001").execute().body();
        CheckAccountInfoResultModel.BodyBean.EgAccountBean egAccount = new Gson().fromJson(
                answer.getAsJsonObject("body").get("egAccount"), CheckAccountInfoResultModel.BodyBean.EgAccountBean.class);
        CompleteInformationActivity screen = Robolectric.buildActivity(CompleteInformationActivity.class,
                new Intent(app, CompleteInformationActivity.class).putExtra("egAccountBean", egAccount)).setup().get();
        assertEquals("李华", ((EditText) screen.findViewById(R.id.et_name)).getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_woman)).isChecked());
        assertEquals("基础医学院", ((EditText) screen.findViewById(R.id.et_unit)).getText().toString());
        assertEquals("13800000002", ((EditText) screen.findViewById(R.id.et_mobile)).getText().toString());
        // with no gender recorded, the rest is still filled in
        JsonObject noGender = answer.getAsJsonObject("body").getAsJsonObject("egAccount");
        // getAsJsonObject returns the member itself, so removing gender also changes answer's
        // body. Nothing later reads answer again.
        noGender.remove("gender");
        CompleteInformationActivity again = Robolectric.buildActivity(CompleteInformationActivity.class, new Intent(app,
                CompleteInformationActivity.class).putExtra("egAccountBean", new Gson().fromJson(noGender,
                CheckAccountInfoResultModel.BodyBean.EgAccountBean.class))).setup().get();
        assertEquals("李华", ((EditText) again.findViewById(R.id.et_name)).getText().toString());

        type(screen, R.id.et_mobile, "13900000003");
        type(screen, R.id.et_id_number, "310101198001011234");
        click(screen, R.id.btn_commit);
        // The first submit, made before any photo is picked, must be refused with this toast.
        assertEquals("请拍摄证件照后再提交！", ShadowToast.getTextOfLatestToast());
        LoginFlow.pickPhoto(screen);
        click(screen, R.id.btn_commit);

        // The screen finishing marks the end of the submit. waitFor then settles any calls still
        // in flight, so the record is read only after the update has been taken.
        AppTestSupport.waitFor(screen::isFinishing);
        JsonObject account = server.find("accounts", "id", "t2001");
        assertEquals("310101198001011234", account.get("certNo").getAsString());
        assertEquals("13900000003", account.get("mobile").getAsString());
        // certUrl only has to be non-empty; its exact value is not checked.
        assertFalse(account.get("certUrl").getAsString().isEmpty());
    }
}
