/*
 * The campus server stand-in's message-tab endpoints: an account's received and sent notices
 * (paged), the school ("school", msgType 4) and system ("system", msgType 5) notice channels with
 * their unread counts, marking notices read, and the account's chat groups with their members and
 * renaming. Notices are the records of "messages" (one per notice, with its receivers and their
 * read marks; state 0 shown, 1 withdrawn), the same records that the notice endpoints write; the
 * notices of this part's seed ("messageNews") join them when first read. Chat groups are kept in
 * "chatGroups"; their messages go through the chat client, not this server.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.object;
import static campusserver.CampusServer.ok;
import static campusserver.CampusServer.number;
import static campusserver.CampusServer.text;

public final class MessageApi {

    /** The notice channels of the message tab: group id, name, msgType. */
    private static final String[][] CHANNELS = {{"school", "学校通知", "4"}, {"system", "系统通知", "5"}};

    private final CampusServer server;

    private MessageApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        MessageApi api = new MessageApi(server);
        server.register(MOBILE + "message/getMessageList", api::messageList);
        server.register(MOBILE + "message/messageList", api::channelList);
        server.register(MOBILE + "message/read", api::read);
        server.register(MOBILE + "emchat/groups", api::groups);
        server.register(MOBILE + "emchat/groupMembersPage", api::groupMembers);
        server.register(MOBILE + "emchat/modifyGroupInfo", api::modifyGroup);
    }

    // ---- notices ----

    /**
     * type "1": the notices the account received (not those of a channel), "0": those it sent; of
     * the state asked for, newest first, page start (from 1) of length.
     */
    private JsonObject messageList(CampusServer.Request r) {
        String accountId = r.param("teaAccountId");
        boolean sent = r.param("type").equals("0");
        String state = r.param("state").isEmpty() ? "0" : r.param("state");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : notices()) {
            if (!text(m, "state").equals(state)) {
                continue;
            }
            if (sent ? text(m, "sendAccountId").equals(accountId)
                    : text(m, "msgType").isEmpty() && receiver(m, accountId) != null) {
                found.add(m);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject m : page(found, r)) {
            JsonObject row = object("id", text(m, "id"));
            row.addProperty("content", text(m, "content"));
            row.addProperty("picUrl", url(text(m, "picUrl")));
            row.add("createDate", m.get("createDate"));
            if (sent) {
                row.addProperty("type", "已发送");
                row.addProperty("receivingRemark", text(m, "receivingRemark"));
                int read = 0;
                for (JsonElement e : m.getAsJsonArray("receivers")) {
                    read += e.getAsJsonObject().get("read").getAsBoolean() ? 1 : 0;
                }
                row.addProperty("readCount", read);
                row.addProperty("unReadCount", m.getAsJsonArray("receivers").size() - read);
            } else {
                row.addProperty("type", "已接收");
                row.addProperty("isReaded", receiver(m, accountId).get("read").getAsBoolean() ? "已读" : "未读");
                row.add("sender", object("nickName", nickName(text(m, "sendAccountId"))));
            }
            data.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", found.size());
        body.add("data", data);
        return ok(body);
    }

    /** A channel's notices (msgType 4 or 5) to the account, newest first, page start of length. */
    private JsonObject channelList(CampusServer.Request r) {
        List<JsonObject> found = channel(r.param("msgType"), r.param("receiveAccountId"));
        JsonArray list = new JsonArray();
        for (JsonObject m : page(found, r)) {
            JsonObject row = object("id", text(m, "id"));
            row.addProperty("type", Integer.parseInt(text(m, "msgType")));
            row.addProperty("content", text(m, "content"));
            row.add("createDate", m.get("createDate"));
            list.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", found.size());
        body.add("list", list);
        return ok(body);
    }

    /** Marks the notices (msgId[]) read (isRead 1) or unread for the receiving account. */
    private JsonObject read(CampusServer.Request r) {
        String accountId = r.param("receiveAccountId");
        List<String> ids = Arrays.asList(r.param("msgId[]").split(","));
        int marked = 0;
        for (JsonObject m : notices()) {
            JsonObject receiver = receiver(m, accountId);
            if (ids.contains(text(m, "id")) && receiver != null) {
                receiver.addProperty("read", r.param("isRead").equals("1"));
                marked++;
            }
        }
        if (marked == 0) {
            return fail(500, "消息不存在");
        }
        return ok(null);
    }

    // ---- the message tab's channels and chat groups ----

    /**
     * The school and system channels (last notice, its time, the account's unread count), then the
     * chat groups that the account is a member of.
     */
    private JsonObject groups(CampusServer.Request r) {
        String accountId = r.param("accountId");
        if (server.find("accounts", "id", accountId) == null) {
            return fail(500, "账号不存在");
        }
        JsonArray body = new JsonArray();
        for (String[] channel : CHANNELS) {
            JsonObject item = object("groupId", channel[0]);
            item.addProperty("groupName", channel[1]);
            List<JsonObject> notices = channel(channel[2], accountId);
            int unread = 0;
            for (JsonObject m : notices) {
                unread += receiver(m, accountId).get("read").getAsBoolean() ? 0 : 1;
            }
            if (!notices.isEmpty()) {
                item.addProperty("description", text(notices.get(0), "content"));
                item.add("createDate", notices.get(0).get("createDate"));
            }
            item.addProperty("countUnRead", unread);
            body.add(item);
        }
        for (JsonElement e : server.data.getAsJsonArray("chatGroups")) {
            JsonObject group = e.getAsJsonObject();
            if (member(group, accountId) != null) {
                JsonObject item = object("groupId", text(group, "groupId"));
                item.addProperty("groupName", text(group, "groupName"));
                item.addProperty("countUnRead", 0);
                body.add(item);
            }
        }
        return ok(body);
    }

    private JsonObject groupMembers(CampusServer.Request r) {
        JsonObject group = server.find("chatGroups", "groupId", r.param("groupId"));
        if (group == null) {
            return fail(500, "群组不存在");
        }
        JsonArray body = new JsonArray();
        for (JsonElement e : group.getAsJsonArray("members")) {
            JsonObject member = object("nickname", text(e.getAsJsonObject(), "nickname"));
            member.addProperty("userName", text(e.getAsJsonObject(), "userName"));
            body.add(member);
        }
        return ok(body);
    }

    /** Renames a group (its description too when one is sent); the name may not be empty. */
    private JsonObject modifyGroup(CampusServer.Request r) {
        JsonObject group = server.find("chatGroups", "groupId", r.param("groupId"));
        if (group == null) {
            return fail(500, "群组不存在");
        }
        String name = r.param("groupname").trim();
        if (name.isEmpty()) {
            return fail(400, "群组名称不能为空");
        }
        group.addProperty("groupName", name);
        if (!r.param("description").isEmpty()) {
            group.addProperty("description", r.param("description"));
        }
        return ok(null);
    }

    // ---- helpers ----

    /** The notice records, once this part's seeded notices have joined them. */
    private List<JsonObject> notices() {
        if (!server.data.has("messages")) {
            server.data.add("messages", new JsonArray());
        }
        JsonArray messages = server.data.getAsJsonArray("messages");
        JsonElement news = server.data.remove("messageNews");
        if (news != null) {
            messages.addAll(news.getAsJsonArray());
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : messages) {
            all.add(e.getAsJsonObject());
        }
        all.sort((a, b) -> Long.compare(b.get("createDate").getAsLong(), a.get("createDate").getAsLong()));
        return all;
    }

    /** The shown notices of a msgType that the account receives, newest first. */
    private List<JsonObject> channel(String msgType, String accountId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : notices()) {
            if (text(m, "msgType").equals(msgType) && text(m, "state").equals("0") && receiver(m, accountId) != null) {
                found.add(m);
            }
        }
        return found;
    }

    private static List<JsonObject> page(List<JsonObject> all, CampusServer.Request r) {
        int page = Math.max(1, number(r.param("start"), 1));
        int length = Math.max(1, number(r.param("length"), 10));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = (page - 1) * length; i < Math.min(all.size(), page * length); i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    private static JsonObject receiver(JsonObject message, String accountId) {
        for (JsonElement e : message.getAsJsonArray("receivers")) {
            if (text(e.getAsJsonObject(), "accountId").equals(accountId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject member(JsonObject group, String accountId) {
        for (JsonElement e : group.getAsJsonArray("members")) {
            if (text(e.getAsJsonObject(), "accountId").equals(accountId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The sender's nickname: of the account, else of the person in the schools' week-work data. */
    private String nickName(String accountId) {
        JsonObject account = server.find("accounts", "id", accountId);
        if (account != null) {
            return text(account, "nickName");
        }
        for (Map.Entry<String, JsonElement> school : server.data.getAsJsonObject("weekWork").entrySet()) {
            for (JsonElement e : school.getValue().getAsJsonObject().getAsJsonArray("persons")) {
                if (text(e.getAsJsonObject(), "id").equals(accountId)) {
                    return text(e.getAsJsonObject(), "nickname");
                }
            }
        }
        return accountId;
    }

    /** A picture kept on this server by its key is answered as its URL here. */
    private String url(String picUrl) {
        return picUrl.isEmpty() || picUrl.startsWith("http") ? picUrl : server.baseUrl() + picUrl;
    }
}
