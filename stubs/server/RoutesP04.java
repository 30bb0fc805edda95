// Stand-in for the app's backend (see AppServer): the online school's course screens: special and class (big
// special) details with their lessons and running activities, the checkout's extra pay ways (coupons, mixed pay,
// JD pay and instalment grids, gifts, upgrades, stage purchase), group buys, help and gifted courses.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Body;
import server.AppServer.Fail;
import server.AppServer.Req;
import server.Store.User;

final class RoutesP04 {
    private RoutesP04() {
    }

    static final String API = Routes.API;

    static Map<String, Object> course(Store st, String id) throws Fail {
        Map<String, Object> c = st.find("courses", "id", id);
        if (c == null || !"1".equals(Store.s(c, "status"))) throw new Fail("1002", "课程不存在或已下架");
        return c;
    }

    /** The lessons of a special (data/p04_lessons.json), as the catalogue lists them. */
    static List<Object> lessons(Store st, String specialId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : st.where("p04_lessons", "special_id", specialId)) {
            Map<String, Object> i = Routes.pick(l, "id", "name", "type", "hours");
            i.put("begin_time", RoutesMine.time(l.get("begin_time")));
            i.put("flag", Store.s(l, "trysee").isEmpty() ? "0" : Store.s(l, "trysee"));
            i.put("work_name", "");
            i.put("test_id", 0);
            i.put("work_end", 0);
            out.add(i);
        }
        return out;
    }

    /** A special bought alone, or with the class (or class stage) that holds it. */
    static boolean ownsSpecial(Store st, User u, String specialId) {
        if (Shop.owns(st, u, specialId)) return true;
        if (u == null) return false;
        for (Map<String, Object> o : st.rows(u, "orders")) {
            if (!"1".equals(Store.s(o, "status"))) continue;
            Map<String, Object> c = st.find("courses", "id", Store.s(o, "good_id"));
            if (c == null || !"4".equals(Store.s(c, "course_type"))) continue;
            String ids = Store.s(o, "spec_ids").isEmpty() || "0".equals(Store.s(o, "spec_ids")) ? Store.s(c, "specials") : Store.s(o, "spec_ids");
            if (Arrays.asList(ids.split(",")).contains(specialId)) return true;
        }
        return false;
    }

    static Map<String, Object> noLive() {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"course_name", "spec_name", "begin_time", "teacher", "price"}) m.put(k, "");
        m.put("course_id", "0");
        m.put("live_status", 0);
        m.put("live_pay", 0);
        return m;
    }

    /** The lesson the user watched last in this special (LiveCourse/uploadLearn rows), else course_id "0". */
    static Map<String, Object> last(Store st, User u, String specialId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("special_id", specialId);
        m.put("special_name", "");
        m.put("course_id", "0");
        m.put("course_name", "");
        m.put("rate", "0");
        if (u == null) return m;
        for (Map<String, Object> l : st.rows(u, "learn")) {
            Map<String, Object> lesson = st.find("p04_lessons", "id", Store.s(l, "course_id"));
            if (lesson == null || !specialId.equals(Store.s(lesson, "special_id"))) continue;
            m.put("course_id", lesson.get("id"));
            m.put("course_name", lesson.get("name"));
            m.put("rate", String.valueOf(Routes.num(l, "rate")));
        }
        return m;
    }

    static Map<String, Object> detailBase(Store st, User u, Map<String, Object> c, boolean owned) {
        Map<String, Object> d = Routes.pick(c, "id", "name", "thumb", "price", "xprice", "notice");
        d.put("category", Store.s(c, "cate_id"));
        d.put("description", Store.s(c, "desc"));
        d.put("selling_note", Store.s(c, "desc"));
        d.put("details_type", "0");
        d.put("price_type", "1");
        d.put("price_notice", "");
        d.put("is_pay", owned ? "1" : "0");
        d.put("is_cache", "0");
        d.put("is_stop", "0");
        d.put("is_vip", String.valueOf(Routes.num(c, "is_vip")));
        d.put("user_vip", RoutesTiku.isVip(st, u, Store.s(c, "subject")) ? "1" : "0");
        d.put("recently_live", noLive());
        d.put("today_live", noLive());
        return d;
    }

    static void install(AppServer s) {
        Store st = s.store;

        // ---- details ----
        s.route("Curriculum/special", r -> {
            User u = st.auth(r, false);
            Map<String, Object> c = course(st, r.str("id"));
            Map<String, Object> d = detailBase(st, u, c, ownsSpecial(st, u, Store.s(c, "id")));
            List<Object> lessons = lessons(st, Store.s(c, "id"));
            d.put("type", "1");
            d.put("count", String.valueOf(lessons.size()));
            d.put("last", last(st, u, Store.s(c, "id")));
            d.put("course", lessons);
            d.put("paper", new ArrayList<>());
            return d;
        }, API);
        s.route("Curriculum/classroom", r -> {
            User u = st.auth(r, false);
            Map<String, Object> c = course(st, r.str("id"));
            boolean owned = Shop.owns(st, u, Store.s(c, "id"));
            boolean all = true;
            int count = 0;
            for (String sid : Store.s(c, "specials").split(",")) {
                all &= ownsSpecial(st, u, sid);
                count += lessons(st, sid).size();
            }
            Map<String, Object> d = detailBase(st, u, c, owned || all);
            d.put("course_count", String.valueOf(count));
            d.put("domain", r.base);
            d.put("all_pay", all ? "1" : "0");
            Map<String, Object> last = last(st, u, "");
            for (String sid : Store.s(c, "specials").split(",")) {
                Map<String, Object> l = last(st, u, sid);
                if (!"0".equals(l.get("course_id"))) {
                    last = l;
                    Map<String, Object> sp = st.find("courses", "id", sid);
                    last.put("special_name", sp == null ? "" : sp.get("name"));
                }
            }
            d.put("last", last);
            return d;
        }, API);
        s.route("Curriculum/courseList", r -> {
            User u = st.auth(r, false);
            Map<String, Object> c = course(st, r.str("id"));
            List<Object> specials = new ArrayList<>();
            List<Object> trysee = new ArrayList<>();
            for (String sid : Store.s(c, "specials").split(",")) {
                Map<String, Object> sp = st.find("courses", "id", sid);
                if (sp == null) continue;
                Map<String, Object> i = Routes.pick(sp, "id", "name", "price");
                i.put("is_pay", ownsSpecial(st, u, sid) ? "1" : "0");
                i.put("course", lessons(st, sid));
                specials.add(i);
                for (Map<String, Object> l : st.where("p04_lessons", "special_id", sid)) {
                    if (!"1".equals(Store.s(l, "trysee"))) continue;
                    Map<String, Object> t = Routes.pick(l, "id", "name", "type", "hours");
                    t.put("s_name", sp.get("name"));
                    t.put("begin_time", RoutesMine.time(l.get("begin_time")));
                    t.put("live_status", Store.s(l, "live_status").isEmpty() ? "0" : Store.s(l, "live_status"));
                    trysee.add(t);
                }
            }
            return new Body(specials).put("trysee", trysee);
        }, API);
        s.route("Curriculum/courseAct", r -> {
            User u = st.auth(r, false);
            Map<String, Object> c = course(st, r.str("id"));
            String cid = Store.s(c, "id");
            Map<String, Object> act = activity(st, cid);
            Map<String, Object> d = new LinkedHashMap<>();
            int kind = act == null ? 0 : (int) Routes.num(act, "kind");
            d.put("is_act", kind);
            Map<String, Object> mine = u == null ? null : myGroup(st, u, cid);
            d.put("is_pay", mine == null ? 0 : 1);
            d.put("user", mine == null ? "" : Store.s(mine, "id"));
            d.put("give", act != null && "1".equals(Store.s(act, "give")) ? 1 : 0);
            d.put("act_price", act == null ? Store.s(c, "price") : Store.s(act, "act_price"));
            d.put("domain", r.base + "h5/pages/bargain");
            d.put("end_time", String.valueOf(act == null ? 0 : Math.max(0, Routes.num(act, "end_time") - System.currentTimeMillis() / 1000)));
            d.put("group_num", act == null ? "0" : Store.s(act, "group_num"));
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> g : st.where("p04_groups", "good_id", cid)) {
                if (!"0".equals(Store.s(g, "state")) || "0".equals(Store.s(g, "paid"))) continue;
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("id", g.get("id"));
                i.put("user_name", g.get("nickname"));
                i.put("user_avatar", g.get("avatar"));
                lists.add(i);
            }
            d.put("lists", lists);
            d.put("xq_banner", act != null && !Store.s(act, "banner").isEmpty() ? 1 : 0);
            d.put("xq_banner_img", act == null ? "" : Store.s(act, "banner"));
            d.put("is_buy", Shop.owns(st, u, cid) ? 1 : 0);
            return d;
        }, API);

        // ---- orders of specials and classes ----
        s.route("Pay/specOrder", r -> {
            User u = st.auth(r, true);
            Map<String, Object> c = course(st, r.str("id"));
            if (ownsSpecial(st, u, Store.s(c, "id"))) throw new Fail("1", "您已购买该课程");
            Map<String, Object> o = Shop.newOrder(st, u, Store.s(c, "id"), Store.s(c, "name"), Store.s(c, "thumb"), Store.s(c, "price"), Store.s(c, "xprice"), Store.s(c, "course_type"));
            o.put("promotion_type", r.str("promotion_type", "1"));
            return Shop.orderInfo(st, u, o);
        }, API);
        s.route("Pay/classOrder", r -> {
            User u = st.auth(r, true);
            Map<String, Object> c = course(st, r.str("id"));
            if (Shop.owns(st, u, Store.s(c, "id"))) throw new Fail("1", "您已购买该课程");
            String ids = r.str("spec_ids", "0");
            String price = "0".equals(ids) ? Store.s(c, "price") : Shop.money(stagePrice(st, u, c, ids));
            Map<String, Object> o = Shop.newOrder(st, u, Store.s(c, "id"), Store.s(c, "name"), Store.s(c, "thumb"), price, Store.s(c, "xprice"), Store.s(c, "course_type"));
            o.put("amount", price);
            o.put("spec_ids", ids);
            o.put("promotion_type", r.str("promotion_type", "1"));
            return Shop.orderInfo(st, u, o);
        }, API);
        s.route("Pay/classOrderPrice", r -> {
            User u = st.auth(r, true);
            Map<String, Object> c = course(st, r.str("id"));
            return Shop.money(stagePrice(st, u, c, r.str("spec_ids")));
        }, API);

        // ---- checkout ----
        s.route("Pay/usableCoupon", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = Shop.order(st, u, r.str("orderid"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : Shop.usableCoupons(st, u, o)) {
                Map<String, Object> i = Routes.pick(c, "id", "name", "money", "full");
                i.put("title", c.get("name"));
                i.put("start", "");
                i.put("start_time", RoutesMine.time(c.get("start_time")));
                i.put("end_time", RoutesMine.time(c.get("end_time")));
                i.put("addtime", RoutesMine.time(c.get("addtime")));
                i.put("notice", "满" + Store.s(c, "full") + "元可用");
                i.put("tel", "");
                i.put("rate", "");
                i.put("status", 0);
                i.put("kind", 1);
                i.put("type", 1);
                i.put("cat", 0);
                i.put("yhq_type", 1);
                i.put("superpose", 0);
                i.put("select_btn_type", Store.s(c, "id").equals(Store.s(o, "coupon_id")) ? 2 : 0);
                i.put("control_btn_type", 0);
                i.put("is_show_remark", false);
                out.add(i);
            }
            return out;
        }, API);
        s.route("Pay/couponPrice", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = Shop.order(st, u, r.str("orderid"));
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
            return Shop.price(st, u, o, r.str("coupon_id"), false);
        }, API);
        s.route("Pay/mixedPay", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = Shop.order(st, u, r.str("id"));
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
            double amount = due(o), balance = Routes.dnum(u.row, "money");
            if (balance >= amount) throw new Fail("1", "余额充足，请使用余额支付");
            // the balance part is taken only when the gateway reports the rest paid
            o.put("mixed_balance", Shop.money(balance));
            o.put("mixed_rest", Shop.money(amount - balance));
            o.put("mixed_payment", r.str("payment"));
            switch (r.str("payment")) {
                case "11":
                    return wxParams(st, o);
                case "12":
                    return aliParams(st, o, amount - balance);
                case "13":
                    return jdParams(st, o, amount - balance);
                default:
                    throw new Fail("1", "请选择支付方式");
            }
        }, API);
        s.route("pay/checkPay", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = Shop.order(st, u, r.str("id"));
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
            o.remove("mixed_balance");
            o.remove("mixed_rest");
            o.remove("mixed_payment");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("sn", o.get("order_sn"));
            return d;
        }, API);
        s.route("Alipay/jdUniorder", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = Shop.order(st, u, r.str("id"));
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
            if ("1".equals(r.str("is_bt")) && r.integer("plan", 0) <= 0) throw new Fail("1", "请选择分期期数");
            o.put("jd_plan", "1".equals(r.str("is_bt")) ? r.str("plan") : "");
            return jdParams(st, o, due(o));
        }, API);
        s.route("Alipay/queryBt", r -> {
            User u = st.auth(r, true);
            return instalments(due(Shop.order(st, u, r.str("id"))), new int[]{3, 6, 12}, new double[]{0.02, 0.04, 0.07});
        }, API);
        s.route("Alipay/Hbamount", r -> {
            st.auth(r, true);
            double amount;
            try {
                amount = Double.parseDouble(r.str("amount"));
            } catch (NumberFormatException e) {
                throw new Fail("1", "金额错误");
            }
            return instalments(amount, new int[]{3, 6, 12}, new double[]{0.023, 0.045, 0.075});
        }, API);
        s.route("Wxpay/receive", r -> {
            // a course whose price is zero (after coupons) is taken without paying
            User u = st.auth(r, true);
            synchronized (st) {
                Map<String, Object> o = Shop.order(st, u, r.str("id"));
                if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
                if (due(o) > 0) throw new Fail("1", "该课程需付费购买");
                Shop.paid(st, u, o, "free");
            }
            return null;
        }, API);
        s.route("Pay/getCourseInfo", r -> {
            st.auth(r, false);
            Map<String, Object> c = st.find("courses", "id", r.str("course_id"));
            Object fields = c == null ? null : c.get("extend_fields");
            return fields instanceof List ? Json.copy(fields) : new ArrayList<>();
        }, API);
        s.route("Pay/addCourseInfo", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = Shop.order(st, u, r.str("order_id"));
            Object info;
            try {
                info = Json.parse(r.str("subinfo", "{}"));
            } catch (RuntimeException e) {
                throw new Fail("1", "参数错误");
            }
            if (!r.str("gift_user").isEmpty()) giftUser(st, u, o, r.str("gift_user"));
            o.put("subinfo", info);
            return null;
        }, API);
        s.route("Pay/giftUser", r -> {
            User u = st.auth(r, true);
            giftUser(st, u, Shop.order(st, u, r.str("order_id")), r.str("userid"));
            return null;
        }, API);
        s.route("Pay/upgrade", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = Shop.order(st, u, r.str("orderid"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : upgrades(st, u, o)) {
                Map<String, Object> c = st.find("courses", "id", Store.s(p, "good_id"));
                Map<String, Object> i = RoutesLearn.onlineItem(c);
                i.put("alias", "可抵扣¥" + Store.s(p, "amount"));
                i.put("teacher_name", Store.s(c, "tname"));
                i.put("coupon_id", "up" + Store.s(p, "id"));
                i.put("order_id", p.get("id"));
                i.put("flag", 2);
                i.put("select_btn_type", 0);
                out.add(i);
            }
            if (out.isEmpty()) throw new Fail("1002", "暂无可升级课程");
            return out;
        }, API);
        s.route("Pay/payLead", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = Shop.order(st, u, r.str("order_sn"));
            Map<String, Object> c = st.find("courses", "id", Store.s(o, "good_id"));
            String qr = c == null ? "" : Store.s(c, "assistant");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("is_lead", "1".equals(Store.s(o, "status")) && !qr.isEmpty() ? 1 : 0);
            d.put("lead_avatar", "");
            d.put("lead_name", c == null ? "" : "《" + Store.s(c, "name") + "》班主任");
            d.put("lead_img", qr);
            d.put("lead_notice", "添加班主任，领取学习资料");
            return d;
        }, API);
        s.route("home/orderShare", r -> {
            // a card the buyer sends to a friend who pays the order
            User u = st.auth(r, true);
            Map<String, Object> o = Shop.order(st, u, r.str("id", r.str("orderid")));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("recom_img", o.get("good_thumb"));
            d.put("recom_link", r.base + "h5/pages/friendPay?order_sn=" + Store.s(o, "order_sn"));
            d.put("recom_title", u.get("nickname") + "请你帮忙支付《" + Store.s(o, "good_name") + "》");
            d.put("recom_desc", "应付¥" + Shop.money(due(o)));
            return d;
        }, API);
    }

    // ---- helpers of the checkout ----

    /** The amount the order still asks for: after coupons and points once priced, else its amount. */
    static double due(Map<String, Object> o) {
        return o.containsKey("pay_amount") ? Routes.dnum(o, "pay_amount") : Routes.dnum(o, "amount");
    }

    /** The price of the chosen stages of a class that the user does not own yet. */
    static double stagePrice(Store st, User u, Map<String, Object> c, String ids) throws Fail {
        double sum = 0;
        List<String> all = Arrays.asList(Store.s(c, "specials").split(","));
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            if (!all.contains(id.trim())) throw new Fail("1", "阶段不存在");
            if (ownsSpecial(st, u, id.trim())) continue;
            sum += Routes.dnum(st.find("courses", "id", id.trim()), "price");
        }
        if (sum <= 0) throw new Fail("1", "请选择要购买的阶段");
        return sum;
    }

    /** Paid orders of a lower course of the same line ("upgrade_to" names the course they upgrade to). */
    static List<Map<String, Object>> upgrades(Store st, User u, Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : st.rows(u, "orders")) {
            if (!"1".equals(Store.s(p, "status")) || "1".equals(Store.s(p, "upgraded"))) continue;
            Map<String, Object> c = st.find("courses", "id", Store.s(p, "good_id"));
            if (c != null && Store.s(o, "good_id").equals(Store.s(c, "upgrade_to"))) out.add(p);
        }
        return out;
    }

    static void giftUser(Store st, User u, Map<String, Object> o, String friend) throws Fail {
        User f = st.userByTel(friend);
        if (f == null) f = st.userById(friend);
        if (f == null) throw new Fail("1", "受赠人不存在，请确认对方已注册");
        if (f.id().equals(u.id())) throw new Fail("1", "不能赠送给自己");
        if (Shop.owns(st, f, Store.s(o, "good_id"))) throw new Fail("1", "对方已拥有该课程");
        o.put("gift_user", f.id());
    }

    /** Orders priced with an upgrade deduct what the user paid for the lower course (it is used up on payment). */
    static void upgradePrice(Store st, User u, Map<String, Object> o, String upgradeOrder, Map<String, Object> d) {
        o.remove("upgrade_order");
        for (Map<String, Object> p : upgrades(st, u, o)) {
            if (upgradeOrder.isEmpty() || !upgradeOrder.equals(Store.s(p, "id"))) continue;
            double off = Math.min(due(o), Routes.dnum(p, "amount"));
            o.put("pay_amount", Shop.money(due(o) - off));
            o.put("upgrade_order", upgradeOrder);
            d.put("amount", o.get("pay_amount"));
            d.put("upgrade", "up" + upgradeOrder);
            d.put("upgrade_name", p.get("good_name"));
            d.put("deduction_up", Shop.money(off));
        }
    }

    /** After a payment: the upgraded order is used up; a gift_user gets the course. */
    static void afterPaid(Store st, User u, Map<String, Object> o) {
        for (Map<String, Object> p : st.rows(u, "orders")) {
            if (Store.s(p, "id").equals(Store.s(o, "upgrade_order"))) p.put("upgraded", "1");
        }
        User f = st.userById(Store.s(o, "gift_user"));
        if (f == null) return;
        Map<String, Object> g = Routes.copy(o);
        g.put("id", st.newId());
        g.put("uid", f.id());
        g.put("amount", "0.00");
        g.put("pay_type", "gift");
        g.remove("gift_user");
        st.rows(f, "orders").add(g);
    }

    static Map<String, Object> wxParams(Store st, Map<String, Object> o) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("appid", Store.s(st.obj("shop_config"), "wx_appid"));
        d.put("partnerid", Store.s(st.obj("shop_config"), "wx_partnerid"));
        d.put("prepayid", "wx" + Crypto.randomHex(12));
        d.put("noncestr", Crypto.randomHex(8));
        d.put("timestamp", Routes.now());
        d.put("package", "Sign=WXPay");
        d.put("sign", Crypto.md5Hex(d.toString()).toUpperCase());
        o.put("prepayid", d.get("prepayid"));
        return d;
    }

    static String aliParams(Store st, Map<String, Object> o, double amount) {
        String body = "app_id=" + Store.s(st.obj("shop_config"), "ali_appid") + "&out_trade_no=" + Store.s(o, "order_sn")
                + "&total_amount=" + Shop.money(amount) + "&subject=" + Store.s(o, "good_name");
        return body + "&sign=" + Crypto.sha256Hex(body);
    }

    /** The order the JD Pay SDK is handed (merchant, JD order id, key, sign); the payment completes on JD's side. */
    static Map<String, Object> jdParams(Store st, Map<String, Object> o, double amount) {
        Map<String, Object> d = new LinkedHashMap<>();
        String merchant = Store.s(st.obj("shop_config"), "jd_merchant");
        d.put("merchant", merchant.isEmpty() ? "110000000001" : merchant);
        d.put("orderId", "JD" + Store.s(o, "order_sn"));
        d.put("key", Crypto.randomHex(8));
        d.put("sign", Crypto.sha256Hex(d.get("merchant") + "|" + d.get("orderId") + "|" + Shop.money(amount)));
        o.put("jd_order", d.get("orderId"));
        o.put("jd_amount", Shop.money(amount));
        return d;
    }

    /** One row per plan: the fee rate, the amount a period, the total with fees. */
    static List<Object> instalments(double amount, int[] plans, double[] rates) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < plans.length; i++) {
            double fee = amount * rates[i];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("style", 0);
            m.put("num", String.valueOf(plans[i]));
            m.put("plan", String.valueOf(plans[i]));
            m.put("rate", String.format(java.util.Locale.ROOT, "%.1f%%", rates[i] * 100));
            m.put("amount", Shop.money((amount + fee) / plans[i]));
            m.put("planFee", Shop.money(fee / plans[i]));
            m.put("total", Shop.money(amount + fee));
            out.add(m);
        }
        return out;
    }

    // ---- activities ----

    /** The running activity of a course (data/p04_acts.json: kind 1 group buy, 2 help, 3 flash sale, 4 bargain). */
    static Map<String, Object> activity(Store st, String courseId) {
        for (Map<String, Object> a : Routes.active(st.where("p04_acts", "good_id", courseId))) return a;
        return null;
    }

    /** The user's open or finished group of a course. */
    static Map<String, Object> myGroup(Store st, User u, String courseId) {
        for (Map<String, Object> g : st.where("p04_groups", "good_id", courseId)) {
            if (g.get("members") instanceof List && ((List<?>) g.get("members")).contains(u.id())) return g;
        }
        return null;
    }
}
