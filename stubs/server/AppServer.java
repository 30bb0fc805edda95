// Stand-in for the app's backend server (the hosts in http/UrlTools and AppConfig): a plain JDK HTTP server on
// 127.0.0.1 that answers the app's /api/, /tkapi/, /shop/ and /crmapi/ routes from the seeded data in
// stubs/server/data/ and the state the calls build up (accounts, tokens, orders, notes, answers...).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class AppServer {

    /** One route: computes the "data" of the answer, or throws Fail for an error answer. */
    interface Route {
        Object call(Req r) throws Fail;
    }

    /** An error answer {"errcode":code,"msg":msg,"data":data}. */
    static final class Fail extends Exception {
        final String code;
        final Object data;

        Fail(String code, String msg) {
            this(code, msg, null);
        }

        Fail(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** Returned by a route whose answer needs keys beside errcode/msg/data (e.g. "str" for AES). */
    static final class Body {
        final Map<String, Object> extra = new LinkedHashMap<>();
        final Object data;
        String msg = "success";

        Body(Object data) {
            this.data = data;
        }

        Body put(String k, Object v) {
            extra.put(k, v);
            return this;
        }
    }

    /** An answer that is not JSON (an H5 page, a file). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A parsed request: query, form or multipart fields (marvel merged in, tel/password decrypted), headers. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final String base;
        Store.User user;

        Req(String method, String path, String base) {
            this.method = method;
            this.path = path;
            this.base = base;
        }

        String str(String k) {
            String v = params.get(k);
            return v == null ? "" : v;
        }

        String str(String k, String def) {
            String v = params.get(k);
            return v == null || v.isEmpty() ? def : v;
        }

        int integer(String k, int def) {
            try {
                return Integer.parseInt(str(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String token() {
            String t = headers.get("token");
            if (t == null || t.isEmpty()) t = params.get("token");
            return t == null ? "" : t.trim();
        }

        /** page is 1-based; limit defaults to 20 (the app's page size). */
        int page() {
            return Math.max(1, integer("page", 1));
        }

        int limit() {
            int l = integer("limit", 0);
            if (l <= 0) l = integer("pagesize", 0);
            if (l <= 0) l = integer("size", 0);
            return l <= 0 ? 20 : l;
        }

        <T> List<T> page(List<T> all) {
            int from = (page() - 1) * limit();
            if (from >= all.size()) return new java.util.ArrayList<>();
            return new java.util.ArrayList<>(all.subList(from, Math.min(all.size(), from + limit())));
        }
    }

    private final HttpServer http;
    final Store store;
    final Crypto crypto;
    /** The rooms' chat broker, started and stopped with the server. */
    final Broker broker;
    private final Map<String, Route> routes = new HashMap<>();

    private AppServer(int port, Path dataDir) throws IOException {
        store = new Store(dataDir);
        crypto = new Crypto(dataDir.resolve("rsa_private_key.pem"));
        Tables.install(this);
        Routes.install(this);
        RoutesHome.install(this);
        RoutesTiku.install(this);
        Shop.install(this);
        RoutesLearn.install(this);
        RoutesMine.install(this);
        ShopMall.install(this);
        RoutesMyTk.install(this);
        RoutesCrm.install(this);
        RoutesExam.install(this);
        RoutesMallForum.install(this);
        RoutesAdviser.install(this);
        RoutesLearnServices.install(this);
        RoutesSchool.install(this);
        RoutesCourseList.install(this);
        RoutesPractice.install(this);
        RoutesLive.install(this);
        broker = Broker.start();
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        } catch (IOException e) {
            broker.stop();
            throw e;
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the data folder stubs/server/data. */
    public static AppServer start(int port) {
        return start(port, defaultDataDir());
    }

    public static AppServer start(int port, Path dataDir) {
        try {
            return new AppServer(port, dataDir);
        } catch (IOException e) {
            throw new IllegalStateException("server did not start", e);
        }
    }

    /** System property "server.data", else stubs/server/data under the working directory or one of its parents. */
    static Path defaultDataDir() {
        String p = System.getProperty("server.data");
        if (p != null && !p.isEmpty()) return Paths.get(p);
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path d = dir.resolve("stubs/server/data");
            if (Files.isDirectory(d)) return d;
            dir = dir.getParent();
        }
        return Paths.get("stubs/server/data");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        broker.stop();
    }

    /** The last SMS code the server issued to this phone number (what the user would read on the phone). */
    public String smsCode(String tel) {
        return store.smsCode(tel);
    }

    /** Registers a route "prefix/Controller/action" for each prefix given ("api", "tkapi", "shop", "crmapi"). */
    void route(String path, Route r, String... prefixes) {
        if (prefixes.length == 0) {
            routes.put(path.toLowerCase(Locale.ROOT), r);
        }
        for (String p : prefixes) routes.put((p + "/" + path).toLowerCase(Locale.ROOT), r);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
        Req r = new Req(ex.getRequestMethod(), path, base);
        int status = 200;
        Object answer;
        try {
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            parse(ex, r);
            Route route = routes.get(path.toLowerCase(Locale.ROOT));
            byte[] uploaded = store.uploads.get(path);
            Path seeded = store.dir.resolve("files").resolve(path).normalize();
            if (route == null && uploaded == null && !path.isEmpty() && seeded.startsWith(store.dir.resolve("files")) && Files.isRegularFile(seeded)) {
                uploaded = Files.readAllBytes(seeded); // seeded pictures and downloads under data/files/
            }
            if (route == null && uploaded != null) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream", uploaded);
                return;
            }
            if (route == null) {
                System.err.println("[server] no route: " + path + " " + r.params.keySet());
                status = 404;
                answer = envelope("404", "接口不存在: " + path, null, null);
            } else {
                Object out = route.call(r);
                if (out instanceof Raw) {
                    send(ex, 200, ((Raw) out).type, ((Raw) out).bytes);
                    return;
                }
                if (out instanceof Body) {
                    Body b = (Body) out;
                    answer = envelope("0", b.msg, b.data, b.extra);
                } else {
                    answer = envelope("0", "success", out, null);
                }
            }
        } catch (Fail f) {
            answer = envelope(f.code, f.getMessage(), f.data, null);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = envelope("500", "服务器错误: " + e, null, null);
        }
        send(ex, status, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> envelope(String code, String msg, Object data, Map<String, Object> extra) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", code);
        m.put("msg", msg);
        m.put("data", data == null ? new LinkedHashMap<>() : data);
        if (extra != null) m.putAll(extra);
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private void parse(HttpExchange ex, Req r) throws Exception {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, r.params);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null) ct = "";
        String lct = ct.toLowerCase(Locale.ROOT);
        if (lct.startsWith("multipart/")) {
            multipart(body, ct, r);
        } else if (lct.contains("json") && body.length > 0) {
            Object o = Json.parse(new String(body, StandardCharsets.UTF_8));
            if (o instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    r.params.put(e.getKey().toString(), e.getValue() == null ? "" : e.getValue() instanceof String ? (String) e.getValue() : Json.write(e.getValue()));
                }
            }
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        String marvel = r.params.remove("marvel");
        if (marvel != null && !marvel.trim().isEmpty()) {
            Object o;
            try {
                o = Json.parse(crypto.rsaDecrypt(marvel));
            } catch (Exception e) {
                throw new Fail("1001", "参数解密失败");
            }
            if (o instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    Object v = e.getValue();
                    r.params.put(e.getKey().toString(), v == null ? "" : v instanceof String ? (String) v : Json.write(v));
                }
            }
        }
        for (String k : new String[]{"tel", "password", "phone", "mobile", "old_password", "new_password"}) {
            if (r.params.containsKey(k)) r.params.put(k, crypto.maybeDecrypt(r.params.get(k)));
        }
    }

    private static void form(String s, Map<String, String> into) throws Exception {
        for (String part : s.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void multipart(byte[] body, String ct, Req r) {
        String boundary = null;
        for (String p : ct.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        // ISO-8859-1 keeps one char per byte, so offsets found in the string are byte offsets.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        int pos = all.indexOf(sep);
        while (pos >= 0) {
            int start = pos + sep.length();
            if (all.startsWith("--", start)) break;
            int headEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + sep, start);
            if (headEnd < 0 || next < 0) break;
            String head = all.substring(start, headEnd);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (name != null) {
                if (file != null) {
                    r.files.put(name, content);
                    r.fileNames.put(name, file);
                } else {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        AppServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("server at " + s.baseUrl() + " data " + s.store.dir + " chat broker " + s.broker.url);
        Thread.currentThread().join();
    }
}
