// Stand-in for the app's backend (see AppServer): the mall home and its goods modules, course-book claims, the
// after-sale detail and the web shop's order-confirm page; the forum's comments with replies, likes, teacher follows,
// posting and case reports; activity details and the drug inquiry. Seeded from data/mall_forum_seed.json.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Fail;
import server.AppServer.Raw;
import server.AppServer.Req;
import server.Store.User;

final class RoutesMallForum {
    private RoutesMallForum() {
    }

    /** The app's subjects for course books (Activity_Get_Book_Mode). */
    private static final Map<String, String> SUBJECTS = new LinkedHashMap<>();

    static {
        SUBJECTS.put("1", "执业");
        SUBJECTS.put("2", "助理");
        SUBJECTS.put("3", "主治");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    private static Map<String, Object> wrap(String k, Object v) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put(k, v);
        return d;
    }

    /** The list items of the goods named, in that order, leaving out goods that are gone or off sale. */
    static List<Object> goodsItems(Store st, Object ids) {
        List<Object> out = new ArrayList<>();
        for (Object id : RoutesHome.list(ids)) {
            Map<String, Object> g = st.find("goods", "id", id.toString());
            if (g != null && !"0".equals(Store.s(g, "status"))) out.add(ShopMall.listItem(st, g));
        }
        return out;
    }

    /** A mall home module's goods for "look more" (index: the tab of a multi-tab module), or null for no such module. */
    static List<Object> moduleGoods(Store st, String id, int index) {
        for (Object o : RoutesHome.list(st.obj("mall_forum_seed").get("shop_home"))) {
            Map<String, Object> m = map(o);
            if (id.isEmpty() || !id.equals(Store.s(m, "id"))) continue;
            Map<String, Object> c = map(m.get("content"));
            List<?> tabs = RoutesHome.list(c.get("tabs"));
            if (!tabs.isEmpty()) return goodsItems(st, map(tabs.get(Math.max(0, Math.min(index, tabs.size() - 1)))).get("goods"));
            return goodsItems(st, c.get("goods"));
        }
        return null;
    }

    static void install(AppServer s) {
        Store st = s.store;
        Map<String, Object> seed = st.obj("mall_forum_seed");
        for (String t : new String[]{"post_comments", "user_addresses", "user_shop_orders", "user_refunds", "user_books"}) {
            for (Object o : RoutesHome.list(seed.get(t))) st.table(t).add(map(Json.copy(o)));
        }
        String SHOP = Routes.SHOP, API = Routes.API;

        // ---- mall home: the seeded modules, their goods filled from the goods table ----
        s.route("home/home", r -> {
            List<Object> lists = new ArrayList<>();
            for (Object o : RoutesHome.list(seed.get("shop_home"))) {
                Map<String, Object> m = map(o);
                Map<String, Object> c = map(m.get("content"));
                Map<String, Object> out = wrap("info", Json.copy(c.get("info")));
                switch (Store.s(m, "mark")) {
                    case "searchbar": {
                        List<Object> words = new ArrayList<>();
                        for (Object g : goodsItems(st, c.get("goods"))) {
                            Map<String, Object> w = new LinkedHashMap<>();
                            w.put("word", map(g).get("name"));
                            w.put("jump_type", "goods");
                            w.put("goodid", map(g).get("id"));
                            words.add(w);
                        }
                        out.put("content", words);
                        break;
                    }
                    case "singlerecom":
                        out.put("content", goodsItems(st, c.get("goods")));
                        break;
                    case "multirecom": {
                        List<Object> tabs = new ArrayList<>();
                        for (Object t : RoutesHome.list(c.get("tabs"))) {
                            Map<String, Object> tab = wrap("info", Json.copy(map(t).get("info")));
                            tab.put("arr", goodsItems(st, map(t).get("goods")));
                            tabs.add(tab);
                        }
                        out.put("content", tabs);
                        break;
                    }
                    default:
                        if (c.containsKey("content")) out.put("content", Json.copy(c.get("content")));
                }
                Map<String, Object> mod = Routes.pick(m, "id", "mark");
                mod.put("content", out);
                lists.add(mod);
            }
            return wrap("lists", lists);
        }, SHOP);

        // ---- after-sale detail ----
        s.route("ApiOrder/refundDetialNew", r -> {
            User u = st.auth(r, true);
            for (Map<String, Object> rf : st.rows(u, "refunds")) {
                if (!r.str("refund_id", r.str("id")).equals(Store.s(rf, "id"))) continue;
                Map<String, Object> d = ShopMall.refundView(st, u, rf);
                d.put("addtime", RoutesMine.time(rf.get("addtime")));
                d.put("refund_type", (int) Routes.num(rf, "refund_type"));
                d.put("reason", Store.s(rf, "reason"));
                d.put("verify", Store.s(rf, "verify"));
                return d;
            }
            throw new Fail("1002", "售后记录不存在");
        }, SHOP);

        // ---- course books: unclaimed books, claims, claim history ----
        s.route("ApiPay/userGet", r -> {
            User u = st.auth(r, true);
            List<Object> goods = new ArrayList<>();
            for (Map<String, Object> b : st.rows(u, "books")) {
                Map<String, Object> g = st.find("goods", "id", Store.s(b, "goods_id"));
                if (g == null || !Store.s(b, "claim_id").isEmpty()) continue;
                goods.add(bookLine(b, g));
            }
            return wrap("goods", goods);
        }, SHOP);
        s.route("ApiPay/crmGet", r -> {
            User u = st.auth(r, true);
            List<String> ids = Arrays.asList(r.str("goods_ids").split("[,\\s]+"));
            String subject = r.str("subject");
            if (!SUBJECTS.containsKey(subject)) throw new Fail("1", "请选择专业");
            int way = r.integer("is_get", 1);
            synchronized (st) {
                if (way == 1) {
                    boolean mine = false;
                    for (Map<String, Object> a : st.rows(u, "addresses")) mine |= r.str("address").equals(Store.s(a, "id"));
                    if (!mine) throw new Fail("1", "请选择收货地址");
                }
                List<Map<String, Object>> books = new ArrayList<>();
                for (Map<String, Object> b : st.rows(u, "books")) {
                    if (ids.contains(Store.s(b, "goods_id")) && Store.s(b, "claim_id").isEmpty()) books.add(b);
                }
                if (books.isEmpty()) throw new Fail("1", "暂无可领取的书籍");
                Map<String, Object> claim = new LinkedHashMap<>();
                claim.put("id", st.newId());
                claim.put("is_get", way);
                claim.put("subject", subject);
                claim.put("address_id", way == 1 ? r.str("address") : "");
                claim.put("bak", r.str("bak"));
                claim.put("status", 0);
                claim.put("addtime", Routes.now());
                for (Map<String, Object> b : books) b.put("claim_id", claim.get("id"));
                st.rows(u, "book_claims").add(claim);
                return wrap("id", claim.get("id"));
            }
        }, SHOP);
        s.route("ApiPay/userGetOld", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.rows(u, "book_claims")) {
                List<Object> goods = new ArrayList<>();
                int n = 0;
                for (Map<String, Object> b : st.rows(u, "books")) {
                    Map<String, Object> g = st.find("goods", "id", Store.s(b, "goods_id"));
                    if (g == null || !Store.s(c, "id").equals(Store.s(b, "claim_id"))) continue;
                    goods.add(bookLine(b, g));
                    n += (int) Routes.num(b, "goods_number");
                }
                Map<String, Object> i = Routes.pick(c, "id");
                i.put("addtime", RoutesMine.time(c.get("addtime")));
                i.put("goods_number", n);
                i.put("subject", (int) Routes.num(c, "subject"));
                i.put("subject_name", SUBJECTS.get(Store.s(c, "subject")));
                i.put("is_get", (int) Routes.num(c, "is_get"));
                i.put("status", (int) Routes.num(c, "status"));
                i.put("goods", goods);
                out.add(0, i);
            }
            return wrap("order", out);
        }, SHOP);

        // ---- the web shop's order-confirm page that Activity_ShoppingMall_OrderConfirmH5 loads ----
        s.route("h5/pages/shop/goodsorder", r -> {
            User u = st.auth(r, false);
            StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>确认订单</title></head><body><h3>确认订单</h3>");
            if (u == null) {
                b.append("<p>请先登录</p>");
            } else {
                Map<String, Object> o = ShopMall.order(st, u, r.str("order_id"));
                Map<String, Object> v = ShopMall.orderView(st, u, o);
                for (Map<String, Object> l : ShopMall.lines(o)) {
                    b.append("<p>").append(Store.s(l, "goods_name")).append(" x").append(Store.s(l, "goods_number")).append(" ¥").append(Store.s(l, "price")).append("</p>");
                }
                b.append("<p>运费 ¥").append(v.get("fare")).append("</p><p>实付 ¥").append(v.get("amount")).append("</p>");
            }
            return new Raw("text/html; charset=utf-8", b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });

        // ---- forum ----
        Map<String, Object> detailSpec = st.find("routes", "path", "Tribune/postDetail");
        s.route("Tribune/postDetail", r -> {
            // the routes.json entry's answer, with the signed-in user's follow and like of each official reply
            User u = st.auth(r, false);
            Map<String, Object> d = map(Tables.call(st, detailSpec, r));
            for (Object o : RoutesHome.list(d.get("authority"))) {
                Map<String, Object> a = map(o);
                a.put("is_collection", u != null && followed(st, u, Store.s(a, "author_id")) ? "1" : "0");
                a.putIfAbsent("is_like", "0");
                a.put("author_avatar", Routes.avatarUrl(r, a.get("author_avatar")));
            }
            return d;
        }, API);
        Map<String, Object> praisePost = st.find("routes", "path", "Tribune/praise");
        Map<String, Object> praiseComment = Routes.copy(praisePost);
        praiseComment.put("table", "post_comments");
        praiseComment.put("counter", "like_num");
        s.route("Tribune/praise", r -> Tables.call(st, "2".equals(r.str("type")) ? praiseComment : praisePost, r), API);
        // a teacher followed from a post's official reply or from a course's teacher list
        AppServer.Route follow = r -> {
            User u = st.auth(r, true);
            if (r.str("id").isEmpty()) throw new Fail("1", "讲师不存在");
            synchronized (st) {
                List<Map<String, Object>> f = st.rows(u, "teacher_follows");
                boolean was = f.removeIf(x -> r.str("id").equals(Store.s(x, "teacher_id")));
                if (!was) f.add(wrap("teacher_id", r.str("id")));
                return wrap("status", was ? "0" : "1");
            }
        };
        s.route("Tribune/teacherColl", follow, API);
        s.route("find/teacherColl", follow, API);
        s.route("Tribune/commentList", r -> {
            User u = st.auth(r, false);
            List<Map<String, Object>> all = st.where("post_comments", "post_id", r.str("post_id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : all) {
                if (!parent(all, c).isEmpty()) continue;
                Map<String, Object> i = Routes.pick(c, "id", "content");
                i.put("user_name", Store.s(c, "nickname"));
                i.put("user_avatar", Routes.avatarUrl(r, c.get("avatar")));
                i.put("addtime", RoutesMine.time(c.get("addtime")));
                i.put("praise", String.valueOf(Routes.num(c, "like_num")));
                i.put("is_like", u != null && liked(st, u, "post_comments:" + Store.s(c, "id")) ? "1" : "0");
                List<Object> child = new ArrayList<>();
                for (Map<String, Object> x : all) {
                    if (!Store.s(c, "id").equals(root(all, x)) || x == c) continue;
                    Map<String, Object> ch = Routes.pick(x, "id", "content");
                    ch.put("from_id", Store.s(x, "from_id"));
                    ch.put("user_name", Store.s(x, "nickname"));
                    Map<String, Object> to = st.find("post_comments", "id", Store.s(x, "from_id"));
                    ch.put("from_uname", to == null ? "" : Store.s(to, "nickname"));
                    child.add(ch);
                }
                i.put("replay", String.valueOf(child.size()));
                i.put("child", child);
                out.add(i);
            }
            return r.page(out);
        }, API);
        s.route("Tribune/posting", r -> {
            User u = st.auth(r, true);
            if (r.str("content").trim().isEmpty()) throw new Fail("1", "请输入内容");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", st.newId());
            row.put("uid", u.id());
            row.put("nickname", u.get("nickname"));
            row.put("avatar", u.get("avatar"));
            for (String k : new String[]{"title", "content", "video"}) row.put(k, r.str(k));
            Object images;
            try {
                images = r.str("images").trim().startsWith("[") ? Json.parse(r.str("images")) : RoutesMine.split(r.str("images"));
            } catch (RuntimeException e) {
                throw new Fail("1", "图片参数错误");
            }
            row.put("images", images);
            row.put("tags", tags(seed, r.str("tags")));
            // a post that names no section goes to the forum's open section, cate 1
            row.put("cate", r.str("cate", "1"));
            row.put("child", r.str("child"));
            row.put("special_status", "0");
            row.put("praise", "0");
            row.put("comment_num", "0");
            row.put("hits", "0");
            row.put("addtime", Routes.now());
            row.put("status", "1");
            synchronized (st) {
                st.table("posts").add(row);
            }
            return wrap("id", row.get("id"));
        }, API);
        s.route("Tribune/getSub", r -> Json.copy(seed.get("case_report")), API);

        // ---- activities ----
        s.route("Find/actDetial", r -> {
            User u = st.auth(r, false);
            Map<String, Object> a = st.find("acts", "id", r.str("id"));
            if (a == null || "0".equals(Store.s(a, "status"))) throw new Fail("1002", "活动不存在");
            synchronized (st) {
                a.put("hits", String.valueOf(Routes.num(a, "hits") + 1));
            }
            Map<String, Object> info = Routes.pick(a, "title", "source", "content", "type");
            info.put("addtime", RoutesMine.time(a.get("addtime")));
            List<Object> course = new ArrayList<>();
            for (Object id : RoutesMine.split(Store.s(a, "course_ids"))) {
                Map<String, Object> c = st.find("courses", "id", id.toString());
                if (c == null) continue;
                Map<String, Object> i = Routes.pick(c, "name", "thumb", "price", "xprice");
                i.put("lid", Store.s(c, "id"));
                i.put("hits", Store.s(c, "sales"));
                i.put("is_buy", Shop.owns(st, u, Store.s(c, "id")) ? "1" : "0");
                course.add(i);
            }
            Map<String, Object> d = wrap("info", info);
            d.put("course", course);
            return d;
        }, API);

        // ---- drug inquiry ----
        s.route("Medicinal/drugsCate", r -> Json.copy(seed.get("drug_cates")), API);
        s.route("Medicinal/drugsList", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : RoutesHome.list(seed.get("drugs"))) {
                if (r.str("cate").isEmpty() || r.str("cate").equals(Store.s(map(o), "cate"))) out.add(Routes.pick(map(o), "id", "name", "shortname"));
            }
            Map<String, Object> d = wrap("lists", r.page(out));
            d.put("count", out.size());
            return d;
        }, API);
        s.route("Medicinal/drugsDetail", r -> {
            for (Object o : RoutesHome.list(seed.get("drugs"))) {
                if (r.str("id").equals(Store.s(map(o), "id"))) return Routes.pick(map(o), "id", "name", "shortname", "attr");
            }
            throw new Fail("1002", "药品不存在");
        }, API);
    }

    private static Map<String, Object> bookLine(Map<String, Object> b, Map<String, Object> g) {
        Map<String, Object> l = Routes.pick(b, "id", "goods_id", "goods_number");
        l.put("goods_name", Store.s(g, "name"));
        l.put("goods_thumb", Store.s(g, "thumb"));
        l.put("goods_price", Store.s(g, "price"));
        l.put("price", Store.s(g, "price"));
        l.put("goods_attr", "");
        l.put("subject_name", "");
        return l;
    }

    private static boolean followed(Store st, User u, String teacher) {
        for (Map<String, Object> f : st.rows(u, "teacher_follows")) {
            if (teacher.equals(Store.s(f, "teacher_id"))) return true;
        }
        return false;
    }

    private static boolean liked(Store st, User u, String tag) {
        for (Map<String, Object> l : st.rows(u, "likes")) {
            if (tag.equals(Store.s(l, "tag"))) return true;
        }
        return false;
    }

    /** The comment a reply answers ("" for a comment on the post itself). */
    private static String parent(List<Map<String, Object>> all, Map<String, Object> c) {
        String from = Store.s(c, "from_id");
        for (Map<String, Object> x : all) {
            if (from.equals(Store.s(x, "id")) && x != c) return from;
        }
        return "";
    }

    /** The top comment of a reply's thread. */
    private static String root(List<Map<String, Object>> all, Map<String, Object> c) {
        Map<String, Object> at = c;
        for (int hops = 0; hops < all.size(); hops++) {
            String p = parent(all, at);
            if (p.isEmpty()) break;
            for (Map<String, Object> x : all) {
                if (p.equals(Store.s(x, "id"))) at = x;
            }
        }
        return Store.s(at, "id");
    }

    /** A case report's fields ({"input_name": value}) as the post's tags [{name, value}], named as the report form names them. */
    private static List<Object> tags(Map<String, Object> seed, String json) throws Fail {
        List<Object> out = new ArrayList<>();
        if (!json.trim().startsWith("{")) return out;
        Map<String, Object> given;
        try {
            given = map(Json.parse(json));
        } catch (RuntimeException e) {
            throw new Fail("1", "标签参数错误");
        }
        for (Object o : RoutesHome.list(map(seed.get("case_report")).get("subsidiary"))) {
            Map<String, Object> f = map(o);
            if (!given.containsKey(Store.s(f, "input_name"))) continue;
            String value = Store.s(given, Store.s(f, "input_name"));
            for (Object v : RoutesHome.list(f.get("input_values"))) {
                if (value.equals(Store.s(map(v), "evalue"))) value = Store.s(map(v), "edesc");
            }
            Map<String, Object> t = wrap("name", Store.s(f, "title"));
            t.put("value", value);
            out.add(t);
        }
        return out;
    }
}
