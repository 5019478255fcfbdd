/*
 * The campus server stand-in's notice endpoints: the groups and classes a teacher can send to, a
 * notice sent to chosen groups, people and classes, a notice published to the school by its type,
 * the sender's history, a notice's detail with its readers, and withdrawal. Notices are kept in
 * "messages" (one record per notice with its receivers and their read marks; state 0 shown, 1
 * withdrawn), so that the receivers' lists read the same records.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.ok;
import static campusserver.CampusServer.number;

public final class NoticeApi {

    private final CampusServer server;

    private NoticeApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        NoticeApi api = new NoticeApi(server);
        server.register(MOBILE + "message/getReceivingGroupList", api::receivingGroups);
        server.register(MOBILE + "message/sendMsgByCondittion", api::send);
        server.register(MOBILE + "message/msgLsit", api::sentList);
        server.register(MOBILE + "message/msgDetail", api::detail);
        server.register(MOBILE + "message/withdraw", api::withdraw);
        server.register(MOBILE + "message/getMsgType", r -> ok(server.data.get("messageTypes")));
        server.register(MOBILE + "message/publishMsg", api::publish);
    }

    /** The school's groups with their members, and the classes that the teacher teaches. */
    private JsonObject receivingGroups(CampusServer.Request r) {
        String school = r.param("schoolId");
        JsonArray groups = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("noticeGroups")) {
            if (school.equals(e.getAsJsonObject().get("schoolId").getAsString())) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.remove("schoolId");
                groups.add(g);
            }
        }
        JsonArray classes = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("noticeClasses")) {
            JsonObject c = e.getAsJsonObject();
            if (school.equals(c.get("schoolId").getAsString())
                    && c.getAsJsonArray("teacherIds").contains(new com.google.gson.JsonPrimitive(r.param("teaAccountId")))) {
                JsonObject out = new JsonObject();
                out.add("classesId", c.get("classesId"));
                out.add("classesName", c.get("classesName"));
                classes.add(out);
            }
        }
        JsonObject body = new JsonObject();
        body.add("groupList", groups);
        body.add("clseeseList", classes);
        return ok(body);
    }

    /** A notice to the chosen people, the members of the chosen groups and the students of the chosen classes. */
    private JsonObject send(CampusServer.Request r) {
        JsonObject sender = server.find("accounts", "id", r.param("sendAccountId"));
        if (sender == null) {
            return fail(500, "发送人不存在");
        }
        if (r.param("content").trim().isEmpty()) {
            return fail(500, "通知内容不能为空");
        }
        Map<String, JsonObject> receivers = new LinkedHashMap<>();
        List<String> remark = new ArrayList<>();
        for (String id : ids(r.json, "receiveGroupIds")) {
            JsonObject group = server.find("noticeGroups", "groupId", id);
            if (group == null) {
                return fail(500, "群组不存在");
            }
            remark.add(group.get("groupName").getAsString());
            for (JsonElement p : group.getAsJsonArray("personIdList")) {
                JsonObject person = p.getAsJsonObject();
                receivers.put(person.get("accountId").getAsString(), receiver(person.get("accountId"), person.get("nickName"), person.get("headUrl")));
            }
        }
        for (String id : ids(r.json, "receiveAccountIds")) {
            JsonObject person = person(id);
            if (person == null) {
                return fail(500, "接收人不存在");
            }
            remark.add(person.get("nickName").getAsString());
            receivers.put(id, receiver(person.get("accountId"), person.get("nickName"), person.get("headUrl")));
        }
        for (String id : ids(r.json, "receiveClassesIds")) {
            JsonObject classes = server.find("noticeClasses", "classesId", id);
            if (classes == null) {
                return fail(500, "班级不存在");
            }
            remark.add(classes.get("classesName").getAsString());
            for (JsonElement s : classes.getAsJsonArray("students")) {
                JsonObject student = s.getAsJsonObject();
                receivers.put(student.get("id").getAsString(), receiver(student.get("id"), student.get("name"), student.get("headIconUrl")));
            }
        }
        receivers.remove(sender.get("id").getAsString());
        if (receivers.isEmpty()) {
            return fail(500, "请先选择接收人群");
        }
        JsonObject message = message(sender, r.param("content"), receivers.values());
        message.addProperty("picUrl", r.param("picUrl"));
        message.addProperty("sendToMsgType", r.param("sendToMsgType"));
        message.addProperty("receivingRemark", String.join("、", remark));
        server.data.getAsJsonArray("messages").add(message);
        return ok(new JsonObject());
    }

    /** A notice of a type to the school's staff (the members of its groups). */
    private JsonObject publish(CampusServer.Request r) {
        JsonObject sender = server.find("accounts", "id", r.param("sendAccountId"));
        if (sender == null) {
            return fail(500, "发送人不存在");
        }
        JsonObject type = null;
        for (JsonElement e : server.data.getAsJsonArray("messageTypes")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(r.param("msgType"))) {
                type = e.getAsJsonObject();
            }
        }
        if (type == null) {
            return fail(500, "请选择通知类型");
        }
        if (r.param("title").trim().isEmpty() || r.param("content").trim().isEmpty()) {
            return fail(500, "标题和内容不能为空");
        }
        Map<String, JsonObject> receivers = new LinkedHashMap<>();
        for (JsonElement e : server.data.getAsJsonArray("noticeGroups")) {
            JsonObject group = e.getAsJsonObject();
            if (group.get("schoolId").getAsString().equals(sender.get("schoolId").getAsString())) {
                for (JsonElement p : group.getAsJsonArray("personIdList")) {
                    JsonObject person = p.getAsJsonObject();
                    receivers.put(person.get("accountId").getAsString(), receiver(person.get("accountId"), person.get("nickName"), person.get("headUrl")));
                }
            }
        }
        receivers.remove(sender.get("id").getAsString());
        JsonObject message = message(sender, r.param("content"), receivers.values());
        message.addProperty("title", r.param("title"));
        message.add("msgType", type.get("type"));
        message.addProperty("receivingRemark", type.get("name").getAsString());
        server.data.getAsJsonArray("messages").add(message);
        JsonObject body = new JsonObject();
        body.add("id", message.get("id"));
        return ok(body);
    }

    /** The sender's notices in the state asked for, newest first, page start (from 1) of length. */
    private JsonObject sentList(CampusServer.Request r) {
        List<JsonObject> sent = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("sendAccountId").getAsString().equals(r.param("sendAccountId"))
                    && m.get("state").getAsString().equals(r.param("state").isEmpty() ? "0" : r.param("state"))) {
                sent.add(m);
            }
        }
        sent.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        int page = Math.max(1, number(r.param("start"), 1));
        int length = Math.max(1, number(r.param("length"), 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * length; i < Math.min(sent.size(), page * length); i++) {
            JsonObject m = sent.get(i);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "content", "createDate"}) {
                row.add(key, m.get(key));
            }
            count(m, row);
            data.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", sent.size());
        body.add("data", data);
        return ok(body);
    }

    private JsonObject detail(CampusServer.Request r) {
        JsonObject m = server.find("messages", "id", r.param("msgId"));
        if (m == null) {
            return fail(500, "通知不存在");
        }
        JsonObject body = new JsonObject();
        for (String key : new String[]{"title", "content", "picUrl", "createDate"}) {
            body.add(key, m.get(key));
        }
        count(m, body);
        JsonArray read = new JsonArray();
        JsonArray unread = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("receivers")) {
            JsonObject person = e.getAsJsonObject().deepCopy();
            (person.remove("read").getAsBoolean() ? read : unread).add(person);
        }
        body.add("readList", read);
        body.add("unReadList", unread);
        return ok(body);
    }

    private JsonObject withdraw(CampusServer.Request r) {
        JsonObject m = server.find("messages", "id", r.param("msgId"));
        if (m == null) {
            return fail(500, "通知不存在");
        }
        if (m.get("state").getAsInt() != 0) {
            return fail(500, "通知已撤回");
        }
        m.addProperty("state", 1);
        return ok(new JsonObject());
    }

    // ---- helpers ----

    private JsonObject message(JsonObject sender, String content, Iterable<JsonObject> receivers) {
        JsonObject message = new JsonObject();
        message.addProperty("id", "m" + UUID.randomUUID().toString().substring(0, 8));
        message.add("sendAccountId", sender.get("id"));
        message.addProperty("content", content);
        message.addProperty("createDate", System.currentTimeMillis());
        message.addProperty("state", 0);
        JsonArray list = new JsonArray();
        for (JsonObject o : receivers) {
            list.add(o);
        }
        message.add("receivers", list);
        return message;
    }

    private static JsonObject receiver(JsonElement id, JsonElement name, JsonElement headIconUrl) {
        JsonObject o = new JsonObject();
        o.add("accountId", id);
        o.add("name", name);
        o.add("headIconUrl", headIconUrl);
        o.addProperty("read", false);
        return o;
    }

    /** A member of any group, by account id. */
    private JsonObject person(String accountId) {
        for (JsonElement g : server.data.getAsJsonArray("noticeGroups")) {
            for (JsonElement p : g.getAsJsonObject().getAsJsonArray("personIdList")) {
                if (p.getAsJsonObject().get("accountId").getAsString().equals(accountId)) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static void count(JsonObject message, JsonObject into) {
        int read = 0;
        int all = 0;
        for (JsonElement e : message.getAsJsonArray("receivers")) {
            all++;
            if (e.getAsJsonObject().get("read").getAsBoolean()) {
                read++;
            }
        }
        into.addProperty("readCount", read);
        into.addProperty("unReadCount", all - read);
    }

    private static List<String> ids(JsonObject json, String key) {
        List<String> ids = new ArrayList<>();
        if (json.has(key) && json.get(key).isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray(key)) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }
}
