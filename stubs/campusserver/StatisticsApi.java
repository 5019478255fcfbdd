/*
 * The campus server stand-in's statistics endpoints, each figure computed from the stored records:
 * payments and refunds by school section and by month (the payment items and their payments that
 * the charge endpoints keep under "payments");
 * students' and teachers' leave by department, month and person (the leave records that LeaveApi
 * keeps); awards, strong points and social activities by month, department, person and level
 * (under "statistics" in seed.json). The departments are the school's sections of week work
 * (weekWork/schoolSectionList); dates are kept as "yyyy-MM-dd".
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.ok;
import static campusserver.LeaveApi.text;

public final class StatisticsApi {

    private final CampusServer server;

    private StatisticsApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        StatisticsApi api = new StatisticsApi(server);
        server.register(MOBILE + "emchat/payAndRefundStatistics", api::payBySection);
        server.register(MOBILE + "emchat/payYearStatistics", api::payByMonth);
        server.register(MOBILE + "leaveStatistics/leaveStatisticsList", api::leaveBySection);
        server.register(MOBILE + "leaveStatistics/yealLeaveStatisticsList", api::leaveByMonth);
        server.register(MOBILE + "leaveStatistics/leaveStatisticsDetailsList", api::leaveByPerson);
        server.register(MOBILE + "awardInfo/statistics", r -> api.records(r, "awards"));
        server.register(MOBILE + "strongPoint/statistics", r -> api.records(r, "strongPoints"));
        server.register(MOBILE + "socialActivity/statistics", r -> api.records(r, "activities"));
    }

    /** The statistics records kept by the server (what a run or a test can read back or add to). */
    public static JsonObject records(CampusServer server) {
        return server.data.getAsJsonObject("statistics");
    }

    // ---- payments ----

    /** Paid and refunded per section of the school, over the scope (year, 3month, month, week, day). */
    private JsonObject payBySection(CampusServer.Request r) {
        String scope = r.param("scope");
        if (!scope.matches("year|3month|month|week|day")) {
            return fail(400, "统计范围错误");
        }
        Map<String, float[]> sums = new LinkedHashMap<>();
        for (JsonElement e : records(server).getAsJsonArray("paySections")) {
            sums.put(e.getAsString(), new float[2]);
        }
        Calendar today = today();
        for (JsonObject p : paid(r.param("schoolId"))) {
            if (inScope(scope, day(p.get("payTime").getAsLong()), today)) {
                float[] sum = sums.computeIfAbsent(text(p, "sectionName"), k -> new float[2]);
                sum[p.get("refund").getAsBoolean() ? 1 : 0] += p.get("money").getAsFloat();
            }
        }
        JsonArray body = new JsonArray();
        for (Map.Entry<String, float[]> e : sums.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("sectionName", e.getKey());
            o.addProperty("payAmount", e.getValue()[0]);
            o.addProperty("refundAmount", e.getValue()[1]);
            body.add(o);
        }
        return ok(body);
    }

    /** The payments made (and refunded) for the school's payment items, each with its item's section. */
    private List<JsonObject> paid(String schoolId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : payments(server)) {
            JsonObject item = e.getAsJsonObject();
            if (text(item, "schoolId").equals(schoolId)) {
                for (JsonElement record : item.getAsJsonArray("records")) {
                    JsonObject row = record.getAsJsonObject().deepCopy();
                    row.addProperty("sectionName", text(item, "sectionName"));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** The school's payment items with their payments, as the charge endpoints keep them. */
    public static JsonArray payments(CampusServer server) {
        return server.data.getAsJsonArray("payments");
    }

    private static boolean inScope(String scope, Calendar day, Calendar today) {
        long days = (today.getTimeInMillis() - day.getTimeInMillis()) / (24L * 60 * 60 * 1000);
        int months = (today.get(Calendar.YEAR) - day.get(Calendar.YEAR)) * 12 + today.get(Calendar.MONTH) - day.get(Calendar.MONTH);
        switch (scope) {
            case "day":
                return days == 0;
            case "week":
                return days >= 0 && days < 7;
            case "month":
                return months == 0 && days >= 0;
            case "3month":
                return months >= 0 && months < 3 && days >= 0;
            default:
                return today.get(Calendar.YEAR) == day.get(Calendar.YEAR) && days >= 0;
        }
    }

    /** Paid per month over the last twelve months, the current month last. */
    private JsonObject payByMonth(CampusServer.Request r) {
        float[] months = new float[12];
        Calendar today = today();
        for (JsonObject p : paid(r.param("schoolId"))) {
            Calendar day = day(p.get("payTime").getAsLong());
            int back = (today.get(Calendar.YEAR) - day.get(Calendar.YEAR)) * 12 + today.get(Calendar.MONTH) - day.get(Calendar.MONTH);
            if (back >= 0 && back < 12 && !p.get("refund").getAsBoolean()) {
                months[11 - back] += p.get("money").getAsFloat();
            }
        }
        JsonArray body = new JsonArray();
        for (float m : months) {
            JsonObject o = new JsonObject();
            o.addProperty("payAmount", m);
            body.add(o);
        }
        return ok(body);
    }

    // ---- leave ----

    /** The leave that the statistics count: not refused, of the school, of the kind (0 students, 1 teachers). */
    private List<JsonObject> leave(CampusServer.Request r, boolean bySection, boolean byDate) {
        boolean teachers = "1".equals(r.param("typeCode"));
        JsonObject kept = LeaveApi.records(server);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : kept.getAsJsonArray(teachers ? "teacherLeaves" : "studentLeaves")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject teacher = teacher(kept, text(l, teachers ? "accountId" : "reviewTeacherAccountId"));
            if (teacher == null || !text(teacher, "schoolId").equals(r.param("schoolId"))
                    || LeaveApi.REFUSED.equals(text(l, "reviewResultCode"))) {
                continue;
            }
            JsonObject row = l.deepCopy();
            row.addProperty("name", teachers ? text(teacher, "name") : text(l, "studentName"));
            row.addProperty("sectionId", teachers ? text(teacher, "sectionId") : text(l, "sectionId"));
            String typeId = r.param("baseLeaveId");
            boolean section = !bySection || r.param("stuSectionId").isEmpty() || r.param("stuSectionId").equals(text(row, "sectionId"));
            boolean date = !byDate || text(l, "startDate").startsWith(datePrefix(r.param("date")));
            if (section && date && (typeId.isEmpty() || typeId.equals(text(l, "leaveTypeId")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** "2026" stays, "2026-3" becomes "2026-03". */
    private static String datePrefix(String date) {
        String[] parts = date.split("-");
        return parts.length < 2 ? parts[0] : parts[0] + "-" + (parts[1].length() == 1 ? "0" + parts[1] : parts[1]);
    }

    /** The people on leave in the period: the whole school first, then each department. */
    private JsonObject leaveBySection(CampusServer.Request r) {
        List<JsonObject> rows = leave(r, false, true);
        JsonArray body = new JsonArray();
        body.add(sectionCount("", "全校", rows));
        for (JsonObject section : sections(r.param("schoolId"))) {
            List<JsonObject> of = new ArrayList<>();
            for (JsonObject l : rows) {
                if (text(l, "sectionId").equals(text(section, "id"))) {
                    of.add(l);
                }
            }
            body.add(sectionCount(text(section, "id"), text(section, "name"), of));
        }
        return ok(body);
    }

    private static JsonObject sectionCount(String id, String name, List<JsonObject> rows) {
        Set<String> people = new HashSet<>();
        for (JsonObject l : rows) {
            people.add(text(l, "name"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("stuSecId", id);
        o.addProperty("stuSecName", name);
        o.addProperty("attCount", people.size());
        return o;
    }

    /** The leave taken in each month of the date's year (department and type as asked). */
    private JsonObject leaveByMonth(CampusServer.Request r) {
        String year = r.param("date").split("-")[0];
        int[] counts = new int[12];
        for (JsonObject l : leave(r, true, false)) {
            String start = text(l, "startDate");
            if (start.startsWith(year + "-")) {
                counts[Integer.parseInt(start.substring(5, 7)) - 1]++;
            }
        }
        JsonArray body = new JsonArray();
        for (int c : counts) {
            JsonObject o = new JsonObject();
            o.addProperty("leaveCount", c);
            body.add(o);
        }
        return ok(body);
    }

    /** Per person: how often and how many days, most days first, a page of them. */
    private JsonObject leaveByPerson(CampusServer.Request r) {
        Map<String, double[]> people = new LinkedHashMap<>();
        for (JsonObject l : leave(r, true, true)) {
            double[] p = people.computeIfAbsent(text(l, "name"), k -> new double[2]);
            p[0]++;
            p[1] += LeaveApi.days(l);
        }
        List<Map.Entry<String, double[]>> sorted = new ArrayList<>(people.entrySet());
        sorted.sort((a, b) -> Double.compare(b.getValue()[1], a.getValue()[1]));
        int length = r.param("length").isEmpty() ? 10 : Integer.parseInt(r.param("length"));
        int start = r.param("start").isEmpty() ? 1 : Integer.parseInt(r.param("start"));
        JsonArray list = new JsonArray();
        for (int i = (start - 1) * length; i >= 0 && i < sorted.size() && i < start * length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("realName", sorted.get(i).getKey());
            o.addProperty("attendanceTimes", (int) sorted.get(i).getValue()[0]);
            o.addProperty("attendanceDays", sorted.get(i).getValue()[1]);
            list.add(o);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", sorted.size());
        body.add("list", list);
        return ok(body);
    }

    // ---- awards, strong points, activities ----

    /**
     * Of this year: the count per month (department as asked), and for the month asked (all when
     * empty) the count per department and per person and the people per level.
     */
    private JsonObject records(CampusServer.Request r, String kind) {
        String schoolId = r.param("schoolId");
        String sectionId = r.param("sectionId");
        String month = r.param("month");
        int year = today().get(Calendar.YEAR);
        int[] months = new int[12];
        Map<String, Integer> bySection = new LinkedHashMap<>();
        Map<String, Integer> byPerson = new LinkedHashMap<>();
        Map<String, Set<String>> byLevel = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject section : sections(schoolId)) {
            names.put(text(section, "id"), text(section, "name"));
        }
        for (JsonObject a : of(kind, schoolId)) {
            Calendar day = day(text(a, "date"));
            if (day.get(Calendar.YEAR) != year || !sectionId.isEmpty() && !sectionId.equals(text(a, "sectionId"))) {
                continue;
            }
            months[day.get(Calendar.MONTH)]++;
            if (!month.isEmpty() && Integer.parseInt(month) != day.get(Calendar.MONTH) + 1) {
                continue;
            }
            String section = names.containsKey(text(a, "sectionId")) ? names.get(text(a, "sectionId")) : text(a, "sectionId");
            bySection.merge(section, 1, Integer::sum);
            byPerson.merge(text(a, "studentName"), 1, Integer::sum);
            byLevel.computeIfAbsent(text(a, "level"), k -> new HashSet<>()).add(text(a, "studentName"));
        }
        JsonObject body = new JsonObject();
        JsonArray monthArray = new JsonArray();
        for (int c : months) {
            JsonObject o = new JsonObject();
            o.addProperty("count", c);
            monthArray.add(o);
        }
        body.add("month", monthArray);
        body.add("gradeName", counts(bySection, 3));
        body.add("realName", counts(byPerson, 3));
        Map<String, Integer> levels = new LinkedHashMap<>();
        for (Map.Entry<String, Set<String>> e : byLevel.entrySet()) {
            levels.put(e.getKey(), e.getValue().size());
        }
        body.add("levelName", counts(levels, levels.size()));
        return ok(body);
    }

    /** The largest counts (at most limit), largest first. */
    private static JsonArray counts(Map<String, Integer> counts, int limit) {
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray array = new JsonArray();
        for (Map.Entry<String, Integer> e : sorted.subList(0, Math.min(limit, sorted.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("name", e.getKey());
            o.addProperty("count", e.getValue());
            array.add(o);
        }
        return array;
    }

    // ---- lookups ----

    private List<JsonObject> of(String kind, String schoolId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : records(server).getAsJsonArray(kind)) {
            if (text(e.getAsJsonObject(), "schoolId").equals(schoolId)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The school's departments, as week work keeps them. */
    private List<JsonObject> sections(String schoolId) {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement school = server.data.getAsJsonObject("weekWork").get(schoolId);
        if (school != null) {
            for (JsonElement e : school.getAsJsonObject().getAsJsonArray("sections")) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    private static JsonObject teacher(JsonObject kept, String accountId) {
        for (JsonElement e : kept.getAsJsonArray("teachers")) {
            if (text(e.getAsJsonObject(), "accountId").equals(accountId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Calendar today() {
        return day(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    /** The day (at midnight) of a time. */
    private static Calendar day(long millis) {
        return day(new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis)));
    }

    private static Calendar day(String date) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(date, e);
        }
        return c;
    }
}
