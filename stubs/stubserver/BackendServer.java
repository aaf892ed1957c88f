// Stand-in for the app's backend server (not served): a small HTTP server on 127.0.0.1 that answers the
// endpoints of utils/ApiStores and v3/net/Api from in-memory state seeded by stubserver/seed.json.
// Answers are {status, msg, data} (status 1 = OK, 4 = session expired, other = error); uploaded pictures are
// served at their addresses; unknown paths get 404.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {

    /** One endpoint: computes the whole answer from the request. */
    public interface Handler {
        JsonObject handle(Request r);
    }

    /** A request as received: its path, its query and form parameters together, and the file of a multipart body (or null). */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final byte[] file;

        Request(String path, Map<String, String> params, byte[] file) {
            this.path = path;
            this.params = params;
            this.file = file;
        }

        /** The parameter, or null when it is absent. */
        public String get(String name) {
            return params.get(name);
        }

        /** The parameter; an absent or empty one answers status -2. */
        public String req(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                throw new BadRequest(name);
            }
            return v;
        }

        public double dbl(String name) {
            try {
                return Double.parseDouble(req(name));
            } catch (NumberFormatException e) {
                throw new BadRequest(name);
            }
        }

        /** An integer parameter, or def when it is absent. */
        public int intOr(String name, int def) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                return def;
            }
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new BadRequest(name);
            }
        }
    }

    static class BadRequest extends RuntimeException {
        BadRequest(String param) {
            super("参数错误：" + param);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;

    public BackendServer() {
        store = Store.fromSeed();
        HomeApi.register(this);
        UserApi.register(this);
        AssembleApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        AccountApi.register(this);
        PersonApi.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.server.createContext("/", s::serve);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Handler h = routes.get(path);
            byte[] picture = store.pictures.get(path);
            if (picture != null) {
                send(ex, 200, "image/jpeg", picture);
                return;
            }
            if (h == null) {
                send(ex, 404, "text/plain; charset=utf-8", "Not Found: " + path);
                return;
            }
            Map<String, String> params = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            byte[] file = type != null && type.startsWith("multipart/form-data") ? filePart(body, type) : null;
            JsonObject answer;
            synchronized (this) {
                try {
                    answer = h.handle(new Request(path, params, file));
                } catch (BadRequest e) {
                    answer = fail(-2, e.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer));
        } finally {
            ex.close();
        }
    }

    private static void parse(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** The content of the first part of a multipart body that carries a file name, or null. */
    private static byte[] filePart(byte[] body, String type) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head >= 0 && part.substring(0, head).contains("filename=")) {
                return part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** {status:1, msg:"成功", data}. */
    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", "成功");
        o.add("data", data);
        return o;
    }

    /** {status, msg} with no data. */
    public static JsonObject fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    /** The answer to a token the server does not know. */
    public static JsonObject expired() {
        return fail(4, "登录已失效，请重新登录");
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in backend on " + s.baseUrl());
        Thread.currentThread().join();
    }
}
