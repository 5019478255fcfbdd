/*
 * The campus server stand-in's activity sign-up endpoints: a school's sign-ups paged and by month,
 * their counts, the grades one can be launched for, launching one, its detail and the students
 * signed up by grade, and its creator stopping or deleting it. Seed data: "enrollGrades",
 * "enrollStudents", "enrollActivities" (dates as yyyy-MM-dd) and "enrollApplies" (who signed up).
 * A sign-up is open (activeState 0) until its creator stops it or its deadline (endTime) has passed.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.object;
import static campusserver.CampusServer.ok;
import static campusserver.CampusServer.number;
import static campusserver.CampusServer.text;

public final class EnrollApi {

    private final CampusServer server;

    private EnrollApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        EnrollApi api = new EnrollApi(server);
        server.register(MOBILE + "activity/getActivityInfoListPage", api::listPage);
        server.register(MOBILE + "activity/statisticalActivities", api::statistics);
        server.register(MOBILE + "activity/getActivityList", api::grades);
        server.register(MOBILE + "activity/createActivity", api::create);
        server.register(MOBILE + "activity/getActivityDetailByInfoId", api::detail);
        server.register(MOBILE + "activity/getPersonListByInfoId", api::persons);
        server.register(MOBILE + "activity/stopApply", api::stop);
        server.register(MOBILE + "activity/deleteActivityInfo", api::delete);
    }

    /** The school's sign-ups, latest activity first, of the month searchTime (yyyy-MM) if given. */
    private JsonObject listPage(CampusServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : activities(r.param("schoolId"))) {
            if (r.param("searchTime").isEmpty() || text(a, "startTime").startsWith(r.param("searchTime"))) {
                found.add(a);
            }
        }
        found.sort((x, y) -> text(y, "startTime").compareTo(text(x, "startTime")));
        int page = Math.max(1, number(r.param("start"), 1));
        int length = Math.max(1, number(r.param("length"), 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * length; i < Math.min(found.size(), page * length); i++) {
            JsonObject a = found.get(i);
            JsonObject item = summary(a);
            item.addProperty("id", text(a, "id"));
            item.addProperty("applyNum", applies(text(a, "id")).size());
            list.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", found.size());
        body.add("list", list);
        return ok(body);
    }

    private JsonObject statistics(CampusServer.Request r) {
        int total = 0;
        int underway = 0;
        for (JsonObject a : activities(r.param("schoolId"))) {
            total++;
            if (state(a) == 0) {
                underway++;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("totalNum", total);
        body.addProperty("underwayNum", underway);
        body.addProperty("endNum", total - underway);
        return ok(body);
    }

    private JsonObject grades(CampusServer.Request r) {
        JsonArray body = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("enrollGrades")) {
            JsonObject g = e.getAsJsonObject();
            if (text(g, "schoolId").equals(r.param("schoolId"))) {
                JsonObject grade = object("id", text(g, "id"));
                grade.addProperty("gradeName", text(g, "gradeName"));
                body.add(grade);
            }
        }
        return ok(body);
    }

    private JsonObject create(CampusServer.Request r) {
        for (String key : new String[]{"accountId", "schoolId", "activityName", "startTime", "endTime",
                "activityLocation", "activityIntroduce"}) {
            if (r.param(key).isEmpty()) {
                return fail(400, "参数不完整");
            }
        }
        JsonArray objects = r.json.has("activityObjects") && r.json.get("activityObjects").isJsonArray()
                ? r.json.getAsJsonArray("activityObjects") : new JsonArray();
        if (objects.size() == 0) {
            return fail(400, "请选择参加活动的年级");
        }
        for (JsonElement id : objects) {
            if (server.find("enrollGrades", "id", id.getAsString()) == null) {
                return fail(400, "年级不存在");
            }
        }
        if (millis(r.param("startTime")) < 0 || millis(r.param("endTime")) < 0) {
            return fail(400, "时间格式不正确");
        }
        if (r.param("endTime").compareTo(r.param("startTime")) > 0) {
            return fail(400, "报名截止时间不能晚于活动时间");
        }
        JsonObject account = server.find("accounts", "id", r.param("accountId"));
        JsonObject a = object("id", UUID.randomUUID().toString());
        a.addProperty("schoolId", r.param("schoolId"));
        a.addProperty("createrId", r.param("accountId"));
        a.addProperty("teacherName", account != null ? text(account, "realName") : "");
        a.addProperty("activityName", r.param("activityName"));
        a.add("activityObjects", objects.deepCopy());
        for (String key : new String[]{"startTime", "endTime", "activityLocation", "activityIntroduce",
                "fileUrl", "fileName"}) {
            a.addProperty(key, r.param(key));
        }
        a.addProperty("stopped", false);
        server.data.getAsJsonArray("enrollActivities").add(a);
        return ok(object("id", text(a, "id")));
    }

    private JsonObject detail(CampusServer.Request r) {
        JsonObject a = server.find("enrollActivities", "id", r.param("infoId"));
        if (a == null) {
            return fail(500, "活动不存在");
        }
        JsonObject body = summary(a);
        for (String key : new String[]{"teacherName", "activityLocation", "activityIntroduce", "fileUrl",
                "fileName", "createrId"}) {
            body.addProperty(key, text(a, key));
        }
        return ok(body);
    }

    /** The students signed up, in the activity's grades, one group per grade. */
    private JsonObject persons(CampusServer.Request r) {
        JsonObject a = server.find("enrollActivities", "id", r.param("infoId"));
        if (a == null) {
            return fail(500, "活动不存在");
        }
        JsonArray body = new JsonArray();
        List<JsonObject> students = applies(text(a, "id"));
        for (JsonElement gradeId : a.getAsJsonArray("activityObjects")) {
            String gradeName = gradeName(gradeId.getAsString());
            JsonArray people = new JsonArray();
            for (JsonObject s : students) {
                if (text(s, "gradeId").equals(gradeId.getAsString())) {
                    JsonObject p = object("realname", text(s, "realname"));
                    p.addProperty("facePicUrl", text(s, "facePicUrl"));
                    p.addProperty("gradeName", gradeName);
                    p.addProperty("className", text(s, "className"));
                    people.add(p);
                }
            }
            JsonObject group = object("gradeName", gradeName);
            group.add("personList", people);
            body.add(group);
        }
        return ok(body);
    }

    private JsonObject stop(CampusServer.Request r) {
        JsonObject a = own(r);
        if (a == null) {
            return fail(403, "只有发起人可以截止报名");
        }
        if (state(a) != 0) {
            return fail(400, "报名已截止");
        }
        a.addProperty("stopped", true);
        return ok(object("id", text(a, "id")));
    }

    private JsonObject delete(CampusServer.Request r) {
        JsonObject a = own(r);
        if (a == null) {
            return fail(403, "只有发起人可以删除活动");
        }
        server.data.getAsJsonArray("enrollActivities").remove(a);
        return ok(object("id", text(a, "id")));
    }

    // ---- helpers ----

    /** The activity infoId when accountId launched it, else null. */
    private JsonObject own(CampusServer.Request r) {
        JsonObject a = server.find("enrollActivities", "id", r.param("infoId"));
        return a != null && text(a, "createrId").equals(r.param("accountId")) ? a : null;
    }

    private List<JsonObject> activities(String schoolId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("enrollActivities")) {
            if (text(e.getAsJsonObject(), "schoolId").equals(schoolId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The students signed up for the activity. */
    private List<JsonObject> applies(String infoId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("enrollApplies")) {
            JsonObject apply = e.getAsJsonObject();
            JsonObject student = server.find("enrollStudents", "id", text(apply, "studentId"));
            if (text(apply, "infoId").equals(infoId) && student != null) {
                list.add(student);
            }
        }
        return list;
    }

    /** What the list and the detail share: name, grade names, times in milliseconds, state. */
    private JsonObject summary(JsonObject a) {
        JsonObject o = object("activityName", text(a, "activityName"));
        JsonArray names = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("activityObjects")) {
            names.add(gradeName(id.getAsString()));
        }
        o.add("activityObjects", names);
        o.addProperty("startTime", millis(text(a, "startTime")));
        o.addProperty("endTime", millis(text(a, "endTime")));
        o.addProperty("activeState", state(a));
        return o;
    }

    /** 0 while sign-up is open: not stopped and the deadline day not yet over. */
    private static int state(JsonObject a) {
        boolean over = millis(text(a, "endTime")) + 24L * 3600 * 1000 <= System.currentTimeMillis();
        return a.get("stopped").getAsBoolean() || over ? 1 : 0;
    }

    private String gradeName(String id) {
        JsonObject g = server.find("enrollGrades", "id", id);
        return g != null ? text(g, "gradeName") : "";
    }

    private static long millis(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            return format.parse(date).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
