// Stand-in for the app's backend (see AppServer): the learn centre's rooms, services, resources and downloads,
// and the "mine" screens of VIP orders, titles, homework and ranking.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Fail;
import server.AppServer.Req;
import server.Store.User;

final class RoutesLearnServices {
    private RoutesLearnServices() {
    }

    /** A VIP order as XqOrderInfoBean reads it, priced with the order's coupon. */
    static Map<String, Object> vipOrder(Store st, User u, Map<String, Object> o, String couponId) throws Fail {
        Map<String, Object> p = Shop.price(st, u, o, couponId == null ? "" : couponId, false);
        Map<String, Object> d = Routes.pick(o, "id", "good_name", "xprice", "bak");
        d.put("sn", Store.s(o, "order_sn"));
        d.put("uid", (int) Routes.num(u.row, "id"));
        d.put("vip_id", (int) Routes.num(o, "good_id"));
        d.put("amount", p.get("amount"));
        d.put("type", 2);
        d.put("addtime", (int) Routes.num(o, "addtime"));
        d.put("status", (int) Routes.num(o, "status"));
        d.put("coupon_id", (int) Routes.num(o, "coupon_id"));
        d.put("coupon_name", p.get("coupon_name"));
        d.put("deduction", p.get("deduction"));
        d.put("yue", Store.s(u.row, "money"));
        return d;
    }

    static AppServer.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        return new AppServer.Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A document is the user's when it is free, bought (a paid "doc" order) or unlocked by sharing. */
    static boolean ownsDoc(Store st, User u, Map<String, Object> doc) {
        if (Routes.dnum(doc, "price") <= 0) return true;
        if (u == null) return false;
        for (Map<String, Object> o : st.rows(u, "orders")) {
            if ("doc".equals(Store.s(o, "type")) && "1".equals(Store.s(o, "status")) && Store.s(doc, "id").equals(Store.s(o, "good_id"))) return true;
        }
        return false;
    }

    static Map<String, Object> doc(Store st, Req r) throws Fail {
        Map<String, Object> d = st.find("documents", "id", r.str("id"));
        if (d == null) throw new Fail("1002", "资料不存在");
        return d;
    }

    /** A lesson as the download picker reads it; the app adds "?id=" to the video address. */
    static Map<String, Object> downItem(Store st, Req r, Map<String, Object> m, String hours) {
        Map<String, Object> i = Routes.pick(m, "id", "name", "thumb", "price");
        // the length in seconds ("45:00" is 2700), a whole number as the download records keep it
        int secs = 0;
        for (String part : hours.split(":")) secs = secs * 60 + (part.matches("\\d+") ? Integer.parseInt(part) : 0);
        i.put("hours", String.valueOf(secs));
        java.nio.file.Path video = st.dir.resolve("media/lesson.mp4");
        long bytes = video.toFile().length();
        // in MB, as a plain number
        i.put("size", String.format(java.util.Locale.ROOT, "%.3f", bytes / 1000000.0));
        i.put("end_time", "");
        i.put("demand_url_720", r.base + "media/lesson.mp4");
        return i;
    }

    /** A bought special with its recorded lessons (special_lessons), as specDownList and classDownList list them. */
    static Map<String, Object> downSpecial(Store st, Req r, Map<String, Object> c) {
        Map<String, Object> d = Routes.pick(c, "id", "name", "thumb", "price");
        d.put("hours", "");
        d.put("end_time", "");
        List<Object> lessons = new ArrayList<>();
        for (Map<String, Object> l : st.where("special_lessons", "special_id", Store.s(c, "id"))) {
            if ("2".equals(Store.s(l, "type"))) lessons.add(downItem(st, r, l, Store.s(l, "hours")));
        }
        d.put("course", lessons);
        return d;
    }

    static Map<String, Object> bought(Store st, User u, String id) throws Fail {
        Map<String, Object> c = st.find("courses", "id", id);
        if (c == null) throw new Fail("1002", "课程不存在");
        if (!Shop.owns(st, u, id) && !RoutesSchool.ownsSpecial(st, u, id)) throw new Fail("1006", "请先购买该课程");
        return c;
    }

    static void install(AppServer s) {
        Store st = s.store;
        // ---- the titles the user's answers have earned (asked for when every chapter is done) ----
        s.route("LearnCenter/getTitle", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : RoutesLearn.earnedTitles(st, u)) {
                Map<String, Object> i = Routes.pick(t, "id", "name");
                i.put("grade", (int) Routes.num(t, "grade"));
                out.add(i);
            }
            return out;
        }, Routes.API);
        // ---- downloads: the recorded lessons of a bought course, special or big special ----
        s.route("Live/courseDownList", r -> {
            Map<String, Object> c = bought(st, st.auth(r, true), r.str("id"));
            return downItem(st, r, c, "");
        }, Routes.API);
        s.route("Live/specDownList", r -> downSpecial(st, r, bought(st, st.auth(r, true), r.str("id"))), Routes.API);
        s.route("Live/classDownList", r -> {
            Map<String, Object> c = bought(st, st.auth(r, true), r.str("id"));
            Map<String, Object> d = Routes.pick(c, "id", "name", "thumb");
            d.put("end_time", "");
            List<Object> specials = new ArrayList<>();
            for (String sid : Store.s(c, "specials").split(",")) {
                Map<String, Object> sp = st.find("courses", "id", sid.trim());
                if (sp != null) specials.add(downSpecial(st, r, sp));
            }
            d.put("course", specials);
            return d;
        }, Routes.API);
        // ---- course services: the gifts the user's paid courses bring (crm/receiveGift opens them), the class group ----
        s.route("LearnCenter/courseGive", r -> {
            User u = st.auth(r, true);
            List<Object> open = new ArrayList<>(), log = new ArrayList<>();
            for (Map<String, Object> g : st.table("gift_rules")) {
                Map<String, Object> o = RoutesAdviser.paidOrder(st, u, Store.s(g, "course_id"));
                if (o == null || Routes.dnum(o, "amount") + 1e-9 < Routes.dnum(g, "floor_price")) continue;
                boolean got = false;
                for (Map<String, Object> m : st.rows(u, "gifts_received")) got |= Store.s(g, "id").equals(Store.s(m, "rule"));
                Map<String, Object> c = st.find("courses", "id", Store.s(g, "course_id"));
                Map<String, Object> gift = st.find("courses", "id", Store.s(g, "gift_course"));
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("id", g.get("id"));
                i.put("course_name", Store.s(c, "name"));
                List<Object> names = new ArrayList<>();
                names.add(Store.s(gift, "name"));
                i.put("gift", names);
                (got ? log : open).add(i);
            }
            // Entity_CourseService reads data and log beside errcode
            return new AppServer.Body(open).put("log", log);
        }, Routes.API);
        s.route("LearnCenter/dingCoder", r -> {
            User u = st.auth(r, true);
            for (Map<String, Object> c : RoutesLearn.myCourses(st, u)) {
                Map<String, Object> g = st.find("class_groups", "course_id", Store.s(c, "id"));
                if (g != null) {
                    Map<String, Object> d = Routes.pick(g, "id", "name", "wx_qrcode");
                    d.put("avatar", Routes.address(r, Store.s(g, "avatar")));
                    return d;
                }
            }
            throw new Fail("1002", "暂无班群");
        }, Routes.API);
        // ---- documents: detail with its files once owned, an order paid from the balance, share-to-unlock ----
        s.route("LearnCenter/documentInfo", r -> {
            User u = st.auth(r, false);
            Map<String, Object> doc = doc(st, r);
            synchronized (st) {
                doc.put("hits", String.valueOf(Routes.num(doc, "hits") + 1));
            }
            boolean owned = ownsDoc(st, u, doc);
            Map<String, Object> d = Routes.pick(doc, "id", "name", "price");
            String file = Store.s(doc, "file");
            d.put("thumb", Store.s(doc, "thumb").isEmpty() ? "upload/logo.png" : doc.get("thumb"));
            // in kB, as a plain number
            d.put("size", Store.s(doc, "size").isEmpty() ? "1228.8" : doc.get("size"));
            d.put("count", 1);
            // 1 free, 2 unlocked by sharing, 3 bought
            d.put("price_type", Routes.dnum(doc, "price") <= 0 ? 1 : "1".equals(Store.s(doc, "share")) ? 2 : 3);
            d.put("is_pay", owned ? 1 : 0);
            d.put("download", "0".equals(Store.s(doc, "download")) ? 0 : 1);
            List<Object> child = new ArrayList<>();
            if (owned) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("id", doc.get("id"));
                f.put("name", doc.get("name"));
                f.put("format", file.contains(".") ? file.substring(file.lastIndexOf('.') + 1) : "");
                f.put("size", d.get("size"));
                f.put("url", file);
                f.put("images", new ArrayList<>());
                child.add(f);
            }
            d.put("child", child);
            return d;
        }, Routes.API);
        s.route("LearnCenter/orderPay", r -> {
            User u = st.auth(r, true);
            Map<String, Object> doc = doc(st, r);
            if (ownsDoc(st, u, doc)) throw new Fail("1", "您已拥有该资料");
            Map<String, Object> o = Shop.newOrder(st, u, Store.s(doc, "id"), Store.s(doc, "name"), "", Store.s(doc, "price"), Store.s(doc, "price"), "doc");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", o.get("id"));
            d.put("amount", o.get("amount"));
            d.put("user_money", Store.s(u.row, "money"));
            return d;
        }, Routes.API);
        s.route("LearnCenter/shareTemplate", r -> {
            User u = st.auth(r, false);
            Map<String, Object> doc = doc(st, r);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("recom_title", Store.s(doc, "name"));
            d.put("recom_desc", "我在学习《" + Store.s(doc, "name") + "》，一起来看看");
            d.put("recom_img", Store.s(st.obj("shop_config"), "logo"));
            d.put("recom_link", r.base + "h5/agreement?key=severce&doc=" + doc.get("id") + (u == null ? "" : "&code=" + u.get("recom_code")));
            return d;
        }, Routes.API);
        s.route("LearnCenter/sharePay", r -> {
            User u = st.auth(r, true);
            Map<String, Object> doc = doc(st, r);
            if (!"1".equals(Store.s(doc, "share"))) throw new Fail("1", "该资料不支持分享解锁");
            if (!ownsDoc(st, u, doc)) {
                Map<String, Object> o = Shop.newOrder(st, u, Store.s(doc, "id"), Store.s(doc, "name"), "", "0.00", Store.s(doc, "price"), "doc");
                o.put("status", "1");
                o.put("pay_type", "share");
                o.put("paytime", Routes.now());
            }
            return "";
        }, Routes.API);
        // an order of the activity pages (type 7: a document) paid from the balance (3), or handed to WeChat (1) / Alipay (5)
        s.route("ActPublic/orderPay", r -> {
            User u = st.auth(r, true);
            synchronized (st) {
                Map<String, Object> o = Shop.order(st, u, r.str("order_id"));
                if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
                double amount = Routes.dnum(o, "amount");
                switch (r.str("payment")) {
                    case "3": {
                        Shop.debit(st, u, amount, "购买《" + Store.s(o, "good_name") + "》");
                        Shop.paid(st, u, o, "yue");
                        return new LinkedHashMap<>();
                    }
                    case "5": {
                        return Shop.aliOrder(st, Store.s(o, "order_sn"), Store.s(o, "amount"), Store.s(o, "good_name"));
                    }
                    case "1": {
                        return Shop.wxPrepay(st);
                    }
                    default:
                        throw new Fail("1", "请选择支付方式");
                }
            }
        }, Routes.API);
        // ---- the H5 pages home/applink names: about us, the points centre, recommending friends ----
        s.route("h5/about", r -> page("关于我们", "<p>" + Store.s(st.obj("shop_config"), "name") + "</p>"));
        s.route("h5/point", r -> {
            User u = st.auth(r, false);
            return page("积分中心", u == null ? "<p>请先登录</p>" : "<p>我的积分：" + Routes.num(u.row, "point") + "</p>");
        });
        s.route("h5/recom", r -> {
            User u = st.auth(r, false);
            if (u == null) return page("推荐有礼", "<p>请先登录</p>");
            int n = 0;
            for (Map<String, Object> row : st.table("users")) n += u.get("recom_code").equals(Store.s(row, "invite")) ? 1 : 0;
            return page("推荐有礼", "<p>我的邀请码：" + u.get("recom_code") + "</p><p>已推荐 " + n + " 人</p>");
        });
        // ---- VIP: an order for a plan (then paid by User/vipPay), and its price with a coupon ----
        s.route("User/buyVip", r -> {
            User u = st.auth(r, true);
            Map<String, Object> v = st.find("vip_plans", "id", r.str("id"));
            if (v == null || "0".equals(Store.s(v, "status"))) throw new Fail("1002", "会员不存在");
            Map<String, Object> o = Shop.newOrder(st, u, Store.s(v, "id"), Store.s(v, "title"), "", Store.s(v, "price"), Store.s(v, "xprice"), "xqvip");
            o.put("vip_days", Store.s(v, "vip_days"));
            return vipOrder(st, u, o, "");
        }, Routes.API);
        s.route("User/orderInfo", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = Shop.order(st, u, r.str("id"));
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
            return vipOrder(st, u, o, r.str("coupon_id"));
        }, Routes.API);
    }
}
