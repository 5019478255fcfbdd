/*
 * The campus server stand-in's account endpoints: login (password, or campus identity after the
 * campus sign-in page), the campus sign-in itself, SMS verify codes, registration with the ID
 * photo, password reset / phone activation (mergeAccount), completing ID number and mobile, and the
 * medical school's profile. A password is kept as the MD5 that the app's login sends; where the
 * app sends a sign, it must be AbMd5.getSign of the other fields (roleType "1", the teacher role,
 * when the app leaves it out).
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.johnson.commonlibs.common_utils.utils.AbMd5;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.WEB;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.object;
import static campusserver.CampusServer.ok;

public final class AccountApi {

    /** The school whose people register themselves and sign in through the campus identity. */
    private static final String CAMPUS_SCHOOL = "fudanyixueyuan";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final CampusServer server;

    private AccountApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        AccountApi api = new AccountApi(server);
        server.register(MOBILE + "account/fudanUserLogin", api::login);
        server.register(WEB + "fudan/getAuthorizeUrl", api::authorizeUrl);
        server.register(WEB + "fudan/authorize", api::authorize);
        server.register(MOBILE + "laboratory/getAccountInfo", api::accountInfo);
        server.register(MOBILE + "account/getDepartmentReciveTutorList", r -> ok(server.data.get("departments")));
        server.register(MOBILE + "account/sendPhoneRegisterVerifyCode", api::sendRegisterCode);
        server.register(MOBILE + "account/registerFudanAccount", api::registerAccount);
        server.register(MOBILE + "account/uploadCertUrl", api::uploadCert);
        server.register(MOBILE + "account/sendPhoneVerifyCode", api::sendCode);
        server.register(MOBILE + "account/mergeAccount", api::mergeAccount);
        server.register(MOBILE + "account/updateCertNoAndMobile", api::updateCertNoAndMobile);
    }

    // ---- login and the campus identity ----

    /** With pwd: the password login. Without: the campus identity login, for people signed in there. */
    private JsonObject login(CampusServer.Request r) {
        if (!signed(r, true, "userName", "pwd")) {
            return fail(403, "签名错误");
        }
        String userName = r.param("userName");
        JsonObject account = server.find("accounts", "userName", userName);
        if (!r.param("pwd").isEmpty()) {
            if (account == null) {
                account = server.find("accounts", "mobile", userName);
            }
            if (account == null || !r.param("pwd").equals(text(account, "pwd"))) {
                return fail(500, "用户名或密码错误");
            }
        } else if (account == null || !array("campusSessions").contains(new JsonPrimitive(userName))) {
            return fail(401, "请先完成统一身份认证");
        }
        return ok(loginBody(account));
    }

    /** Keeps a pending campus sign-in and answers the URL of its page. */
    private JsonObject authorizeUrl(CampusServer.Request r) {
        if (r.param("clientId").isEmpty() || r.param("userName").isEmpty()) {
            return fail(400, "参数不完整");
        }
        if (server.find("campusPeople", "userName", r.param("userName")) == null) {
            return fail(404, "统一身份认证中无此人");
        }
        String state = UUID.randomUUID().toString();
        JsonObject pending = object("state", state);
        pending.addProperty("userName", r.param("userName"));
        pending.addProperty("clientType", r.param("clientType"));
        array("authorizations").add(pending);
        return ok(new JsonPrimitive(server.baseUrl() + WEB.substring(1) + "fudan/authorize?state=" + state));
    }

    /**
     * The campus sign-in page: a person of the campus directory is signed in; one without an
     * account gets one at the campus school.
     */
    private JsonObject authorize(CampusServer.Request r) {
        JsonObject pending = take("authorizations", "state", r.param("state"));
        if (pending == null) {
            return fail(400, "认证已失效，请重新登录");
        }
        String userName = text(pending, "userName");
        JsonObject person = server.find("campusPeople", "userName", userName);
        if (person == null) {
            return fail(404, "统一身份认证中无此人");
        }
        if (server.find("accounts", "userName", userName) == null) {
            JsonObject account = person.deepCopy();
            account.addProperty("id", newId());
            account.addProperty("nickName", text(person, "realName"));
            account.addProperty("type", "1");
            account.addProperty("schoolId", campusSchool().get("id").getAsString());
            array("accounts").add(account);
        }
        JsonArray sessions = array("campusSessions");
        if (!sessions.contains(new JsonPrimitive(userName))) {
            sessions.add(userName);
        }
        return ok(object("userName", userName));
    }

    private JsonObject loginBody(JsonObject account) {
        JsonObject body = new JsonObject();
        body.addProperty("id", text(account, "id"));
        body.addProperty("username", text(account, "userName"));
        body.addProperty("nickname", text(account, "nickName"));
        body.addProperty("mobile", text(account, "mobile"));
        body.addProperty("email", text(account, "email"));
        body.addProperty("headIconUrl", text(account, "headIconUrl"));
        JsonObject school = server.find("schools", "id", text(account, "schoolId"));
        if (school != null) {
            JsonObject s = object("id", text(school, "id"));
            s.addProperty("schoolName", text(school, "name"));
            s.addProperty("code", text(school, "code"));
            body.add("school", s);
        }
        JsonElement typeName = server.data.getAsJsonObject("accountTypes").get(text(account, "type"));
        body.add("baseAccountType", object("type", typeName != null ? typeName.getAsString() : text(account, "type")));
        JsonObject eg = object("realName", text(account, "realName"));
        eg.addProperty("originalUnit", text(account, "originalUnit"));
        eg.addProperty("identity", account.has("identity") ? account.get("identity").getAsInt() : 0);
        eg.addProperty("portraitUrl", text(account, "portraitUrl"));
        body.add("entranceGuardAccount", eg);
        return body;
    }

    /** The medical school's profile of an account. */
    private JsonObject accountInfo(CampusServer.Request r) {
        JsonObject account = server.find("accounts", "id", r.param("accountId"));
        if (account == null) {
            return fail(500, "账号不存在");
        }
        JsonObject body = object("accountId", text(account, "id"));
        for (String key : new String[]{"realName", "gender", "certNo", "workNo", "mobile", "email",
                "originalUnit", "originalTutor", "tutor"}) {
            body.addProperty(key, text(account, key));
        }
        body.addProperty("identity", account.has("identity") ? account.get("identity").getAsInt() : 0);
        body.addProperty("peopleSource", account.has("peopleSource") ? account.get("peopleSource").getAsInt() : 0);
        body.addProperty("headIcon", text(account, "portraitUrl"));
        return ok(body);
    }

    // ---- verify codes ----

    /** A code for a phone that no account uses yet. */
    private JsonObject sendRegisterCode(CampusServer.Request r) {
        String phone = r.param("phone");
        if (phone.isEmpty()) {
            return fail(400, "手机号不能为空");
        }
        if (server.find("accounts", "userName", phone) != null || server.find("accounts", "mobile", phone) != null) {
            return fail(500, "该手机号已注册");
        }
        keepCode("register", phone, "");
        return ok(null);
    }

    /**
     * With accountId (activation): a code to bind the phone to that account. Without (password
     * reset): a code for the account that has this phone.
     */
    private JsonObject sendCode(CampusServer.Request r) {
        if (!signed(r, false, "accountId", "phone", "roleType")) {
            return fail(403, "签名错误");
        }
        String phone = r.param("phone");
        String accountId = r.param("accountId");
        if (phone.isEmpty()) {
            return fail(400, "手机号不能为空");
        }
        if (!accountId.isEmpty() ? server.find("accounts", "id", accountId) == null
                : server.find("accounts", "mobile", phone) == null) {
            return fail(500, accountId.isEmpty() ? "该手机号未绑定账号" : "账号不存在");
        }
        keepCode("account", phone, accountId);
        return ok(null);
    }

    private void keepCode(String purpose, String phone, String accountId) {
        JsonArray codes = array("verifyCodes");
        for (Iterator<JsonElement> it = codes.iterator(); it.hasNext(); ) {
            JsonObject c = it.next().getAsJsonObject();
            if (text(c, "phone").equals(phone) && text(c, "purpose").equals(purpose)) {
                it.remove();
            }
        }
        JsonObject code = object("phone", phone);
        code.addProperty("purpose", purpose);
        code.addProperty("accountId", accountId);
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        codes.add(code);
    }

    /** True when the code was sent to the phone for this purpose (and account); it is used up then. */
    private boolean useCode(String purpose, String phone, String accountId, String code) {
        JsonArray codes = array("verifyCodes");
        for (Iterator<JsonElement> it = codes.iterator(); it.hasNext(); ) {
            JsonObject c = it.next().getAsJsonObject();
            if (text(c, "phone").equals(phone) && text(c, "purpose").equals(purpose)
                    && text(c, "accountId").equals(accountId) && text(c, "code").equals(code)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    // ---- registration and account changes ----

    private JsonObject registerAccount(CampusServer.Request r) {
        String mobile = r.param("mobile");
        String password = r.param("password");
        if (mobile.isEmpty() || password.isEmpty() || r.param("realName").isEmpty()) {
            return fail(400, "参数不完整");
        }
        if (!useCode("register", mobile, "", r.param("verificationCode"))) {
            return fail(500, "验证码错误");
        }
        if (server.find("accounts", "userName", r.param("userName")) != null) {
            return fail(500, "该手机号已注册");
        }
        JsonObject account = new JsonObject();
        String id = newId();
        account.addProperty("id", id);
        account.addProperty("egAccountId", "eg" + id);
        account.addProperty("userName", r.param("userName"));
        account.addProperty("pwd", AbMd5.MD5(password));
        account.addProperty("nickName", r.param("realName"));
        for (String key : new String[]{"realName", "gender", "mobile", "email", "certNo", "originalUnit",
                "originalTutor", "tutor"}) {
            account.addProperty(key, r.param(key));
        }
        account.addProperty("identity", r.param("identity").isEmpty() ? 1 : Integer.parseInt(r.param("identity")));
        account.addProperty("peopleSource", 1);
        account.addProperty("type", "1");
        account.addProperty("schoolId", campusSchool().get("id").getAsString());
        array("accounts").add(account);
        return ok(object("egAccountId", "eg" + id));
    }

    /** The ID photo of a newly registered account. */
    private JsonObject uploadCert(CampusServer.Request r) {
        Map<String, CampusServer.Part> parts = r.parts();
        CampusServer.Part files = parts.get("files");
        JsonObject account = server.find("accounts", "egAccountId", text(parts, "egAccountId"));
        if (account == null) {
            return fail(500, "账号不存在");
        }
        if (files == null || files.bytes.length == 0) {
            return fail(400, "请上传证件照");
        }
        account.addProperty("certUrl", keepFile(files));
        return ok(new JsonPrimitive(text(account, "certUrl")));
    }

    /** Sets a new password after an SMS code; with accountId it also binds the phone to that account. */
    private JsonObject mergeAccount(CampusServer.Request r) {
        if (!signed(r, false, "accountId", "newPassword", "phone", "roleType", "verifyCode")) {
            return fail(403, "签名错误");
        }
        String phone = r.param("phone");
        String accountId = r.param("accountId");
        if (r.param("newPassword").isEmpty()) {
            return fail(400, "新密码不能为空");
        }
        if (!useCode("account", phone, accountId, r.param("verifyCode"))) {
            return fail(500, "验证码错误");
        }
        JsonObject account = accountId.isEmpty() ? server.find("accounts", "mobile", phone)
                : server.find("accounts", "id", accountId);
        if (account == null) {
            return fail(500, "账号不存在");
        }
        JsonObject holder = server.find("accounts", "mobile", phone);
        if (holder != null && holder != account) {
            return fail(500, "该手机号已绑定其他账号");
        }
        account.addProperty("mobile", phone);
        account.addProperty("pwd", AbMd5.MD5(r.param("newPassword")));
        return ok(null);
    }

    private JsonObject updateCertNoAndMobile(CampusServer.Request r) {
        Map<String, CampusServer.Part> parts = r.parts();
        JsonObject account = server.find("accounts", "id", text(parts, "accountId"));
        if (account == null) {
            return fail(500, "账号不存在");
        }
        String certNo = text(parts, "certNo");
        String mobile = text(parts, "mobile");
        CampusServer.Part files = parts.get("files");
        if (certNo.isEmpty() || mobile.isEmpty() || files == null || files.bytes.length == 0) {
            return fail(400, "参数不完整");
        }
        JsonObject holder = server.find("accounts", "mobile", mobile);
        if (holder != null && holder != account) {
            return fail(500, "该手机号已绑定其他账号");
        }
        account.addProperty("certNo", certNo);
        account.addProperty("mobile", mobile);
        account.addProperty("certUrl", keepFile(files));
        return ok(null);
    }

    // ---- helpers ----

    /**
     * The sent sign is that of the given fields that were sent (roleType "1" when left out), joined
     * in key order as the app's AbMd5.getSign does; no sign passes only where it is not required.
     */
    private static boolean signed(CampusServer.Request r, boolean required, String... keys) {
        String sign = r.param("sign");
        if (sign.isEmpty()) {
            return !required;
        }
        TreeMap<String, String> fields = new TreeMap<>();
        for (String key : keys) {
            String value = r.param(key);
            if (key.equals("roleType") && value.isEmpty()) {
                value = "1";
            }
            if (!value.isEmpty()) {
                fields.put(key, value);
            }
        }
        return sign.equals(AbMd5.getSign(fields));
    }

    private JsonArray array(String kind) {
        return server.data.getAsJsonArray(kind);
    }

    /** Removes and returns the first record of data[kind] whose field equals value. */
    private JsonObject take(String kind, String field, String value) {
        JsonObject found = server.find(kind, field, value);
        if (found != null) {
            array(kind).remove(found);
        }
        return found;
    }

    private JsonObject campusSchool() {
        return server.find("schools", "code", CAMPUS_SCHOOL);
    }

    private String newId() {
        return "t" + (3001 + array("accounts").size());
    }

    /** Keeps an uploaded file in "files" and answers its URL on the stand-in. */
    private String keepFile(CampusServer.Part part) {
        String key = "cert/" + UUID.randomUUID() + "-" + part.fileName;
        server.keepFile(key, part.bytes);
        return server.baseUrl() + key;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String text(Map<String, CampusServer.Part> parts, String name) {
        CampusServer.Part part = parts.get(name);
        return part == null ? "" : new String(part.bytes, StandardCharsets.UTF_8);
    }
}
