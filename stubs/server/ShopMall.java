// Stand-in for the app's backend (see AppServer): the goods shop under /shop/ (goods, specifications, cart,
// addresses with region names, shop orders with fare and coupons, payment from the balance or the gateway request,
// after-sales) and the payment-result queries under /api/.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Fail;
import server.AppServer.Req;
import server.Store.User;

final class ShopMall {
    private ShopMall() {
    }

    static final String[] ORDER_STATUS = {"待付款", "待发货", "待收货", "已完成", "已取消"};
    /** The app's codes for the same states: its order tabs ask for 20, 30, 40 and 0 for all. */
    static final int[] APP_STATUS = {0, 20, 30, 40, 60};

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> products(Map<String, Object> g) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : RoutesHome.list(g.get("products"))) out.add((Map<String, Object>) o);
        return out;
    }

    static Map<String, Object> product(Map<String, Object> g, String productId) {
        List<Map<String, Object>> ps = products(g);
        for (Map<String, Object> p : ps) {
            if (productId.equals(Store.s(p, "id"))) return p;
        }
        // goods without specifications have one product
        return ps.size() == 1 && (productId.isEmpty() || "0".equals(productId)) ? ps.get(0) : null;
    }

    static String attrText(Map<String, Object> p) {
        List<String> a = new ArrayList<>();
        for (Object o : RoutesHome.list(p.get("attrs"))) a.add(o.toString());
        return String.join(",", a);
    }

    static Map<String, Object> goods(Store st, String id) throws Fail {
        Map<String, Object> g = st.find("goods", "id", id);
        if (g == null || "0".equals(Store.s(g, "status"))) throw new Fail("1002", "商品不存在或已下架");
        return g;
    }

    static Map<String, Object> listItem(Store st, Map<String, Object> g) {
        Map<String, Object> i = Routes.pick(g, "id", "name", "thumb", "price", "xprice", "tag_name");
        i.put("goods_sales", Store.s(g, "sales"));
        Map<String, Object> b = st.find("brands", "id", Store.s(g, "brand_id"));
        i.put("brand_name", b == null ? "" : Store.s(b, "name"));
        i.put("fare_type", Store.s(g, "fare_type"));
        // the list's coupon tag: the name of a coupon the shop hands out, "" for none
        List<Map<String, Object>> coupons = st.table("shop_coupons");
        i.put("coupon", coupons.isEmpty() ? "" : Store.s(coupons.get(0), "name"));
        return i;
    }

    static Map<String, Object> detail(Store st, User u, Map<String, Object> g) {
        Map<String, Object> d = Routes.pick(g, "id", "name", "thumb", "price", "xprice", "stock", "seller_note", "service_keyword", "goods_img",
                "diagram", "param_extend");
        d.put("sale", Store.s(g, "sales"));
        d.put("fare_type", (int) Routes.num(g, "fare_type"));
        List<String> names = new ArrayList<>();
        for (Object o : RoutesHome.list(g.get("attr_names"))) names.add(o.toString());
        d.put("attr_name", String.join(",", names));
        List<Object> product = new ArrayList<>();
        for (int k = 0; k < names.size(); k++) {
            List<Object> child = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, Object> p : products(g)) {
                List<?> a = RoutesHome.list(p.get("attrs"));
                if (k < a.size() && !seen.contains(a.get(k).toString())) {
                    seen.add(a.get(k).toString());
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("attr_child_name", a.get(k).toString());
                    c.put("chose", false);
                    child.add(c);
                }
            }
            Map<String, Object> pa = new LinkedHashMap<>();
            pa.put("attr_name", names.get(k));
            pa.put("child", child);
            product.add(pa);
        }
        d.put("product", product);
        List<Object> coupons = new ArrayList<>();
        for (Map<String, Object> c : st.table("shop_coupons")) coupons.add(shopCoupon(st, u, c, false));
        d.put("coupon", coupons);
        if (!(d.get("goods_img") instanceof List)) d.put("goods_img", new ArrayList<>());
        if (!(d.get("diagram") instanceof List)) d.put("diagram", new ArrayList<>());
        if (!(d.get("param_extend") instanceof List)) d.put("param_extend", new ArrayList<>());
        return d;
    }

    static Map<String, Object> shopCoupon(Store st, User u, Map<String, Object> c, boolean chosen) {
        Map<String, Object> i = Routes.pick(c, "id", "name", "rate", "lower");
        i.put("coupon_id", Store.s(c, "id"));
        i.put("start_time", RoutesMine.time(c.get("start_time")));
        i.put("end_time", RoutesMine.time(c.get("end_time")));
        i.put("superpose", (int) Routes.num(c, "superpose"));
        i.put("cat", (int) Routes.num(c, "cat"));
        boolean got = false;
        if (u != null) {
            for (Map<String, Object> x : st.rows(u, "shop_coupons")) got |= Store.s(c, "id").equals(Store.s(x, "coupon_id"));
        }
        i.put("is_receive", got ? 1 : 0);
        i.put("isuse", false);
        i.put("ischose", chosen);
        return i;
    }

    static Map<String, Object> address(Store st, Map<String, Object> a) {
        Map<String, Object> i = Routes.pick(a, "id", "name", "tel", "province_id", "city_id", "district_id", "address", "is_default");
        i.put("province", regionName(st, Store.s(a, "province_id")));
        i.put("city", regionName(st, Store.s(a, "city_id")));
        i.put("district", regionName(st, Store.s(a, "district_id")));
        return i;
    }

    static String regionName(Store st, String id) {
        return find(st.table("regions"), id);
    }

    private static String find(List<?> level, String id) {
        for (Object o : level) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            if (id.equals(Store.s(m, "region_id"))) return Store.s(m, "region_name");
            String sub = find(RoutesHome.list(m.get("child")), id);
            if (!sub.isEmpty()) return sub;
        }
        return "";
    }

    static Map<String, Object> order(Store st, User u, String id) throws Fail {
        for (Map<String, Object> o : st.rows(u, "shop_orders")) {
            if (id.equals(Store.s(o, "id")) || id.equals(Store.s(o, "order_sn"))) return o;
        }
        throw new Fail("1002", "订单不存在");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lines(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("goods");
    }

    /** A new unpaid shop order for the lines given, with the user's default address; stock is checked, not yet taken. */
    static Map<String, Object> newOrder(Store st, User u, List<Object[]> items) throws Fail {
        Map<String, Object> o = new LinkedHashMap<>();
        String id = st.newId();
        o.put("id", id);
        o.put("order_sn", "SP" + System.currentTimeMillis() / 1000 + id);
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Object[] it : items) {
            Map<String, Object> g = goods(st, it[0].toString());
            Map<String, Object> p = product(g, it[1].toString());
            if (p == null) throw new Fail("1", "请选择商品规格");
            int n = Math.max(1, (Integer) it[2]);
            if (n > Routes.num(p, "stock")) throw new Fail("1", "《" + Store.s(g, "name") + "》库存不足");
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("id", st.newId());
            l.put("order_id", id);
            l.put("goods_id", Store.s(g, "id"));
            l.put("goods_sn", "G" + Store.s(g, "id"));
            l.put("product_id", Store.s(p, "id"));
            l.put("goods_name", Store.s(g, "name"));
            l.put("goods_thumb", Store.s(g, "thumb"));
            l.put("goods_price", Store.s(p, "price"));
            l.put("goods_number", String.valueOf(n));
            l.put("fare", Store.s(g, "fare").isEmpty() ? "0.00" : Store.s(g, "fare"));
            l.put("price", Shop.money(Routes.dnum(p, "price") * n));
            l.put("goods_attr", attrText(p));
            l.put("goods_attr_id", Store.s(p, "id"));
            l.put("stock_type", "1");
            l.put("shop_id", "1");
            l.put("subject_name", "");
            lines.add(l);
        }
        o.put("goods", lines);
        o.put("status", 0);
        o.put("addtime", Routes.now());
        o.put("coupon_ids", "");
        for (Map<String, Object> a : st.rows(u, "addresses")) {
            if ("1".equals(Store.s(a, "is_default")) || !o.containsKey("address_id")) o.put("address_id", Store.s(a, "id"));
        }
        o.putIfAbsent("address_id", "");
        st.rows(u, "shop_orders").add(o);
        return o;
    }

    /** Goods total, fare (the highest fare of the lines), coupon deduction and amount to pay. */
    static Map<String, Object> prices(Store st, User u, Map<String, Object> o) {
        double goods = 0, fare = 0;
        int number = 0;
        for (Map<String, Object> l : lines(o)) {
            goods += Routes.dnum(l, "price");
            fare = Math.max(fare, Routes.dnum(l, "fare"));
            number += (int) Routes.num(l, "goods_number");
        }
        double deduction = 0;
        List<String> names = new ArrayList<>();
        for (String cid : Store.s(o, "coupon_ids").split(",")) {
            Map<String, Object> c = st.find("shop_coupons", "id", cid.trim());
            if (c == null || goods < Routes.dnum(c, "lower")) continue;
            deduction += Routes.dnum(c, "rate");
            names.add(Store.s(c, "name"));
        }
        deduction = Math.min(goods, deduction);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("goods_price", Shop.money(goods));
        d.put("goods_number", String.valueOf(number));
        d.put("fare", Shop.money(fare));
        d.put("deduction", Shop.money(deduction));
        d.put("coupon_name", String.join(",", names));
        d.put("amount", Shop.money(goods - deduction + fare));
        return d;
    }

    static Map<String, Object> orderView(Store st, User u, Map<String, Object> o) {
        Map<String, Object> d = Routes.pick(o, "id", "order_sn", "address_id", "bak", "payment", "shipping_url");
        d.putAll(prices(st, u, o));
        d.put("status", APP_STATUS[(int) Routes.num(o, "status")]);
        d.put("status_name", ORDER_STATUS[(int) Routes.num(o, "status")]);
        d.put("user_id", u.id());
        Map<String, Object> a = null;
        for (Map<String, Object> x : st.rows(u, "addresses")) {
            if (Store.s(o, "address_id").equals(Store.s(x, "id"))) a = address(st, x);
        }
        d.put("user_name", a == null ? "" : a.get("name"));
        d.put("user_tel", a == null ? "" : a.get("tel"));
        for (String k : new String[]{"province", "city", "district", "address"}) d.put(k, a == null ? "" : a.get(k));
        d.put("goods", Json.copy(o.get("goods")));
        d.put("addtime", RoutesMine.time(o.get("addtime")));
        d.put("paytime", RoutesMine.time(o.get("paytime")));
        d.put("delivertime", RoutesMine.time(o.get("delivertime")));
        d.put("receiptime", RoutesMine.time(o.get("receiptime")));
        long left = Routes.num(o, "addtime") + 1800 - System.currentTimeMillis() / 1000;
        d.put("countdown", Routes.num(o, "status") == 0 ? String.valueOf(Math.max(0, left)) : "0");
        d.put("shop_id", "1");
        d.put("admin_bak", "");
        d.put("urgent", "0");
        Map<String, Object> refund = null;
        for (Map<String, Object> rf : st.rows(u, "refunds")) {
            if (Store.s(o, "id").equals(Store.s(rf, "order_id"))) refund = rf;
        }
        d.put("is_refund", refund == null ? 0 : 1);
        d.put("refund_flag", refund == null ? 0 : 1);
        d.put("refund_id", refund == null ? 0 : (int) Routes.num(refund, "id"));
        d.put("refund_status", refund == null ? 0 : REFUND_STATUS[(int) Routes.num(refund, "status")]);
        d.put("subject", 0);
        d.put("subject_name", "");
        d.put("is_get", 1);
        return d;
    }

    static void install(AppServer s) {
        Store st = s.store;
        String SHOP = Routes.SHOP;
        s.route("home/config", r -> {
            Map<String, Object> cfg = st.obj("shop_config");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("shop_name", Store.s(cfg, "name"));
            d.put("shop_logo", Store.s(cfg, "logo"));
            d.put("shop_desc", Store.s(cfg, "shop_desc"));
            d.put("service_tel", Store.s(cfg, "kefu"));
            d.put("sale_type", (int) Routes.num(cfg, "sale_type"));
            d.put("service_type", (int) Routes.num(cfg, "service_type"));
            d.put("goods_type", Store.s(cfg, "goods_type"));
            d.put("after_sales_type", "仅退款,退货退款,换货");
            d.put("after_sales_reason", "不想要了,商品破损,发错货,其他");
            boolean anyNew = false, anyHot = false;
            for (Map<String, Object> g : st.table("goods")) {
                anyNew |= "1".equals(Store.s(g, "is_new"));
                anyHot |= "1".equals(Store.s(g, "is_hot"));
            }
            d.put("is_new", anyNew ? "1" : "0");
            d.put("is_hot", anyHot ? "1" : "0");
            return d;
        }, SHOP);
        s.route("home/shareDesc", r -> {
            User u = st.auth(r, false);
            Map<String, Object> g = r.str("id").isEmpty() ? null : st.find("goods", "id", r.str("id"));
            Map<String, Object> cfg = st.obj("shop_config");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("title", g == null ? Store.s(cfg, "name") : Store.s(g, "name"));
            d.put("desc", g == null ? "口腔考试图书教辅" : "¥" + Store.s(g, "price"));
            d.put("imgUrl", g == null ? Store.s(cfg, "logo") : Store.s(g, "thumb"));
            d.put("link", r.base + "h5/goods?id=" + r.str("id") + (u == null ? "" : "&code=" + u.get("recom_code")));
            return d;
        }, SHOP);
        s.route("home/lookMore", r -> {
            // a mall home module's goods (Activity_ShoppingMall_LookMore), else the search page's hot words: the best-selling goods
            List<Object> more = RoutesMallForum.moduleGoods(st, r.str("id"), r.integer("index", 0));
            if (more != null) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("content", more);
                return d;
            }
            List<Map<String, Object>> gs = new ArrayList<>(st.table("goods"));
            gs.sort((a, b) -> Long.compare(Routes.num(b, "sales"), Routes.num(a, "sales")));
            List<Object> content = new ArrayList<>();
            for (Map<String, Object> g : gs) {
                if ("0".equals(Store.s(g, "status"))) continue;
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("word", Store.s(g, "name"));
                w.put("jump_type", "1");
                w.put("goodid", Store.s(g, "id"));
                content.add(w);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("content", r.page(content));
            return d;
        }, SHOP);
        s.route("home/brand", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : st.where("brands", "cate_id", r.str("cate_id"))) out.add(Routes.pick(b, "id", "name"));
            return out;
        }, SHOP);
        s.route("home/region", r -> Json.copy(st.table("regions")), SHOP);
        s.route("ApiGoods/goodsList", r -> {
            String kw = r.str("keyword");
            List<Map<String, Object>> gs = new ArrayList<>();
            for (Map<String, Object> g : st.table("goods")) {
                if ("0".equals(Store.s(g, "status"))) continue;
                if (!kw.isEmpty() && !Store.s(g, "name").contains(kw)) continue;
                boolean ok = true;
                for (String k : new String[]{"cate_id", "brand_id", "fare_type"}) {
                    String v = r.str(k);
                    if (!v.isEmpty() && !"0".equals(v) && !v.equals(Store.s(g, k))) ok = false;
                }
                if (ok) gs.add(g);
            }
            // order: sales or price; sort: asc or desc
            String key = "price".equals(r.str("order")) ? "price" : "sales".equals(r.str("order")) ? "sales" : "";
            if (!key.isEmpty()) {
                gs.sort((a, b) -> Double.compare(Routes.dnum(a, key), Routes.dnum(b, key)));
                if (!"asc".equalsIgnoreCase(r.str("sort"))) java.util.Collections.reverse(gs);
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : r.page(gs)) out.add(listItem(st, g));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("lists", out);
            d.put("count", gs.size());
            return d;
        }, SHOP);
        s.route("ApiGoods/recommend", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : st.table("goods")) {
                if ("0".equals(Store.s(g, "status"))) continue;
                // the configured lists send kind is_hot / is_new
                String want = r.str("kind", r.str("type"));
                if (("new".equals(want) || "1".equals(want) || "is_new".equals(want)) && !"1".equals(Store.s(g, "is_new"))) continue;
                if (("hot".equals(want) || "2".equals(want) || "is_hot".equals(want)) && !"1".equals(Store.s(g, "is_hot"))) continue;
                out.add(listItem(st, g));
            }
            return r.page(out);
        }, SHOP);
        AppServer.Route detail = r -> {
            User u = st.auth(r, false);
            Map<String, Object> g = goods(st, r.str("id", r.str("goods_id")));
            synchronized (st) {
                g.put("hits", Routes.num(g, "hits") + 1);
            }
            return detail(st, u, g);
        };
        s.route("ApiGoods/goodsDetial", detail, SHOP);
        s.route("ApiGoods/goodsAttr", detail, SHOP);
        s.route("ApiGoods/relevantGoods", r -> {
            Map<String, Object> g = goods(st, r.str("id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : st.where("goods", "cate_id", Store.s(g, "cate_id"))) {
                if (o == g || "0".equals(Store.s(o, "status"))) continue;
                Map<String, Object> i = Routes.pick(o, "id", "name", "thumb", "price", "tag_name");
                i.put("goods_sales", Store.s(o, "sales"));
                out.add(i);
            }
            return out;
        }, SHOP);
        s.route("ApiGoods/goodsPrice", r -> {
            Map<String, Object> g = goods(st, r.str("id"));
            List<String> want = new ArrayList<>();
            for (String k : new String[]{"frist_name", "second_name", "third_name"}) {
                if (!r.str(k).isEmpty()) want.add(r.str(k));
            }
            for (Map<String, Object> p : products(g)) {
                List<String> a = new ArrayList<>();
                for (Object o : RoutesHome.list(p.get("attrs"))) a.add(o.toString());
                if (!a.equals(want)) continue;
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", Store.s(p, "id"));
                d.put("price", Store.s(p, "price"));
                d.put("number", Store.s(p, "stock"));
                return d;
            }
            throw new Fail("1", "该规格已售罄");
        }, SHOP);
        s.route("ApiGoods/getCoupon", r -> {
            User u = st.auth(r, true);
            Map<String, Object> c = st.find("shop_coupons", "id", r.str("id"));
            if (c == null) throw new Fail("1002", "优惠券不存在");
            synchronized (st) {
                for (Map<String, Object> x : st.rows(u, "shop_coupons")) {
                    if (r.str("id").equals(Store.s(x, "coupon_id"))) throw new Fail("1", "您已领取过该优惠券");
                }
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("id", st.newId());
                x.put("coupon_id", Store.s(c, "id"));
                x.put("used", "0");
                st.rows(u, "shop_coupons").add(x);
            }
            return "领取成功";
        }, SHOP);

        // ---- cart ----
        s.route("ApiPay/addToCart", r -> {
            User u = st.auth(r, true);
            Map<String, Object> g = goods(st, r.str("goods_id"));
            Map<String, Object> p = product(g, r.str("product_id"));
            if (p == null) throw new Fail("1", "请选择商品规格");
            int n = Math.max(1, r.integer("goods_number", 1));
            synchronized (st) {
                for (Map<String, Object> c : st.rows(u, "cart")) {
                    if (Store.s(p, "id").equals(Store.s(c, "product_id"))) {
                        long total = Routes.num(c, "goods_number") + n;
                        if (total > Routes.num(p, "stock")) throw new Fail("1", "库存不足");
                        c.put("goods_number", String.valueOf(total));
                        return "加入成功";
                    }
                }
                if (n > Routes.num(p, "stock")) throw new Fail("1", "库存不足");
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", st.newId());
                c.put("goods_id", Store.s(g, "id"));
                c.put("product_id", Store.s(p, "id"));
                c.put("goods_number", String.valueOf(n));
                c.put("addtime", Routes.now());
                st.rows(u, "cart").add(c);
            }
            return "加入成功";
        }, SHOP);
        s.route("ApiPay/cart", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.rows(u, "cart")) {
                Map<String, Object> g = st.find("goods", "id", Store.s(c, "goods_id"));
                Map<String, Object> p = g == null ? null : product(g, Store.s(c, "product_id"));
                if (p == null) continue;
                Map<String, Object> i = Routes.pick(c, "id", "goods_id", "product_id", "goods_number");
                i.put("name", Store.s(g, "name"));
                i.put("thumb", Store.s(g, "thumb"));
                i.put("goods_price", Store.s(p, "price"));
                i.put("attr", attrText(p));
                i.put("stock", Store.s(p, "stock"));
                out.add(0, i);
            }
            return r.page(out);
        }, SHOP);
        s.route("ApiPay/cartAttr", r -> {
            User u = st.auth(r, true);
            synchronized (st) {
                for (Map<String, Object> c : st.rows(u, "cart")) {
                    if (!r.str("cart_id").equals(Store.s(c, "id"))) continue;
                    Map<String, Object> p = product(goods(st, Store.s(c, "goods_id")), r.str("product_id"));
                    if (p == null) throw new Fail("1", "请选择商品规格");
                    int n = Math.max(1, r.integer("goods_number", 1));
                    if (n > Routes.num(p, "stock")) throw new Fail("1", "库存不足");
                    c.put("product_id", Store.s(p, "id"));
                    c.put("goods_number", String.valueOf(n));
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("number", Store.s(p, "stock"));
                    return d;
                }
            }
            throw new Fail("1002", "购物车中没有该商品");
        }, SHOP);
        s.route("ApiPay/cartPay", r -> {
            User u = st.auth(r, true);
            List<String> ids = Arrays.asList(r.str("cart_id").split("[,\\s]+"));
            List<Object[]> items = new ArrayList<>();
            for (Map<String, Object> c : st.rows(u, "cart")) {
                if (ids.contains(Store.s(c, "id"))) items.add(new Object[]{Store.s(c, "goods_id"), Store.s(c, "product_id"), (int) Routes.num(c, "goods_number")});
            }
            if (items.isEmpty()) throw new Fail("1", "请选择要结算的商品");
            Map<String, Object> o;
            synchronized (st) {
                o = newOrder(st, u, items);
                o.put("cart_ids", r.str("cart_id"));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("order_id", o.get("id"));
            return d;
        }, SHOP);
        s.route("ApiPay/goodsBuy", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o;
            synchronized (st) {
                o = newOrder(st, u, java.util.Collections.singletonList(new Object[]{r.str("goods_id"), r.str("product_id"), r.integer("goods_number", 1)}));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", o.get("id"));
            return d;
        }, SHOP);
        s.route("ApiOrder/address", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : st.rows(u, "addresses")) out.add(address(st, a));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("lists", r.page(out));
            return d;
        }, SHOP);
        s.route("ApiOrder/addressInfo", r -> {
            User u = st.auth(r, true);
            for (Map<String, Object> a : st.rows(u, "addresses")) {
                if (r.str("id").equals(Store.s(a, "id"))) return address(st, a);
            }
            throw new Fail("1002", "地址不存在");
        }, SHOP);

        // ---- shop orders ----
        AppServer.Route info = r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = order(st, u, r.str("order_id", r.str("id")));
            if (!r.str("address_id").isEmpty()) {
                if (Routes.num(o, "status") > 1) throw new Fail("1", "订单已发货，不能修改地址");
                boolean mine = false;
                for (Map<String, Object> a : st.rows(u, "addresses")) mine |= r.str("address_id").equals(Store.s(a, "id"));
                if (!mine) throw new Fail("1002", "地址不存在");
                o.put("address_id", r.str("address_id"));
            }
            return orderView(st, u, o);
        };
        s.route("ApiPay/orderInfo", info, SHOP);
        s.route("ApiPay/orderPrice", info, SHOP);
        s.route("ApiOrder/orderDesc", info, SHOP);
        s.route("ApiOrder/orderAddress", info, SHOP);
        s.route("ApiPay/userCoupon", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = order(st, u, r.str("order_id"));
            double goodsPrice = Routes.dnum(prices(st, u, o), "goods_price");
            List<String> chosen = Arrays.asList(Store.s(o, "coupon_ids").split(","));
            List<Object> ok = new ArrayList<>(), no = new ArrayList<>();
            for (Map<String, Object> x : st.rows(u, "shop_coupons")) {
                Map<String, Object> c = st.find("shop_coupons", "id", Store.s(x, "coupon_id"));
                if (c == null || "1".equals(Store.s(x, "used"))) continue;
                Map<String, Object> i = shopCoupon(st, u, c, chosen.contains(Store.s(c, "id")));
                boolean fits = goodsPrice >= Routes.dnum(c, "lower") && (Routes.num(c, "end_time") == 0 || Routes.num(c, "end_time") > System.currentTimeMillis() / 1000);
                i.put("isuse", fits);
                (fits ? ok : no).add(i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("coupon", ok);
            d.put("no_used", no);
            return d;
        }, SHOP);
        s.route("ApiPay/checkCoupon", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = order(st, u, r.str("order_id"));
            List<String> ids = new ArrayList<>();
            boolean single = false;
            for (String cid : r.str("coupon_ids").split("[,\\s]+")) {
                if (cid.isEmpty()) continue;
                boolean have = false;
                for (Map<String, Object> x : st.rows(u, "shop_coupons")) have |= cid.equals(Store.s(x, "coupon_id")) && !"1".equals(Store.s(x, "used"));
                Map<String, Object> c = st.find("shop_coupons", "id", cid);
                if (!have || c == null) throw new Fail("1", "优惠券不可用");
                if (Routes.num(c, "superpose") == 0) single = true;
                ids.add(cid);
            }
            if (single && ids.size() > 1) throw new Fail("1", "所选优惠券不可叠加使用");
            o.put("coupon_ids", String.join(",", ids));
            Map<String, Object> p = prices(st, u, o);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("amount", p.get("amount"));
            d.put("coupon_id", String.join(",", ids));
            d.put("coupon_name", p.get("coupon_name"));
            d.put("deduction", p.get("deduction"));
            d.put("goods_price", p.get("goods_price"));
            return d;
        }, SHOP);
        s.route("ApiPay/payOrder", r -> {
            // payment: "yue" pays from the balance at once; "alipay" gives the order string; else WeChat prepay parameters
            User u = st.auth(r, true);
            synchronized (st) {
                Map<String, Object> o = order(st, u, r.str("order_id"));
                if (Routes.num(o, "status") != 0) throw new Fail("1", "订单已支付或已关闭");
                if (Store.s(o, "address_id").isEmpty()) throw new Fail("1", "请选择收货地址");
                for (Map<String, Object> l : lines(o)) {
                    Map<String, Object> p = product(goods(st, Store.s(l, "goods_id")), Store.s(l, "product_id"));
                    if (p == null || Routes.num(p, "stock") < Routes.num(l, "goods_number")) throw new Fail("1", "《" + Store.s(l, "goods_name") + "》库存不足");
                }
                o.put("bak", r.str("bak"));
                double amount = Routes.dnum(prices(st, u, o), "amount");
                String way = r.str("payment");
                if ("yue".equals(way) || "3".equals(way)) {
                    Shop.debit(st, u, amount, "商城订单" + Store.s(o, "order_sn"));
                    paid(st, u, o, "yue");
                    return "";
                }
                if ("alipay".equals(way) || "2".equals(way)) {
                    return Shop.aliOrder(st, Store.s(o, "order_sn"), Shop.money(amount), "商城订单");
                }
                return Shop.wxPrepay(st);
            }
        }, SHOP);
        s.route("ApiOrder/orderList", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : st.rows(u, "shop_orders")) {
                String want = r.str("status");
                if (!want.isEmpty() && !"0".equals(want) && !"-1".equals(want) && !want.equals(String.valueOf(APP_STATUS[(int) Routes.num(o, "status")]))) continue;
                out.add(0, orderView(st, u, o));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("lists", r.page(out));
            d.put("count", out.size());
            return d;
        }, SHOP);
        s.route("ApiOrder/shipping", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = order(st, u, r.str("order_id"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("mailNo", Store.s(o, "mail_no"));
            d.put("expTextName", Store.s(o, "express"));
            d.put("order_sn", Store.s(o, "order_sn"));
            d.put("status", Routes.num(o, "status") >= 2 ? 1 : 0);
            Map<String, Object> v = orderView(st, u, o);
            d.put("address", v.get("province") + "" + v.get("city") + v.get("district") + v.get("address"));
            d.put("data", Json.copy(o.getOrDefault("track", new ArrayList<>())));
            return d;
        }, SHOP);
        s.route("ApiOrder/refund", r -> {
            User u = st.auth(r, true);
            synchronized (st) {
                Map<String, Object> o = order(st, u, r.str("order_id"));
                if (Routes.num(o, "status") < 1 || Routes.num(o, "status") > 3) throw new Fail("1", "该订单不能申请售后");
                for (Map<String, Object> rf : st.rows(u, "refunds")) {
                    if (Store.s(o, "id").equals(Store.s(rf, "order_id")) && Routes.num(rf, "status") < 2) throw new Fail("1", "该订单已在售后处理中");
                }
                Map<String, Object> l = lines(o).get(0);
                Map<String, Object> rf = new LinkedHashMap<>();
                String id = st.newId();
                rf.put("id", id);
                rf.put("refund_sn", "TK" + System.currentTimeMillis() / 1000 + id);
                rf.put("order_id", Store.s(o, "id"));
                rf.put("goods_name", l.get("goods_name"));
                rf.put("goods_thumb", l.get("goods_thumb"));
                rf.put("goods_attr", l.get("goods_attr"));
                rf.put("goods_price", l.get("goods_price"));
                rf.put("refund_amount", prices(st, u, o).get("amount"));
                rf.put("refund_number", l.get("goods_number"));
                rf.put("refund_type", r.str("refund_type"));
                rf.put("reason", r.str("reason"));
                rf.put("status", "0");
                rf.put("addtime", Routes.now());
                st.rows(u, "refunds").add(rf);
            }
            return new LinkedHashMap<>();
        }, SHOP);
        s.route("ApiOrder/refundList", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> rf : st.rows(u, "refunds")) out.add(0, refundView(st, u, rf));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("lists", r.page(out));
            return d;
        }, SHOP);
        s.route("ApiOrder/cancelRefund", r -> {
            User u = st.auth(r, true);
            for (Map<String, Object> rf : st.rows(u, "refunds")) {
                if (!r.str("id", r.str("refund_id")).equals(Store.s(rf, "id"))) continue;
                if (!"0".equals(Store.s(rf, "status"))) throw new Fail("1", "售后已处理，不能撤销");
                rf.put("status", "3");
                rf.put("end_time", Routes.now());
                return new LinkedHashMap<>();
            }
            throw new Fail("1002", "售后记录不存在");
        }, SHOP);
        s.route("ApiOrder/userMsg", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : st.rows(u, "msgs")) {
                if (!"shop".equals(Store.s(m, "kind"))) continue;
                Map<String, Object> i = Routes.pick(m, "title", "content", "goods_thumb");
                i.put("addtime", RoutesMine.time(m.get("addtime")));
                out.add(0, i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("lists", r.page(out));
            return d;
        }, SHOP);
        AppServer.Route payState = r -> {
            User u = st.auth(r, true);
            String id = r.str("order_id", r.str("out_trade_no"));
            Map<String, Object> d = new LinkedHashMap<>();
            String state = null;
            for (Map<String, Object> o : st.rows(u, "shop_orders")) {
                if (id.equals(Store.s(o, "id")) || id.equals(Store.s(o, "order_sn"))) state = Routes.num(o, "status") >= 1 && Routes.num(o, "status") <= 3 ? "SUCCESS" : "NOTPAY";
            }
            for (Map<String, Object> o : st.rows(u, "orders")) {
                if (id.equals(Store.s(o, "id")) || id.equals(Store.s(o, "order_sn"))) state = "1".equals(Store.s(o, "status")) ? "SUCCESS" : "NOTPAY";
            }
            if (state == null) throw new Fail("1002", "订单不存在");
            d.put("out_trade_no", id);
            d.put("trade_state", state);
            return d;
        };
        s.route("wxpay/returnUrl", payState, Routes.API);
        s.route("Alipay/returnUrl", payState, Routes.API);
    }

    /** The app's codes for a refund's states (pending, refused, refunded, withdrawn by the user). */
    static final int[] REFUND_STATUS = {10, 21, 40, 0};

    /** An after-sale row as the lists and the detail read it: the order's goods and states in the app's codes. */
    static Map<String, Object> refundView(Store st, User u, Map<String, Object> rf) throws Fail {
        Map<String, Object> i = Routes.pick(rf, "id", "refund_sn", "order_id", "goods_name", "goods_thumb", "goods_attr", "goods_price", "refund_amount",
                "refund_number", "refund_type");
        Map<String, Object> o = order(st, u, Store.s(rf, "order_id"));
        i.put("order_sn", Store.s(o, "order_sn"));
        i.put("goods", Json.copy(o.get("goods")));
        i.put("status", REFUND_STATUS[(int) Routes.num(rf, "status")]);
        i.put("order_status", APP_STATUS[(int) Routes.num(o, "status")]);
        i.put("subject_name", "");
        i.put("end_time", Routes.num(rf, "end_time"));
        return i;
    }

    /** A paid shop order takes its stock, leaves the cart and uses its coupons. */
    static void paid(Store st, User u, Map<String, Object> o, String way) {
        o.put("status", 1);
        o.put("payment", way);
        o.put("paytime", Routes.now());
        for (Map<String, Object> l : lines(o)) {
            Map<String, Object> g = st.find("goods", "id", Store.s(l, "goods_id"));
            Map<String, Object> p = g == null ? null : product(g, Store.s(l, "product_id"));
            if (p == null) continue;
            p.put("stock", String.valueOf(Routes.num(p, "stock") - Routes.num(l, "goods_number")));
            g.put("sales", String.valueOf(Routes.num(g, "sales") + Routes.num(l, "goods_number")));
        }
        List<String> carts = Arrays.asList(Store.s(o, "cart_ids").split("[,\\s]+"));
        st.rows(u, "cart").removeIf(c -> carts.contains(Store.s(c, "id")));
        List<String> coupons = Arrays.asList(Store.s(o, "coupon_ids").split(","));
        for (Map<String, Object> x : st.rows(u, "shop_coupons")) {
            if (coupons.contains(Store.s(x, "coupon_id"))) x.put("used", "1");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", "订单支付成功");
        m.put("content", "订单" + Store.s(o, "order_sn") + "已支付，我们将尽快发货");
        m.put("goods_thumb", lines(o).get(0).get("goods_thumb"));
        RoutesMine.notify(st, u.id(), "shop", m);
    }
}
