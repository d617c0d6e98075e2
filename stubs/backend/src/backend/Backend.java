package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talrenia.netlib.net.DomainConstants;
import com.talrenia.yubuild.base.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's server (DomainConstants.API_BASE_URL, the upload and download addresses in
 * Constants): a small HTTP server on 127.0.0.1 written from the app's calls. State is named
 * collections of JSON records, loaded from a seed; every answer is computed from the request and
 * the store, in the app's envelope (code, message, success, data).
 */
public class Backend {

    /** A route: computes the envelope's data from the request, or throws Fail. */
    public interface Route {
        Object handle(Call call) throws Fail;
    }

    /** An answer other than 200: the code and message the app reads. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its path, its parameters (query, form or JSON body), the caller's user. */
    public static class Call {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonElement body;
        public JsonObject user;
        final Map<String, byte[]> files = new HashMap<>();

        Call(String path) {
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String need(String name) throws Fail {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Fail(500, name + "不能为空");
            }
            return value;
        }

        /** The named params that the call gives, for matching records. */
        public Map<String, String> subset(String... names) {
            Map<String, String> out = new LinkedHashMap<>();
            for (String name : names) {
                out.put(name, params.get(name));
            }
            return out;
        }

        public JsonObject user() throws Fail {
            if (user == null) {
                throw new Fail(1401, "请重新登录");
            }
            return user;
        }
    }

    private static final Gson GSON = new Gson();
    /** The web pages that the app's links open (Constants, the invite and plan links), by path, with their titles. */
    private static final Map<String, String> PAGES = Map.of("h5/share.html", "分享", "h5/register.html", "注册",
            "h5/service_agreement.html", "服务协议", "h5/privacy_protection.html", "隐私政策", "h5/scene_refer.html", "服务方案");
    private final SecureRandom random = new SecureRandom();
    final Map<String, List<JsonObject>> store = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    /** Routes that answer without a login. */
    private final Map<String, Boolean> open = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer server;

    public Backend(String seedJson) {
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                records.add(element.getAsJsonObject());
            }
            store.put(entry.getKey(), records);
        }
        Routes.register(this);
    }

    public static Backend fromFile(Path seed) throws IOException {
        return new Backend(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
    }

    /** Starts serving on a free port of 127.0.0.1. */
    public Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base address, with its trailing slash, as DomainConstants.API_BASE_URL holds it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Points the app's addresses at this server: DomainConstants' and every address in Constants
     * that is built on DomainConstants.API_BASE_URL (mutable statics: that assignment is the setting).
     */
    public Backend pointApp() throws IllegalAccessException {
        String old = DomainConstants.API_BASE_URL;
        DomainConstants.API_BASE_URL = url();
        DomainConstants.API_BASE_FILE = DomainConstants.API_BASE_FILE.replace(old, url());
        DomainConstants.API_BASE_URL_JG = url();
        for (Field field : Constants.class.getFields()) {
            if (field.getType() == String.class && !Modifier.isFinal(field.getModifiers())
                    && String.valueOf(field.get(null)).startsWith(old)) {
                field.set(null, url() + ((String) field.get(null)).substring(old.length()));
            }
        }
        return this;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public void openRoute(String path, Route route) {
        routes.put(path, route);
        open.put(path, true);
    }

    public synchronized List<JsonObject> records(String collection) {
        return store.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** The record of a collection whose field equals the value, or null. */
    public synchronized JsonObject find(String collection, String field, String value) {
        for (JsonObject record : records(collection)) {
            if (record.has(field) && !record.get(field).isJsonNull()
                    && record.get(field).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    public synchronized JsonObject insert(String collection, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", String.valueOf(records(collection).size() + 1 + random.nextInt(1000) * 1000));
        }
        records(collection).add(record);
        return record;
    }

    /** The records of a collection whose fields equal every given (field, value) with a value. */
    public synchronized List<JsonObject> where(String collection, Map<String, String> equal) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : records(collection)) {
            boolean match = true;
            for (Map.Entry<String, String> e : equal.entrySet()) {
                if (e.getValue() == null || e.getValue().isEmpty()) {
                    continue;
                }
                JsonElement field = record.get(e.getKey());
                if (field == null || field.isJsonNull() || !field.getAsString().equals(e.getValue())) {
                    match = false;
                    break;
                }
            }
            if (match) {
                out.add(record);
            }
        }
        return out;
    }

    /** One page of a list, by the app's page (from 1) and limit; all of it when neither is given. */
    public static JsonArray page(List<JsonObject> list, Call call) {
        JsonArray out = new JsonArray();
        int page = parse(call.param("page"), 1);
        int limit = parse(call.param("limit"), list.size());
        for (int i = Math.max(0, (page - 1) * limit); i < list.size() && i < page * limit; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    static int parse(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    // ---- routes whose rule is shared ----

    /** A list: the records whose fields equal the named params that the call gives, one page of them. */
    public Route list(String collection, String... fields) {
        return call -> page(where(collection, call.subset(fields)), call);
    }

    /** A detail: the record whose id equals the param, or a 500 when there is none. */
    public Route detail(String collection, String idParam) {
        return call -> found(collection, "id", call.need(idParam));
    }

    /** An add or update: the record whose id equals the param takes the call's params (a new one when none). */
    public Route save(String collection, String idParam) {
        return call -> {
            String id = call.param(idParam);
            JsonObject record = id == null || id.isEmpty() ? null : find(collection, "id", id);
            if (record == null) {
                record = insert(collection, new JsonObject());
            }
            synchronized (this) {
                for (Map.Entry<String, String> e : call.params.entrySet()) {
                    if (!e.getKey().equals(idParam)) {
                        record.addProperty(e.getKey(), e.getValue());
                    }
                }
            }
            return record;
        };
    }

    /** A delete: removes the record whose id equals the param. */
    public Route delete(String collection, String idParam) {
        return call -> {
            JsonObject record = found(collection, "id", call.need(idParam));
            synchronized (this) {
                records(collection).remove(record);
            }
            return null;
        };
    }

    /** The record whose field equals the value, or a 500 as the server answers for unknown ids. */
    public JsonObject found(String collection, String field, String value) throws Fail {
        JsonObject record = find(collection, field, value);
        if (record == null) {
            throw new Fail(500, "数据不存在");
        }
        return record;
    }

    // ---- login, as backend.md says ----

    String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        synchronized (this) {
            smsCodes.put(phone, code);
        }
        return code;
    }

    /** The code most recently issued for a phone (what the SMS would carry). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Issues a code for the phone and logs it in, as obtainSms then mobilelogin would: the user as JSON. */
    public String loginJson(String phone) throws Fail {
        return GSON.toJson(login(phone, issueCode(phone)));
    }

    synchronized JsonObject login(String phone, String code) throws Fail {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new Fail(500, "验证码错误");
        }
        smsCodes.remove(phone);
        JsonObject user = find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("account", phone);
            user.addProperty("type", "0");
            insert("users", user);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        user.addProperty("authorization", token);
        return user;
    }

    synchronized void logout(String token) {
        sessions.remove(token);
    }

    // ---- uploads ----

    /** Keeps the bytes as an upload would (also for tests that need a stored file). */
    public synchronized JsonObject upload(String name, byte[] bytes) {
        String id = String.valueOf(uploads.size() + 1);
        uploads.put(id + "/" + name, bytes);
        JsonObject file = new JsonObject();
        file.addProperty("fileId", id);
        file.addProperty("name", name);
        file.addProperty("file", url() + "files/" + id + "/" + name);
        return file;
    }

    /** The address of an uploaded file by its id, or null when there is none. */
    public synchronized String fileUrl(String fileId) {
        for (String key : uploads.keySet()) {
            if (key.startsWith(fileId + "/")) {
                return url() + "files/" + key;
            }
        }
        return null;
    }

    /** An uploaded file by its id, as a download, or null when there is none. */
    public synchronized Download download(String fileId) {
        for (Map.Entry<String, byte[]> e : uploads.entrySet()) {
            if (e.getKey().startsWith(fileId + "/")) {
                return new Download(e.getKey().substring(fileId.length() + 1), e.getValue());
            }
        }
        return null;
    }

    /** A route's answer that is a file: its bytes, sent as they are under this file name. */
    public static class Download {
        public final String name;
        public final byte[] bytes;

        public Download(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Call call = new Call(path);
        JsonObject answer = new JsonObject();
        int status = 200;
        byte[] raw = null;
        String type = "application/octet-stream";
        try {
            readQuery(exchange.getRequestURI().getRawQuery(), call.params);
            readBody(exchange, call);
            String auth = exchange.getRequestHeaders().getFirst("authorization");
            if (auth != null) {
                synchronized (this) {
                    call.user = sessions.get(auth.replaceFirst("^Bearer ", "").trim());
                }
            }
            if (path.startsWith("files/")) {
                synchronized (this) {
                    raw = uploads.get(path.substring("files/".length()));
                }
                if (raw == null) {
                    status = 404;
                    raw = new byte[0];
                }
            } else if (PAGES.containsKey(path)) {
                raw = page(PAGES.get(path), call.params);
                type = "text/html;charset=utf-8";
            } else {
                Route route = routes.get(path);
                if (route == null) {
                    throw new Fail(404, "no route " + path);
                }
                if (!open.containsKey(path)) {
                    call.user();
                }
                Object data = route.handle(call);
                if (data instanceof Download) {
                    raw = ((Download) data).bytes;
                    exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename*=UTF-8''"
                            + URLEncoder.encode(((Download) data).name, StandardCharsets.UTF_8).replace("+", "%20"));
                }
                answer.addProperty("code", 200);
                answer.addProperty("message", "操作成功");
                answer.addProperty("success", true);
                answer.add("data", GSON.toJsonTree(data));
            }
        } catch (Fail fail) {
            if (fail.code == 404 && fail.getMessage().startsWith("no route")) {
                status = 404;
            }
            answer.addProperty("code", fail.code);
            answer.addProperty("message", fail.getMessage());
            answer.addProperty("success", false);
        }
        byte[] out = raw != null ? raw : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", raw != null ? type : "application/json;charset=utf-8");
        // A connection per request: on a kept-alive one the client may send a request again.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** A plain page that names what it is and shows the link's query values. */
    private static byte[] page(String title, Map<String, String> query) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>");
        for (Map.Entry<String, String> e : query.entrySet()) {
            html.append("<p>").append(e.getKey()).append(": ").append(e.getValue().replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void readQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void readBody(HttpExchange exchange, Call call) throws IOException {
        byte[] bytes = readAll(exchange.getRequestBody());
        if (bytes.length == 0) {
            return;
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            Multipart.read(bytes, type, call.params, call.files);
        } else if (type.contains("json")) {
            call.body = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (call.body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : call.body.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        call.params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } else {
            readQuery(new String(bytes, StandardCharsets.UTF_8), call.params);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
