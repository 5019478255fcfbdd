/*
 * The campus server stand-in's repair endpoints: the school's places and kinds of item, filing a
 * repair request (it goes to the maintainer of its kind of item as a task), the requester's list
 * (unfinished "5": progress 1 filed or 2 accepted; finished "6": 3 repaired or 4 not repairable),
 * the maintainer's tasks in the same two states, a task's detail, accepting it and handling it.
 * Kept in "repairApplies" and "repairTasks"; places in "repairLocations", kinds in "repairTypes"
 * (a kind with a parentId is an item of that category), maintainers in "repairMaintainers".
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.ok;
import static campusserver.CampusServer.number;

public final class RepairApi {

    private final CampusServer server;

    private RepairApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        RepairApi api = new RepairApi(server);
        server.register(MOBILE + "repair/findAllLocation", api::locations);
        server.register(MOBILE + "repair/findAllType", api::categories);
        server.register(MOBILE + "repair/findTypeList", api::items);
        server.register(MOBILE + "repair/addRepairApply", api::add);
        server.register(MOBILE + "repair/findRepairApplyList", api::applies);
        server.register(MOBILE + "repair/findRepairAccountList", api::tasks);
        server.register(MOBILE + "repair/findRepairPersonDetail", api::taskDetail);
        server.register(MOBILE + "repair/acceptedRepair", api::accept);
        server.register(MOBILE + "repair/modifyRepairPerson", api::handle);
    }

    private JsonObject locations(CampusServer.Request r) {
        JsonArray areas = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("repairLocations")) {
            if (e.getAsJsonObject().get("schoolId").getAsString().equals(r.param("schoolId"))) {
                JsonObject area = e.getAsJsonObject().deepCopy();
                area.remove("schoolId");
                areas.add(area);
            }
        }
        return ok(areas);
    }

    private JsonObject categories(CampusServer.Request r) {
        JsonArray kinds = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("repairTypes")) {
            JsonObject kind = e.getAsJsonObject();
            if (!kind.has("parentId") && kind.get("schoolId").getAsString().equals(r.param("schoolId"))) {
                kinds.add(type(kind));
            }
        }
        return ok(kinds);
    }

    private JsonObject items(CampusServer.Request r) {
        JsonArray kinds = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("repairTypes")) {
            JsonObject kind = e.getAsJsonObject();
            if (kind.has("parentId") && kind.get("parentId").getAsString().equals(r.param("parentId"))) {
                kinds.add(type(kind));
            }
        }
        return ok(kinds);
    }

    private JsonObject add(CampusServer.Request r) {
        JsonObject account = server.find("accounts", "id", r.param("accountId"));
        if (account == null) {
            return fail(500, "报修人不存在");
        }
        if (location(r.param("locationId")) == null) {
            return fail(500, "请选择报修地点");
        }
        JsonObject item = server.find("repairTypes", "id", r.param("typeId"));
        if (item == null || !item.has("parentId")) {
            return fail(500, "请选择报修物品");
        }
        JsonObject category = server.find("repairTypes", "id", item.get("parentId").getAsString());
        String maintainer = (item.has("maintainerId") ? item : category).get("maintainerId").getAsString();
        JsonArray applies = server.data.getAsJsonArray("repairApplies");
        JsonObject apply = new JsonObject();
        apply.addProperty("id", "ra" + UUID.randomUUID().toString().substring(0, 8));
        apply.addProperty("repairNo", String.format("BX%05d", applies.size() + 1));
        apply.add("accountId", account.get("id"));
        apply.addProperty("locationId", r.param("locationId"));
        apply.addProperty("typeId", r.param("typeId"));
        apply.addProperty("note", r.param("note"));
        apply.addProperty("progress", "1");
        apply.addProperty("shapeCode", "");
        apply.addProperty("createDate", System.currentTimeMillis());
        apply.add("docs", images(r));
        applies.add(apply);
        JsonObject task = new JsonObject();
        task.addProperty("id", "rt" + UUID.randomUUID().toString().substring(0, 8));
        task.add("applyId", apply.get("id"));
        task.addProperty("accountId", maintainer);
        task.addProperty("note", "");
        task.addProperty("finishDate", 0);
        task.add("docs", new JsonArray());
        server.data.getAsJsonArray("repairTasks").add(task);
        return ok(apply.get("id"));
    }

    /** The requester's requests in the state asked for ("5" unfinished, "6" finished), newest first, paged. */
    private JsonObject applies(CampusServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("repairApplies")) {
            JsonObject apply = e.getAsJsonObject();
            if (apply.get("accountId").getAsString().equals(r.param("accountId")) && inState(apply, r.param("progress"))) {
                found.add(apply);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject apply : page(found, r)) {
            data.add(applyJson(apply));
        }
        return ok(list(found.size(), data));
    }

    /** The maintainer's tasks whose request is in the state asked for, newest first, paged. */
    private JsonObject tasks(CampusServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("repairTasks")) {
            JsonObject task = e.getAsJsonObject();
            JsonObject apply = server.find("repairApplies", "id", task.get("applyId").getAsString());
            if (task.get("accountId").getAsString().equals(r.param("accountId")) && inState(apply, r.param("progress"))) {
                found.add(task);
            }
        }
        found.sort((a, b) -> Long.compare(created(apply(b)), created(apply(a))));
        JsonArray data = new JsonArray();
        for (JsonObject task : page(found, r)) {
            JsonObject row = new JsonObject();
            row.add("id", task.get("id"));
            row.add("account", maintainer(task));
            row.add("repairApply", applyJson(apply(task)));
            data.add(row);
        }
        return ok(list(found.size(), data));
    }

    private JsonObject taskDetail(CampusServer.Request r) {
        JsonObject task = server.find("repairTasks", "id", r.param("repairId"));
        if (task == null) {
            return fail(500, "维修任务不存在");
        }
        JsonObject body = new JsonObject();
        body.add("note", task.get("note"));
        body.add("finishDate", task.get("finishDate"));
        body.add("account", maintainer(task));
        body.add("relRepairDocss", docs(task));
        body.add("repairApply", applyJson(apply(task)));
        return ok(body);
    }

    private JsonObject accept(CampusServer.Request r) {
        JsonObject apply = server.find("repairApplies", "id", r.param("applyId"));
        if (apply == null) {
            return fail(500, "报修不存在");
        }
        if (!"1".equals(apply.get("progress").getAsString())) {
            return fail(500, "该报修已受理");
        }
        apply.addProperty("progress", "2");
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject handle(CampusServer.Request r) {
        JsonObject task = server.find("repairTasks", "id", r.param("repairId"));
        if (task == null || !task.get("applyId").getAsString().equals(r.param("applyId"))) {
            return fail(500, "维修任务不存在");
        }
        JsonObject apply = apply(task);
        String progress = r.param("progress");
        if (!"3".equals(progress) && !"4".equals(progress)) {
            return fail(500, "处理结果不对");
        }
        if (inState(apply, "6")) {
            return fail(500, "该报修已处理");
        }
        apply.addProperty("progress", progress);
        if (!r.param("shapeCode").isEmpty()) {
            apply.addProperty("shapeCode", r.param("shapeCode"));
        }
        task.addProperty("note", r.param("note"));
        task.addProperty("finishDate", System.currentTimeMillis());
        task.add("docs", images(r));
        return ok(JsonNull.INSTANCE);
    }

    // ---- helpers ----

    private static boolean inState(JsonObject apply, String state) {
        String progress = apply.get("progress").getAsString();
        return "6".equals(state) ? progress.equals("3") || progress.equals("4") : progress.equals("1") || progress.equals("2");
    }

    /** A page of the list (start from 1, length), newest request first. */
    private static List<JsonObject> page(List<JsonObject> all, CampusServer.Request r) {
        if (!all.isEmpty() && all.get(0).has("createDate")) {
            all.sort((a, b) -> Long.compare(created(b), created(a)));
        }
        int start = Math.max(1, number(r.param("start"), 1));
        int length = Math.max(1, number(r.param("length"), 10));
        return all.subList(Math.min(all.size(), (start - 1) * length), Math.min(all.size(), start * length));
    }

    private static long created(JsonObject o) {
        return o.has("createDate") ? o.get("createDate").getAsLong() : 0;
    }

    private static JsonObject list(int total, JsonArray data) {
        JsonObject body = new JsonObject();
        body.addProperty("total", total);
        body.add("data", data);
        return body;
    }

    private JsonObject apply(JsonObject task) {
        return server.find("repairApplies", "id", task.get("applyId").getAsString());
    }

    /** A request as the app reads it: with its kind of item, requester, place and pictures. */
    private JsonObject applyJson(JsonObject apply) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "repairNo", "note", "progress", "shapeCode", "createDate"}) {
            out.add(key, apply.get(key));
        }
        out.add("baseRepairType", type(server.find("repairTypes", "id", apply.get("typeId").getAsString())));
        JsonObject requester = server.find("accounts", "id", apply.get("accountId").getAsString());
        JsonObject account = new JsonObject();
        account.add("nickname", requester.get("nickName"));
        account.addProperty("typeName", "教师");
        out.add("account", account);
        JsonObject[] place = location(apply.get("locationId").getAsString());
        JsonObject address = new JsonObject();
        address.add("id", place[1].get("id"));
        address.add("name", place[1].get("text"));
        address.addProperty("address", place[0].get("text").getAsString() + "/" + place[1].get("text").getAsString());
        out.add("schoolAddress", address);
        out.add("relRepairDocss", docs(apply));
        return out;
    }

    private JsonObject maintainer(JsonObject task) {
        JsonObject person = server.find("repairMaintainers", "accountId", task.get("accountId").getAsString());
        JsonObject account = new JsonObject();
        account.add("nickname", person == null ? JsonNull.INSTANCE : person.get("nickname"));
        return account;
    }

    /** The area and the place of a place id, or null. */
    private JsonObject[] location(String id) {
        for (JsonElement a : server.data.getAsJsonArray("repairLocations")) {
            for (JsonElement p : a.getAsJsonObject().getAsJsonArray("children")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return new JsonObject[]{a.getAsJsonObject(), p.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static JsonObject type(JsonObject kind) {
        JsonObject out = new JsonObject();
        out.add("id", kind.get("id"));
        out.add("typeName", kind.get("typeName"));
        return out;
    }

    private static JsonArray docs(JsonObject record) {
        JsonArray out = new JsonArray();
        for (JsonElement url : record.getAsJsonArray("docs")) {
            JsonObject doc = new JsonObject();
            doc.add("docUrl", url);
            out.add(doc);
        }
        return out;
    }

    private static JsonArray images(CampusServer.Request r) {
        JsonArray urls = new JsonArray();
        if (r.json.has("repairImages") && r.json.get("repairImages").isJsonArray()) {
            urls.addAll(r.json.getAsJsonArray("repairImages"));
        }
        return urls;
    }
}
