// Stand-in for the app's backend (see AppServer): the many plain list/detail/add/update/delete/toggle/like
// routes, each described by one entry of data/routes.json (table, scope, which request fields filter or fill
// which row fields) and answered from the stored rows.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Fail;
import server.AppServer.Req;
import server.Store.User;

/**
 * Registers one route per row of the routes table when install is called, under that row's prefix
 * list or "api" by default, so routes added to the table later get no route. Each call checks
 * sign-in, which is required for user scope, for any op besides list and detail, or when the
 * spec's auth is "1". It then applies the spec's op under the store's lock, either to the user's
 * own rows or to the shared table. Answers built by view are copies of rows, shaped by the spec's
 * join, alias, arrays, json, ints, flags and dates entries, while add, update, delete, toggle and
 * like change the stored rows themselves.
 */
final class Tables {
    private Tables() {
    }

    @SuppressWarnings("unchecked")
    static void install(AppServer s) {
        Store st = s.store;
        for (Map<String, Object> spec : st.table("routes")) {
            List<Object> prefixes = (List<Object>) spec.getOrDefault("prefix", Arrays.asList((Object) "api"));
            String[] pre = new String[prefixes.size()];
            for (int i = 0; i < pre.length; i++) pre[i] = prefixes.get(i).toString();
            s.route(Store.s(spec, "path"), r -> call(st, spec, r), pre);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> map(Map<String, Object> spec, String k) {
        Map<String, String> out = new LinkedHashMap<>();
        Object o = spec.get(k);
        if (o instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) out.put(e.getKey(), String.valueOf(e.getValue()));
        } else if (o instanceof List) {
            for (Object x : (List<Object>) o) out.put(x.toString(), x.toString());
        }
        return out;
    }

    private static List<Map<String, Object>> rows(Store st, Map<String, Object> spec, User u) {
        return "user".equals(Store.s(spec, "scope")) ? st.rows(u, Store.s(spec, "table")) : st.table(Store.s(spec, "table"));
    }

    private static boolean matches(Map<String, Object> row, Map<String, String> match, Req r) {
        for (Map.Entry<String, String> m : match.entrySet()) {
            // "uid_self" stands for the signed-in user
            String v = m.getKey().equals("uid_self") ? (r.user == null ? "-" : r.user.id()) : r.str(m.getKey());
            if (!v.isEmpty() && !"0".equals(v) && !v.equals(Store.s(row, m.getValue()))) return false;
        }
        return true;
    }

    static Object call(Store st, Map<String, Object> spec, Req r) throws Fail {
        String op = Store.s(spec, "op");
        boolean userScope = "user".equals(Store.s(spec, "scope"));
        boolean needAuth = userScope || !"list".equals(op) && !"detail".equals(op) || "1".equals(Store.s(spec, "auth"));
        User u = st.auth(r, needAuth);
        Map<String, String> match = map(spec, "match");
        synchronized (st) {
            List<Map<String, Object>> rows = rows(st, spec, u);
            switch (op) {
                case "list": {
                    List<Map<String, Object>> out = new ArrayList<>();
                    for (Map<String, Object> row : rows) {
                        if ("0".equals(Store.s(row, "status")) && !userScope) continue;
                        if (matches(row, match, r)) out.add(view(st, spec, u, row, r));
                    }
                    if (!"asc".equals(Store.s(spec, "order"))) java.util.Collections.reverse(out);
                    int total = out.size();
                    List<Map<String, Object>> page = "none".equals(Store.s(spec, "paging")) ? out : r.page(out);
                    if (total == 0 && "1".equals(Store.s(spec, "empty_1002"))) throw new Fail("1002", "暂无数据");
                    String wrap = Store.s(spec, "wrap");
                    if (wrap.isEmpty()) return page;
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put(wrap, page);
                    d.put("count", total);
                    d.put("page", r.page());
                    return d;
                }
                case "detail": {
                    Map<String, Object> row = find(rows, spec, r);
                    if (row == null) throw new Fail("1002", "暂无数据");
                    if (!Store.s(spec, "hits").isEmpty()) row.put(Store.s(spec, "hits"), Routes.num(row, Store.s(spec, "hits")) + 1);
                    return view(st, spec, u, row, r);
                }
                case "add": {
                    Map<String, String> fields = map(spec, "fields");
                    for (Object k : (List<?>) spec.getOrDefault("require", new ArrayList<>())) {
                        if (r.str(k.toString()).trim().isEmpty()) throw new Fail("1", Store.s(spec, "require_msg").isEmpty() ? "请填写完整信息" : Store.s(spec, "require_msg"));
                    }
                    Map<String, String> merge = map(spec, "merge");
                    if (!merge.isEmpty()) {
                        for (Map<String, Object> row : rows) {
                            if (matches(row, merge, r)) {
                                String inc = Store.s(spec, "inc");
                                row.put(inc, String.valueOf(Routes.num(row, inc) + Math.max(1, r.integer(inc, 1))));
                                return idOf(row);
                            }
                        }
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", st.newId());
                    for (Map.Entry<String, String> f : fields.entrySet()) row.put(f.getValue(), r.str(f.getKey()));
                    // fields the app sends Base64-encoded (comment texts)
                    for (String k : map(spec, "base64").keySet()) row.put(k, new String(java.util.Base64.getMimeDecoder().decode(Store.s(row, k)), java.nio.charset.StandardCharsets.UTF_8));
                    row.put("uid", u.id());
                    row.put("nickname", u.get("nickname"));
                    row.put("avatar", u.get("avatar"));
                    row.put("addtime", Routes.now());
                    row.put("status", "1");
                    for (Map.Entry<String, String> d : map(spec, "defaults").entrySet()) row.putIfAbsent(d.getKey(), d.getValue());
                    if ("1".equals(Store.s(spec, "single_default")) && "1".equals(Store.s(row, "is_default"))) {
                        for (Map<String, Object> o : rows) o.put("is_default", "0");
                    }
                    rows.add(row);
                    String parentCount = Store.s(spec, "parent_count");
                    if (!parentCount.isEmpty()) bumpParent(st, spec, r, 1);
                    Map<String, Object> added = idOf(row);
                    added.put("status", row.get("status"));
                    return added;
                }
                case "update": {
                    Map<String, Object> row = find(rows, spec, r);
                    if (row == null || !userScope && !u.id().equals(Store.s(row, "uid"))) throw new Fail("1002", "记录不存在");
                    for (Map.Entry<String, String> f : map(spec, "fields").entrySet()) {
                        if (r.params.containsKey(f.getKey())) row.put(f.getValue(), r.str(f.getKey()));
                    }
                    if ("1".equals(Store.s(spec, "single_default")) && "1".equals(Store.s(row, "is_default"))) {
                        for (Map<String, Object> o : rows) if (o != row) o.put("is_default", "0");
                    }
                    return idOf(row);
                }
                case "delete": {
                    String key = Store.s(spec, "key").isEmpty() ? "id" : Store.s(spec, "key");
                    String param = Store.s(spec, "param").isEmpty() ? "id" : Store.s(spec, "param");
                    List<String> ids = Arrays.asList(r.str(param).split("[,\\s]+"));
                    int before = rows.size();
                    rows.removeIf(row -> ids.contains(Store.s(row, key)) && (userScope || u.id().equals(Store.s(row, "uid"))));
                    if (rows.size() == before) throw new Fail("1002", "记录不存在");
                    return null;
                }
                case "toggle": {
                    for (Map<String, Object> row : rows) {
                        if (matches(row, map(spec, "key"), r) && sameKey(row, map(spec, "key"), r)) {
                            rows.remove(row);
                            return status("0");
                        }
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", st.newId());
                    for (Map.Entry<String, String> f : map(spec, "key").entrySet()) row.put(f.getValue(), r.str(f.getKey()));
                    for (Map.Entry<String, String> f : map(spec, "fields").entrySet()) row.put(f.getValue(), r.str(f.getKey()));
                    row.put("addtime", Routes.now());
                    rows.add(row);
                    return status("1");
                }
                case "like": {
                    // one like per user and row; the row's counter follows
                    Map<String, Object> row = find(rows, spec, r);
                    if (row == null) throw new Fail("1002", "内容不存在");
                    List<Map<String, Object>> likes = st.rows(u, "likes");
                    String tag = Store.s(spec, "table") + ":" + Store.s(row, "id");
                    String counter = Store.s(spec, "counter").isEmpty() ? "like_num" : Store.s(spec, "counter");
                    for (Map<String, Object> l : likes) {
                        if (tag.equals(Store.s(l, "tag"))) {
                            likes.remove(l);
                            row.put(counter, String.valueOf(Math.max(0, Routes.num(row, counter) - 1)));
                            Map<String, Object> d = status("0");
                            d.put("num", row.get(counter));
                            return d;
                        }
                    }
                    Map<String, Object> l = new LinkedHashMap<>();
                    l.put("tag", tag);
                    likes.add(l);
                    if (!u.id().equals(Store.s(row, "uid"))) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("msg_type", 1);
                        m.put("from_name", u.get("nickname"));
                        m.put("from_avatar", u.get("avatar"));
                        m.put("title", "赞了你");
                        m.put("content", Store.s(row, "title").isEmpty() ? Store.s(row, "content") : Store.s(row, "title"));
                        m.put("other_id", Store.s(row, "id"));
                        RoutesMine.notify(st, Store.s(row, "uid"), "system", m);
                    }
                    row.put(counter, String.valueOf(Routes.num(row, counter) + 1));
                    Map<String, Object> d = status("1");
                    d.put("num", row.get(counter));
                    return d;
                }
                case "close_account": {
                    if (!st.checkSms(u.get("tel"), r.str("code"))) throw new Fail("1", "验证码错误或已失效");
                    u.set("status", "2");
                    st.endSessions(u, "10005");
                    return null;
                }
                default:
                    throw new Fail("500", "unknown op " + op);
            }
        }
    }

    private static boolean sameKey(Map<String, Object> row, Map<String, String> key, Req r) {
        for (Map.Entry<String, String> k : key.entrySet()) {
            if (!r.str(k.getKey()).equals(Store.s(row, k.getValue()))) return false;
        }
        return true;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, Map<String, Object> spec, Req r) {
        String key = Store.s(spec, "key").isEmpty() ? "id" : Store.s(spec, "key");
        String param = Store.s(spec, "param").isEmpty() ? "id" : Store.s(spec, "param");
        for (Map<String, Object> row : rows) {
            if (!r.str(param).isEmpty() && r.str(param).equals(Store.s(row, key))) return row;
        }
        return null;
    }

    private static void bumpParent(Store st, Map<String, Object> spec, Req r, int by) {
        Map<String, String> pc = map(spec, "parent_count");
        // {"table": "...", "param": "...", "field": "..."}
        Map<String, Object> parent = st.find(pc.get("table"), "id", r.str(pc.get("param")));
        if (parent == null) return;
        parent.put(pc.get("field"), String.valueOf(Routes.num(parent, pc.get("field")) + by));
        if (r.user != null && !r.user.id().equals(Store.s(parent, "uid"))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("msg_type", 2);
            m.put("from_name", r.user.get("nickname"));
            m.put("from_avatar", r.user.get("avatar"));
            m.put("title", "评论了你");
            m.put("content", Store.s(parent, "title"));
            m.put("other_id", Store.s(parent, "id"));
            RoutesMine.notify(st, Store.s(parent, "uid"), "system", m);
        }
    }

    /** A row as answered: a copy, joined fields from another table, the user's own state (is_buy, is_like). */
    private static Map<String, Object> view(Store st, Map<String, Object> spec, User u, Map<String, Object> row, Req r) {
        Map<String, Object> v = Routes.copy(row);
        Map<String, String> join = map(spec, "join");
        if (!join.isEmpty()) {
            Map<String, Object> other = st.find(join.get("table"), "id", Store.s(row, join.get("on")));
            if (other != null) {
                for (Map.Entry<String, Object> e : other.entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("status")) v.putIfAbsent(e.getKey(), Json.copy(e.getValue()));
                }
            }
        }
        if ("courses".equals(Store.s(spec, "table")) || "courses".equals(join.get("table"))) {
            String cid = "courses".equals(Store.s(spec, "table")) ? Store.s(row, "id") : Store.s(row, join.get("on"));
            v.put("is_buy", Shop.owns(st, u, cid) ? "1" : "0");
            Map<String, Object> c = st.find("courses", "id", cid);
            if (c != null) v.put("stamp", RoutesLearn.stamp(c));
        }
        if (u != null) {
            String tag = Store.s(spec, "table") + ":" + Store.s(row, "id");
            boolean liked = false;
            for (Map<String, Object> l : st.rows(u, "likes")) liked |= tag.equals(Store.s(l, "tag"));
            v.put("is_like", liked ? "1" : "0");
        }
        // the keys the app's entity reads: renamed fields, avatars as addresses, comma lists as arrays, numbers, flags, readable times
        for (Map.Entry<String, String> a : map(spec, "alias").entrySet()) v.put(a.getKey(), v.containsKey(a.getValue()) ? Json.copy(v.get(a.getValue())) : "");
        for (String k : map(spec, "avatars").keySet()) v.put(k, Routes.avatarUrl(r, v.get(k)));
        for (String k : map(spec, "arrays").keySet()) {
            if (!(v.get(k) instanceof List)) v.put(k, RoutesMine.split(Store.s(v, k)));
        }
        for (String k : map(spec, "json").keySet()) {
            Object o = v.get(k);
            if (o instanceof String && ((String) o).trim().startsWith("[")) {
                try {
                    o = Json.parse((String) o);
                } catch (RuntimeException e) {
                    o = null;
                }
            }
            v.put(k, o instanceof List ? o : new ArrayList<>());
        }
        for (String k : map(spec, "ints").keySet()) v.put(k, (int) Routes.num(v, k));
        for (Map.Entry<String, String> f : map(spec, "flags").entrySet()) {
            Object o = v.get(f.getValue());
            v.put(f.getKey(), o instanceof List ? (((List<?>) o).isEmpty() ? "0" : "1") : Store.s(v, f.getValue()).isEmpty() ? "0" : "1");
        }
        for (String k : map(spec, "dates").keySet()) v.put(k, RoutesMine.time(v.get(k)));
        return v;
    }

    private static Map<String, Object> idOf(Map<String, Object> row) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", row.get("id"));
        return d;
    }

    private static Map<String, Object> status(String s) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("status", s);
        return d;
    }
}
