// Stand-in for the app's backend (see AppServer): the "mine" tab and its screens: banner and message counts,
// messages and feedback, course orders as the order lists show them, wallet (recharges, spending, withdrawals),
// income from recommended users, coupons, and the account's profile, phone and WeChat settings.
package server;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Fail;
import server.AppServer.Req;
import server.Store.User;

final class RoutesMine {
    private RoutesMine() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** Seconds since 1970 as the screens print them ("" for none). */
    static String time(Object secs) {
        String s = secs == null ? "" : secs.toString();
        if (!s.matches("\\d+") || "0".equals(s)) return s.matches("\\d+") ? "" : s;
        return TIME.format(Instant.ofEpochSecond(Long.parseLong(s)).atZone(ZoneId.systemDefault()));
    }

    /** A message to a user: kind "system" (likes, replies, feedback answers) or "account" (payments, balance). */
    static void notify(Store st, String uid, String kind, Map<String, Object> fields) {
        User to = st.userById(uid);
        if (to == null) return;
        Map<String, Object> m = new LinkedHashMap<>(fields);
        m.put("id", st.newId());
        m.put("kind", kind);
        m.put("is_read", 0);
        m.put("addtime", Routes.now());
        st.rows(to, "msgs").add(m);
    }

    private static int unread(Store st, User u, String kind) {
        int n = 0;
        for (Map<String, Object> m : st.rows(u, "msgs")) {
            if ((kind == null || kind.equals(Store.s(m, "kind"))) && Routes.num(m, "is_read") == 0) n++;
        }
        return n;
    }

    /** The user's messages of a kind, newest first, one page; the page read is marked read. */
    private static List<Map<String, Object>> readMsgs(Store st, User u, Req r, String kind) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> m : st.rows(u, "msgs")) {
            if (kind.equals(Store.s(m, "kind"))) all.add(0, m);
        }
        List<Map<String, Object>> page = r.page(all);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : page) {
            out.add(Routes.copy(m));
            m.put("is_read", 1);
        }
        return out;
    }

    static String payment(Map<String, Object> o) {
        switch (Store.s(o, "pay_type")) {
            case "wechat":
                return "1";
            case "yue":
                return "3";
            case "alipay":
                return "5";
            default:
                return "0";
        }
    }

    static Map<String, Object> orderItem(Store st, Map<String, Object> o) {
        Map<String, Object> i = Routes.pick(o, "id", "order_sn", "good_id", "good_name", "good_thumb", "amount", "promotion_type", "status",
                "is_chapter", "live_type", "course_status", "type");
        // an order of a document, VIP or paper names no picture: the lists show the shop's logo
        if (Store.s(o, "good_thumb").isEmpty()) i.put("good_thumb", Store.s(st.obj("shop_config"), "logo"));
        Map<String, Object> c = st.find("courses", "id", Store.s(o, "good_id"));
        i.put("alias", c == null ? "" : RoutesLearn.stamp(c));
        i.put("gift_c", (int) Routes.num(o, "gift_c"));
        return i;
    }

    private static Map<String, Object> wrap(String k, Object v) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put(k, v);
        return d;
    }

    static Map<String, Object> couponItem(Map<String, Object> c) {
        Map<String, Object> i = Routes.pick(c, "id", "name", "money", "full", "tel", "notice");
        i.put("title", Store.s(c, "name"));
        i.put("status", (int) Routes.num(c, "status"));
        i.put("kind", 0);
        i.put("type", 0);
        i.put("cat", 0);
        i.put("superpose", 0);
        i.put("yhq_type", Routes.dnum(c, "full") > 0 ? 1 : 0);
        i.put("rate", "");
        // epoch milliseconds, "0" for a coupon usable from the start
        i.put("start", Routes.num(c, "start_time") > 0 ? String.valueOf(Routes.num(c, "start_time") * 1000) : "0");
        i.put("start_time", time(c.get("start_time")));
        i.put("end_time", time(c.get("end_time")));
        i.put("addtime", time(c.get("addtime")));
        i.put("select_btn_type", 0);
        i.put("control_btn_type", "0".equals(Store.s(c, "status")) ? 1 : 0);
        i.put("is_show_remark", false);
        return i;
    }

    static void install(AppServer s) {
        Store st = s.store;
        // ---- banner, messages, feedback ----
        s.route("user/findgift", r -> {
            User u = st.auth(r, false);
            Map<String, Object> banner = new LinkedHashMap<>();
            List<Map<String, Object>> b = Routes.active(st.where("banners", "position", "mine"));
            banner.put("banner_status", b.isEmpty() ? 0 : 1);
            banner.put("banner_url", b.isEmpty() ? "" : Store.s(b.get(0), "url"));
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("path", b.isEmpty() ? "" : Store.s(b.get(0), "image"));
            img.put("width", b.isEmpty() ? 0 : Routes.dnum(b.get(0), "width"));
            img.put("height", b.isEmpty() ? 0 : Routes.dnum(b.get(0), "height"));
            banner.put("banner_img", img);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("banner", banner);
            d.put("message", u == null ? 0 : unread(st, u, null));
            return d;
        }, Routes.API);
        s.route("User/msgCount", r -> {
            User u = st.auth(r, true);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("account_count", unread(st, u, "account"));
            d.put("system_count", unread(st, u, "system"));
            String news = "";
            for (Map<String, Object> m : st.rows(u, "msgs")) {
                if ("account".equals(Store.s(m, "kind"))) news = Store.s(m, "title");
            }
            d.put("new_feed", news);
            return d;
        }, Routes.API);
        s.route("user/systemMsg", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : readMsgs(st, u, r, "system")) {
                Map<String, Object> i = Routes.pick(m, "from_avatar", "from_name", "title", "content", "other_id");
                i.put("from_avatar", Routes.avatarUrl(r, m.get("from_avatar")));
                i.put("msg_type", (int) Routes.num(m, "msg_type"));
                i.put("is_read", (int) Routes.num(m, "is_read"));
                i.put("addtime", time(m.get("addtime")));
                out.add(i);
            }
            return wrap("msgs", out);
        }, Routes.API);
        s.route("user/accountMsg", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : readMsgs(st, u, r, "account")) {
                Map<String, Object> i = Routes.pick(m, "id", "type", "amount", "content", "good_name", "title");
                i.put("other_time", time(m.get("other_time")));
                i.put("gift_s", (int) Routes.num(m, "gift_s"));
                i.put("addtime", time(m.get("addtime")));
                out.add(i);
            }
            return wrap("msgs", out);
        }, Routes.API);
        s.route("find/feedbackNew", r -> {
            User u = st.auth(r, true);
            if (r.str("content").trim().isEmpty()) throw new Fail("1", "请输入反馈内容");
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", st.newId());
            for (String k : new String[]{"cid", "type", "content", "information", "other_id", "images", "book_pages"}) f.put(k, r.str(k));
            f.put("reply", "");
            f.put("addtime", Routes.now());
            st.rows(u, "feedback").add(f);
            // an account notice (type 11) that opens this feedback's detail
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("type", "11");
            n.put("title", "反馈已收到");
            n.put("content", "感谢您的反馈，我们会尽快处理并回复");
            n.put("other_id", f.get("id"));
            n.put("other_time", f.get("addtime"));
            notify(st, u.id(), "account", n);
            return "";
        }, Routes.API);
        s.route("user/msgInfo", r -> {
            User u = st.auth(r, true);
            Map<String, Object> f = null;
            String id = r.str("msg_id");
            for (Map<String, Object> m : st.rows(u, "msgs")) {
                if (id.equals(Store.s(m, "id")) && !Store.s(m, "other_id").isEmpty()) id = Store.s(m, "other_id");
            }
            for (Map<String, Object> x : st.rows(u, "feedback")) {
                if (id.equals(Store.s(x, "id"))) f = x;
            }
            if (f == null) throw new Fail("1002", "反馈不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            Map<String, Object> q = st.find("questions", "id", Store.s(f, "other_id"));
            Map<String, Object> qb = new LinkedHashMap<>();
            qb.put("stem", "");
            qb.put("question", q == null ? "" : Store.s(q, "question"));
            qb.put("choices", q == null ? new ArrayList<>() : Json.copy(q.get("choices")));
            qb.put("answer", q == null ? "" : Store.s(q, "answer"));
            qb.put("analysis", q == null ? "" : Store.s(q, "analysis"));
            d.put("question", qb);
            d.put("title", q == null ? "意见反馈" : "试题纠错");
            d.put("other_time", time(f.get("addtime")));
            d.put("type", (int) Routes.num(f, "type"));
            String[] bp = Store.s(f, "book_pages").split(",", 2);
            d.put("book", bp[0]);
            d.put("page", bp.length > 1 ? bp[1] : "");
            d.put("cid", (int) Routes.num(f, "cid"));
            d.put("feed", Store.s(f, "content"));
            d.put("reply", Store.s(f, "reply"));
            d.put("feed_images", split(Store.s(f, "images")));
            d.put("reply_images", new ArrayList<>());
            return d;
        }, Routes.API);

        s.route("Uploads/share", r -> {
            User u = st.auth(r, false);
            Map<String, Object> cfg = st.obj("share_config");
            String k = "0".equals(r.str("type")) ? "find" : "home";
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("title", Store.s(cfg, k + "_title"));
            d.put("desc", Store.s(cfg, k + "_desc"));
            d.put("imgUrl", Store.s(cfg, k + "_img"));
            d.put("link", r.base + "h5/share?type=" + r.str("type", "1") + (u == null ? "" : "&code=" + u.get("recom_code")));
            d.put("pass", "");
            return d;
        }, Routes.API);
        s.route("User/noteList", r -> {
            // the user's course notes, one entry per course
            User u = st.auth(r, true);
            Map<String, Map<String, Object>> byCourse = new LinkedHashMap<>();
            List<Map<String, Object>> notes = new ArrayList<>(st.where("notes", "uid", u.id()));
            java.util.Collections.reverse(notes);
            for (Map<String, Object> n : notes) {
                String cid = Store.s(n, "course_id");
                Map<String, Object> e = byCourse.get(cid);
                if (e == null) {
                    Map<String, Object> c = st.find("courses", "id", cid);
                    e = new LinkedHashMap<>();
                    e.put("thumb", c == null ? "" : Store.s(c, "thumb"));
                    e.put("name", c == null ? "" : Store.s(c, "name"));
                    e.put("type", c == null ? Store.s(n, "type") : RoutesLearn.stamp(c));
                    e.put("other_id", cid);
                    e.put("contents", new ArrayList<>());
                    byCourse.put(cid, e);
                }
                @SuppressWarnings("unchecked") List<Object> cs = (List<Object>) e.get("contents");
                cs.add(Store.s(n, "content"));
            }
            return wrap("note", r.page(new ArrayList<>(byCourse.values())));
        }, Routes.API);

        // ---- course orders as the order lists read them ----
        AppServer.Route orders = r -> {
            User u = st.auth(r, true);
            String p = r.path.toLowerCase();
            String status = p.endsWith("nopayorderlist") ? "0" : p.endsWith("user/orderlist") ? "1" : r.str("status");
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> rows = new ArrayList<>(st.rows(u, "orders"));
            java.util.Collections.reverse(rows);
            for (Map<String, Object> o : rows) {
                if (!status.isEmpty() && !status.equals(Store.s(o, "status"))) continue;
                if (p.endsWith("grouporderlist") && !"2".equals(Store.s(o, "promotion_type"))) continue;
                out.add(orderItem(st, o));
            }
            return wrap("order", r.page(out));
        };
        s.route("User/orderList", orders, Routes.API);
        s.route("User/allOrderList", orders, Routes.API);
        s.route("User/noPayOrderList", orders, Routes.API);
        s.route("User/groupOrderList", orders, Routes.API);
        s.route("Pay/receiveGift", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = Shop.order(st, u, r.str("order_sn"));
            if (!"1".equals(Store.s(o, "status"))) throw new Fail("1", "订单未支付");
            if (Routes.num(o, "gift_c") != 1) throw new Fail("1", "该订单没有可领取的赠品");
            o.put("gift_c", 2);
            return null;
        }, Routes.API);

        // ---- wallet ----
        s.route("user/rechargeList", r -> {
            st.auth(r, true);
            Map<String, Object> cfg = st.obj("shop_config");
            List<Object> list = new ArrayList<>();
            for (Object a : RoutesHome.list(cfg.get("recharge_amounts"))) {
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("amount", a.toString());
                i.put("money", Shop.money(Double.parseDouble(a.toString()) / Math.max(0.0001, Routes.dnum(cfg, "yue_rate"))));
                list.add(i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            d.put("coin_name", Store.s(cfg, "coin_name"));
            d.put("yue_custom", Store.s(cfg, "yue_custom"));
            d.put("yue_rate", Store.s(cfg, "yue_rate"));
            return d;
        }, Routes.API);
        AppServer.Route recharge = r -> {
            User u = st.auth(r, true);
            double amount;
            try {
                amount = Double.parseDouble(r.str("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) throw new Fail("1", "请输入充值金额");
            Map<String, Object> cfg = st.obj("shop_config");
            Map<String, Object> rc = new LinkedHashMap<>();
            String id = st.newId();
            rc.put("id", id);
            rc.put("sn", "CZ" + System.currentTimeMillis() / 1000 + id);
            rc.put("amount", Shop.money(amount));
            rc.put("coin_name", Store.s(cfg, "coin_name"));
            boolean wx = r.path.toLowerCase().endsWith("rechargeapp");
            rc.put("payment", wx ? "1" : "5");
            rc.put("status", "0");
            rc.put("addtime", Routes.now());
            st.rows(u, "recharges").add(rc);
            // the gateway request; the money arrives only when the gateway confirms, which it cannot do here
            if (!wx) {
                return Shop.aliOrder(st, Store.s(rc, "sn"), Store.s(rc, "amount"), "充值");
            }
            return Shop.wxPrepay(st);
        };
        s.route("User/rechargeApp", recharge, Routes.API);
        s.route("Alipay/accountPay", recharge, Routes.API);
        s.route("User/rechargeRecord", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> rc : st.rows(u, "recharges")) {
                if (!"1".equals(Store.s(rc, "status"))) continue;
                Map<String, Object> i = Routes.pick(rc, "id", "amount", "coin_name", "payment");
                i.put("addtime", time(rc.get("addtime")));
                out.add(0, i);
            }
            return wrap("record", r.page(out));
        }, Routes.API);
        s.route("User/rechargeRecordInfo", r -> {
            User u = st.auth(r, true);
            for (Map<String, Object> rc : st.rows(u, "recharges")) {
                if (!r.str("recharge_id").equals(Store.s(rc, "id")) || !"1".equals(Store.s(rc, "status"))) continue;
                Map<String, Object> d = Routes.pick(rc, "sn", "payment", "amount", "coin_name");
                d.put("addtime", time(rc.get("addtime")));
                return d;
            }
            throw new Fail("1002", "记录不存在");
        }, Routes.API);
        s.route("LearnCenter/payRecords", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : st.rows(u, "orders")) {
                if (!"1".equals(Store.s(o, "status"))) continue;
                out.add(0, payRecord(o));
            }
            return wrap("order", r.page(out));
        }, Routes.API);
        s.route("LearnCenter/payRecordsDesc", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = Shop.order(st, u, r.str("id"));
            if (!"1".equals(Store.s(o, "status"))) throw new Fail("1002", "记录不存在");
            Map<String, Object> d = payRecord(o);
            d.put("order_sn", Store.s(o, "order_sn"));
            return d;
        }, Routes.API);

        // ---- VIP orders (made by the VIP pages) paid from the balance or handed to a gateway ----
        s.route("User/vipPay", r -> vipPay(st, r, r.str("order_sn", r.str("id")), r.str("is_type"), "3", "1"), Routes.API);
        s.route("MyTk/subjectVipPay", r -> vipPay(st, r, r.str("id"), r.str("is_type"), "2", "1"), Routes.TK);
        s.route("User/vipPay", r -> vipPay(st, r, r.str("order_sn"), r.str("is_type"), "2", "1"), Routes.TK);
        AppServer.Route tkLink = r -> {
            User u = st.auth(r, false);
            String subject = r.str("subject_id");
            Map<String, Object> d = new LinkedHashMap<>();
            String page = r.base + "h5/tkvip?subject_id=" + subject + (u == null ? "" : "&token=" + r.token());
            d.put("vip", page);
            d.put("feedback", page);
            d.put("link", page + "&other_id=" + r.str("other_id") + "&type=" + r.str("type"));
            return d;
        };
        s.route("home/tklinkApp", tkLink, Routes.TK, Routes.API);
        s.route("Subject/zhulilink", tkLink, Routes.TK);
        s.route("h5/tkvip", r -> {
            User u = st.auth(r, false);
            Map<String, Object> sub = st.find("subjects", "id", r.str("subject_id"));
            if (sub == null) throw new Fail("1002", "科目不存在");
            String end = RoutesTiku.vipEnd(st, u, Store.s(sub, "id"));
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>题库会员</title></head><body><h3>" + Store.s(sub, "name")
                    + " 会员</h3><p>¥" + Store.s(sub, "vip_price") + " / " + Store.s(sub, "vip_days") + "天</p><p>"
                    + (RoutesTiku.isVip(st, u, Store.s(sub, "id")) ? "会员有效期至 " + time(end) : "尚未开通") + "</p></body></html>";
            return new AppServer.Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        // ---- income from recommended users and withdrawals ----
        s.route("User/myIncome", r -> {
            User u = st.auth(r, true);
            long now = System.currentTimeMillis() / 1000;
            double all = 0, day = 0, week = 0;
            for (Map<String, Object> i : st.rows(u, "income")) {
                double v = Routes.dnum(i, "income");
                all += v;
                if (now - Routes.num(i, "addtime") < 86400) day += v;
                if (now - Routes.num(i, "addtime") < 7 * 86400) week += v;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("balance", Shop.money(Routes.dnum(u.row, "dis_money")));
            d.put("all_dis", Shop.money(all));
            d.put("day_dis", Shop.money(day));
            d.put("week_dis", Shop.money(week));
            d.put("money", Store.s(u.row, "money"));
            d.put("dis_money", Shop.money(Routes.dnum(u.row, "dis_money")));
            return d;
        }, Routes.API);
        s.route("User/myIncomeInfo", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> i : st.rows(u, "income")) {
                User from = st.userById(Store.s(i, "from_uid"));
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("avatar", from == null ? "" : Routes.address(r, from.get("avatar")));
                x.put("nickname", from == null ? "" : from.get("nickname"));
                x.put("create_time", time(i.get("addtime")));
                x.put("income", Store.s(i, "income"));
                x.put("level", Store.s(i, "level"));
                out.add(0, x);
            }
            return wrap("lists", r.page(out));
        }, Routes.API);
        s.route("User/myRecom", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> row : st.table("users")) {
                String inv = Store.s(row, "invite");
                if (inv.isEmpty() || !(inv.equals(u.get("recom_code")) || inv.equals(u.id()))) continue;
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("from_text", time(row.get("addtime")) + " 注册");
                x.put("nickname", Store.s(row, "nickname"));
                x.put("avatar", Routes.address(r, Store.s(row, "avatar")));
                x.put("level", "1");
                out.add(x);
            }
            return wrap("recom", r.page(out));
        }, Routes.API);
        s.route("User/cashConfig", r -> {
            User u = st.auth(r, true);
            Map<String, Object> cfg = st.obj("shop_config");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("up_amount", Store.s(cfg, "cash_min"));
            d.put("rate", Store.s(cfg, "cash_rate"));
            d.put("desc", "单笔提现不低于" + Store.s(cfg, "cash_min") + "元，手续费" + Store.s(cfg, "cash_rate") + "%");
            d.put("balance", Shop.money(Routes.dnum(u.row, "dis_money")));
            return d;
        }, Routes.API);
        s.route("User/CashOut", r -> {
            User u = st.auth(r, true);
            Map<String, Object> cfg = st.obj("shop_config");
            // the income screen's 提现 sends only an amount and is paid to the user's WeChat; the wallet's names an Alipay account
            boolean wechat = r.str("account").isEmpty() && !r.str("amount").isEmpty();
            if (!wechat && (r.str("account").isEmpty() || r.str("name").isEmpty())) throw new Fail("1", "请填写支付宝账号和姓名");
            double amount;
            try {
                // without an amount the whole withdrawable balance is withdrawn
                amount = r.str("amount").isEmpty() ? Routes.dnum(u.row, "dis_money") : Double.parseDouble(r.str("amount"));
            } catch (NumberFormatException e) {
                throw new Fail("1", "请输入提现金额");
            }
            synchronized (st) {
                double have = Routes.dnum(u.row, "dis_money");
                if (amount <= 0 || amount < Routes.dnum(cfg, "cash_min")) throw new Fail("1", "单笔提现不低于" + Store.s(cfg, "cash_min") + "元");
                if (amount > have + 1e-9) throw new Fail("1", "可提现金额不足");
                u.set("dis_money", Shop.money(have - amount));
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", st.newId());
                c.put("amount", Shop.money(amount));
                c.put("account", wechat ? "微信" : r.str("account"));
                c.put("name", wechat ? Store.s(u.row, "nickname") : r.str("name"));
                c.put("status", 0);
                c.put("bak", "");
                c.put("addtime", Routes.now());
                st.rows(u, "cash").add(c);
            }
            return null;
        }, Routes.API);
        s.route("User/cashList", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.rows(u, "cash")) {
                Map<String, Object> i = Routes.pick(c, "id", "amount");
                i.put("status", (int) Routes.num(c, "status"));
                i.put("addtime", time(c.get("addtime")));
                out.add(0, i);
            }
            return wrap("order", r.page(out));
        }, Routes.API);
        s.route("User/cashDetail", r -> {
            User u = st.auth(r, true);
            for (Map<String, Object> c : st.rows(u, "cash")) {
                if (!r.str("recharge_id", r.str("id")).equals(Store.s(c, "id"))) continue;
                Map<String, Object> d = Routes.pick(c, "amount", "account", "status", "bak");
                d.put("addtime", time(c.get("addtime")));
                d.put("log", "0".equals(Store.s(c, "status")) ? "审核中" : "1".equals(Store.s(c, "status")) ? "已到账" : "已驳回");
                return d;
            }
            throw new Fail("1002", "记录不存在");
        }, Routes.API);

        // ---- coupons ----
        s.route("User/couponlist", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            for (Map<String, Object> c : st.rows(u, "coupons")) {
                if ("0".equals(Store.s(c, "status")) && Routes.num(c, "end_time") > 0 && Routes.num(c, "end_time") < now) c.put("status", "2");
                if (r.str("status").isEmpty() || r.str("status").equals(Store.s(c, "status"))) out.add(couponItem(c));
            }
            return r.page(out);
        }, Routes.API);
        s.route("LearnCenter/userCoupon", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            for (Map<String, Object> c : st.rows(u, "coupons")) {
                if (!"0".equals(Store.s(c, "status")) || Routes.num(c, "end_time") > 0 && Routes.num(c, "end_time") < now) continue;
                out.add(couponItem(c));
            }
            return r.page(out);
        }, Routes.API);
        s.route("User/sendCoupon", r -> {
            User u = st.auth(r, true);
            User to = st.userByTel(r.str("tel"));
            if (to == null) throw new Fail("1", "该手机号未注册");
            if (to.id().equals(u.id())) throw new Fail("1", "不能发放给自己");
            synchronized (st) {
                Map<String, Object> c = null;
                for (Map<String, Object> x : st.rows(u, "coupons")) {
                    if (r.str("id").equals(Store.s(x, "id")) && "0".equals(Store.s(x, "status"))) c = x;
                }
                if (c == null) throw new Fail("1", "优惠券不可用");
                st.rows(u, "coupons").remove(c);
                c.put("uid", to.id());
                st.rows(to, "coupons").add(c);
                Map<String, Object> sent = Routes.copy(c);
                sent.put("tel", to.get("tel"));
                sent.put("addtime", Routes.now());
                st.rows(u, "coupons_sent").add(sent);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("title", Store.s(c, "name"));
                d.put("tel", to.get("tel"));
                return d;
            }
        }, Routes.API);
        s.route("User/sendlist", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.rows(u, "coupons_sent")) out.add(0, couponItem(c));
            return r.page(out);
        }, Routes.API);

        // ---- profile, phone, WeChat ----
        s.route("user/updateName", r -> {
            User u = st.auth(r, true);
            String n = r.str("nickname", r.str("name")).trim();
            if (n.isEmpty() || n.length() > 16) throw new Fail("1", "昵称为1-16个字");
            u.set("nickname", n);
            return null;
        }, Routes.API);
        s.route("user/updateAvatar", r -> {
            User u = st.auth(r, true);
            if (r.str("avatar").isEmpty()) throw new Fail("1", "请选择头像");
            u.set("avatar", r.str("avatar"));
            return "";
        }, Routes.API);
        s.route("User/completeInfo", r -> {
            User u = st.auth(r, true);
            for (String k : new String[]{"name", "sex", "birthday", "nickname", "avatar", "subject", "education", "school", "major"}) {
                if (r.params.containsKey(k)) u.set(k, r.str(k));
            }
            return null;
        }, Routes.API);
        s.route("User/checkOldPhone", r -> {
            User u = st.auth(r, true);
            if (!st.checkSms(u.get("tel"), r.str("code"))) throw new Fail("1", "验证码错误或已失效");
            u.set("old_phone_checked", Routes.now());
            return null;
        }, Routes.API);
        s.route("User/changePhone", r -> {
            User u = st.auth(r, true);
            String tel = r.str("tel");
            if (!tel.matches("1\\d{10}")) throw new Fail("1", "请输入正确的手机号");
            if (!u.get("tel").isEmpty() && System.currentTimeMillis() / 1000 - Routes.num(u.row, "old_phone_checked") > 600) {
                throw new Fail("1", "请先验证原手机号");
            }
            if (st.userByTel(tel) != null) throw new Fail("1", "该手机号已绑定其他账号");
            if (!st.checkSms(tel, r.str("code"))) throw new Fail("1", "验证码错误或已失效");
            u.set("tel", tel);
            u.set("old_phone_checked", "0");
            return null;
        }, Routes.API);
        s.route("user/logoffFind", r -> {
            User u = st.auth(r, true);
            Map<String, Object> d = new LinkedHashMap<>();
            int courses = RoutesLearn.myCourses(st, u).size();
            d.put("tel", u.get("tel"));
            d.put("money", Store.s(u.row, "money"));
            d.put("course_num", String.valueOf(courses));
            d.put("coupon_num", String.valueOf(st.rows(u, "coupons").size()));
            return d;
        }, Routes.API);
        s.route("user/checkUserWx", r -> {
            User u = st.auth(r, true);
            if (r.str("openid").isEmpty()) throw new Fail("1", "授权失败");
            Map<String, Object> other = st.find("users", "openid", r.str("openid"));
            Map<String, Object> d = new LinkedHashMap<>();
            // 0: the WeChat account is free to bind; 1: it belongs to another account and can be moved over
            d.put("is_type", other != null && !u.id().equals(Store.s(other, "id")) ? 1 : 0);
            Map<String, Object> nw = new LinkedHashMap<>();
            nw.put("tel", u.get("tel"));
            nw.put("nickname", r.str("name"));
            nw.put("wx_avatar", r.str("iconurl"));
            d.put("new_data", nw);
            Map<String, Object> old = new LinkedHashMap<>();
            for (String k : new String[]{"tel", "name", "avatar", "nickname", "wx_avatar"}) old.put(k, other == null ? "" : Store.s(other, k));
            old.put("avatar", Routes.address(r, Store.s(old, "avatar")));
            d.put("old", old);
            return d;
        }, Routes.API);
        s.route("user/switchWx", r -> {
            User u = st.auth(r, true);
            if (r.str("openid").isEmpty()) throw new Fail("1", "授权失败");
            Map<String, Object> other = st.find("users", "openid", r.str("openid"));
            if (other != null) {
                other.put("openid", "");
                other.put("is_band_wechat", "0");
            }
            u.set("openid", r.str("openid"));
            u.set("unionid", r.str("unionid"));
            u.set("wx_avatar", r.str("iconurl"));
            u.set("is_band_wechat", "1");
            return "";
        }, Routes.API);
        s.route("MyTk/returnUrl", r -> {
            User u = st.auth(r, true);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("url", r.base + "h5/agreement?key=recom&code=" + u.get("recom_code"));
            d.put("isBuy", r.base + "h5/tkBuyRecord");
            d.put("kehu", r.base + "h5/pages/kehu");
            return d;
        }, Routes.TK, Routes.API);
        // the user's referred customers: the accounts registered with the user's recom_code
        s.route("h5/pages/kehu", r -> {
            User u = st.auth(r, true);
            StringBuilder b = new StringBuilder();
            for (Map<String, Object> row : st.table("users")) {
                if (!u.get("recom_code").equals(Store.s(row, "invite"))) continue;
                String tel = Store.s(row, "tel");
                b.append("<p>").append(Store.s(row, "nickname")).append(" ").append(tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel)
                        .append(" ").append(time(row.get("addtime"))).append(" 注册</p>");
            }
            return RoutesLive.html("我的客户", b.length() == 0 ? "<p>暂无客户</p>" : b.toString());
        });
    }

    /** Pays an unpaid order: balance at once, WeChat/Alipay by the gateway request only (they cannot complete here). */
    static Object vipPay(Store st, Req r, String id, String way, String yue, String wx) throws Fail {
        User u = st.auth(r, true);
        synchronized (st) {
            Map<String, Object> o = Shop.order(st, u, id);
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
            double amount = o.containsKey("pay_amount") ? Routes.dnum(o, "pay_amount") : Routes.dnum(o, "amount");
            if (yue.equals(way)) {
                Shop.debit(st, u, amount, "购买《" + Store.s(o, "good_name") + "》");
                Shop.paid(st, u, o, "yue");
                return "";
            }
            if (!wx.equals(way)) {
                return Shop.aliOrder(st, Store.s(o, "order_sn"), Store.s(o, "amount"), Store.s(o, "good_name"));
            }
            return Shop.wxPrepay(st);
        }
    }

    private static Map<String, Object> payRecord(Map<String, Object> o) {
        Map<String, Object> i = Routes.pick(o, "id", "good_name");
        i.put("group", Store.s(o, "type"));
        i.put("addtime", time(o.get("paytime")));
        i.put("amount", Store.s(o, "amount"));
        i.put("payment", Integer.parseInt(payment(o)));
        i.put("pay_amount", o.containsKey("pay_amount") ? Store.s(o, "pay_amount") : Store.s(o, "amount"));
        i.put("balance", Store.s(o, "balance_after"));
        return i;
    }

    static List<Object> split(String s) {
        List<Object> out = new ArrayList<>();
        for (String p : s.split(",")) {
            if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }
}
