/*
 * The campus server stand-in's lab access endpoints: the labs with the state of my application
 * for each, my application records (paged), the application itself (tutors, apply / apply again,
 * its detail, the safety exam state) and the portrait that the lab doors recognise. The labs are
 * "labs" in seed.json, their receiving tutors "labTutors" (by lab id), and each account's
 * applications and closed labs "labAccess" (by account id). applyState: 0 not applied, 1 under
 * review, 2 granted, 3 rejected, 4 closed to the account; currentStep 1 to 7 is the review stage.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.object;
import static campusserver.CampusServer.ok;
import static campusserver.CampusServer.text;

public final class LaboratoryApi {

    /** Identities that apply without a receiving tutor: staff, non-establishment and external teachers. */
    private static final int[] NO_TUTOR = {0, 3, 4};

    private final CampusServer server;

    private LaboratoryApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        LaboratoryApi api = new LaboratoryApi(server);
        server.register(MOBILE + "laboratory/getApplyInfo", api::applyInfo);
        server.register(MOBILE + "laboratory/getApplyRecordPageList", api::recordPage);
        server.register(MOBILE + "laboratory/getTutorList", api::tutors);
        server.register(MOBILE + "laboratory/applyDepartment", api::apply);
        server.register(MOBILE + "laboratory/getApplyDetail", api::detail);
        server.register(MOBILE + "laboratory/getExamPassedState", api::examState);
        server.register(MOBILE + "laboratory/getExamPassedStateByWorkNo", api::examStateByWorkNo);
        server.register(MOBILE + "laboratory/savePortraitInfo", api::savePortrait);
    }

    /** Every lab with the state of the account's latest application for it. */
    private JsonObject applyInfo(CampusServer.Request r) {
        JsonObject access = access(r.param("accountId"));
        if (access == null) {
            return fail(500, "账号不存在");
        }
        JsonArray body = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("labs")) {
            JsonObject lab = e.getAsJsonObject().deepCopy();
            String id = lab.get("id").getAsString();
            JsonObject latest = latest(access, id);
            int state = latest == null ? 0 : latest.get("applyState").getAsInt();
            if (access.getAsJsonArray("closed").contains(new JsonPrimitive(id))) {
                state = 4;
            }
            lab.addProperty("applyState", state);
            body.add(lab);
        }
        return ok(body);
    }

    /** The account's applications, newest first, page `start` (from 1) of `length`. */
    private JsonObject recordPage(CampusServer.Request r) {
        JsonObject access = access(r.param("accountId"));
        if (access == null) {
            return fail(500, "账号不存在");
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : access.getAsJsonArray("applications")) {
            all.add(e.getAsJsonObject());
        }
        all.sort((a, b) -> Long.compare(b.get("applyDate").getAsLong(), a.get("applyDate").getAsLong()));
        int length = intParam(r, "length", 10);
        int from = (Math.max(intParam(r, "start", 1), 1) - 1) * length;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + length); i++) {
            JsonObject application = all.get(i);
            JsonObject lab = server.find("labs", "id", application.get("departmentId").getAsString());
            JsonObject vo = object("departmentId", lab.get("id").getAsString());
            vo.addProperty("departmentName", lab.get("dName").getAsString());
            vo.addProperty("dcode", lab.get("dCode").getAsString());
            vo.add("applyState", application.get("applyState"));
            vo.add("applyDate", application.get("applyDate"));
            page.add(vo);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", all.size());
        body.add("voList", page);
        return ok(body);
    }

    private JsonObject tutors(CampusServer.Request r) {
        JsonElement tutors = server.data.getAsJsonObject("labTutors").get(r.param("departmentId"));
        if (server.find("labs", "id", r.param("departmentId")) == null) {
            return fail(500, "实验室不存在");
        }
        return ok(tutors == null ? new JsonArray() : tutors);
    }

    /**
     * A new application for a lab, or with recordId the rejected one applied for again: it goes
     * back under review at the first step, with its results cleared.
     */
    private JsonObject apply(CampusServer.Request r) {
        String accountId = r.param("accountId");
        JsonObject account = server.find("accounts", "id", accountId);
        JsonObject access = access(accountId);
        JsonObject lab = server.find("labs", "id", r.param("departmentId"));
        if (account == null || access == null) {
            return fail(500, "账号不存在");
        }
        if (lab == null) {
            return fail(500, "实验室不存在");
        }
        String labId = lab.get("id").getAsString();
        if (access.getAsJsonArray("closed").contains(new JsonPrimitive(labId))) {
            return fail(500, "请去系办公室申请开通此权限!");
        }
        String tutorName = "";
        if (needsTutor(account)) {
            JsonObject tutor = null;
            JsonElement tutors = server.data.getAsJsonObject("labTutors").get(labId);
            if (tutors != null) {
                for (JsonElement t : tutors.getAsJsonArray()) {
                    if (t.getAsJsonObject().get("id").getAsString().equals(r.param("receiveTutor"))) {
                        tutor = t.getAsJsonObject();
                    }
                }
            }
            if (tutor == null) {
                return fail(500, "请选择接收导师");
            }
            tutorName = tutor.get("name").getAsString();
        }
        JsonObject application;
        if (!r.param("recordId").isEmpty()) {
            application = byId(access, r.param("recordId"));
            if (application == null || application.get("applyState").getAsInt() != 3) {
                return fail(500, "只有被驳回的申请可以重新申请");
            }
        } else {
            JsonObject latest = latest(access, labId);
            if (latest != null && latest.get("applyState").getAsInt() != 3) {
                return fail(500, "已申请过该实验室");
            }
            application = object("id", UUID.randomUUID().toString());
            application.addProperty("departmentId", labId);
            application.addProperty("workStartDate", System.currentTimeMillis());
            application.addProperty("workEndDate", System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
            access.getAsJsonArray("applications").add(application);
        }
        application.addProperty("applyDate", System.currentTimeMillis());
        application.addProperty("applyState", 1);
        application.addProperty("currentStep", 1);
        application.addProperty("receiveTutor", tutorName);
        for (String key : new String[]{"applyReason", "commitmentBook", "tutorReviewOpinion", "saftOfficerOpinion",
                "departmentHeadOpinion"}) {
            application.addProperty(key, "");
        }
        if (!r.param("applyReason").isEmpty()) {
            application.addProperty("applyReason", r.param("applyReason"));
        }
        if (!r.param("commitmentBookUrl").isEmpty()) {
            application.addProperty("commitmentBook", r.param("commitmentBookUrl"));
        }
        for (String key : new String[]{"workStartDate", "workEndDate"}) {
            long date = date(r.param(key));
            if (date > 0) {
                application.addProperty(key, date);
            }
        }
        for (String key : new String[]{"tutorReviewResult", "saftOfficerResult", "departmentHeadResult",
                "collegeReviewResult", "examResult", "examStatus", "startDate", "endDate"}) {
            application.addProperty(key, 0);
        }
        return ok(object("id", application.get("id").getAsString()));
    }

    /** The application by recordId, else the account's latest one for departmentId. */
    private JsonObject detail(CampusServer.Request r) {
        JsonObject access = access(r.param("accountId"));
        if (access == null) {
            return fail(500, "账号不存在");
        }
        JsonObject application = r.param("recordId").isEmpty()
                ? latest(access, r.param("departmentId")) : byId(access, r.param("recordId"));
        if (application == null) {
            return fail(500, "没有申请记录");
        }
        JsonObject body = application.deepCopy();
        JsonObject lab = server.find("labs", "id", application.get("departmentId").getAsString());
        body.addProperty("departmentName", lab.get("dName").getAsString());
        body.addProperty("applyAccountId", r.param("accountId"));
        return ok(body);
    }

    private JsonObject examState(CampusServer.Request r) {
        JsonObject application = application(r.param("applyRecordId"));
        if (application == null) {
            return fail(500, "没有申请记录");
        }
        return ok(exam(application));
    }

    /** The exam state looked up with the URP account (work number) of the applicant. */
    private JsonObject examStateByWorkNo(CampusServer.Request r) {
        JsonObject application = application(r.param("applyRecordId"));
        if (application == null) {
            return fail(500, "没有申请记录");
        }
        JsonObject account = server.find("accounts", "id", owner(r.param("applyRecordId")));
        if (account == null || !r.param("workNo").equals(text(account, "workNo"))) {
            return fail(500, "URP账号与申请人不符");
        }
        return ok(exam(application));
    }

    /** examStatus 0: not taken, 1: taken and the score not in yet, 2: the score is in. */
    private static JsonObject exam(JsonObject application) {
        int status = application.has("examStatus") ? application.get("examStatus").getAsInt() : 0;
        JsonObject body = new JsonObject();
        body.addProperty("examStatus", status);
        body.addProperty("remind", status == 0 ? "请完成培训后参加安全考试" : status == 1 ? "考试成绩尚未更新，请稍后查询" : "考试成绩已更新");
        return body;
    }

    private JsonObject savePortrait(CampusServer.Request r) {
        JsonObject account = server.find("accounts", "id", r.param("id"));
        if (account == null) {
            return fail(500, "账号不存在");
        }
        if (r.param("portraitUrl").isEmpty()) {
            return fail(500, "请先采集人像");
        }
        account.addProperty("portraitUrl", r.param("portraitUrl"));
        return ok(object("portraitUrl", r.param("portraitUrl")));
    }

    // ---- helpers ----

    /** The account's lab data, made empty at its first use; null for an unknown account. */
    private JsonObject access(String accountId) {
        if (server.find("accounts", "id", accountId) == null) {
            return null;
        }
        JsonObject all = server.data.getAsJsonObject("labAccess");
        if (!all.has(accountId)) {
            JsonObject fresh = new JsonObject();
            fresh.add("closed", new JsonArray());
            fresh.add("applications", new JsonArray());
            all.add(accountId, fresh);
        }
        return all.getAsJsonObject(accountId);
    }

    private static JsonObject latest(JsonObject access, String labId) {
        JsonObject latest = null;
        for (JsonElement e : access.getAsJsonArray("applications")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("departmentId").getAsString().equals(labId)
                    && (latest == null || a.get("applyDate").getAsLong() > latest.get("applyDate").getAsLong())) {
                latest = a;
            }
        }
        return latest;
    }

    private static JsonObject byId(JsonObject access, String id) {
        for (JsonElement e : access.getAsJsonArray("applications")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The application of any account by its id. */
    private JsonObject application(String id) {
        String owner = owner(id);
        return owner == null ? null : byId(server.data.getAsJsonObject("labAccess").getAsJsonObject(owner), id);
    }

    private String owner(String applicationId) {
        for (java.util.Map.Entry<String, JsonElement> e : server.data.getAsJsonObject("labAccess").entrySet()) {
            if (byId(e.getValue().getAsJsonObject(), applicationId) != null) {
                return e.getKey();
            }
        }
        return null;
    }

    private static boolean needsTutor(JsonObject account) {
        int identity = account.has("identity") ? account.get("identity").getAsInt() : 0;
        for (int i : NO_TUTOR) {
            if (i == identity) {
                return false;
            }
        }
        return true;
    }

    private static int intParam(CampusServer.Request r, String name, int otherwise) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A date of the form yyyy-MM-dd as epoch milliseconds; 0 when there is none. */
    private static long date(String text) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
