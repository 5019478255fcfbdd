/*
 * Stand-in for the campus server (it can't be had here): a small HTTP server on this machine that
 * keeps the school's data in memory, seeded from seed.json beside this file, and answers the
 * endpoints that the app's jobs call by reading and changing that data. Every answer has the shape
 * that the app parses: {"code": ..., "desc": ..., "body": ...}. The app reaches it through the
 * setting ServiceGenerator.SERVER_SETTING ("campus.server"), which start() sets.
 */
package campusserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CampusServer {

    /** A request as the handlers see it: the JSON body (or an empty object), the query, the raw body. */
    public static class Request {
        public final String path;
        public final JsonObject json;
        public final Map<String, String> query;
        public final byte[] raw;
        public final String contentType;

        Request(String path, JsonObject json, Map<String, String> query, byte[] raw, String contentType) {
            this.path = path;
            this.json = json;
            this.query = query;
            this.raw = raw;
            this.contentType = contentType;
        }

        /** A parameter from the JSON body, else the query; "" when absent. */
        public String param(String name) {
            JsonElement e = json.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            String q = query.get(name);
            return q == null ? "" : q;
        }

        /** The parts of a multipart/form-data body by their names. */
        public Map<String, Part> parts() {
            return multipart(this);
        }
    }

    /** One part of a multipart/form-data body. */
    public static final class Part {
        public String fileName;
        public byte[] bytes;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** The parts of a multipart/form-data body by their names. */
    private static Map<String, Part> multipart(Request r) {
        Map<String, Part> parts = new HashMap<>();
        Matcher b = BOUNDARY.matcher(r.contentType == null ? "" : r.contentType);
        if (!b.find()) {
            return parts;
        }
        // ISO-8859-1 maps each byte to one char, so string offsets are byte offsets
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int at = body.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (body.startsWith("--", start)) {
                break;
            }
            int headersEnd = body.indexOf("\r\n\r\n", start);
            int next = body.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = body.substring(start, headersEnd);
            Matcher name = NAME.matcher(headers);
            if (name.find()) {
                Part part = new Part();
                Matcher fileName = FILE_NAME.matcher(headers);
                part.fileName = fileName.find() ? fileName.group(1) : null;
                part.bytes = body.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                parts.put(name.group(1), part);
            }
            at = next + 2;
        }
        return parts;
    }

    public interface Handler {
        JsonObject handle(Request request);
    }

    /** Where the app's hosts (BaseApiUrl, WebApiUrl) put their endpoints. */
    static final String MOBILE = "/smartcampus/api/mobile/";
    static final String WEB = "/smartcampus/api/web/";

    private final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new HashMap<>();
    /** The paths asked for, in order (what a run or a test can read back). */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** The school's data: one array per kind of record, as seed.json lays it out. */
    JsonObject data;
    private HttpServer http;

    public CampusServer() {
        reset();
        register(MOBILE + "laboratory/getCheckStr", r -> ok(object("checkStr", data.get("checkStr").getAsString())));
        register(MOBILE + "emchat/registerUser", this::registerChatUser);
        register(MOBILE + "repair/getUploadToken", this::uploadToken);
        register("/upload", this::upload);
        AccountApi.register(this);
        HomeApi.register(this);
        ProfileApi.register(this);
        DocumentsApi.register(this);
        LeaveApi.register(this);
        StatisticsApi.register(this);
        WeekWorkApi.register(this);
        MessageApi.register(this);
        NoticeApi.register(this);
        RepairApi.register(this);
        EnrollApi.register(this);
        EvaluationApi.register(this);
        VideoApi.register(this);
        AssuranceApi.register(this);
        RentCarApi.register(this);
        ConsumablesApi.register(this);
        HomeworkApi.register(this);
        LaboratoryApi.register(this);
        ChargeAttendanceApi.register(this);
    }

    /** Lays the seed data anew (its relative days from today, see dated) and forgets the calls. */
    public synchronized void reset() {
        try (InputStream in = CampusServer.class.getResourceAsStream("seed.json")) {
            data = dated(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
        calls.clear();
    }

    public void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Starts on a free port of 127.0.0.1 and points the app's hosts at it. */
    public CampusServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        System.setProperty("campus.server", baseUrl());
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        calls.add(path);
        byte[] raw = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject json = new JsonObject();
        if (contentType != null && contentType.startsWith("application/json") && raw.length > 0) {
            JsonElement parsed = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) {
                json = parsed.getAsJsonObject();
            }
        }
        Handler handler = handlers.get(path);
        JsonObject answer;
        int status = 200;
        if (handler == null) {
            status = 404;
            answer = fail(404, "no such endpoint: " + path);
        } else {
            synchronized (this) {
                answer = handler.handle(new Request(path, json, query(exchange.getRequestURI().getRawQuery()), raw, contentType));
            }
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject registerChatUser(Request r) {
        JsonObject account = find("accounts", "id", r.param("accountId"));
        if (account == null) {
            return fail(500, "账号不存在");
        }
        JsonArray chatUsers = data.getAsJsonArray("chatUsers");
        if (!chatUsers.contains(account.get("id"))) {
            chatUsers.add(account.get("id"));
        }
        return ok(object("username", account.get("id").getAsString()));
    }

    /** A token for the uploads that follow; the upload stand-in hands it back with each file. */
    private JsonObject uploadToken(Request r) {
        String token = java.util.UUID.randomUUID().toString();
        data.getAsJsonArray("uploadTokens").add(token);
        return ok(object("token", token));
    }

    /** The upload stand-in's target: keeps the bytes under their key in "files". */
    private JsonObject upload(Request r) {
        String key = r.param("key");
        if (!data.getAsJsonArray("uploadTokens").contains(new com.google.gson.JsonPrimitive(r.param("token")))) {
            return fail(401, "bad upload token");
        }
        if (key.isEmpty() || r.raw.length == 0) {
            return fail(400, "key and file are needed");
        }
        return ok(keepFile(key, r.raw));
    }

    /** Keeps a file's record (key, size, hash) in "files". */
    JsonObject keepFile(String key, byte[] bytes) {
        JsonObject file = new JsonObject();
        file.addProperty("key", key);
        file.addProperty("size", bytes.length);
        file.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(bytes)));
        data.getAsJsonArray("files").add(file);
        return file;
    }

    /** The accounts registered with the chat server. */
    public synchronized List<String> chatUsers() {
        List<String> ids = new java.util.ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("chatUsers")) {
            ids.add(e.getAsString());
        }
        return ids;
    }

    // ---- helpers for the handlers ----

    /** The first record of data[kind] whose field equals value, or null. */
    public JsonObject find(String kind, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public static JsonObject ok(JsonElement body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("desc", "成功");
        answer.add("body", body);
        return answer;
    }

    public static JsonObject fail(int code, String desc) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("desc", desc);
        return answer;
    }

    /** A record's field as text; "" when absent or null. */
    public static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A whole number from a parameter's text, else the fallback. */
    public static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A day in the seed, from the day it is laid: "{today}", "{today-3}", "{today+40}"; " millis" asks for a number. */
    private static final Pattern RELATIVE_DAY = Pattern.compile("\\{today([+-]\\d+)?( millis)?}");

    /**
     * The seed with its relative days resolved, in place: each "{today-3}" in a text becomes that day
     * as "yyyy-MM-dd"; a value "{today-3 millis}" becomes the epoch milliseconds of that day's start.
     */
    private static JsonElement dated(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                field.setValue(dated(field.getValue()));
            }
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                e.getAsJsonArray().set(i, dated(e.getAsJsonArray().get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_DAY.matcher(e.getAsString());
            StringBuffer text = new StringBuffer();
            while (m.find()) {
                java.time.LocalDate day = java.time.LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
                if (m.group(2) != null) {
                    return new com.google.gson.JsonPrimitive(day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                }
                m.appendReplacement(text, day.toString());
            }
            return new com.google.gson.JsonPrimitive(m.appendTail(text).toString());
        }
        return e;
    }

    public static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    // a repeated name (an array such as msgId[]) keeps all its values, joined by ","
                    q.merge(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"), (a, b) -> a + "," + b);
                }
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
