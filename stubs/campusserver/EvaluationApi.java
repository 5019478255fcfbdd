/*
 * The campus server stand-in's student evaluation endpoints: a teacher's classes with their
 * subjects, dimensions and viewpoints (open or closed), the students' evaluations of a viewpoint
 * in a class, paged, reminding those not yet fully evaluated, and opening or closing a viewpoint.
 * Seed data: "evaluationTerms" (per teacher account), "evaluationStudents", "evaluations" and
 * "evaluationReminders" (the reminders sent).
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.object;
import static campusserver.CampusServer.ok;
import static campusserver.CampusServer.number;
import static campusserver.CampusServer.text;

public final class EvaluationApi {

    private static final String[] KINDS = {"selfEvaluation", "teacherEvaluation", "parentEvaluation"};

    private final CampusServer server;

    private EvaluationApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        EvaluationApi api = new EvaluationApi(server);
        server.register(MOBILE + "studying/teacher/getAllSelectList", api::terms);
        server.register(MOBILE + "studying/teacher/studyingEvaPageList", api::evaluations);
        server.register(MOBILE + "studying/teacher/batchRemind", api::batchRemind);
        server.register(MOBILE + "studying/teacher/updateViewpointState", api::updateViewpoint);
    }

    private JsonObject terms(CampusServer.Request r) {
        JsonElement terms = server.data.getAsJsonObject("evaluationTerms").get(r.param("accountId"));
        return ok(terms != null ? terms : new JsonArray());
    }

    /** The class's students, each with their evaluations of the viewpoint ("" where none). */
    private JsonObject evaluations(CampusServer.Request r) {
        if (viewpoint(r.param("viewpointId")) == null) {
            return fail(404, "观测点不存在");
        }
        List<JsonObject> students = students(r.param("classesId"));
        int page = Math.max(1, number(r.param("start"), 1));
        int length = Math.max(1, number(r.param("length"), 10));
        JsonArray body = new JsonArray();
        for (int i = (page - 1) * length; i < Math.min(students.size(), page * length); i++) {
            JsonObject student = students.get(i);
            JsonObject row = object("realName", text(student, "realName"));
            JsonObject evaluation = evaluation(text(student, "id"), r.param("viewpointId"));
            for (String kind : KINDS) {
                row.addProperty(kind, evaluation != null ? text(evaluation, kind) : "");
            }
            body.add(row);
        }
        return ok(body);
    }

    /** Reminds the class's students whose self or parent evaluation of the viewpoint is missing. */
    private JsonObject batchRemind(CampusServer.Request r) {
        JsonObject point = viewpoint(r.param("viewpointId"));
        if (point == null) {
            return fail(404, "观测点不存在");
        }
        if (point.get("isOpen").getAsInt() != 1) {
            return fail(400, "观测点未开放，无法提醒");
        }
        JsonArray reminded = new JsonArray();
        for (JsonObject student : students(r.param("classesId"))) {
            JsonObject evaluation = evaluation(text(student, "id"), r.param("viewpointId"));
            if (evaluation == null || text(evaluation, "selfEvaluation").isEmpty()
                    || text(evaluation, "parentEvaluation").isEmpty()) {
                reminded.add(text(student, "id"));
            }
        }
        if (reminded.size() == 0) {
            return fail(400, "全部已评价，无需提醒");
        }
        JsonObject reminder = object("accountId", r.param("accountId"));
        reminder.addProperty("viewpointId", r.param("viewpointId"));
        reminder.addProperty("classesId", r.param("classesId"));
        reminder.add("studentIds", reminded);
        server.data.getAsJsonArray("evaluationReminders").add(reminder);
        return ok(reminder);
    }

    private JsonObject updateViewpoint(CampusServer.Request r) {
        JsonObject point = viewpoint(r.param("viewpointId"));
        if (point == null) {
            return fail(404, "观测点不存在");
        }
        if (!r.param("isOpen").equals("0") && !r.param("isOpen").equals("1")) {
            return fail(400, "状态不正确");
        }
        point.addProperty("isOpen", Integer.parseInt(r.param("isOpen")));
        return ok(point);
    }

    // ---- helpers ----

    /** The viewpoint of that id in any teacher's terms, or null. */
    private JsonObject viewpoint(String id) {
        for (java.util.Map.Entry<String, JsonElement> teacher : server.data.getAsJsonObject("evaluationTerms").entrySet()) {
            for (JsonElement c : teacher.getValue().getAsJsonArray()) {
                for (JsonElement s : c.getAsJsonObject().getAsJsonArray("subjectMapList")) {
                    for (JsonElement d : s.getAsJsonObject().getAsJsonArray("dimensionList")) {
                        for (JsonElement v : d.getAsJsonObject().getAsJsonArray("viewpointList")) {
                            if (text(v.getAsJsonObject(), "vipointId").equals(id)) {
                                return v.getAsJsonObject();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private List<JsonObject> students(String classesId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("evaluationStudents")) {
            if (text(e.getAsJsonObject(), "classesId").equals(classesId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject evaluation(String studentId, String viewpointId) {
        for (JsonElement e : server.data.getAsJsonArray("evaluations")) {
            JsonObject o = e.getAsJsonObject();
            if (text(o, "studentId").equals(studentId) && text(o, "viewpointId").equals(viewpointId)) {
                return o;
            }
        }
        return null;
    }
}
