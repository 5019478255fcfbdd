/*
 * The campus server stand-in's education video endpoints: a school's recommended videos (the
 * banner), its videos paged, and one video's detail with the address to play. Seed data: "videos"
 * (schoolId, shareType, recommend, and what the screens show).
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.ok;
import static campusserver.CampusServer.number;

public final class VideoApi {

    private static final String[] LISTED = {"id", "picUrl", "videoTitle", "learnedNum", "schoolName", "content"};

    private final CampusServer server;

    private VideoApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        VideoApi api = new VideoApi(server);
        server.register(MOBILE + "video/getVideByRecommendList", api::recommended);
        server.register(MOBILE + "video/getVidelList", api::page);
        server.register(MOBILE + "video/getVidelInfo", api::info);
    }

    /** The first size recommended videos of the school shared that way. */
    private JsonObject recommended(CampusServer.Request r) {
        int size = Math.max(0, number(r.param("size"), 3));
        JsonArray body = new JsonArray();
        for (JsonObject v : videos(r)) {
            if (body.size() < size && v.get("recommend").getAsBoolean()) {
                body.add(listed(v));
            }
        }
        return ok(body);
    }

    /** Page start (from 1) of length videos, with the total. */
    private JsonObject page(CampusServer.Request r) {
        List<JsonObject> all = videos(r);
        int page = Math.max(1, number(r.param("start"), 1));
        int length = Math.max(1, number(r.param("length"), 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * length; i < Math.min(all.size(), page * length); i++) {
            data.add(listed(all.get(i)));
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", all.size());
        body.add("data", data);
        return ok(body);
    }

    private JsonObject info(CampusServer.Request r) {
        JsonObject v = server.find("videos", "id", r.param("videoId"));
        if (v == null) {
            return fail(404, "视频不存在");
        }
        JsonObject body = new JsonObject();
        for (String key : new String[]{"picUrl", "videoTitle", "learningNum", "schoolName", "content", "videoUrl", "videoName"}) {
            body.add(key, v.get(key));
        }
        return ok(body);
    }

    private List<JsonObject> videos(CampusServer.Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("schoolId").getAsString().equals(r.param("schoolId"))
                    && v.get("shareType").getAsString().equals(r.param("shareType"))) {
                list.add(v);
            }
        }
        return list;
    }

    private static JsonObject listed(JsonObject v) {
        JsonObject o = new JsonObject();
        for (String key : LISTED) {
            o.add(key, v.get(key));
        }
        return o;
    }
}
