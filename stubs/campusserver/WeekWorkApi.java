/*
 * The campus server stand-in's week-work endpoints: a school's week plan (listed by week, weekday,
 * morning/afternoon, department and "mine"), a work item's detail, adding one and its owner
 * revoking it, and the pickers' data: the school's departments (sections), its people (searched
 * and paged, or grouped by department) and its places (grouped by area). The data is kept per
 * school under "weekWork" in seed.json; a seeded work item may give its day as a week offset from
 * the current week and a weekday (1 Monday .. 7 Sunday), which is turned into its date when read.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.object;
import static campusserver.CampusServer.ok;
import static campusserver.CampusServer.number;
import static campusserver.CampusServer.text;

public final class WeekWorkApi {

    private static final String DATE = "yyyy-MM-dd";

    private final CampusServer server;

    private WeekWorkApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        WeekWorkApi api = new WeekWorkApi(server);
        server.register(MOBILE + "weekWork/schoolSectionList", api::sections);
        server.register(MOBILE + "weekWork/weekWorkList_v2", api::list);
        server.register(MOBILE + "weekWork/weekWorkDetail", api::detail);
        server.register(MOBILE + "weekWork/weekWorkDel", api::delete);
        server.register(MOBILE + "weekWork/weekWorkSave", api::save);
        server.register(MOBILE + "weekWork/schoolPersonPage", api::persons);
        server.register(MOBILE + "weekWork/getPersonGroupList", api::personGroups);
        server.register(MOBILE + "weekWork/schoolAddressList_v2", api::addresses);
    }

    // ---- departments, people, places ----

    /** The school's departments as {id, value}; with weekWorkId, those of that work item. */
    private JsonObject sections(CampusServer.Request r) {
        JsonObject school = school(r.param("schId"));
        if (school == null) {
            return fail(500, "学校不存在");
        }
        JsonObject work = r.param("weekWorkId").isEmpty() ? null : find(school, "works", r.param("weekWorkId"));
        JsonArray body = new JsonArray();
        for (JsonElement e : school.getAsJsonArray("sections")) {
            JsonObject section = e.getAsJsonObject();
            if (work == null || sectionsOf(school, work).contains(text(section, "id"))) {
                JsonObject item = object("id", text(section, "id"));
                item.addProperty("value", text(section, "name"));
                body.add(item);
            }
        }
        return ok(body);
    }

    /** The school's people whose name holds the search text, from start, at most length of them. */
    private JsonObject persons(CampusServer.Request r) {
        JsonObject school = school(r.param("schoolId"));
        if (school == null) {
            return fail(500, "学校不存在");
        }
        String search = r.param("search");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : school.getAsJsonArray("persons")) {
            JsonObject person = e.getAsJsonObject();
            if (search.isEmpty() || text(person, "realName").contains(search) || text(person, "nickname").contains(search)) {
                found.add(person);
            }
        }
        int start = number(r.param("start"), 0);
        int length = number(r.param("length"), 10);
        JsonArray data = new JsonArray();
        for (int i = Math.max(start, 0); i < found.size() && i < start + length; i++) {
            JsonObject person = object("id", text(found.get(i), "id"));
            person.addProperty("nickname", text(found.get(i), "nickname"));
            person.addProperty("realName", text(found.get(i), "realName"));
            data.add(person);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("recordsTotal", found.size());
        return ok(body);
    }

    /** The school's people grouped by department. */
    private JsonObject personGroups(CampusServer.Request r) {
        JsonObject school = school(r.param("schoolId"));
        if (school == null) {
            return fail(500, "学校不存在");
        }
        JsonArray body = new JsonArray();
        for (JsonElement s : school.getAsJsonArray("sections")) {
            JsonObject section = s.getAsJsonObject();
            JsonArray people = new JsonArray();
            for (JsonElement e : school.getAsJsonArray("persons")) {
                JsonObject person = e.getAsJsonObject();
                if (text(person, "sectionId").equals(text(section, "id"))) {
                    JsonObject info = object("personId", text(person, "id"));
                    info.addProperty("realName", text(person, "realName"));
                    people.add(info);
                }
            }
            if (people.size() > 0) {
                JsonObject group = object("groupName", text(section, "name"));
                group.add("personInfo", people);
                body.add(group);
            }
        }
        return ok(body);
    }

    /** The school's places grouped by area: [{parentName, children: [{id, addressName}]}]. */
    private JsonObject addresses(CampusServer.Request r) {
        JsonObject school = school(r.param("schId"));
        if (school == null) {
            return fail(500, "学校不存在");
        }
        Map<String, JsonArray> areas = new TreeMap<>();
        List<String> order = new ArrayList<>();
        for (JsonElement e : school.getAsJsonArray("addresses")) {
            JsonObject address = e.getAsJsonObject();
            String area = text(address, "area");
            if (!areas.containsKey(area)) {
                areas.put(area, new JsonArray());
                order.add(area);
            }
            JsonObject child = object("id", text(address, "id"));
            child.addProperty("addressName", text(address, "name"));
            areas.get(area).add(child);
        }
        JsonArray body = new JsonArray();
        for (String area : order) {
            JsonObject parent = object("parentName", area);
            parent.add("children", areas.get(area));
            body.add(parent);
        }
        return ok(body);
    }

    // ---- the week plan ----

    /**
     * The school's work items of the week weekIndex weeks from the current one; dayIndex 0..6 keeps
     * one weekday (0 Sunday, 1 Monday ..), 7 all; timeInterval "0" the mornings, "1" the
     * afternoons; sectionId one department; accountId the items that account made or takes part in.
     */
    private JsonObject list(CampusServer.Request r) {
        JsonObject school = school(r.param("schoolId"));
        if (school == null) {
            return fail(500, "学校不存在");
        }
        Calendar monday = monday(number(r.param("weekIndex"), 0));
        String first = format(monday.getTime());
        monday.add(Calendar.DAY_OF_MONTH, 6);
        String last = format(monday.getTime());
        int dayIndex = number(r.param("dayIndex"), 7);
        String interval = r.param("timeInterval");
        String sectionId = r.param("sectionId");
        String accountId = r.param("accountId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : school.getAsJsonArray("works")) {
            JsonObject work = dated(e.getAsJsonObject());
            String date = text(work, "date");
            if (date.compareTo(first) < 0 || date.compareTo(last) > 0) {
                continue;
            }
            if (dayIndex >= 0 && dayIndex < 7 && weekday(date) != dayIndex) {
                continue;
            }
            if (!interval.isEmpty() && !interval.equals(interval(work))) {
                continue;
            }
            if (!sectionId.isEmpty() && !sectionsOf(school, work).contains(sectionId)) {
                continue;
            }
            if (!accountId.isEmpty() && !accountId.equals(text(work, "accountId"))
                    && !strings(work.getAsJsonArray("personIds")).contains(accountId)) {
                continue;
            }
            found.add(work);
        }
        found.sort(Comparator.comparing((JsonObject w) -> text(w, "date")).thenComparing(w -> text(w, "beginTime")));
        JsonArray body = new JsonArray();
        for (JsonObject work : found) {
            body.add(view(school, work));
        }
        return ok(body);
    }

    private JsonObject detail(CampusServer.Request r) {
        for (JsonElement s : schools()) {
            JsonObject school = s.getAsJsonObject();
            JsonObject work = find(school, "works", r.param("weekWorkId"));
            if (work != null) {
                return ok(view(school, dated(work)));
            }
        }
        return fail(500, "该工作不存在或已撤销");
    }

    /** Only the account that made a work item can revoke it. */
    private JsonObject delete(CampusServer.Request r) {
        for (JsonElement s : schools()) {
            JsonObject school = s.getAsJsonObject();
            JsonObject work = find(school, "works", r.param("weekWorkId"));
            if (work != null) {
                if (!text(work, "accountId").equals(r.param("accountId"))) {
                    return fail(500, "只能撤销自己添加的工作");
                }
                school.getAsJsonArray("works").remove(work);
                return ok(null);
            }
        }
        return fail(500, "该工作不存在或已撤销");
    }

    /**
     * A new work item of the account's school: content, date, begin and end time, place and
     * people are needed; the end must come after the begin.
     */
    private JsonObject save(CampusServer.Request r) {
        JsonObject account = server.find("accounts", "id", r.param("accountId"));
        if (account == null) {
            return fail(500, "账号不存在");
        }
        JsonObject school = school(text(account, "schoolId"));
        if (school == null) {
            return fail(500, "学校不存在");
        }
        String date = r.param("date");
        String begin = time(r.param("beginTime"));
        String end = time(r.param("endTime"));
        JsonArray personIds = r.json.has("personIds") && r.json.get("personIds").isJsonArray()
                ? r.json.getAsJsonArray("personIds") : new JsonArray();
        if (r.param("workContent").trim().isEmpty() || date.isEmpty() || begin == null || end == null
                || r.param("addressId").isEmpty() || personIds.size() == 0) {
            return fail(400, "参数不完整");
        }
        if (parse(date) == null) {
            return fail(400, "日期格式错误");
        }
        if (end.compareTo(begin) <= 0) {
            return fail(500, "结束时间须晚于开始时间");
        }
        if (find(school, "addresses", r.param("addressId")) == null) {
            return fail(500, "地点不存在");
        }
        for (String personId : strings(personIds)) {
            if (find(school, "persons", personId) == null) {
                return fail(500, "参与人不存在");
            }
        }
        // ids are unique over all schools, as the detail and the revoke find an item by id alone
        int next = 1;
        for (JsonElement s : schools()) {
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("works")) {
                String id = text(e.getAsJsonObject(), "id");
                if (id.startsWith("w") && number(id.substring(1), 0) >= next) {
                    next = number(id.substring(1), 0) + 1;
                }
            }
        }
        JsonArray works = school.getAsJsonArray("works");
        JsonObject work = object("id", "w" + next);
        work.addProperty("accountId", text(account, "id"));
        work.addProperty("workContent", r.param("workContent").trim());
        work.addProperty("description", r.param("description"));
        work.addProperty("date", date);
        work.addProperty("beginTime", begin);
        work.addProperty("endTime", end);
        work.addProperty("addressId", r.param("addressId"));
        work.add("personIds", personIds);
        works.add(work);
        return ok(object("id", text(work, "id")));
    }

    /** A work item as the app reads it (WeekListModel). */
    private JsonObject view(JsonObject school, JsonObject work) {
        JsonObject item = object("id", text(work, "id"));
        for (String key : new String[]{"workContent", "description", "date", "beginTime", "endTime"}) {
            item.addProperty(key, text(work, key));
        }
        item.addProperty("timeInterval", interval(work));
        JsonObject owner = object("id", text(work, "accountId"));
        JsonObject account = server.find("accounts", "id", text(work, "accountId"));
        owner.addProperty("realName", account == null ? "" : text(account, "realName"));
        item.add("account", owner);
        JsonObject address = find(school, "addresses", text(work, "addressId"));
        if (address != null) {
            JsonObject place = object("id", text(address, "id"));
            place.addProperty("address", text(address, "area") + "/" + text(address, "name"));
            item.add("schoolAddress", place);
        }
        JsonArray sections = new JsonArray();
        for (String sectionId : sectionsOf(school, work)) {
            JsonObject section = find(school, "sections", sectionId);
            JsonObject base = object("id", sectionId);
            base.addProperty("sectionName", section == null ? "" : text(section, "name"));
            JsonObject rel = new JsonObject();
            rel.add("baseStudySection", base);
            sections.add(rel);
        }
        item.add("relWorkSections", sections);
        JsonArray persons = new JsonArray();
        for (String personId : strings(work.getAsJsonArray("personIds"))) {
            JsonObject person = find(school, "persons", personId);
            JsonObject rel = new JsonObject();
            if (person != null) {
                JsonObject p = object("id", personId);
                p.addProperty("realName", text(person, "realName"));
                rel.add("person", p);
            }
            persons.add(rel);
        }
        item.add("relWorkPersons", persons);
        return item;
    }

    /** The departments of a work item: those of its people, in the school's order. */
    private List<String> sectionsOf(JsonObject school, JsonObject work) {
        List<String> ids = new ArrayList<>();
        List<String> people = strings(work.getAsJsonArray("personIds"));
        for (JsonElement s : school.getAsJsonArray("sections")) {
            String sectionId = text(s.getAsJsonObject(), "id");
            for (String personId : people) {
                JsonObject person = find(school, "persons", personId);
                if (person != null && text(person, "sectionId").equals(sectionId) && !ids.contains(sectionId)) {
                    ids.add(sectionId);
                }
            }
        }
        return ids;
    }

    /** "0" for a work item that begins before noon, else "1". */
    private static String interval(JsonObject work) {
        return text(work, "beginTime").compareTo("12:00") < 0 ? "0" : "1";
    }

    /** A seeded item's date from its week offset and weekday, kept on the item. */
    private static JsonObject dated(JsonObject work) {
        if (!work.has("date")) {
            Calendar day = monday(number(text(work, "weekOffset"), 0));
            day.add(Calendar.DAY_OF_MONTH, number(text(work, "weekday"), 1) - 1);
            work.addProperty("date", format(day.getTime()));
        }
        return work;
    }

    private static Calendar monday(int weekOffset) {
        Calendar day = Calendar.getInstance();
        int sinceMonday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        day.add(Calendar.DAY_OF_MONTH, -sinceMonday + 7 * weekOffset);
        return day;
    }

    /** 0 Sunday, 1 Monday .. 6 Saturday. */
    private static int weekday(String date) {
        Calendar day = Calendar.getInstance();
        day.setTime(parse(date));
        return day.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** "HH:mm" or "HH:mm:ss" as "HH:mm:ss"; null when it is no time. */
    private static String time(String text) {
        if (!text.matches("\\d{2}:\\d{2}(:\\d{2})?")) {
            return null;
        }
        return text.length() == 5 ? text + ":00" : text;
    }

    private static Date parse(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.US);
            format.setLenient(false);
            return format.parse(date);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat(DATE, Locale.US).format(date);
    }

    /** The work items kept for a school (what a run or a test can read back). */
    public static JsonArray works(CampusServer server, String schoolId) {
        synchronized (server) {
            return server.data.getAsJsonObject("weekWork").getAsJsonObject(schoolId).getAsJsonArray("works").deepCopy();
        }
    }

    // ---- helpers ----

    private JsonObject school(String schoolId) {
        JsonElement school = server.data.getAsJsonObject("weekWork").get(schoolId);
        return school == null ? null : school.getAsJsonObject();
    }

    private Iterable<JsonElement> schools() {
        List<JsonElement> all = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : server.data.getAsJsonObject("weekWork").entrySet()) {
            all.add(e.getValue());
        }
        return all;
    }

    private static JsonObject find(JsonObject school, String kind, String id) {
        for (JsonElement e : school.getAsJsonArray(kind)) {
            if (text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsString());
            }
        }
        return list;
    }
}
