/*
 * The campus server stand-in's consumables endpoints: a school's stock (seed key "consumableStock",
 * each item with its school) and the teachers' applications ("consumableApplies", each with its
 * applicant, its items and its state: 0 pending, 1 issued, 2 refused). A teacher applies and reads
 * his applications; the school's manager sees them pending or processed, issues (the stock goes
 * down) or refuses them, keeps the stock and reads the issue statistics by month and person.
 * Pages are asked as start (the page, from 1) and length; months as "yyyy-MM".
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.ok;

public final class ConsumablesApi {

    private final CampusServer server;

    private ConsumablesApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        ConsumablesApi api = new ConsumablesApi(server);
        server.register(MOBILE + "consumbles/apply/getApplyPageList", api::applyPageList);
        server.register(MOBILE + "consumbles/apply/consumblesList", api::consumablesList);
        server.register(MOBILE + "consumbles/apply/applyConsumbles", api::apply);
        server.register(MOBILE + "consumbles/apply/getApplyRecordDetail", api::applyDetail);
        server.register(MOBILE + "consumbles/manage/getRecordsPageList", api::recordsPageList);
        server.register(MOBILE + "consumbles/manage/disposeApplyRecord", api::dispose);
        server.register(MOBILE + "consumbles/manage/consumblesPageList", api::stockPageList);
        server.register(MOBILE + "consumbles/manage/additionalNum", api::additionalNum);
        server.register(MOBILE + "consumbles/manage/deleteConsumbles", api::delete);
        server.register(MOBILE + "consumbles/manage/addConsumbles", api::add);
        server.register(MOBILE + "consumbles/manage/getAllSelectList", api::selectList);
        server.register(MOBILE + "consumbles/manage/statisticsProvideList", api::statistics);
    }

    // ---- a teacher's applications ----

    /** My applications (of the month searchTime, else all), newest first, with the pending count of the page. */
    private JsonObject applyPageList(CampusServer.Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return fail(500, "账号不存在");
        }
        String month = r.param("searchTime");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject apply : applies()) {
            if (str(apply, "accountId").equals(str(account, "id")) && (month.isEmpty() || month.equals(month(apply.get("applyTime").getAsLong())))) {
                mine.add(apply);
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject a) -> a.get("applyTime").getAsLong()).reversed());
        JsonArray records = new JsonArray();
        int awaitNum = 0;
        for (JsonObject apply : page(mine, r)) {
            JsonObject record = new JsonObject();
            record.addProperty("id", str(apply, "id"));
            record.addProperty("applyTime", apply.get("applyTime").getAsLong());
            record.addProperty("applyTotal", total(apply));
            record.addProperty("state", apply.get("state").getAsInt());
            records.add(record);
            if (apply.get("state").getAsInt() == 0) {
                awaitNum++;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("awaitNum", awaitNum);
        body.addProperty("applyTotal", mine.size());
        body.add("applyRecords", records);
        return ok(body);
    }

    /** The consumables of my school that can be applied for (those in stock). */
    private JsonObject consumablesList(CampusServer.Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return fail(500, "账号不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : stock(account)) {
            if (item.get("consumblesNum").getAsInt() > 0) {
                list.add(item.deepCopy());
            }
        }
        return ok(list);
    }

    /** Keeps an application of the items and quantities in consumblesMap (id → quantity), pending. */
    private JsonObject apply(CampusServer.Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return fail(500, "账号不存在");
        }
        JsonObject map = r.json.has("consumblesMap") && r.json.get("consumblesMap").isJsonObject()
                ? r.json.getAsJsonObject("consumblesMap") : new JsonObject();
        if (map.size() == 0) {
            return fail(500, "请选择要申领的耗材");
        }
        if (r.param("applyDesc").trim().isEmpty()) {
            return fail(500, "领用说明不得为空");
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, JsonElement> e : map.entrySet()) {
            JsonObject stocked = stockItem(account, e.getKey());
            if (stocked == null) {
                return fail(500, "耗材不存在");
            }
            int num = e.getValue().getAsInt();
            if (num < 1 || num > stocked.get("consumblesNum").getAsInt()) {
                return fail(500, str(stocked, "consumblesName") + "的数量超出库存");
            }
            JsonObject item = new JsonObject();
            item.addProperty("consumblesId", e.getKey());
            item.addProperty("consumblesName", str(stocked, "consumblesName"));
            item.addProperty("measureUnit", str(stocked, "measureUnit"));
            item.addProperty("applyNum", num);
            items.add(item);
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("id", "a" + UUID.randomUUID().toString().substring(0, 8));
        apply.addProperty("schoolId", str(account, "schoolId"));
        apply.addProperty("accountId", str(account, "id"));
        apply.addProperty("applicantName", str(account, "nickName"));
        apply.addProperty("applyTime", System.currentTimeMillis());
        apply.addProperty("applyDesc", r.param("applyDesc").trim());
        apply.addProperty("state", 0);
        apply.add("items", items);
        server.data.getAsJsonArray("consumableApplies").add(apply);
        return ok(new JsonObject());
    }

    /** One of my applications with its items and its state. */
    private JsonObject applyDetail(CampusServer.Request r) {
        JsonObject account = account(r);
        JsonObject apply = findApply(r.param("recordId"));
        if (account == null || apply == null || !str(apply, "accountId").equals(str(account, "id"))) {
            return fail(500, "申请记录不存在");
        }
        return ok(record(apply));
    }

    // ---- the manager's side ----

    /** The school's applications: state 0 those pending (oldest first), state 1 those processed (latest first). */
    private JsonObject recordsPageList(CampusServer.Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return fail(500, "账号不存在");
        }
        boolean pending = "0".equals(r.param("state"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject apply : schoolApplies(account)) {
            if ((apply.get("state").getAsInt() == 0) == pending) {
                found.add(apply);
            }
        }
        found.sort(pending ? Comparator.comparingLong((JsonObject a) -> a.get("applyTime").getAsLong())
                : Comparator.comparingLong((JsonObject a) -> a.get("provideTime").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject apply : page(found, r)) {
            list.add(record(apply));
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", found.size());
        body.add("recordsList", list);
        return ok(body);
    }

    /** Issues (state 1: the stock goes down) or refuses (state 2) a pending application. */
    private JsonObject dispose(CampusServer.Request r) {
        JsonObject account = account(r);
        JsonObject apply = findApply(r.param("recordId"));
        if (account == null || apply == null || !str(apply, "schoolId").equals(str(account, "schoolId"))) {
            return fail(500, "申请记录不存在");
        }
        if (apply.get("state").getAsInt() != 0) {
            return fail(500, "该申请已处理");
        }
        String state = r.param("state");
        if (!state.equals("1") && !state.equals("2")) {
            return fail(500, "处理结果不正确");
        }
        if (state.equals("1")) {
            for (JsonElement e : apply.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject stocked = stockItem(account, str(item, "consumblesId"));
                if (stocked == null || stocked.get("consumblesNum").getAsInt() < item.get("applyNum").getAsInt()) {
                    return fail(500, str(item, "consumblesName") + "库存不足");
                }
            }
            for (JsonElement e : apply.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject stocked = stockItem(account, str(item, "consumblesId"));
                stocked.addProperty("consumblesNum", stocked.get("consumblesNum").getAsInt() - item.get("applyNum").getAsInt());
            }
        }
        apply.addProperty("state", Integer.parseInt(state));
        apply.addProperty("repulseCause", r.param("repulseCause"));
        apply.addProperty("provideId", str(account, "id"));
        apply.addProperty("provideName", str(account, "nickName"));
        apply.addProperty("provideTime", System.currentTimeMillis());
        return ok(new JsonObject());
    }

    /** The school's stock, a page of it. */
    private JsonObject stockPageList(CampusServer.Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return fail(500, "账号不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : page(stock(account), r)) {
            list.add(item.deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add("consumblesList", list);
        return ok(body);
    }

    /** Adds addNum (a whole number above 0) to an item's quantity. */
    private JsonObject additionalNum(CampusServer.Request r) {
        JsonObject account = account(r);
        JsonObject stocked = account == null ? null : stockItem(account, r.param("consumblesId"));
        if (stocked == null) {
            return fail(500, "耗材不存在");
        }
        int add = number(r.param("addNum"));
        if (add < 1) {
            return fail(500, "请输入正确的数量");
        }
        stocked.addProperty("consumblesNum", stocked.get("consumblesNum").getAsInt() + add);
        return ok(new JsonObject());
    }

    private JsonObject delete(CampusServer.Request r) {
        JsonObject account = account(r);
        JsonObject stocked = account == null ? null : stockItem(account, r.param("consumblesId"));
        if (stocked == null) {
            return fail(500, "耗材不存在");
        }
        server.data.getAsJsonArray("consumableStock").remove(stocked);
        return ok(new JsonObject());
    }

    /** A new consumable of the school: a name not yet in stock, a unit, a quantity of 0 or more. */
    private JsonObject add(CampusServer.Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return fail(500, "账号不存在");
        }
        String name = r.param("consumblesName").trim();
        String unit = r.param("measureUnit").trim();
        int num = number(r.param("consumblesNum"));
        if (name.isEmpty() || unit.isEmpty() || num < 0) {
            return fail(500, "请填写物品名称、单位和数量");
        }
        for (JsonObject item : stock(account)) {
            if (str(item, "consumblesName").equals(name)) {
                return fail(500, "该耗材已存在");
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", "c" + UUID.randomUUID().toString().substring(0, 8));
        item.addProperty("schoolId", str(account, "schoolId"));
        item.addProperty("consumblesName", name);
        item.addProperty("measureUnit", unit);
        item.addProperty("consumblesNum", num);
        item.addProperty("iconUrl", "");
        server.data.getAsJsonArray("consumableStock").add(item);
        return ok(new JsonObject());
    }

    /** The people of the school who have applied. */
    private JsonObject selectList(CampusServer.Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return fail(500, "账号不存在");
        }
        Map<String, String> people = new LinkedHashMap<>();
        for (JsonObject apply : schoolApplies(account)) {
            people.putIfAbsent(str(apply, "accountId"), str(apply, "applicantName"));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> p : people.entrySet()) {
            JsonObject person = new JsonObject();
            person.addProperty("id", p.getKey());
            person.addProperty("nickName", p.getValue());
            list.add(person);
        }
        JsonObject body = new JsonObject();
        body.add("accountList", list);
        return ok(body);
    }

    /** The quantities issued per consumable in the month searchTime, to applicantId or to all. */
    private JsonObject statistics(CampusServer.Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return fail(500, "账号不存在");
        }
        String month = r.param("searchTime");
        String applicant = r.param("applicantId");
        Map<String, JsonObject> totals = new LinkedHashMap<>();
        for (JsonObject apply : schoolApplies(account)) {
            if (apply.get("state").getAsInt() != 1
                    || (!month.isEmpty() && !month.equals(month(apply.get("provideTime").getAsLong())))
                    || (!applicant.isEmpty() && !applicant.equals(str(apply, "accountId")))) {
                continue;
            }
            for (JsonElement e : apply.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject row = totals.computeIfAbsent(str(item, "consumblesName") + "\n" + str(item, "measureUnit"), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("consumblesName", str(item, "consumblesName"));
                    o.addProperty("measureUnit", str(item, "measureUnit"));
                    o.addProperty("totalNum", 0);
                    return o;
                });
                row.addProperty("totalNum", row.get("totalNum").getAsInt() + item.get("applyNum").getAsInt());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : page(new ArrayList<>(totals.values()), r)) {
            list.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", totals.size());
        body.add("provideList", list);
        return ok(body);
    }

    // ---- the store ----

    private JsonObject account(CampusServer.Request r) {
        return server.find("accounts", "id", r.param("accountId"));
    }

    private List<JsonObject> applies() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("consumableApplies")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private List<JsonObject> schoolApplies(JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject apply : applies()) {
            if (str(apply, "schoolId").equals(str(account, "schoolId"))) {
                list.add(apply);
            }
        }
        return list;
    }

    private JsonObject findApply(String id) {
        for (JsonObject apply : applies()) {
            if (str(apply, "id").equals(id)) {
                return apply;
            }
        }
        return null;
    }

    private List<JsonObject> stock(JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("consumableStock")) {
            if (str(e.getAsJsonObject(), "schoolId").equals(str(account, "schoolId"))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject stockItem(JsonObject account, String id) {
        for (JsonObject item : stock(account)) {
            if (str(item, "id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** An application as the app's models read it, its items as consumblesMapList. */
    private static JsonObject record(JsonObject apply) {
        JsonObject record = new JsonObject();
        for (String key : new String[]{"id", "applicantName", "applyDesc", "repulseCause", "provideName"}) {
            record.addProperty(key, str(apply, key));
        }
        record.addProperty("applyTime", apply.get("applyTime").getAsLong());
        record.addProperty("state", apply.get("state").getAsInt());
        record.addProperty("provideTime", apply.has("provideTime") ? apply.get("provideTime").getAsLong() : 0);
        record.addProperty("applyTotal", total(apply));
        JsonArray items = new JsonArray();
        for (JsonElement e : apply.getAsJsonArray("items")) {
            items.add(e.getAsJsonObject().deepCopy());
        }
        record.add("consumblesMapList", items);
        return record;
    }

    private static int total(JsonObject apply) {
        int total = 0;
        for (JsonElement e : apply.getAsJsonArray("items")) {
            total += e.getAsJsonObject().get("applyNum").getAsInt();
        }
        return total;
    }

    /** The page asked for: start is the page (from 1), length its size. */
    private static List<JsonObject> page(List<JsonObject> all, CampusServer.Request r) {
        int start = Math.max(1, number(r.param("start")));
        int length = number(r.param("length"));
        if (length < 1) {
            return all;
        }
        int from = Math.min(all.size(), (start - 1) * length);
        return all.subList(from, Math.min(all.size(), from + length));
    }

    private static String month(long time) {
        return new SimpleDateFormat("yyyy-MM").format(new Date(time));
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
