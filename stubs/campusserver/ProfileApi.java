/*
 * The campus server stand-in's profile endpoints: the account's head picture and tutor, and the
 * app's published versions ("appVersions", the last is the newest), whose package the server hands
 * out under /download/<name>.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.ok;

public final class ProfileApi {

    private final CampusServer server;

    private ProfileApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        ProfileApi api = new ProfileApi(server);
        server.register(MOBILE + "account/modifyAccountInfo", r -> api.change(r, "headIconUrl"));
        server.register(MOBILE + "account/updateAccountInfo", r -> api.change(r, "originalTutor"));
        server.register(MOBILE + "account/getAppVersion", api::version);
        server.register("/download/smartTeacher.apk", api::download);
    }

    /** Keeps the one field of the account that the screen changes. */
    private JsonObject change(CampusServer.Request r, String field) {
        JsonObject account = server.find("accounts", "id", r.param("accountId"));
        if (account == null) {
            return fail(500, "账号不存在");
        }
        if (!r.json.has(field)) {
            return fail(400, "参数不完整");
        }
        account.addProperty(field, r.param(field));
        return ok(JsonNull.INSTANCE);
    }

    /** The newest published version, with the address of its package on this server. */
    private JsonObject version(CampusServer.Request r) {
        JsonArray versions = server.data.getAsJsonArray("appVersions");
        JsonObject newest = versions.get(versions.size() - 1).getAsJsonObject();
        JsonObject body = new JsonObject();
        body.add("publishVersion", newest.get("publishVersion"));
        body.add("publishInfomation", newest.get("publishInfomation"));
        body.addProperty("publishUrl", server.baseUrl() + "download/" + newest.get("fileName").getAsString());
        return ok(body);
    }

    /** The package of the newest version (the stand-in's package is its record). */
    private JsonObject download(CampusServer.Request r) {
        JsonArray versions = server.data.getAsJsonArray("appVersions");
        return ok(versions.get(versions.size() - 1));
    }
}
