/*
 * The campus server stand-in's profile and settings endpoints: a new avatar (its address, after
 * the upload) and the original tutor kept on the account, which the next login and the next
 * profile read (laboratory/getAccountInfo) give back; the newest published app version
 * ("appVersions" in seed.json, the last one is the newest) with the address of its package on
 * this server, which serves the package there.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.object;
import static campusserver.CampusServer.ok;

public final class ProfileApi {

    /** Where the newest package is served (below the server's address). */
    static final String PACKAGE = "smartcampus/download/smartTeacher.apk";

    private final CampusServer server;

    private ProfileApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        ProfileApi api = new ProfileApi(server);
        server.register(MOBILE + "account/modifyAccountInfo", r -> api.keep(r, "headIconUrl"));
        server.register(MOBILE + "account/updateAccountInfo", r -> api.keep(r, "originalTutor"));
        server.register(MOBILE + "account/getAppVersion", api::appVersion);
        server.register("/" + PACKAGE, api::download);
    }

    /** Keeps the field's value on the account. */
    private JsonObject keep(CampusServer.Request r, String field) {
        JsonObject account = server.find("accounts", "id", r.param("accountId"));
        if (account == null) {
            return fail(500, "账号不存在");
        }
        if (!r.json.has(field)) {
            return fail(400, "参数不完整");
        }
        account.addProperty(field, r.param(field));
        return ok(null);
    }

    private JsonObject newest() {
        JsonArray versions = server.data.getAsJsonArray("appVersions");
        return versions.size() == 0 ? null : versions.get(versions.size() - 1).getAsJsonObject();
    }

    private JsonObject appVersion(CampusServer.Request r) {
        JsonObject newest = newest();
        if (newest == null) {
            return fail(404, "暂无版本");
        }
        JsonObject body = newest.deepCopy();
        body.addProperty("publishUrl", server.baseUrl() + PACKAGE);
        return ok(body);
    }

    /** The package of the newest version: its name, version and notes. */
    private JsonObject download(CampusServer.Request r) {
        JsonObject newest = newest();
        if (newest == null) {
            return fail(404, "暂无版本");
        }
        JsonObject apk = object("package", "smartTeacher.apk");
        apk.addProperty("version", newest.get("publishVersion").getAsString());
        apk.addProperty("notes", newest.get("publishInfomation").getAsString());
        return ok(apk);
    }
}
