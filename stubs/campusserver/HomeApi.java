/*
 * The campus server stand-in's home endpoints: the function tiles that an account's permissions
 * give (as codes, and as code/text/icon items), the services open to it, its to-do items and
 * whether its ID number and mobile are complete. Permissions, services and to-dos are kept per
 * account in seed.json ("homePermissions", "servicePermissions", "homeTodos"); the tile texts and
 * the services themselves in "homeFunctions" and "homeServices".
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.ok;

public final class HomeApi {

    private static final String[] GROUPS = {"teachingTeacher", "teachingStudent", "teachingLeader", "teachingQuick"};

    private final CampusServer server;

    private HomeApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        HomeApi api = new HomeApi(server);
        server.register(MOBILE + "account/getTeacherPermission", r -> api.permissions(r, false));
        server.register(MOBILE + "account/getTeacherPermission_v2", r -> api.permissions(r, true));
        server.register(MOBILE + "account/getTeacherServicePermission_v2", api::services);
        server.register(MOBILE + "account/getTodoItem", api::todos);
        server.register(MOBILE + "account/checkEgAccount", api::checkEgAccount);
    }

    /** The account's tile groups: codes, or with items each code's text and icon. */
    private JsonObject permissions(CampusServer.Request r, boolean items) {
        if (server.find("accounts", "id", r.param("accountId")) == null) {
            return fail(500, "账号不存在");
        }
        JsonObject granted = perAccount("homePermissions", r.param("accountId"));
        JsonObject body = new JsonObject();
        for (String group : GROUPS) {
            JsonArray codes = granted != null && granted.has(group) ? granted.getAsJsonArray(group) : new JsonArray();
            if (!items) {
                body.add(group, codes);
                continue;
            }
            JsonArray list = new JsonArray();
            JsonObject texts = server.data.getAsJsonObject("homeFunctions");
            for (JsonElement code : codes) {
                JsonObject item = new JsonObject();
                item.add("code", code);
                item.add("text", texts.get(code.getAsString()));
                item.addProperty("iconUrl", "");
                list.add(item);
            }
            body.add(group, list);
        }
        return ok(body);
    }

    /** The services that the account may use, in the order of "services". */
    private JsonObject services(CampusServer.Request r) {
        JsonArray allowed = perAccount("servicePermissions", r.param("accountId"));
        JsonArray list = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("homeServices")) {
            if (allowed != null && allowed.contains(e.getAsJsonObject().get("code"))) {
                list.add(e);
            }
        }
        return ok(list);
    }

    private JsonObject todos(CampusServer.Request r) {
        if (server.find("accounts", "id", r.param("accountId")) == null) {
            return fail(500, "账号不存在");
        }
        JsonArray todos = perAccount("homeTodos", r.param("accountId"));
        return ok(todos == null ? new JsonArray() : todos);
    }

    /** 1 where the account has its ID number (mobile), else 0, with the account's details. */
    private JsonObject checkEgAccount(CampusServer.Request r) {
        JsonObject account = server.find("accounts", "id", r.param("accountId"));
        if (account == null) {
            return fail(500, "账号不存在");
        }
        JsonObject body = new JsonObject();
        body.addProperty("certNo", filled(account, "certNo") ? 1 : 0);
        body.addProperty("mobile", filled(account, "mobile") ? 1 : 0);
        JsonObject eg = new JsonObject();
        for (String key : new String[]{"realName", "gender", "originalUnit", "originalTutor", "tutor", "email", "mobile", "certNo"}) {
            if (account.has(key)) {
                eg.add(key, account.get(key));
            }
        }
        body.add("egAccount", eg);
        return ok(body);
    }

    @SuppressWarnings("unchecked")
    private <T extends JsonElement> T perAccount(String kind, String accountId) {
        JsonElement e = server.data.getAsJsonObject(kind).get(accountId);
        return e == null || e.isJsonNull() ? null : (T) e;
    }

    private static boolean filled(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && !o.get(key).getAsString().isEmpty();
    }
}
