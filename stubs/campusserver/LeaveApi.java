/*
 * The campus server stand-in's leave endpoints: a teacher's own leave (apply, my list and its
 * statistics), the approver's queue of teachers' leave with counts by type, the review and the
 * report of a sick leave, the review records by date range; and the same for students' leave that
 * a teacher reviews. The records are kept under "leave" in seed.json: leave types, the teachers
 * who may review, the teachers' and the students' leave. Dates are kept as "yyyy-MM-dd" with the
 * half-day flags (1 morning, 2 afternoon) and answered as epoch milliseconds of the day.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.ok;

public final class LeaveApi {

    static final String PENDING = "1";
    static final String PASSED = "2";
    static final String REFUSED = "3";
    static final String REPORTED = "4";
    static final String SICK = "病假";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final CampusServer server;

    private LeaveApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        LeaveApi api = new LeaveApi(server);
        String t = MOBILE + "teacher/leave/";
        server.register(t + "teacherList", api::teacherList);
        server.register(t + "leaveTypeList", r -> ok(api.leave().get("teacherTypes")));
        server.register(t + "createLeaveInfo", api::create);
        server.register(t + "myLeaveList", r -> api.page(r, api.teacherLeaves(l -> text(l, "accountId").equals(r.param("accountId")))));
        server.register(t + "myLeaveStatistics", r -> ok(api.daysByType(api.teacherLeaves(
                l -> text(l, "accountId").equals(r.param("accountId")) && !REFUSED.equals(text(l, "reviewResultCode"))))));
        server.register(t + "leaveListByTeacher", r -> api.page(r, api.teacherLeaves(
                l -> text(l, "reviewTeacherAccountId").equals(r.param("reviewTeacherAccountId")))));
        server.register(t + "leaveStatisticsByTeacher", r -> ok(api.daysByType(api.teacherLeaves(
                l -> text(l, "reviewTeacherAccountId").equals(r.param("reviewTeacherAccountId"))))));
        server.register(t + "teacherLeaveReview", r -> api.review(api.teacherLeave(r.param("leaveId")), r.param("accountId"),
                r.param("reviewResult"), r.param("reviewDetail")));
        server.register(t + "teacherPushAppear", r -> api.report(api.teacherLeave(r.param("leaveId")), r.param("accountId")));
        server.register(t + "leaveRecordListByReviewTeacher", api::teacherRecords);
        server.register(t + "teacherLeaveDetail", r -> api.detail(r.param("studentLeaveId")));

        String s = MOBILE + "leave/";
        server.register(s + "leaveTypeList", r -> ok(api.leave().get("studentTypes")));
        server.register(s + "studentLeaveListByTeacher", r -> api.page(r, api.studentLeaves(
                l -> api.pendingFor(l, r.param("teacherAccountId")))));
        server.register(s + "studentLeaveStatisticsByTeacher", r -> ok(api.daysByType(api.studentLeaves(
                l -> api.pendingFor(l, r.param("teacherAccountId"))))));
        server.register(s + "studentLeaveReview", r -> api.review(api.studentLeave(r.param("studentLeaveId")),
                r.param("teacherAccountId"), r.param("reviewResult"), r.param("reviewDetail")));
        server.register(s + "studentPushAppear", r -> api.report(api.studentLeave(r.param("studentLeaveId")), r.param("teacherAccountId")));
        server.register(s + "studentRecordListByTeacher", api::studentRecords);
        server.register(s + "studentLeaveDetail", r -> api.detail(r.param("studentLeaveId")));
    }

    // ---- a teacher's own leave ----

    /** The teachers of the asking teacher's school who may review a leave, the teacher left out. */
    private JsonObject teacherList(CampusServer.Request r) {
        JsonObject me = teacher(r.param("accountId"));
        if (me == null) {
            return fail(500, "账号不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : leave().getAsJsonArray("teachers")) {
            JsonObject t = e.getAsJsonObject();
            if (text(t, "schoolId").equals(text(me, "schoolId")) && !text(t, "accountId").equals(text(me, "accountId"))) {
                JsonObject item = new JsonObject();
                item.addProperty("accountId", text(t, "accountId"));
                item.addProperty("name", text(t, "name"));
                list.add(item);
            }
        }
        return ok(list);
    }

    /** A new leave: all fields needed, the end not before the start, no overlap with one not refused. */
    private JsonObject create(CampusServer.Request r) {
        JsonObject me = teacher(r.param("accountId"));
        JsonObject reviewer = teacher(r.param("reviewTeacherAccountId"));
        JsonObject type = type("teacherTypes", r.param("leaveTypeId"));
        if (me == null || reviewer == null || type == null || r.param("detail").isEmpty()) {
            return fail(400, "参数不完整");
        }
        if (!text(reviewer, "schoolId").equals(text(me, "schoolId")) || reviewer == me) {
            return fail(500, "审批人不在本校");
        }
        int startFlag = flag(r.param("startFlag"));
        int endFlag = flag(r.param("endFlag"));
        long start;
        long end;
        try {
            start = day(r.param("startDate"));
            end = day(r.param("endDate"));
        } catch (ParseException e) {
            return fail(400, "日期格式错误");
        }
        if (startFlag == 0 || endFlag == 0) {
            return fail(400, "请假时间不为空");
        }
        long from = half(start, startFlag);
        long to = half(end, endFlag);
        if (to < from) {
            return fail(400, "结束日期必须大于开始日期");
        }
        for (JsonObject other : teacherLeaves(l -> text(l, "accountId").equals(text(me, "accountId"))
                && !REFUSED.equals(text(l, "reviewResultCode")))) {
            long otherFrom = half(millis(other, "startDate"), other.get("startFlag").getAsInt());
            long otherTo = half(millis(other, "endDate"), other.get("endFlag").getAsInt());
            if (from <= otherTo && otherFrom <= to) {
                return fail(500, "请假日期与已有请假冲突");
            }
        }
        JsonObject leave = new JsonObject();
        leave.addProperty("leaveId", "tl" + (leave().getAsJsonArray("teacherLeaves").size() + 1));
        leave.addProperty("accountId", text(me, "accountId"));
        leave.addProperty("reviewTeacherAccountId", text(reviewer, "accountId"));
        leave.addProperty("leaveTypeId", text(type, "id"));
        leave.addProperty("startDate", r.param("startDate"));
        leave.addProperty("startFlag", startFlag);
        leave.addProperty("endDate", r.param("endDate"));
        leave.addProperty("endFlag", endFlag);
        leave.addProperty("detail", r.param("detail"));
        JsonArray files = r.json.has("files") && r.json.get("files").isJsonArray() ? r.json.getAsJsonArray("files") : new JsonArray();
        leave.add("files", files);
        leave.addProperty("reviewResultCode", PENDING);
        leave.addProperty("reviewDetail", "");
        leave.addProperty("reviewDate", "");
        leave().getAsJsonArray("teacherLeaves").add(leave);
        JsonObject body = new JsonObject();
        body.addProperty("days", days(leave));
        body.addProperty("leaveTypeName", text(type, "typeName"));
        return ok(body);
    }

    // ---- review and report (teachers' and students' leave alike) ----

    private JsonObject review(JsonObject leave, String reviewer, String result, String opinion) {
        if (leave == null) {
            return fail(500, "请假不存在");
        }
        if (!text(leave, "reviewTeacherAccountId").equals(reviewer)) {
            return fail(403, "无权审批该请假");
        }
        if (!PENDING.equals(text(leave, "reviewResultCode"))) {
            return fail(500, "该请假已审批");
        }
        if (!PASSED.equals(result) && !REFUSED.equals(result) || opinion.isEmpty()) {
            return fail(400, "参数不完整");
        }
        leave.addProperty("reviewResultCode", result);
        leave.addProperty("reviewDetail", opinion);
        leave.addProperty("reviewDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        return ok(null);
    }

    /** Reports a passed sick leave (to the school doctor); once only. */
    private JsonObject report(JsonObject leave, String reviewer) {
        if (leave == null) {
            return fail(500, "请假不存在");
        }
        if (!text(leave, "reviewTeacherAccountId").equals(reviewer)) {
            return fail(403, "无权上报该请假");
        }
        if (!SICK.equals(typeName(leave))) {
            return fail(500, "只有病假可以上报");
        }
        if (REPORTED.equals(text(leave, "reviewResultCode"))) {
            return fail(500, "该请假已上报");
        }
        if (!PASSED.equals(text(leave, "reviewResultCode"))) {
            return fail(500, "请先审批通过");
        }
        leave.addProperty("reviewResultCode", REPORTED);
        return ok(null);
    }

    // ---- records ----

    /** The leave (teachers' and students') that this teacher reviewed between the two dates. */
    private JsonObject teacherRecords(CampusServer.Request r) {
        String reviewer = r.param("reviewTeacherAccountId");
        Predicate<JsonObject> reviewed = reviewedIn(r, reviewer);
        if (reviewed == null) {
            return fail(400, "结束日期必须大于开始日期");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : teacherLeaves(reviewed)) {
            rows.add(note(l, "leaveId", 0, teacherName(text(l, "accountId"))));
        }
        for (JsonObject l : studentLeaves(reviewed)) {
            rows.add(note(l, "leaveId", 1, text(l, "studentName")));
        }
        return page(r, rows);
    }

    private JsonObject studentRecords(CampusServer.Request r) {
        Predicate<JsonObject> reviewed = reviewedIn(r, r.param("teacherAccountId"));
        if (reviewed == null) {
            return fail(400, "结束日期必须大于开始日期");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : studentLeaves(reviewed)) {
            JsonObject row = note(l, "id", l.get("appearStatus").getAsInt(), null);
            row.addProperty("studentName", text(l, "studentName"));
            rows.add(row);
        }
        return page(r, rows);
    }

    /** Reviewed by the teacher on a day of the range; null when the range is not one. */
    private static Predicate<JsonObject> reviewedIn(CampusServer.Request r, String reviewer) {
        String from = r.param("startDate");
        String to = r.param("endDate");
        if (from.isEmpty() || to.isEmpty() || from.compareTo(to) > 0) {
            return null;
        }
        return l -> text(l, "reviewTeacherAccountId").equals(reviewer) && !PENDING.equals(text(l, "reviewResultCode"))
                && text(l, "reviewDate").compareTo(from) >= 0 && text(l, "reviewDate").compareTo(to) <= 0;
    }

    private JsonObject note(JsonObject l, String idKey, int appearStatus, String name) {
        JsonObject row = new JsonObject();
        row.addProperty(idKey, text(l, "leaveId"));
        row.addProperty("appearStatus", appearStatus);
        if (name != null) {
            row.addProperty("teacherName", name);
        }
        row.addProperty("leaveTypeName", typeName(l));
        row.addProperty("detail", text(l, "detail"));
        row.addProperty("startDate", millis(l, "startDate"));
        row.addProperty("startFlag", l.get("startFlag").getAsInt());
        row.addProperty("days", days(l));
        return row;
    }

    /** One leave, teachers' or students', as the approval screen shows it. */
    private JsonObject detail(String id) {
        JsonObject l = studentLeave(id);
        if (l == null) {
            l = teacherLeave(id);
        }
        if (l == null) {
            return fail(500, "请假不存在");
        }
        JsonArray body = new JsonArray();
        body.add(view(l));
        return ok(body);
    }

    // ---- the records as the app reads them ----

    /** A page of rows: start is the 1-based page, length its size. */
    private static JsonObject page(CampusServer.Request r, List<JsonObject> rows) {
        int length = r.param("length").isEmpty() ? 10 : Integer.parseInt(r.param("length"));
        int start = r.param("start").isEmpty() ? 1 : Integer.parseInt(r.param("start"));
        JsonArray data = new JsonArray();
        for (int i = (start - 1) * length; i >= 0 && i < rows.size() && i < start * length; i++) {
            data.add(rows.get(i));
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("total", rows.size());
        return ok(body);
    }

    /** Days per leave type of the rows, in the order the types are kept. */
    private JsonArray daysByType(List<JsonObject> rows) {
        Map<String, Double> days = new LinkedHashMap<>();
        for (JsonObject l : rows) {
            days.merge(typeName(l), days(l), Double::sum);
        }
        JsonArray body = new JsonArray();
        for (Map.Entry<String, Double> e : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("leaveTypeName", e.getKey());
            o.addProperty("days", e.getValue());
            body.add(o);
        }
        return body;
    }

    /** Newest first, as kept (a new leave is added at the end). */
    private List<JsonObject> teacherLeaves(Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : leave().getAsJsonArray("teacherLeaves")) {
            JsonObject l = e.getAsJsonObject();
            if (which.test(l)) {
                rows.add(0, view(l));
            }
        }
        return rows;
    }

    private List<JsonObject> studentLeaves(Predicate<JsonObject> which) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : leave().getAsJsonArray("studentLeaves")) {
            JsonObject l = e.getAsJsonObject();
            if (which.test(l)) {
                rows.add(0, view(l));
            }
        }
        return rows;
    }

    private boolean pendingFor(JsonObject l, String teacher) {
        return text(l, "reviewTeacherAccountId").equals(teacher) && PENDING.equals(text(l, "reviewResultCode"));
    }

    /** A kept leave with the names, texts and times that the app's leave models read. */
    private JsonObject view(JsonObject l) {
        JsonObject v = l.deepCopy();
        v.addProperty("leaveTypeName", typeName(l));
        v.addProperty("startDate", millis(l, "startDate"));
        v.addProperty("endDate", millis(l, "endDate"));
        v.addProperty("reviewResult", resultText(text(l, "reviewResultCode")));
        v.addProperty("reviewTeacherName", teacherName(text(l, "reviewTeacherAccountId")));
        v.addProperty("teacherName", l.has("studentName") ? teacherName(text(l, "reviewTeacherAccountId"))
                : teacherName(text(l, "accountId")));
        if (!v.has("files")) {
            v.add("files", new JsonArray());
        }
        if (!v.has("meals")) {
            v.add("meals", new JsonArray());
        }
        if (l.has("studentName")) {
            v.addProperty("reviewDate", text(l, "reviewDate").isEmpty() ? 0 : millis(l, "reviewDate"));
        }
        return v;
    }

    static String resultText(String code) {
        switch (code) {
            case PENDING:
                return "待审批";
            case PASSED:
                return "已通过";
            case REFUSED:
                return "未通过";
            case REPORTED:
                return "已上报";
            default:
                return "";
        }
    }

    // ---- lookups ----

    /** The leave records kept by the server (what a run or a test can read back). */
    public static JsonObject records(CampusServer server) {
        return server.data.getAsJsonObject("leave");
    }

    JsonObject leave() {
        return records(server);
    }

    private JsonObject teacher(String accountId) {
        for (JsonElement e : leave().getAsJsonArray("teachers")) {
            if (text(e.getAsJsonObject(), "accountId").equals(accountId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    String teacherName(String accountId) {
        JsonObject t = teacher(accountId);
        return t == null ? "" : text(t, "name");
    }

    private JsonObject type(String kind, String id) {
        for (JsonElement e : leave().getAsJsonArray(kind)) {
            if (text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The name of a kept leave's type (students' and teachers' types have their own lists). */
    String typeName(JsonObject l) {
        JsonObject type = type(l.has("studentName") ? "studentTypes" : "teacherTypes", text(l, "leaveTypeId"));
        return type == null ? "" : text(type, "typeName");
    }

    private JsonObject teacherLeave(String id) {
        return find("teacherLeaves", id);
    }

    private JsonObject studentLeave(String id) {
        return find("studentLeaves", id);
    }

    private JsonObject find(String kind, String id) {
        for (JsonElement e : leave().getAsJsonArray(kind)) {
            if (text(e.getAsJsonObject(), "leaveId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- dates ----

    /** The length in days: whole days between the dates, a half day more or less by the flags. */
    static double days(JsonObject l) {
        long from = half(millis(l, "startDate"), l.get("startFlag").getAsInt());
        long to = half(millis(l, "endDate"), l.get("endFlag").getAsInt());
        return (to - from + 1) / 2.0;
    }

    /** Half days since the epoch (by the local day), the afternoon one more than the morning. */
    private static long half(long dayMillis, int flag) {
        return Math.round(dayMillis / (double) DAY) * 2 + (flag == 2 ? 1 : 0);
    }

    static long millis(JsonObject l, String key) {
        JsonElement e = l.get(key);
        if (e.getAsJsonPrimitive().isNumber()) {
            return e.getAsLong();
        }
        try {
            return day(e.getAsString());
        } catch (ParseException ex) {
            throw new IllegalStateException(ex);
        }
    }

    static long day(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        return format.parse(date).getTime();
    }

    private static int flag(String value) {
        return "1".equals(value) ? 1 : "2".equals(value) ? 2 : 0;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
