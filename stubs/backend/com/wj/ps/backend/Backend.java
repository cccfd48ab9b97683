// Stand-in for the app's own back end, which cannot be had: a small HTTP server on localhost that
// answers POST /api/ with {action, data} and the upload paths of RestService. It is seeded from the
// JSON files in stubs/backend/seed/ and keeps what later calls store; every reply is computed from
// that data in the envelope that com.wj.ps.bean.Results reads: {isSuccess, errorCode, errorMsg, result}.
// It also serves, by their keys, the objects that the object-storage stand-in kept (its oss.store
// folder), where the app loads uploaded pictures from the storage hosts it names.
package com.wj.ps.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Backend {

    /** errorCode of a success, the value of Config.CODE that the app compares with. */
    public static final int OK = 200;
    /** errorCode that makes BaseActivity.IsLogin send the driver back to the log-in screen. */
    public static final int RELOGIN = 999;
    /** errorCode of a refused request: a wrong value, a missing record. */
    public static final int REFUSED = 500;

    /** One action of the back end: what it answers for the request's data and the driver. */
    public interface Action {
        Object run(JsonObject data, Backend backend, String loginName) throws Refused;
    }

    /** An answer whose envelope also carries a message for the app to show (its errorMsg). */
    public static class Said {
        final String message;
        final Object result;

        public Said(String message, Object result) {
            this.message = message;
            this.result = result;
        }
    }

    /** A request the back end turns down with the app's own kind of message. */
    public static class Refused extends Exception {
        final int code;

        public Refused(String message) {
            this(REFUSED, message);
        }

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject store = new JsonObject();
    private final Map<String, Action> actions = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private final File files;
    /** Pictures the actions made (QR codes), served like the files of stubs/backend/files. */
    private final Map<String, byte[]> made = Collections.synchronizedMap(new HashMap<>());

    private final File seedDir;
    private static Backend shared;

    public Backend(File seedDir) throws IOException {
        this.seedDir = seedDir;
        files = new File(seedDir.getParentFile(), "files");
        reset();
        UserActions.register(this);
        HomeActions.register(this);
        TaskActions.register(this);
        OrderActions.register(this);
        SignActions.register(this);
        PaymentActions.register(this);
        PersonActions.register(this);
        RegisterActions.register(this);
        IncomeActions.register(this);
    }

    /** Back to the seed data: stored changes, sessions and the list of calls are dropped. */
    public synchronized void reset() throws IOException {
        File[] seeds = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (seeds == null) throw new IOException("no seed folder " + seedDir);
        Arrays.sort(seeds);
        for (String key : new ArrayList<>(store.keySet())) store.remove(key);
        sessions.clear();
        calls.clear();
        made.clear();
        for (File seed : seeds) {
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                if (e.getValue().isJsonArray()) table(e.getKey()).addAll(e.getValue().getAsJsonArray());
                else store.add(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * The back end of this process, started on a free port of this machine on first use and seeded
     * from stubs/backend/seed (or -Dbackend.seed); the app's ps.server setting points at it.
     */
    public static synchronized Backend shared() throws IOException {
        if (shared == null) {
            shared = new Backend(new File(System.getProperty("backend.seed", "stubs/backend/seed")));
            shared.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            shared.server.createContext("/", shared::handle);
            shared.server.start();
            System.setProperty("ps.server", shared.url());
            if (System.getProperty("oss.store") == null) {
                System.setProperty("oss.store", Files.createTempDirectory("oss").toString());
            }
        }
        return shared;
    }

    /** The address to give the app's ps.server setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The actions received so far, in order. */
    public List<String> calls() {
        return new ArrayList<>(calls);
    }

    /** Registers an action; an open one needs no log-in token. */
    public void on(String action, boolean isOpen, Action handler) {
        actions.put(action, handler);
        if (isOpen) open.add(action);
    }

    /** The stored records of one kind. */
    public JsonArray table(String name) {
        if (!store.has(name)) store.add(name, new JsonArray());
        return store.getAsJsonArray(name);
    }

    /** A driver's new phone number: every record and session of the old one now names the new. */
    synchronized void renameDriver(String from, String to) {
        for (Map.Entry<String, JsonElement> table : store.entrySet()) {
            if (!table.getValue().isJsonArray()) continue;
            for (JsonElement e : table.getValue().getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                    if (field.getValue().isJsonPrimitive() && from.equals(field.getValue().getAsString())) field.setValue(new JsonPrimitive(to));
                }
            }
        }
        sessions.replaceAll((token, name) -> from.equals(name) ? to : name);
    }

    /** Stands in for the SMS gateway: the text message reaches the phone (printed, and kept in "texts"). */
    void sendText(String mobile, String text) {
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("text", text);
        table("texts").add(sms);
        System.out.println("[短信] " + mobile + "：" + text);
    }

    /** The records of a kind whose field holds the value. */
    public List<JsonObject> rows(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name)) {
            JsonObject row = e.getAsJsonObject();
            if (value != null && row.has(field) && value.equals(row.get(field).getAsString())) out.add(row);
        }
        return out;
    }

    /** The first record of a kind whose field holds the value, or null. */
    public JsonObject row(String name, String field, String value) {
        List<JsonObject> rows = rows(name, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Starts a session for the driver and returns its token. */
    public String login(String loginName) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, loginName);
        return token;
    }

    /** A file of stubs/backend/files as this back end serves it (pictures the records name). */
    public String fileUrl(String name) {
        return url() + "files/" + name;
    }

    /**
     * The address a stored picture loads from: a file of stubs/backend/files by its name, else the
     * object that the object-storage stand-in kept under that key (as the app's storage hosts name it).
     */
    public String pictureUrl(String name) {
        return new File(files, name).isFile() ? fileUrl(name) : url() + name;
    }

    /** Serves a picture an action made under the name, and gives its address. */
    public String fileUrl(String name, byte[] bytes) {
        made.put(name, bytes);
        return fileUrl(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String filePath = exchange.getRequestURI().getPath();
        if (filePath.startsWith("/files/")) {
            File file = new File(files, filePath.substring("/files/".length()));
            byte[] bytes = made.get(filePath.substring("/files/".length()));
            if (bytes == null && file.isFile() && file.getParentFile().equals(files)) bytes = Files.readAllBytes(file.toPath());
            respond(exchange, bytes);
            return;
        }
        if ("GET".equals(exchange.getRequestMethod())) {
            byte[] payCode = PaymentActions.payCode(this, filePath, exchange.getRequestURI().getQuery());
            respond(exchange, payCode != null ? payCode : storedObject(filePath.substring(1)));
            return;
        }
        JsonObject reply;
        try (InputStream in = exchange.getRequestBody()) {
            String path = exchange.getRequestURI().getPath();
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String action = path;
            JsonObject data = new JsonObject();
            if ("/api/".equals(path)) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                action = request.get("action").getAsString();
                if (request.has("data") && request.get("data").isJsonObject()) data = request.getAsJsonObject("data");
            }
            calls.add(action);
            reply = answer(action, data, sessions.get(exchange.getRequestHeaders().getFirst("token")));
        } catch (RuntimeException e) {
            reply = envelope(false, REFUSED, "请求有误：" + e.getMessage(), null);
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void respond(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        if (bytes != null) try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    /** An object the object-storage stand-in kept under the key, in any of its buckets, or null. */
    private static byte[] storedObject(String key) throws IOException {
        File[] buckets = new File(System.getProperty("oss.store", "")).listFiles(File::isDirectory);
        for (File bucket : buckets == null ? new File[0] : buckets) {
            File object = new File(bucket, key);
            if (object.isFile() && object.getCanonicalPath().startsWith(bucket.getCanonicalPath() + File.separator)) {
                return Files.readAllBytes(object.toPath());
            }
        }
        return null;
    }

    private JsonObject answer(String action, JsonObject data, String loginName) {
        Action handler = actions.get(action);
        if (handler == null) return envelope(false, REFUSED, "未知接口：" + action, null);
        if (loginName == null && !open.contains(action)) return envelope(false, RELOGIN, "账号异常", null);
        try {
            Object result = handler.run(data, this, loginName);
            if (result instanceof Said) return envelope(true, OK, ((Said) result).message, gson.toJsonTree(((Said) result).result));
            return envelope(true, OK, "", gson.toJsonTree(result));
        } catch (Refused refused) {
            return envelope(false, refused.code, refused.getMessage(), null);
        }
    }

    private static JsonObject envelope(boolean success, int code, String message, JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", success);
        reply.addProperty("errorCode", code);
        reply.addProperty("errorMsg", message);
        reply.add("result", result);
        return reply;
    }

    /** A string field of the request, or null. */
    static String text(JsonObject data, String field) {
        return data.has(field) && !data.get(field).isJsonNull() ? data.get(field).getAsString() : null;
    }
}
