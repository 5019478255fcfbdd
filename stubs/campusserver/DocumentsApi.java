/*
 * The campus server stand-in's document endpoints. "documents" holds each teacher's folders
 * (kind "folder") and files (kind "file", in a folder or at the top), "documentQuota" each
 * teacher's space in KB; the space used is the size of his files and of the files he uploaded into
 * collections, so it grows with uploads and shrinks with deletes. "gatherFolders" are a school's
 * collection folders, "gatherDocs" the files in them (uploaded there, or shared from someone's
 * documents). An upload names a file that the upload endpoint (/upload) has stored.
 * Pages are asked as start (the page, from 1) and length.
 */
package campusserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static campusserver.CampusServer.MOBILE;
import static campusserver.CampusServer.fail;
import static campusserver.CampusServer.object;
import static campusserver.CampusServer.ok;

public final class DocumentsApi {

    private final CampusServer server;

    private DocumentsApi(CampusServer server) {
        this.server = server;
    }

    public static void register(CampusServer server) {
        DocumentsApi api = new DocumentsApi(server);
        server.register(MOBILE + "document/findDocListPage", api::docListPage);
        server.register(MOBILE + "document/getUserStore", api::userStore);
        server.register(MOBILE + "document/createFolder", api::createFolder);
        server.register(MOBILE + "document/uploadDocument", api::upload);
        server.register(MOBILE + "document/findDocListByFolderId", api::docListByFolder);
        server.register(MOBILE + "document/deleteUpDocument", api::deleteDocument);
        server.register(MOBILE + "document/findGatherFolderListPage", api::gatherFolderPage);
        server.register(MOBILE + "document/shareDocument", api::share);
        server.register(MOBILE + "document/findGatherDocListByFolderId", api::gatherDocList);
        server.register(MOBILE + "document/deleteGatherDocument", api::deleteGatherDocument);
    }

    /** My folders (first) and the files outside folders, newest first; docUrl "0" marks a folder. */
    private JsonObject docListPage(CampusServer.Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return fail(500, "账号不存在");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject d : records("documents")) {
            if (str(d, "accountId").equals(id(account)) && str(d, "folderId").isEmpty()) {
                mine.add(d);
            }
        }
        mine.sort(Comparator.comparing((JsonObject d) -> !isFolder(d))
                .thenComparing(Comparator.comparingLong((JsonObject d) -> d.get("createTime").getAsLong()).reversed()));
        JsonArray list = new JsonArray();
        for (JsonObject d : page(mine, r)) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", str(d, "id"));
            entry.addProperty("name", str(d, "name"));
            entry.addProperty("docUrl", isFolder(d) ? "0" : str(d, "uploadUrl"));
            entry.addProperty("docType", isFolder(d) ? "0" : String.valueOf(d.get("docType").getAsInt()));
            entry.addProperty("createTime", d.get("createTime").getAsLong());
            list.add(entry);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", mine.size());
        body.add("docList", list);
        return ok(body);
    }

    private JsonObject userStore(CampusServer.Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return fail(500, "账号不存在");
        }
        JsonObject body = new JsonObject();
        body.addProperty("maxSize", maxSize(account));
        body.addProperty("usedSize", usedSize(account));
        return ok(body);
    }

    /** isPublic "1": a folder of my documents; "0": a collection folder of my school. */
    private JsonObject createFolder(CampusServer.Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return fail(500, "账号不存在");
        }
        String name = r.param("folderName").trim();
        if (name.isEmpty()) {
            return fail(500, "请输入文件夹名称");
        }
        JsonObject folder = new JsonObject();
        if ("0".equals(r.param("isPublic"))) {
            for (JsonObject g : schoolFolders(account)) {
                if (str(g, "folderName").equals(name)) {
                    return fail(500, "该收集文件夹已存在");
                }
            }
            folder.addProperty("folderId", newId("g"));
            folder.addProperty("schoolId", str(account, "schoolId"));
            folder.addProperty("accountId", id(account));
            folder.addProperty("nickName", str(account, "nickName"));
            folder.addProperty("folderName", name);
            folder.addProperty("createTime", System.currentTimeMillis());
            server.data.getAsJsonArray("gatherFolders").add(folder);
            return ok(object("folderId", str(folder, "folderId")));
        }
        for (JsonObject d : records("documents")) {
            if (str(d, "accountId").equals(id(account)) && isFolder(d) && str(d, "name").equals(name)) {
                return fail(500, "该文件夹已存在");
            }
        }
        folder.addProperty("id", newId("d"));
        folder.addProperty("accountId", id(account));
        folder.addProperty("kind", "folder");
        folder.addProperty("name", name);
        folder.addProperty("folderId", "");
        folder.addProperty("createTime", System.currentTimeMillis());
        server.data.getAsJsonArray("documents").add(folder);
        return ok(object("folderId", str(folder, "id")));
    }

    /**
     * Keeps an uploaded file: isPublic "1" in my documents (at the top or in my folder folderId),
     * "0" in the collection folder folderId. Refused when my space would run out.
     */
    private JsonObject upload(CampusServer.Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return fail(500, "账号不存在");
        }
        String name = r.param("docName").trim();
        String url = r.param("uploadUrl");
        String key = url.replaceFirst("^[a-z]+://[^/]+/", "");
        if (name.isEmpty() || server.find("files", "key", key) == null) {
            return fail(500, "文件未上传");
        }
        int size = Math.max(0, number(r.param("docSize")));
        if (usedSize(account) + size > maxSize(account)) {
            return fail(500, "存储空间不足");
        }
        String folderId = r.param("folderId");
        JsonObject doc = new JsonObject();
        if ("0".equals(r.param("isPublic"))) {
            if (schoolFolder(account, folderId) == null) {
                return fail(500, "收集文件夹不存在");
            }
            doc.addProperty("gatherId", newId("gd"));
            doc.addProperty("folderId", folderId);
            doc.addProperty("accountId", id(account));
            doc.addProperty("nickName", str(account, "nickName"));
            doc.addProperty("docName", name);
            doc.addProperty("docUrl", url);
            doc.addProperty("docType", docType(name));
            doc.addProperty("docSize", size);
            doc.addProperty("gatherTime", System.currentTimeMillis());
            server.data.getAsJsonArray("gatherDocs").add(doc);
            return ok(object("id", str(doc, "gatherId")));
        }
        if (!folderId.isEmpty()) {
            JsonObject folder = myDocument(account, folderId);
            if (folder == null || !isFolder(folder)) {
                return fail(500, "文件夹不存在");
            }
        }
        doc.addProperty("id", newId("d"));
        doc.addProperty("accountId", id(account));
        doc.addProperty("kind", "file");
        doc.addProperty("name", name);
        doc.addProperty("folderId", folderId);
        doc.addProperty("uploadUrl", url);
        doc.addProperty("docType", docType(name));
        doc.addProperty("docSize", size);
        doc.addProperty("createTime", System.currentTimeMillis());
        server.data.getAsJsonArray("documents").add(doc);
        return ok(object("id", str(doc, "id")));
    }

    /** The files of one of my folders, newest first. */
    private JsonObject docListByFolder(CampusServer.Request r) {
        JsonObject account = account(r);
        JsonObject folder = account == null ? null : myDocument(account, r.param("folderId"));
        if (folder == null || !isFolder(folder)) {
            return fail(500, "文件夹不存在");
        }
        List<JsonObject> docs = new ArrayList<>();
        for (JsonObject d : records("documents")) {
            if (str(d, "folderId").equals(str(folder, "id"))) {
                docs.add(d);
            }
        }
        docs.sort(Comparator.comparingLong((JsonObject d) -> d.get("createTime").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject d : docs) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", str(d, "id"));
            entry.addProperty("docName", str(d, "name"));
            entry.addProperty("uploadUrl", str(d, "uploadUrl"));
            entry.addProperty("docType", d.get("docType").getAsInt());
            entry.addProperty("createTime", d.get("createTime").getAsLong());
            list.add(entry);
        }
        return ok(list);
    }

    /** Deletes one of my files (a folder goes with its files). */
    private JsonObject deleteDocument(CampusServer.Request r) {
        JsonObject account = account(r);
        JsonObject doc = account == null ? null : myDocument(account, r.param("upDocumentId"));
        if (doc == null) {
            return fail(500, "文件不存在");
        }
        JsonArray documents = server.data.getAsJsonArray("documents");
        for (JsonObject d : records("documents")) {
            if (d == doc || str(d, "folderId").equals(str(doc, "id"))) {
                documents.remove(d);
            }
        }
        return ok(new JsonObject());
    }

    /** My school's collection folders, newest first, each with its number of files. */
    private JsonObject gatherFolderPage(CampusServer.Request r) {
        JsonObject account = account(r);
        if (account == null) {
            return fail(500, "账号不存在");
        }
        List<JsonObject> folders = schoolFolders(account);
        folders.sort(Comparator.comparingLong((JsonObject g) -> g.get("createTime").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject g : page(folders, r)) {
            JsonObject entry = new JsonObject();
            for (String k : new String[]{"folderId", "folderName", "nickName"}) {
                entry.addProperty(k, str(g, k));
            }
            entry.addProperty("createTime", g.get("createTime").getAsLong());
            entry.addProperty("docNum", gatherDocs(str(g, "folderId")).size());
            list.add(entry);
        }
        JsonObject body = new JsonObject();
        body.addProperty("total", folders.size());
        body.add("list", list);
        return ok(body);
    }

    /** Puts my files docIds into the collection folder folderId (once each). */
    private JsonObject share(CampusServer.Request r) {
        JsonObject account = account(r);
        JsonObject folder = account == null ? null : schoolFolder(account, r.param("folderId"));
        if (folder == null) {
            return fail(500, "收集文件夹不存在");
        }
        JsonArray ids = r.json.has("docIds") && r.json.get("docIds").isJsonArray() ? r.json.getAsJsonArray("docIds") : new JsonArray();
        List<JsonObject> docs = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject doc = myDocument(account, e.getAsString());
            if (doc == null || isFolder(doc)) {
                return fail(500, "文件不存在");
            }
            docs.add(doc);
        }
        if (docs.isEmpty()) {
            return fail(500, "请先选择要分享的文件");
        }
        for (JsonObject doc : docs) {
            boolean there = false;
            for (JsonObject g : gatherDocs(str(folder, "folderId"))) {
                there |= str(g, "sharedFrom").equals(str(doc, "id"));
            }
            if (there) {
                continue;
            }
            JsonObject copy = new JsonObject();
            copy.addProperty("gatherId", newId("gd"));
            copy.addProperty("folderId", str(folder, "folderId"));
            copy.addProperty("accountId", id(account));
            copy.addProperty("nickName", str(account, "nickName"));
            copy.addProperty("docName", str(doc, "name"));
            copy.addProperty("docUrl", str(doc, "uploadUrl"));
            copy.addProperty("docType", doc.get("docType").getAsInt());
            copy.addProperty("docSize", 0);
            copy.addProperty("sharedFrom", str(doc, "id"));
            copy.addProperty("gatherTime", System.currentTimeMillis());
            server.data.getAsJsonArray("gatherDocs").add(copy);
        }
        return ok(new JsonObject());
    }

    /** The files of a collection folder of my school, in the order they came. */
    private JsonObject gatherDocList(CampusServer.Request r) {
        JsonObject account = account(r);
        JsonObject folder = account == null ? null : schoolFolder(account, r.param("folderId"));
        if (folder == null) {
            return fail(500, "收集文件夹不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : gatherDocs(str(folder, "folderId"))) {
            JsonObject entry = g.deepCopy();
            entry.remove("docSize");
            entry.remove("sharedFrom");
            list.add(entry);
        }
        return ok(list);
    }

    /** Deletes a file of a collection folder; only the one who put it there may. */
    private JsonObject deleteGatherDocument(CampusServer.Request r) {
        JsonObject account = account(r);
        JsonObject doc = server.find("gatherDocs", "gatherId", r.param("gatherDocId"));
        if (account == null || doc == null || !str(doc, "folderId").equals(r.param("folderId"))) {
            return fail(500, "文件不存在");
        }
        if (!str(doc, "accountId").equals(id(account))) {
            return fail(500, "只能删除自己上传的文件！");
        }
        server.data.getAsJsonArray("gatherDocs").remove(doc);
        return ok(new JsonObject());
    }

    // ---- the store ----

    private JsonObject account(CampusServer.Request r) {
        return server.find("accounts", "id", r.param("accountId"));
    }

    private int maxSize(JsonObject account) {
        JsonElement max = server.data.getAsJsonObject("documentQuota").get(id(account));
        return max == null ? 0 : max.getAsInt();
    }

    private int usedSize(JsonObject account) {
        int used = 0;
        for (JsonObject d : records("documents")) {
            if (str(d, "accountId").equals(id(account)) && !isFolder(d)) {
                used += d.get("docSize").getAsInt();
            }
        }
        for (JsonObject g : records("gatherDocs")) {
            if (str(g, "accountId").equals(id(account))) {
                used += g.get("docSize").getAsInt();
            }
        }
        return used;
    }

    private List<JsonObject> records(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray(kind)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject myDocument(JsonObject account, String docId) {
        JsonObject doc = server.find("documents", "id", docId);
        return doc != null && str(doc, "accountId").equals(id(account)) ? doc : null;
    }

    private List<JsonObject> schoolFolders(JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : records("gatherFolders")) {
            if (str(g, "schoolId").equals(str(account, "schoolId"))) {
                list.add(g);
            }
        }
        return list;
    }

    private JsonObject schoolFolder(JsonObject account, String folderId) {
        for (JsonObject g : schoolFolders(account)) {
            if (str(g, "folderId").equals(folderId)) {
                return g;
            }
        }
        return null;
    }

    private List<JsonObject> gatherDocs(String folderId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : records("gatherDocs")) {
            if (str(g, "folderId").equals(folderId)) {
                list.add(g);
            }
        }
        return list;
    }

    private static boolean isFolder(JsonObject d) {
        return "folder".equals(str(d, "kind"));
    }

    /** The icon kind by the name's extension: 1 document, 2 pdf, 3 picture, 4 video. */
    private static int docType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "pdf":
                return 2;
            case "jpg": case "jpeg": case "png": case "gif":
                return 3;
            case "mp4": case "mov": case "avi":
                return 4;
            default:
                return 1;
        }
    }

    private static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    private static String id(JsonObject account) {
        return str(account, "id");
    }

    private static List<JsonObject> page(List<JsonObject> all, CampusServer.Request r) {
        int start = Math.max(1, number(r.param("start")));
        int length = number(r.param("length"));
        if (length < 1) {
            return all;
        }
        int from = Math.min(all.size(), (start - 1) * length);
        return all.subList(from, Math.min(all.size(), from + length));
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
