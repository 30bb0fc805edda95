// Stand-in for the app's backend (see AppServer): the server's state. Seeded from the JSON files in the data
// folder (read once at start, never written back), then changed in memory by the calls: accounts, tokens,
// SMS codes, and per-user rows (orders, cart, notes, answers, collections...).
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class Store {
    /** A signed-in session ends after 30 days without use. */
    static final long SESSION_MS = 30L * 24 * 3600 * 1000;
    /** An SMS code is good for 5 minutes, and one is sent at most every 60 seconds per number. */
    static final long SMS_MS = 5 * 60 * 1000, SMS_GAP_MS = 60 * 1000;

    final Path dir;
    private final Map<String, Object> tables = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<String, Map<String, List<Map<String, Object>>>> userRows = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);
    /** Files sent to Uploads/uploadImg, by the path the answer named. */
    final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    static final class Session {
        final String uid;
        long lastUse;
        /** "" = valid, else the errcode a call with this token gets (10003 signed in elsewhere). */
        String lost = "";

        Session(String uid) {
            this.uid = uid;
            this.lastUse = System.currentTimeMillis();
        }
    }

    /** An account row of users.json. status "1" active, "0" disabled by the school, "2" closed by the user. */
    static final class User {
        final Map<String, Object> row;

        User(Map<String, Object> row) {
            this.row = row;
        }

        String id() {
            return s(row, "id");
        }

        String get(String k) {
            return s(row, k);
        }

        void set(String k, Object v) {
            row.put(k, v);
        }
    }

    Store(Path dir) throws IOException {
        this.dir = dir;
        if (Files.isDirectory(dir)) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.json")) {
                for (Path p : ds) {
                    String name = p.getFileName().toString();
                    tables.put(name.substring(0, name.length() - 5),
                            Json.parse(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)));
                }
            }
        }
    }

    // ---- seeded tables ----

    /** The live rows of data/NAME.json (a JSON array); an empty list is created for a missing file. */
    @SuppressWarnings("unchecked")
    synchronized List<Map<String, Object>> table(String name) {
        Object t = tables.get(name);
        if (!(t instanceof List)) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return (List<Map<String, Object>>) t;
    }

    /** The live object of data/NAME.json (a JSON object). */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> obj(String name) {
        Object t = tables.get(name);
        if (!(t instanceof Map)) {
            t = new LinkedHashMap<>();
            tables.put(name, t);
        }
        return (Map<String, Object>) t;
    }

    synchronized Map<String, Object> find(String table, String key, String value) {
        for (Map<String, Object> m : table(table)) {
            if (value != null && value.equals(s(m, key))) return m;
        }
        return null;
    }

    synchronized List<Map<String, Object>> where(String table, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : table(table)) {
            if (value == null || value.isEmpty() || value.equals(s(m, key))) out.add(m);
        }
        return out;
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    // ---- accounts and sessions ----

    synchronized User userByTel(String tel) {
        Map<String, Object> m = find("users", "tel", tel);
        return m == null ? null : new User(m);
    }

    synchronized User userById(String id) {
        Map<String, Object> m = find("users", "id", id);
        return m == null ? null : new User(m);
    }

    static String passHash(String salt, String password) {
        return Crypto.sha256Hex(salt + ":" + password);
    }

    synchronized boolean checkPassword(User u, String password) {
        String salt = u.get("salt");
        return !u.get("pass").isEmpty() && u.get("pass").equals(passHash(salt, password));
    }

    synchronized void setPassword(User u, String password) {
        String salt = Crypto.randomHex(8);
        u.set("salt", salt);
        u.set("pass", passHash(salt, password));
    }

    synchronized User register(String tel, String password, String invite) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", newId());
        row.put("tel", tel);
        row.put("nickname", "学员" + tel.substring(Math.max(0, tel.length() - 4)));
        row.put("avatar", "");
        row.put("status", "1");
        row.put("vip_level", "0");
        row.put("money", "0.00");
        row.put("invite", invite == null ? "" : invite);
        row.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        table("users").add(row);
        User u = new User(row);
        if (password != null && !password.isEmpty()) setPassword(u, password);
        else {
            row.put("salt", "");
            row.put("pass", "");
        }
        return u;
    }

    /** Issues a new token; the user's earlier tokens now answer 10003 (signed in on another device). */
    synchronized String login(User u) {
        for (Session s : sessions.values()) {
            if (s.uid.equals(u.id()) && s.lost.isEmpty()) s.lost = "10003";
        }
        String token = Crypto.randomHex(16);
        sessions.put(token, new Session(u.id()));
        return token;
    }

    synchronized void logout(String token) {
        sessions.remove(token);
    }

    /** Ends every session of the user with the given code (10004 disabled, 10005 account closed). */
    synchronized void endSessions(User u, String code) {
        for (Session s : sessions.values()) {
            if (s.uid.equals(u.id())) s.lost = code;
        }
    }

    /**
     * The signed-in user of the request. With required=false a missing or dead token gives null (a guest);
     * with required=true: no token 1004, unknown or timed-out token 10002, replaced by a newer sign-in 10003,
     * account disabled 10004, account closed 10005.
     */
    synchronized User auth(AppServer.Req r, boolean required) throws AppServer.Fail {
        String token = r.token();
        if (token.isEmpty()) {
            if (required) throw new AppServer.Fail("1004", "请先登录");
            return null;
        }
        Session s = sessions.get(token);
        long now = System.currentTimeMillis();
        String code = "";
        String msg = "";
        if (s == null || now - s.lastUse > SESSION_MS) {
            code = "10002";
            msg = "登录已失效，请重新登录";
        } else if (!s.lost.isEmpty()) {
            code = s.lost;
        }
        User u = s == null ? null : userById(s.uid);
        if (code.isEmpty() && u != null) {
            if ("0".equals(u.get("status"))) code = "10004";
            else if ("2".equals(u.get("status"))) code = "10005";
        }
        if (code.equals("10003")) msg = "您的账号已在其他设备登录，如非本人操作请及时修改密码";
        if (code.equals("10004")) msg = "您的账号已被禁用，请联系客服";
        if (code.equals("10005")) msg = "您的账号已注销";
        if (!code.isEmpty() || u == null) {
            if (required) throw new AppServer.Fail(code.isEmpty() ? "10002" : code, msg.isEmpty() ? "登录已失效，请重新登录" : msg);
            return null;
        }
        s.lastUse = now;
        r.user = u;
        return u;
    }

    // ---- SMS codes ----

    /** Issues a 4-digit code (what every code field takes) for the number; throws when one was sent less than a minute ago. */
    synchronized String issueSms(String tel) throws AppServer.Fail {
        String[] old = sms.get(tel);
        long now = System.currentTimeMillis();
        if (old != null && now - Long.parseLong(old[1]) < SMS_GAP_MS) throw new AppServer.Fail("1", "验证码发送过于频繁，请稍后再试");
        String code = String.format("%04d", Crypto.randomInt(10000));
        sms.put(tel, new String[]{code, String.valueOf(now)});
        System.out.println("[server] SMS to " + tel + ": " + code);
        return code;
    }

    /** A code is used up by a successful check. */
    synchronized boolean checkSms(String tel, String code) {
        String[] c = sms.get(tel);
        if (c == null || code == null || !c[0].equals(code.trim())) return false;
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > SMS_MS) return false;
        sms.remove(tel);
        return true;
    }

    synchronized String smsCode(String tel) {
        String[] c = sms.get(tel);
        return c == null ? null : c[0];
    }

    // ---- per-user state ----

    /** The user's live rows of a kind ("orders", "cart", "notes", "answers", "collects", ...). */
    synchronized List<Map<String, Object>> rows(User u, String kind) {
        return userRows.computeIfAbsent(u.id(), k -> new HashMap<>()).computeIfAbsent(kind, k -> {
            List<Map<String, Object>> l = new ArrayList<>();
            // seeded rows for this user, e.g. data/user_orders.json rows with "uid"
            for (Map<String, Object> m : table("user_" + kind)) {
                if (u.id().equals(s(m, "uid"))) l.add(m);
            }
            return l;
        });
    }

    // ---- helpers ----

    static String s(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v.toString();
    }
}
