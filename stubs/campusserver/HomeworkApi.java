/*
 * The campus server stand-in's homework endpoints, and the teacher's classes that homework and
 * attendance are given to. Data in seed.json: "teacherClasses" (account id -> its classes),
 * "classStudents" (class id -> its students, each with a studentId and the personId that reminders
 * go to), "homework" (items with their classes and the students' submissions) and
 * "homeworkReminders" (the reminders sent). A submission's state is 2 while it waits to be
 * corrected and 1 once it has a score.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.ok;

public final class HomeworkApi {

    private static final List<String> SCORES = Arrays.asList("A", "B", "C", "D", "E");

    private final CampusServer server;

    private HomeworkApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        HomeworkApi api = new HomeworkApi(server);
        server.register(MOBILE + "attendance/getClasses", api::classes);
        server.register(MOBILE + "teacher/homework/getClasses", api::classes);
        server.register(MOBILE + "teacher/homework/homeworkPage", api::homeworkPage);
        server.register(MOBILE + "teacher/homework/createHomework", api::create);
        server.register(MOBILE + "teacher/homework/deleteHomework", api::delete);
        server.register(MOBILE + "teacher/homework/checkHomeworkPage", api::checkPage);
        server.register(MOBILE + "teacher/homework/batchRemind", api::remind);
        server.register(MOBILE + "teacher/homework/correctHomework", api::correct);
        server.register(MOBILE + "teacher/homework/noCorrectHomeworkList", api::noCorrectList);
    }

    // ---- classes and students (also read by the attendance and charge endpoints) ----

    /** The classes of the account; null for an unknown account. */
    static JsonArray teacherClasses(CampusServer server, String accountId) {
        JsonElement classes = server.data.getAsJsonObject("teacherClasses").get(accountId);
        return classes == null ? null : classes.getAsJsonArray();
    }

    /** The class record, or null. */
    static JsonObject classRecord(CampusServer server, String classesId) {
        for (java.util.Map.Entry<String, JsonElement> teacher : server.data.getAsJsonObject("teacherClasses").entrySet()) {
            for (JsonElement c : teacher.getValue().getAsJsonArray()) {
                if (text(c.getAsJsonObject(), "classesId").equals(classesId)) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The students of the class (empty for an unknown class). */
    static JsonArray students(CampusServer server, String classesId) {
        JsonElement students = server.data.getAsJsonObject("classStudents").get(classesId);
        return students == null ? new JsonArray() : students.getAsJsonArray();
    }

    private JsonObject classes(CampusServer.Request r) {
        JsonArray classes = teacherClasses(server, r.param("accountId"));
        if (classes == null) {
            return fail(500, "账号不存在");
        }
        return ok(classes);
    }

    // ---- homework items ----

    private JsonObject homeworkPage(CampusServer.Request r) {
        List<String> classesIds = strings(r.json.get("classesIds"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array("homework")) {
            JsonObject item = e.getAsJsonObject();
            if (!text(item, "accountId").equals(r.param("accountId"))) {
                continue;
            }
            for (String id : strings(item.get("classesIds"))) {
                if (classesIds.contains(id)) {
                    found.add(item);
                    break;
                }
            }
        }
        found.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject item : page(found, r)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"itemId", "content", "createDate", "endDate"}) {
                row.add(key, item.get(key));
            }
            row.addProperty("commitTotal", item.getAsJsonArray("submissions").size());
            row.addProperty("countTotal", itemStudents(item).size());
            list.add(row);
        }
        return ok(pageBody(found.size(), list));
    }

    private JsonObject create(CampusServer.Request r) {
        String accountId = r.param("accountId");
        JsonArray own = teacherClasses(server, accountId);
        List<String> classesIds = strings(r.json.get("classesIds"));
        if (own == null) {
            return fail(500, "账号不存在");
        }
        if (classesIds.isEmpty()) {
            return fail(400, "请选择班级");
        }
        if (r.param("content").trim().isEmpty()) {
            return fail(400, "作业内容不能为空");
        }
        for (String id : classesIds) {
            JsonObject c = classRecord(server, id);
            if (c == null || !own.contains(c)) {
                return fail(403, "不是您任教的班级");
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("itemId", "h" + java.util.UUID.randomUUID().toString().substring(0, 8));
        item.addProperty("accountId", accountId);
        item.add("classesIds", r.json.get("classesIds"));
        item.addProperty("content", r.param("content").trim());
        item.add("picUrl", r.json.has("picUrl") ? r.json.get("picUrl") : new JsonArray());
        item.addProperty("createDate", System.currentTimeMillis());
        item.addProperty("endDate", r.json.has("endDate") ? r.json.get("endDate").getAsLong() : 0L);
        item.add("submissions", new JsonArray());
        array("homework").add(item);
        return ok(new JsonPrimitive(text(item, "itemId")));
    }

    private JsonObject delete(CampusServer.Request r) {
        JsonObject item = server.find("homework", "itemId", r.param("itemId"));
        if (item == null) {
            return fail(404, "作业不存在");
        }
        array("homework").remove(item);
        return ok(null);
    }

    // ---- the students of one item ----

    /**
     * State 2: the students who have not handed in (personId, name, class). State 1: the
     * submissions (to correct, state 2, or corrected, state 1).
     */
    private JsonObject checkPage(CampusServer.Request r) {
        JsonObject item = server.find("homework", "itemId", r.param("itemId"));
        if (item == null) {
            return fail(404, "作业不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        boolean handedIn = "1".equals(r.param("state"));
        for (JsonObject student : itemStudents(item)) {
            JsonObject submission = submission(item, text(student, "studentId"));
            if (handedIn && submission != null) {
                JsonObject row = submission.deepCopy();
                row.addProperty("realName", text(student, "realName"));
                row.addProperty("gradeName", text(student, "gradeName"));
                row.addProperty("className", text(student, "className"));
                rows.add(row);
            } else if (!handedIn && submission == null) {
                JsonObject row = new JsonObject();
                row.addProperty("personId", text(student, "personId"));
                row.addProperty("name", text(student, "realName"));
                row.addProperty("gradeName", text(student, "gradeName"));
                row.addProperty("className", text(student, "className"));
                rows.add(row);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : page(rows, r)) {
            list.add(row);
        }
        return ok(pageBody(rows.size(), list));
    }

    private JsonObject remind(CampusServer.Request r) {
        List<String> personIds = strings(r.json.get("personIds"));
        if (personIds.isEmpty()) {
            return fail(400, "请选择要提醒的学生");
        }
        for (String personId : personIds) {
            if (studentBy("personId", personId) == null) {
                return fail(404, "学生不存在");
            }
        }
        for (String personId : personIds) {
            JsonObject reminder = new JsonObject();
            reminder.addProperty("accountId", r.param("accountId"));
            reminder.addProperty("personId", personId);
            reminder.addProperty("time", System.currentTimeMillis());
            array("homeworkReminders").add(reminder);
        }
        return ok(null);
    }

    private JsonObject correct(CampusServer.Request r) {
        JsonObject item = server.find("homework", "itemId", r.param("itemId"));
        if (item == null) {
            return fail(404, "作业不存在");
        }
        if (!SCORES.contains(r.param("score"))) {
            return fail(400, "等级不能为空");
        }
        List<String> studentIds = strings(r.json.get("studentIds"));
        if (studentIds.isEmpty()) {
            return fail(400, "请选择要批改作业的学生");
        }
        List<JsonObject> submissions = new ArrayList<>();
        for (String studentId : studentIds) {
            JsonObject submission = submission(item, studentId);
            if (submission == null) {
                return fail(404, "该学生未提交作业");
            }
            submissions.add(submission);
        }
        for (JsonObject submission : submissions) {
            submission.addProperty("score", r.param("score"));
            submission.addProperty("comment", r.param("comment"));
            submission.addProperty("state", 1);
        }
        return ok(null);
    }

    /** The body is the list itself: the students whose submission waits to be corrected. */
    private JsonObject noCorrectList(CampusServer.Request r) {
        JsonObject item = server.find("homework", "itemId", r.param("itemId"));
        if (item == null) {
            return fail(404, "作业不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject student : itemStudents(item)) {
            JsonObject submission = submission(item, text(student, "studentId"));
            if (submission != null && submission.get("state").getAsInt() == 2) {
                JsonObject row = new JsonObject();
                row.addProperty("studentId", text(student, "studentId"));
                row.addProperty("realName", text(student, "realName"));
                list.add(row);
            }
        }
        return ok(list);
    }

    // ---- helpers ----

    /** The students of the item's classes, each with its class's grade and name. */
    private List<JsonObject> itemStudents(JsonObject item) {
        List<JsonObject> all = new ArrayList<>();
        for (String classesId : strings(item.get("classesIds"))) {
            JsonObject c = classRecord(server, classesId);
            for (JsonElement s : students(server, classesId)) {
                JsonObject student = s.getAsJsonObject().deepCopy();
                student.addProperty("gradeName", c == null ? "" : text(c, "gradeName"));
                student.addProperty("className", c == null ? "" : text(c, "calssName"));
                all.add(student);
            }
        }
        return all;
    }

    private JsonObject studentBy(String field, String value) {
        for (java.util.Map.Entry<String, JsonElement> c : server.data.getAsJsonObject("classStudents").entrySet()) {
            for (JsonElement s : c.getValue().getAsJsonArray()) {
                if (text(s.getAsJsonObject(), field).equals(value)) {
                    return s.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject submission(JsonObject item, String studentId) {
        for (JsonElement e : item.getAsJsonArray("submissions")) {
            if (text(e.getAsJsonObject(), "studentId").equals(studentId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The rows of the 1-based page "start" of "length" rows. */
    private static <T> List<T> page(List<T> rows, CampusServer.Request r) {
        int start = number(r.param("start"), 1);
        int length = number(r.param("length"), 10);
        int from = Math.max(0, (start - 1) * length);
        return from >= rows.size() ? new ArrayList<T>() : rows.subList(from, Math.min(rows.size(), from + length));
    }

    private static JsonObject pageBody(int total, JsonArray list) {
        JsonObject body = new JsonObject();
        body.addProperty("total", total);
        body.add("list", list);
        return body;
    }

    private static int number(String text, int fallback) {
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement s : e.getAsJsonArray()) {
                list.add(s.getAsString());
            }
        }
        return list;
    }

    private JsonArray array(String kind) {
        return server.data.getAsJsonArray(kind);
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
