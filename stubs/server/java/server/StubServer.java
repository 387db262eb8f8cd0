package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: it answers the paths that the app's API
 * interfaces name, with the Entity envelope {code, msg, err, data}, from the data that it keeps in
 * memory, seeded from the JSON files in stubs/server/resources/server: one area of paths a class,
 * each path served by one of them. The data that several areas read is kept once: the users,
 * sections, grades and subjects here (AccountApi fills them from account.json), the course catalogue
 * with its collections and play records in CourseApi, and the uploaded files here. The files that
 * the data names (files/..., e.g. question figures) are served from resources/server/files. Form and
 * multipart posts are both read.
 * Run alone with: mvn -q test-compile exec:java -Dexec.mainClass=server.StubServer -Dexec.classpathScope=test
 */
public class StubServer {

    /** One path's answer: the data of a successful Entity, or an {@link ApiError}. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** A failed Entity: its code and message. */
    public static class ApiError extends Exception {
        public final int code;
        /** The failed Entity's data, for the failures whose data the app reads (e.g. 10429's certUrl). */
        public final Object data;

        public ApiError(int code, String message) {
            this(code, message, null);
        }

        public ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** A web page that the app's web views open: its HTML. */
    public interface Page {
        String render(Request request) throws ApiError;
    }

    /** The form fields of one call; uploaded files come as their bytes. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;

        Request(String path, Map<String, String> params, Map<String, byte[]> files) {
            this.path = path;
            this.params = params;
            this.files = files;
        }

        public String get(String name) throws ApiError {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError(400, "缺少参数 " + name);
            }
            return value;
        }

        public String get(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int getInt(String name) throws ApiError {
            try {
                return Integer.parseInt(get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数 " + name + " 不是数字");
            }
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    static {
        // Replies go out at once, as a backend's do: without it each reply waits ~40 ms on the
        // client's delayed acknowledgement of the headers written before the body.
        System.setProperty("sun.net.httpserver.nodelay", "true");
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    /** The accounts by uid, each the JSON of the app's UserInfo; AccountApi keeps them, any area reads them. */
    public final Map<Integer, JsonObject> users = new HashMap<>();
    /** The school sections with their grades (php/system/api/all_xueduan); AccountApi keeps them. */
    public JsonArray sections = new JsonArray();
    /** The subjects, each with the grades that learn it (php/teacher/api/xueke_list); AccountApi keeps them. */
    public JsonArray subjects = new JsonArray();
    /** Uploaded files by path (e.g. "uploads/upload1_5f3a.jpg"), served back by GET as they were sent. */
    public final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpServer http;
    private int tokens;
    private int uploads;
    /** The guest token issued last. */
    public volatile String lastToken;

    public StubServer() {
        AccountApi.register(this);
        HomeApi.register(this);
        CourseApi.register(this);
        ClassApi.register(this);
        QuestionApi.register(this);
        MineApi.register(this);
        DictionaryApi.register(this);
        OralApi.register(this);
        CompositionApi.register(this);
        handle("php/open/index/get_token", request -> {
            JsonObject token = new JsonObject();
            lastToken = "guest-" + (++tokens) + "-" + Long.toHexString(System.nanoTime());
            token.addProperty("access_token", lastToken);
            return token;
        });
        // Every upload (avatars, answer photos) is kept under uploads/ and served back from there.
        handle("php/open/upload/upload_qiniu", request -> {
            request.get("token");
            byte[] file = request.files.get("file");
            if (file == null || file.length == 0) {
                throw new ApiError(400, "没有收到上传的文件");
            }
            String saveName = "upload" + (++uploads) + "_" + Long.toHexString(System.nanoTime()) + ".jpg";
            files.put("uploads/" + saveName, file);
            JsonObject upload = new JsonObject();
            upload.addProperty("url", url("uploads/" + saveName));
            upload.addProperty("saveName", saveName);
            upload.addProperty("size", file.length);
            return upload;
        });
    }

    /** The user that the server keeps under uid, else the refusal that sends the app back to log-in. */
    public JsonObject user(int uid) throws ApiError {
        JsonObject user = users.get(uid);
        if (user == null) {
            throw new ApiError(10464, "用户不存在，请重新登录");
        }
        return user;
    }

    public void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public void page(String path, Page page) {
        pages.put(path, page);
    }

    /** The address under which this server serves path, e.g. for a page's link. */
    public String url(String path) {
        return "http://localhost:" + http.getAddress().getPort() + "/" + path;
    }

    /** The port of Maven's server.url (the app's BuildConfig.SERVER_URL), 8089 by default. */
    public static int configuredPort() {
        return URI.create(System.getProperty("server.url", "http://localhost:8089/")).getPort();
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (pages.containsKey(path)) {
            servePage(path, exchange);
            return;
        }
        byte[] file = files.get(path);
        if (file == null && path.startsWith("files/") && StubServer.class.getResource("/server/" + path) != null) {
            file = readAll(StubServer.class.getResourceAsStream("/server/" + path));
        }
        if (file != null) {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Map<String, Object> entity = new LinkedHashMap<>();
        Handler handler = handlers.get(path);
        int status = 200;
        if (handler == null) {
            status = 404;
            entity.put("code", 404);
            entity.put("msg", "no such path: " + path);
        } else {
            try {
                Request request = read(path, exchange);
                Object result;
                synchronized (this) {
                    result = handler.handle(request);
                }
                entity.put("code", 200);
                entity.put("msg", "success");
                entity.put("err", "");
                entity.put("data", result);
            } catch (ApiError e) {
                entity.put("code", e.code);
                entity.put("msg", e.getMessage());
                entity.put("err", e.getMessage());
                entity.put("data", e.data);
            }
        }
        byte[] body = GSON.toJson(entity).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void servePage(String path, HttpExchange exchange) throws IOException {
        String html;
        int status = 200;
        try {
            Request request = read(path, exchange);
            synchronized (this) {
                html = pages.get(path).render(request);
            }
        } catch (ApiError e) {
            status = 400;
            html = "<html><body><p>" + e.getMessage() + "</p></body></html>";
        }
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request read(String path, HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), params, files);
        } else {
            String query = exchange.getRequestURI().getRawQuery();
            parseForm(query == null ? "" : query, params);
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return new Request(path, params, files);
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void readMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The page of all that curr (from 1) and limits name, as the app's EList reads it. */
    public static JsonObject eList(Iterable<? extends JsonElement> all, int curr, int limits) {
        JsonArray list = new JsonArray();
        int i = 0;
        for (JsonElement item : all) {
            if (i >= (curr - 1) * limits && i < curr * limits) {
                list.add(item);
            }
            i++;
        }
        JsonObject page = new JsonObject();
        page.addProperty("curr", curr);
        page.addProperty("limits", limits);
        page.addProperty("total", i);
        page.add("list", list);
        return page;
    }

    /** The same page, of the request's curr and limits (1 and 50 when absent). */
    public static JsonObject eList(Iterable<? extends JsonElement> all, Request request) {
        return eList(all, Math.max(1, request.getInt("curr", 1)), Math.max(1, request.getInt("limits", 50)));
    }

    /** The data that an area keeps, from resources/server/NAME (a fresh copy for each server). */
    public static JsonObject load(String name) {
        InputStream in = StubServer.class.getResourceAsStream("/server/" + name);
        if (in == null) {
            throw new IllegalStateException("no stubs/server/resources/server/" + name);
        }
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        new StubServer().start(port);
        System.out.println("stubs/server listening on http://localhost:" + port + "/");
    }
}
