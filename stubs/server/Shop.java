// Stand-in for the app's backend (see AppServer): what users own and pay for: course orders, prices with
// coupons and points, payment from the account balance (and the gateway requests for WeChat/Alipay, which this
// server cannot complete), order lists and the balance log.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Fail;
import server.Store.User;

final class Shop {
    private Shop() {
    }

    /** A paid order for the goods (not one bought for a gift_user, who owns it instead), or a goods that is free. */
    static boolean owns(Store st, User u, String goodsId) {
        if (goodsId == null || goodsId.isEmpty()) return false;
        Map<String, Object> c = st.find("courses", "id", goodsId);
        if (c != null && "1".equals(Store.s(c, "if_free"))) return true;
        if (u == null) return false;
        for (Map<String, Object> o : st.rows(u, "orders")) {
            if ("1".equals(Store.s(o, "status")) && goodsId.equals(Store.s(o, "good_id")) && Store.s(o, "gift_user").isEmpty()) return true;
        }
        return false;
    }

    static void install(AppServer s) {
        Store st = s.store;
        s.route("Curriculum/course", r -> {
            User u = st.auth(r, false);
            Map<String, Object> c = st.find("courses", "id", r.str("id"));
            if (c == null || !"1".equals(Store.s(c, "status"))) throw new Fail("1002", "课程不存在或已下架");
            Map<String, Object> d = Routes.pick(c, "id", "name", "thumb", "price", "xprice", "tname", "begin_time", "notice", "hours");
            // the detail page's kinds: 1 live, 2 recorded, 3 two-to-two
            boolean live = "2".equals(Store.s(c, "course_type"));
            d.put("type", live ? "1" : "2");
            d.put("live_status", live ? Store.s(c, "live_status") : "0");
            d.put("countdown", String.valueOf(live ? Math.max(0, Routes.num(c, "begin_time") - System.currentTimeMillis() / 1000) : 0));
            d.put("appoint", RoutesCourseList.booked(st, u, Store.s(c, "id")) ? 2 : 1);
            d.put("begin_time", RoutesMine.time(c.get("begin_time")));
            d.put("selling_note", Store.s(c, "desc"));
            d.put("description", Store.s(c, "desc"));
            d.put("category", Store.s(c, "cate_id"));
            d.put("price_type", "1");
            d.put("price_notice", "");
            d.put("period", "");
            d.put("is_pay", owns(st, u, Store.s(c, "id")) ? "1" : "0");
            d.put("is_stop", "0");
            d.put("is_vip", String.valueOf(Routes.num(c, "is_vip")));
            d.put("user_vip", RoutesTiku.isVip(st, u, Store.s(c, "subject")) ? "1" : "0");
            d.put("trysee", "0");
            return d;
        }, Routes.API);
        s.route("Pay/courseOrder", r -> {
            User u = st.auth(r, true);
            Map<String, Object> c = st.find("courses", "id", r.str("id"));
            if (c == null || !"1".equals(Store.s(c, "status"))) throw new Fail("1002", "课程不存在或已下架");
            if (owns(st, u, Store.s(c, "id"))) throw new Fail("1", "您已购买该课程");
            Map<String, Object> o = newOrder(st, u, Store.s(c, "id"), Store.s(c, "name"), Store.s(c, "thumb"), Store.s(c, "price"), Store.s(c, "xprice"), Store.s(c, "course_type"));
            o.put("promotion_type", r.str("promotion_type", "1"));
            o.put("assistant", Store.s(c, "assistant"));
            return orderInfo(st, u, o);
        }, Routes.API);
        s.route("Pay/orderPay", r -> {
            User u = st.auth(r, true);
            return orderInfo(st, u, order(st, u, r.str("id", r.str("orderid"))));
        }, Routes.API);
        s.route("Pay/orderPriceNew", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = order(st, u, r.str("orderid", r.str("id")));
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
            Map<String, Object> d = price(st, u, o, r.str("coupon_id"), "1".equals(r.str("is_point")));
            RoutesSchool.upgradePrice(st, u, o, r.str("upgrade_order"), d);
            return d;
        }, Routes.API);
        s.route("Pay/accountPay", r -> {
            User u = st.auth(r, true);
            synchronized (st) {
                Map<String, Object> o = order(st, u, r.str("id", r.str("orderid")));
                if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
                double amount = Routes.dnum(o, "pay_amount") > 0 || o.containsKey("pay_amount") ? Routes.dnum(o, "pay_amount") : Routes.dnum(o, "amount");
                debit(st, u, amount, "购买《" + Store.s(o, "good_name") + "》");
                paid(st, u, o, "yue");
            }
            // the adviser's tool reads data as a string
            return "";
        }, Routes.API);
        s.route("Wxpay/App", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = order(st, u, r.str("id"));
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
            Map<String, Object> d = wxPrepay(st);
            o.put("prepayid", d.get("prepayid"));
            return d;
        }, Routes.API);
        s.route("Alipay/orderPrecreate", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = order(st, u, r.str("id"));
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
            return aliOrder(st, Store.s(o, "order_sn"), Store.s(o, "amount"), Store.s(o, "good_name"));
        }, Routes.API);
        s.route("user/cancelOrder", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = null;
            for (Map<String, Object> x : st.rows(u, "orders")) {
                if (r.str("order_sn").equals(Store.s(x, "order_sn")) || r.str("id").equals(Store.s(x, "id"))) o = x;
            }
            if (o == null) throw new Fail("1002", "订单不存在");
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "只能取消未支付的订单");
            o.put("status", "2");
            return null;
        }, Routes.API);
    }

    static Map<String, Object> newOrder(Store st, User u, String goodId, String name, String thumb, String price, String xprice, String type) {
        // an unpaid order for the same goods is handed out again instead of a second one
        for (Map<String, Object> old : st.rows(u, "orders")) {
            if ("0".equals(Store.s(old, "status")) && goodId.equals(Store.s(old, "good_id")) && type.equals(Store.s(old, "type"))) return old;
        }
        Map<String, Object> o = new LinkedHashMap<>();
        String id = st.newId();
        o.put("id", id);
        o.put("order_sn", "SN" + System.currentTimeMillis() / 1000 + id);
        o.put("uid", u.id());
        o.put("good_id", goodId);
        o.put("good_name", name);
        o.put("good_thumb", thumb);
        o.put("amount", price);
        o.put("xprice", xprice);
        o.put("type", type);
        o.put("status", "0");
        o.put("promotion_type", "1");
        o.put("live_type", "1");
        o.put("course_status", "1");
        o.put("is_chapter", "0");
        o.put("count", "1");
        o.put("addtime", Routes.now());
        st.rows(u, "orders").add(o);
        return o;
    }

    /** The signed order string the Alipay SDK is handed; the payment itself can only complete on Alipay's side. */
    static String aliOrder(Store st, String sn, String amount, String subject) {
        String body = "app_id=" + Store.s(st.obj("shop_config"), "ali_appid") + "&out_trade_no=" + sn + "&total_amount=" + amount
                + "&subject=" + subject;
        return body + "&sign=" + Crypto.sha256Hex(body);
    }

    /** Prepay parameters for the WeChat SDK; the payment itself can only complete on WeChat's side. */
    static Map<String, Object> wxPrepay(Store st) {
        Map<String, Object> cfg = st.obj("shop_config");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("appid", Store.s(cfg, "wx_appid"));
        d.put("partnerid", Store.s(cfg, "wx_partnerid"));
        d.put("prepayid", "wx" + Crypto.randomHex(12));
        d.put("noncestr", Crypto.randomHex(8));
        d.put("timestamp", Routes.now());
        d.put("package", "Sign=WXPay");
        d.put("sign", Crypto.md5Hex(d.toString()).toUpperCase());
        return d;
    }

    static Map<String, Object> order(Store st, User u, String id) throws Fail {
        for (Map<String, Object> o : st.rows(u, "orders")) {
            if (id.equals(Store.s(o, "id")) || id.equals(Store.s(o, "order_sn"))) return o;
        }
        throw new Fail("1002", "订单不存在");
    }

    /** What the pay screen shows: the order, the user's balance and points, and the coupons that fit it. */
    static Map<String, Object> orderInfo(Store st, User u, Map<String, Object> o) {
        Map<String, Object> d = Routes.copy(o);
        d.put("user_money", Store.s(u.row, "money"));
        d.put("user_point", (int) Routes.num(u.row, "point"));
        d.put("point", (int) Routes.num(u.row, "point"));
        List<Object> titles = new ArrayList<>();
        double deduction = 0;
        for (Map<String, Object> c : usableCoupons(st, u, o)) {
            titles.add(Store.s(c, "name"));
            if (Store.s(c, "id").equals(Store.s(o, "coupon_id"))) deduction = Routes.dnum(c, "money");
        }
        // couponlists: the deduction of the coupon already on the order; coupontitle: the usable coupons' names
        d.put("couponlists", money(deduction));
        d.put("use_coupon", titles.isEmpty() ? "0" : "1");
        d.put("coupontitle", titles);
        d.put("upgrade", RoutesSchool.upgrades(st, u, o).isEmpty() ? "0" : "1");
        d.put("deposit_status", "0");
        d.put("deposit_amount", "0.00");
        d.put("seckill_price", "");
        d.put("extend_type", st.find("courses", "id", Store.s(o, "good_id")) != null
                && st.find("courses", "id", Store.s(o, "good_id")).get("extend_fields") instanceof List ? "1" : "");
        d.put("is_inform", "0");
        d.put("inform", "");
        return d;
    }

    static List<Map<String, Object>> usableCoupons(Store st, User u, Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> c : st.rows(u, "coupons")) {
            if (!"0".equals(Store.s(c, "status"))) continue;
            if (Routes.num(c, "end_time") > 0 && Routes.num(c, "end_time") < now) continue;
            if (Routes.dnum(o, "amount") < Routes.dnum(c, "full")) continue;
            out.add(c);
        }
        return out;
    }

    /** The price to pay: amount minus the chosen coupon, minus points (100 points = 1 yuan, at most half the price). */
    static Map<String, Object> price(Store st, User u, Map<String, Object> o, String couponId, boolean usePoints) throws Fail {
        double amount = Routes.dnum(o, "amount");
        double deduction = 0;
        String couponName = "";
        if (!couponId.isEmpty() && !"0".equals(couponId)) {
            Map<String, Object> c = null;
            for (Map<String, Object> x : usableCoupons(st, u, o)) {
                if (couponId.equals(Store.s(x, "id"))) c = x;
            }
            if (c == null) throw new Fail("1", "优惠券不可用");
            deduction = Math.min(amount, Routes.dnum(c, "money"));
            couponName = Store.s(c, "name");
        }
        double rest = amount - deduction;
        int points = 0;
        double pointAmount = 0;
        if (usePoints) {
            points = (int) Math.min(Routes.num(u.row, "point"), Math.floor(rest / 2 * 100));
            pointAmount = points / 100.0;
        }
        double pay = Math.max(0, rest - pointAmount);
        o.put("pay_amount", money(pay));
        o.put("coupon_id", couponId);
        o.put("use_point", points);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("amount", money(pay));
        d.put("coupon_id", couponId);
        d.put("coupon_name", couponName);
        d.put("deduction", money(deduction));
        d.put("point", points);
        d.put("point_amount", money(pointAmount));
        d.put("upgrade", "");
        d.put("upgrade_name", "");
        d.put("deduction_up", "0.00");
        d.put("order_sn", Store.s(o, "order_sn"));
        return d;
    }

    /** Marks the order paid; owns() then counts the goods as bought. */
    static void paid(Store st, User u, Map<String, Object> o, String way) {
        o.put("status", "1");
        o.put("pay_type", way);
        o.put("paytime", Routes.now());
        o.put("balance_after", Store.s(u.row, "money"));
        // a VIP order starts or extends the membership it buys
        long now = System.currentTimeMillis() / 1000;
        if ("tkvip".equals(Store.s(o, "type"))) {
            Map<String, Object> sub = st.find("subjects", "id", Store.s(o, "good_id"));
            String end = RoutesTiku.vipEnd(st, u, Store.s(o, "good_id"));
            long from = end.isEmpty() ? now : Math.max(now, Long.parseLong(end));
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("uid", u.id());
            v.put("subject_id", Store.s(o, "good_id"));
            long days = Routes.num(o, "vip_days") > 0 ? Routes.num(o, "vip_days") : sub == null ? 365 : Routes.num(sub, "vip_days");
            v.put("end_time", String.valueOf(from + 86400L * Math.max(1, days)));
            st.rows(u, "subject_vip").add(v);
        } else if ("xqvip".equals(Store.s(o, "type"))) {
            long from = Math.max(now, Routes.num(u.row, "xqvip_end_time"));
            u.set("xqvip_end_time", String.valueOf(from + 86400L * Math.max(1, Routes.num(o, "vip_days"))));
            u.set("vip_level", Store.s(o, "good_id"));
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("type", "1");
        msg.put("title", "购买成功");
        msg.put("content", "您已成功购买《" + Store.s(o, "good_name") + "》");
        msg.put("good_name", Store.s(o, "good_name"));
        msg.put("amount", Store.s(o, "amount"));
        msg.put("other_time", o.get("paytime"));
        RoutesMine.notify(st, u.id(), "account", msg);
        String couponId = Store.s(o, "coupon_id");
        for (Map<String, Object> c : st.rows(u, "coupons")) {
            if (!couponId.isEmpty() && couponId.equals(Store.s(c, "id"))) c.put("status", "1");
        }
        if (Routes.num(o, "use_point") > 0) u.set("point", Routes.num(u.row, "point") - Routes.num(o, "use_point"));
        RoutesSchool.afterPaid(st, u, o);
    }

    /** Pays from the user's balance, refused when it is short, and logs the payment. */
    static void debit(Store st, User u, double amount, String what) throws Fail {
        double balance = Routes.dnum(u.row, "money");
        if (balance + 1e-9 < amount) throw new Fail("1", "余额不足，请先充值");
        u.set("money", money(balance - amount));
        balanceLog(st, u, -amount, what);
    }

    static void balanceLog(Store st, User u, double change, String what) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("id", st.newId());
        l.put("money", money(change));
        l.put("balance", Store.s(u.row, "money"));
        l.put("title", what);
        l.put("addtime", Routes.now());
        st.rows(u, "balance_log").add(l);
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

}
