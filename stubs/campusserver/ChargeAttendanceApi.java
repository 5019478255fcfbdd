/*
 * The campus server stand-in's student charge and class attendance endpoints. Data in seed.json:
 * "payments" (payment items: name, type, date, amount, the classes they are for, and "records",
 * one per payment of a student by personId, a refunded one not counting as paid), "paymentAsks"
 * (the teachers' reminders to pay), "attendanceMeals" (a school's meals) and "attendance" (one
 * record per student and day: absent or not, and each meal eaten or not). The classes and their
 * students are HomeworkApi's ("teacherClasses", "classStudents"); a student with "active": false
 * has no account to pay with.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.ok;
import static campusserver.HomeworkApi.text;

public final class ChargeAttendanceApi {

    private final CampusServer server;

    private ChargeAttendanceApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        ChargeAttendanceApi api = new ChargeAttendanceApi(server);
        server.register(MOBILE + "pay/getTeacherClassesPayment", api::teacherPayments);
        server.register(MOBILE + "pay/getClassesStudentPayment", api::studentPayments);
        server.register(MOBILE + "pay/askPayment", api::askPayment);
        server.register(MOBILE + "attendance/attendanceList", api::attendanceList);
        server.register(MOBILE + "attendance/addFCBybatch", api::addAttendance);
    }

    // ---- charges ----

    /** Per class of the teacher: the payment items for that class. */
    private JsonObject teacherPayments(CampusServer.Request r) {
        JsonArray classes = HomeworkApi.teacherClasses(server, r.param("accountId"));
        if (classes == null) {
            return fail(500, "账号不存在");
        }
        JsonArray body = new JsonArray();
        for (JsonElement c : classes) {
            JsonObject cls = c.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement p : array("payments")) {
                JsonObject item = p.getAsJsonObject();
                if (item.getAsJsonArray("classesIds").contains(cls.get("classesId"))) {
                    JsonObject event = new JsonObject();
                    event.add("itemId", item.get("paymentItemId"));
                    for (String key : new String[]{"typeIcon", "sectionName", "itemName", "childrenTypeName", "parentTypeName"}) {
                        event.add(key, item.get(key));
                    }
                    list.add(event);
                }
            }
            JsonObject row = new JsonObject();
            row.add("classId", cls.get("classesId"));
            row.addProperty("className", text(cls, "gradeName") + text(cls, "calssName"));
            row.add("list", list);
            body.add(row);
        }
        return ok(body);
    }

    /** One item for one class: the counts and each student's state. */
    private JsonObject studentPayments(CampusServer.Request r) {
        JsonObject item = server.find("payments", "paymentItemId", r.param("paymentItemId"));
        JsonObject cls = HomeworkApi.classRecord(server, r.param("classesId"));
        if (item == null || cls == null || !item.getAsJsonArray("classesIds").contains(cls.get("classesId"))) {
            return fail(404, "缴费项目不存在");
        }
        JsonArray students = new JsonArray();
        int paid = 0;
        for (JsonElement s : HomeworkApi.students(server, text(cls, "classesId"))) {
            JsonObject student = s.getAsJsonObject();
            String personId = text(student, "personId");
            boolean hasPaid = paid(item, personId);
            paid += hasPaid ? 1 : 0;
            JsonObject row = new JsonObject();
            row.addProperty("personId", personId);
            row.addProperty("realName", text(student, "realName"));
            row.add("payMoney", item.get("money"));
            row.addProperty("payStatus", hasPaid ? 1 : 0);
            row.addProperty("activeState", active(student));
            row.addProperty("askStatus", asked(item, personId));
            students.add(row);
        }
        JsonObject body = new JsonObject();
        body.add("itemName", item.get("itemName"));
        body.add("gradeName", cls.get("gradeName"));
        body.addProperty("classesName", text(cls, "calssName"));
        body.add("date", item.get("date"));
        body.addProperty("payStudentTotal", paid);
        body.addProperty("notPayStudentTotal", students.size() - paid);
        body.add("studentlist", students);
        return ok(body);
    }

    private JsonObject askPayment(CampusServer.Request r) {
        JsonObject item = server.find("payments", "paymentItemId", r.param("paymentItemId"));
        if (item == null) {
            return fail(404, "缴费项目不存在");
        }
        String personId = r.param("personId");
        JsonObject student = null;
        for (JsonElement id : item.getAsJsonArray("classesIds")) {
            for (JsonElement s : HomeworkApi.students(server, id.getAsString())) {
                if (text(s.getAsJsonObject(), "personId").equals(personId)) {
                    student = s.getAsJsonObject();
                }
            }
        }
        if (student == null) {
            return fail(404, "该学生不需缴纳此项费用");
        }
        if (paid(item, personId)) {
            return fail(400, "该学生已缴费");
        }
        if (!active(student)) {
            return fail(400, "该学生未开通缴费账号");
        }
        if (asked(item, personId)) {
            return fail(400, "已催缴，请勿重复催缴");
        }
        JsonObject ask = new JsonObject();
        ask.addProperty("accountId", r.param("accountId"));
        ask.add("paymentItemId", item.get("paymentItemId"));
        ask.addProperty("personId", personId);
        ask.addProperty("time", System.currentTimeMillis());
        array("paymentAsks").add(ask);
        return ok(null);
    }

    private static boolean paid(JsonObject item, String personId) {
        for (JsonElement e : item.getAsJsonArray("records")) {
            JsonObject record = e.getAsJsonObject();
            if (text(record, "personId").equals(personId) && !record.get("refund").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private boolean asked(JsonObject item, String personId) {
        for (JsonElement e : array("paymentAsks")) {
            JsonObject ask = e.getAsJsonObject();
            if (text(ask, "paymentItemId").equals(text(item, "paymentItemId")) && text(ask, "personId").equals(personId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean active(JsonObject student) {
        return !student.has("active") || student.get("active").getAsBoolean();
    }

    // ---- attendance ----

    /** The class's students on the day, each absent or not, with the school's meals eaten or not. */
    private JsonObject attendanceList(CampusServer.Request r) {
        JsonObject cls = HomeworkApi.classRecord(server, r.param("classId"));
        if (cls == null) {
            return fail(404, "班级不存在");
        }
        String day = day(r.param("date"));
        if (day == null) {
            return fail(400, "日期格式错误");
        }
        JsonArray body = new JsonArray();
        for (JsonElement s : HomeworkApi.students(server, text(cls, "classesId"))) {
            JsonObject student = s.getAsJsonObject();
            JsonObject record = record(text(student, "studentId"), day);
            boolean absent = record != null && record.get("absenteeism").getAsBoolean();
            JsonArray meals = new JsonArray();
            for (JsonElement m : meals(cls)) {
                JsonObject meal = m.getAsJsonObject().deepCopy();
                meal.addProperty("isSelect", record == null || eating(record, text(meal, "MealsId")));
                meals.add(meal);
            }
            JsonObject row = new JsonObject();
            row.add("id", student.get("studentId"));
            row.add("name", student.get("realName"));
            row.addProperty("absenteeism", absent);
            row.addProperty("isAbsenteeism", absent ? "缺勤" : "出勤");
            row.add("list", meals);
            body.add(row);
        }
        return ok(body);
    }

    /** Keeps the student's day (a new record replaces the day's earlier one). */
    private JsonObject addAttendance(CampusServer.Request r) {
        JsonObject cls = HomeworkApi.classRecord(server, r.param("classId"));
        if (cls == null) {
            return fail(404, "班级不存在");
        }
        if (!text(cls, "teacherId").equals(r.param("teacherId"))) {
            return fail(403, "您不是该班级的老师");
        }
        boolean inClass = false;
        for (JsonElement s : HomeworkApi.students(server, text(cls, "classesId"))) {
            inClass |= text(s.getAsJsonObject(), "studentId").equals(r.param("studentId"));
        }
        if (!inClass) {
            return fail(404, "该班级无此学生");
        }
        String day = day(r.param("leaveDate"));
        if (day == null) {
            return fail(400, "日期格式错误");
        }
        JsonObject old = record(r.param("studentId"), day);
        if (old != null) {
            array("attendance").remove(old);
        }
        JsonObject record = new JsonObject();
        record.add("classId", cls.get("classesId"));
        record.addProperty("studentId", r.param("studentId"));
        record.addProperty("date", day);
        record.addProperty("teacherId", r.param("teacherId"));
        record.addProperty("schoolId", r.param("schoolId"));
        record.addProperty("absenteeism", "true".equals(r.param("absenteeism")));
        record.add("mealList", r.json.has("mealList") ? r.json.get("mealList") : new JsonArray());
        array("attendance").add(record);
        return ok(null);
    }

    private JsonObject record(String studentId, String day) {
        for (JsonElement e : array("attendance")) {
            JsonObject record = e.getAsJsonObject();
            if (text(record, "studentId").equals(studentId) && text(record, "date").equals(day)) {
                return record;
            }
        }
        return null;
    }

    private static boolean eating(JsonObject record, String mealsId) {
        for (JsonElement e : record.getAsJsonArray("mealList")) {
            JsonObject meal = e.getAsJsonObject();
            if (text(meal, "MealsId").equals(mealsId)) {
                return meal.get("eating").getAsBoolean();
            }
        }
        return true;
    }

    /** The meals of the school of the class's teacher. */
    private JsonArray meals(JsonObject cls) {
        JsonObject teacher = server.find("accounts", "id", text(cls, "teacherId"));
        JsonElement meals = teacher == null ? null : server.data.getAsJsonObject("attendanceMeals").get(text(teacher, "schoolId"));
        return meals == null ? new JsonArray() : meals.getAsJsonArray();
    }

    /** "2026-12-5" or "2026-12-05" as "2026-12-05"; null when it is no date. */
    private static String day(String date) {
        String[] parts = date.trim().split("-");
        try {
            if (parts.length == 3) {
                return java.time.LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                        Integer.parseInt(parts[2])).toString();
            }
        } catch (RuntimeException e) {
            // not a date
        }
        return null;
    }

    private JsonArray array(String kind) {
        return server.data.getAsJsonArray(kind);
    }
}
