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

final class RoutesSchool {
    private RoutesSchool() {
    }

    static final String API = Routes.API;

    static Map<String, Object> course(Store st, String id) throws Fail {
        Map<String, Object> c = st.find("courses", "id", id);
        if (c == null || !"1".equals(Store.s(c, "status"))) throw new Fail("1002", "课程不存在或已下架");
        return c;
    }

    /** The lessons of a special (data/special_lessons.json), as the catalogue lists them. */
    static List<Object> lessons(Store st, String specialId) {
        return lessons(st, specialId, false);
    }

    /**
     * flag, the row's state: 0 no button, 1 play (bought), 2 play (trial), 3 live not started, 4 live, 5 live ended
     * without a replay; a live lesson shows its state to a buyer or trial viewer, an ended one with a replay plays it.
     */
    static List<Object> lessons(Store st, String specialId, boolean owned) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : st.where("special_lessons", "special_id", specialId)) {
            Map<String, Object> i = Routes.pick(l, "id", "name", "type", "hours");
            i.put("begin_time", RoutesMine.time(l.get("begin_time")));
            boolean may = owned || "1".equals(Store.s(l, "trysee"));
            int live = (int) Routes.num(l, "live_status");
            boolean plays = !"1".equals(Store.s(l, "type")) || RoutesLive.replays(l);
            i.put("flag", !may ? "0" : plays ? (owned ? "1" : "2") : String.valueOf(live >= 1 && live <= 3 ? live + 2 : 3));
            i.put("work_name", "");
            i.put("test_id", 0);
            i.put("work_end", 0);
            out.add(i);
        }
        return out;
    }

    /** The papers of a special (data/special_papers.json) with the user's state: is_test 1 once submitted (Xiaoqi/uploadExam). */
    static List<Object> papers(Store st, User u, Req r, String specialId, String isPay) {
        List<Object> out = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> p : st.where("special_papers", "course_id", specialId)) {
            Map<String, Object> i = Routes.pick(p, "name", "score", "passed_score", "limited_time");
            i.put("lid", p.get("id"));
            i.put("type", Store.s(p, "type").isEmpty() ? "1" : Store.s(p, "type"));
            i.put("item_count", String.valueOf(RoutesMine.split(Store.s(p, "questions")).size()));
            i.put("use_time", RoutesMine.time(p.get("use_time")));
            i.put("end_time", RoutesMine.time(p.get("end_time")));
            i.put("is_pay", isPay);
            // 1 not started, 2 open, 3 ended
            long from = Routes.num(p, "use_time"), to = Routes.num(p, "end_time");
            i.put("is_status", from > now ? "1" : to > 0 && to < now ? "3" : "2");
            Map<String, Object> done = null;
            for (Map<String, Object> x : u == null ? new ArrayList<Map<String, Object>>() : st.rows(u, "xq_exams")) {
                if (Store.s(p, "id").equals(Store.s(x, "exam_id"))) done = x;
            }
            i.put("is_test", done == null ? "0" : "1");
            i.put("uscore", done == null ? "" : Store.s(done, "score"));
            i.put("resultId", done == null ? "" : Store.s(p, "id"));
            i.put("answer_link", r.base + "h5/pages/exam/answer");
            i.put("submit_link", r.base + "h5/pages/exam/result");
            out.add(i);
        }
        return out;
    }

    /** A special bought alone, or with the class (or class stage) that holds it. */
    static boolean ownsSpecial(Store st, User u, String specialId) {
        if (Shop.owns(st, u, specialId)) return true;
        if (u == null) return false;
        for (Map<String, Object> o : st.rows(u, "orders")) {
            if (!"1".equals(Store.s(o, "status")) || !Store.s(o, "gift_user").isEmpty()) continue;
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
            Map<String, Object> lesson = st.find("special_lessons", "id", Store.s(l, "course_id"));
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
            List<Object> lessons = lessons(st, Store.s(c, "id"), "1".equals(d.get("is_pay")));
            List<Object> papers = papers(st, u, r, Store.s(c, "id"), Store.s(d, "is_pay"));
            // 3: a special with papers (a paper tab before the catalogue)
            d.put("type", papers.isEmpty() ? "1" : "3");
            d.put("count", String.valueOf(lessons.size()));
            d.put("last", last(st, u, Store.s(c, "id")));
            d.put("course", lessons);
            d.put("paper", papers);
            return d;
        }, API);
        s.route("h5/pages/exam/answer", r -> RoutesLive.html("试卷作答", "<p>" + Store.s(st.find("special_papers", "id", r.str("test_id")), "name") + "</p>"));
        s.route("h5/pages/exam/result", r -> RoutesLive.html("试卷解析", "<p>" + Store.s(st.find("special_papers", "id", r.str("test_id")), "name") + "</p>"));
        s.route("Curriculum/classroom", r -> {
            User u = st.auth(r, false);
            Map<String, Object> c = course(st, r.str("id"));
            boolean owned = Shop.owns(st, u, Store.s(c, "id"));
            boolean all = true;
            int count = 0;
            for (String sid : Store.s(c, "specials").split(",")) {
                all &= ownsSpecial(st, u, sid);
                if (st.find("courses", "id", sid) != null) count++;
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
                i.put("course", lessons(st, sid, ownsSpecial(st, u, sid)));
                specials.add(i);
                for (Map<String, Object> l : st.where("special_lessons", "special_id", sid)) {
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
            for (Map<String, Object> g : st.where("group_buys", "good_id", cid)) {
                if (!"0".equals(Store.s(g, "state"))) continue;
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("id", g.get("id"));
                i.put("user_name", g.get("nickname"));
                i.put("user_avatar", Routes.avatarUrl(r, g.get("avatar")));
                lists.add(i);
            }
            d.put("lists", lists);
            d.put("xq_banner", act != null && !Store.s(act, "banner").isEmpty() ? 1 : 0);
            d.put("xq_banner_img", act == null ? "" : Store.s(act, "banner"));
            d.put("is_buy", Shop.owns(st, u, cid) ? 1 : 0);
            return d;
        }, API);
        s.route("h5/pages/bargain", r -> RoutesLive.html("砍价活动", "<p>" + Store.s(st.find("courses", "id", r.str("id")), "name") + "</p>"));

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
            Map<String, Object> o = Shop.order(st, u, r.str("order_id"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("recom_img", o.get("good_thumb"));
            d.put("recom_link", r.base + "h5/pages/friendPay?order_sn=" + Store.s(o, "order_sn"));
            d.put("recom_title", u.get("nickname") + "请你帮忙支付《" + Store.s(o, "good_name") + "》");
            d.put("recom_desc", "应付¥" + Shop.money(due(o)));
            return d;
        }, API);
        s.route("h5/pages/friendPay", r -> RoutesLive.html("亲友代付", "<p>订单号 " + r.str("order_sn") + "</p>"));

        // ---- group buy (Promotion/*): a leader opens a group at the activity price, members join; paid orders wait
        // (status "3") until the group is full, then each member claims the course ----
        s.route("Promotion/openingGroup", r -> {
            User u = st.auth(r, true);
            Map<String, Object> c = course(st, r.str("id"));
            Map<String, Object> act = activity(st, Store.s(c, "id"));
            if (act == null || Routes.num(act, "kind") != 1) throw new Fail("1", "该课程暂无拼团活动");
            if (Shop.owns(st, u, Store.s(c, "id")) || myGroup(st, u, Store.s(c, "id")) != null) throw new Fail("1", "您已参加过该拼团");
            Map<String, Object> o = groupOrder(st, u, c, act, "");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", o.get("id"));
            d.put("good_name", c.get("name"));
            d.put("good_thumb", c.get("thumb"));
            d.put("good_type", c.get("course_type"));
            d.put("amount", act.get("act_price"));
            d.put("group_num", Store.s(act, "group_num"));
            d.put("user_avatar", Routes.avatarUrl(r, u.get("avatar")));
            return d;
        }, API);
        s.route("Promotion/joinGroup", r -> {
            User u = st.auth(r, true);
            Map<String, Object> g = group(st, u, r.str("id"));
            if (!"0".equals(Store.s(g, "state"))) throw new Fail("1", "该团已满员");
            if (((List<?>) g.get("members")).contains(u.id())) throw new Fail("1", "您已在该团中");
            Map<String, Object> c = course(st, Store.s(g, "good_id"));
            if (Shop.owns(st, u, Store.s(c, "id"))) throw new Fail("1", "您已购买该课程");
            Map<String, Object> o = groupOrder(st, u, c, activity(st, Store.s(c, "id")), Store.s(g, "id"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", o.get("id"));
            return d;
        }, API);
        s.route("Promotion/recharge", r -> {
            User u = st.auth(r, true);
            synchronized (st) {
                Map<String, Object> o = Shop.order(st, u, r.str("id"));
                if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
                Object gateway = gateway(st, o, r.str("payment"), "2");
                if (gateway != null) return gateway;
                Shop.debit(st, u, due(o), "拼团《" + Store.s(o, "good_name") + "》");
                o.put("status", "3");
                o.put("pay_type", "yue");
                o.put("paytime", Routes.now());
                joined(st, u, o);
            }
            return null;
        }, API);
        s.route("Promotion/actDetail", r -> {
            User u = st.auth(r, true);
            Map<String, Object> g = group(st, u, r.str("id"));
            Map<String, Object> c = st.find("courses", "id", Store.s(g, "good_id"));
            List<?> members = (List<?>) g.get("members");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", g.get("good_id"));
            d.put("log_id", g.get("id"));
            d.put("name", c == null ? "" : c.get("name"));
            d.put("thumb", c == null ? "" : c.get("thumb"));
            d.put("type", c == null ? "" : c.get("course_type"));
            d.put("group_num", g.get("group_num"));
            d.put("surplus", String.valueOf(Math.max(0, Routes.num(g, "group_num") - members.size())));
            d.put("pay_status", "1".equals(Store.s(g, "state")) ? "2" : "1");
            d.put("commander", u.id().equals(Store.s(g, "leader")) ? "1" : "0");
            d.put("commander_price", g.get("price"));
            d.put("group_price", g.get("price"));
            d.put("countdown", String.valueOf(Math.max(0, Routes.num(g, "end_time") - System.currentTimeMillis() / 1000)));
            List<Object> order = new ArrayList<>();
            for (Object m : members) {
                User mu = st.userById(m.toString());
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("user_name", mu == null ? "" : mu.get("nickname"));
                i.put("user_avatar", Routes.avatarUrl(r, mu == null ? "" : mu.get("avatar")));
                order.add(i);
            }
            d.put("order", order);
            return d;
        }, API);
        s.route("Promotion/share", r -> {
            User u = st.auth(r, true);
            Map<String, Object> g = group(st, u, r.str("id"));
            Map<String, Object> c = st.find("courses", "id", Store.s(g, "good_id"));
            return share(Store.s(c, "name") + " 拼团价¥" + Store.s(g, "price"), u.get("nickname") + "邀你一起拼团，还差"
                    + Math.max(0, Routes.num(g, "group_num") - ((List<?>) g.get("members")).size()) + "人", Store.s(c, "thumb"),
                    r.base + "h5/pages/group?log_id=" + Store.s(g, "id"), "");
        }, API);
        s.route("Promotion/getRule", r -> {
            Map<String, Object> act = activity(st, r.str("id"));
            if (act == null) throw new Fail("1002", "暂无活动规则");
            return Store.s(act, "rule");
        }, API);
        s.route("Promotion/receive", r -> {
            User u = st.auth(r, true);
            Map<String, Object> g = group(st, u, r.str("log_id"));
            if (!"1".equals(Store.s(g, "state"))) throw new Fail("1", "拼团尚未成功");
            for (Map<String, Object> o : st.rows(u, "orders")) {
                if (Store.s(g, "id").equals(Store.s(o, "log_id")) && "3".equals(Store.s(o, "status"))) {
                    o.put("status", "1");
                    o.put("subject", r.str("subject"));
                    o.put("module", r.str("module"));
                    return null;
                }
            }
            throw new Fail("1", "您已领取该课程");
        }, API);
        s.route("Promotion/giveCourse", r -> {
            // the card a buyer shares to give the course to a friend
            User u = st.auth(r, true);
            Map<String, Object> c = course(st, r.str("good_id", r.str("id")));
            return share("送你一门好课《" + Store.s(c, "name") + "》", u.get("nickname") + "赠送给你，点击领取",
                    Store.s(c, "thumb"), r.base + "h5/pages/giveCourse?id=" + Store.s(c, "id") + "&from=" + u.id(), "");
        }, API);
        s.route("h5/pages/giveCourse", r -> {
            // the gift card a friend opens (signed in on the website): claiming it gives the friend the giver's paid
            // order of the course, as a gift_user of an order gets it (giftUser, afterPaid)
            User u = st.auth(r, false);
            User from = st.userById(r.str("from"));
            Map<String, Object> c = course(st, r.str("id"));
            String body = "<p>" + (from == null ? "" : from.get("nickname")) + "送你《" + Store.s(c, "name") + "》</p>";
            if (u == null) return RoutesLive.html("领取赠课", body + "<p>请登录后领取</p>");
            if (!"1".equals(r.str("claim"))) {
                return RoutesLive.html("领取赠课", body + "<form><input type=\"hidden\" name=\"id\" value=\"" + Store.s(c, "id")
                        + "\"><input type=\"hidden\" name=\"from\" value=\"" + (from == null ? "" : from.id())
                        + "\"><input type=\"hidden\" name=\"token\" value=\"" + r.token() + "\"><button name=\"claim\" value=\"1\">领取课程</button></form>");
            }
            synchronized (st) {
                Map<String, Object> o = null;
                for (Map<String, Object> p : from == null ? new ArrayList<Map<String, Object>>() : st.rows(from, "orders")) {
                    if ("1".equals(Store.s(p, "status")) && Store.s(c, "id").equals(Store.s(p, "good_id")) && Store.s(p, "gift_user").isEmpty()) o = p;
                }
                try {
                    if (o == null) throw new Fail("1", "没有可领取的赠课");
                    giftUser(st, from, o, u.id());
                    afterPaid(st, from, o);
                    body += "<p>领取成功</p>";
                } catch (Fail e) {
                    body += "<p>" + e.getMessage() + "</p>";
                }
            }
            return RoutesLive.html("领取赠课", body);
        });
        s.route("home/share", r -> {
            User u = st.auth(r, false);
            Map<String, Object> c = st.find("courses", "id", r.str("id"));
            Map<String, Object> cfg = st.obj("share_config");
            String title = c == null ? Store.s(cfg, "title") : Store.s(c, "name");
            String desc = c == null ? Store.s(cfg, "desc") : Store.s(c, "desc");
            return share(title, desc, c == null ? Store.s(cfg, "imgUrl") : Store.s(c, "thumb"),
                    r.base + "h5/pages/share?type=" + r.str("type") + "&id=" + r.str("id") + (u == null ? "" : "&from=" + u.id()),
                    u == null ? "" : Store.s(u.row, "recom_code"));
        }, API);
        s.route("h5/pages/share", r -> RoutesLive.html("课程分享", "<p>" + Store.s(st.find("courses", "id", r.str("id")), "name") + "</p>"));

        // ---- help (Assemble/*): friends open the invitation link; enough helpers make the course free ----
        s.route("Assemble/actDetail", r -> {
            User u = st.auth(r, true);
            Map<String, Object> c = course(st, r.str("lid"));
            Map<String, Object> act = activity(st, Store.s(c, "id"));
            if (act == null || Routes.num(act, "kind") != 2) throw new Fail("1", "该课程暂无助力活动");
            Map<String, Object> inv = null;
            for (Map<String, Object> i : st.where("help_invites", "good_id", Store.s(c, "id"))) {
                if (u.id().equals(Store.s(i, "uid"))) inv = i;
            }
            if (inv == null) {
                inv = new LinkedHashMap<>();
                inv.put("id", st.newId());
                inv.put("uid", u.id());
                inv.put("good_id", c.get("id"));
                inv.put("need", act.get("group_num"));
                inv.put("helpers", new ArrayList<>());
                inv.put("received", "0");
                st.table("help_invites").add(inv);
            }
            List<?> helpers = (List<?>) inv.get("helpers");
            long need = Routes.num(inv, "need");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("invite_id", inv.get("id"));
            d.put("rule", act.get("rule"));
            d.put("is_success", helpers.size() >= need ? "1" : "0");
            d.put("is_new", "0");
            List<Object> group = new ArrayList<>();
            for (Object h : helpers) {
                User hu = st.userById(h.toString());
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("user_avatar", Routes.avatarUrl(r, hu == null ? "" : hu.get("avatar")));
                i.put("user_name", hu == null ? "" : hu.get("nickname"));
                group.add(i);
            }
            d.put("group", group);
            d.put("surplus", String.valueOf(Math.max(0, need - helpers.size())));
            d.put("assist_num", String.valueOf(need));
            d.put("goods_type", c.get("course_type"));
            d.put("goods_thumb", c.get("thumb"));
            d.put("goods_name", c.get("name"));
            d.put("goods_teacher", c.get("tname"));
            d.put("goods_price", c.get("price"));
            return d;
        }, API);
        s.route("Assemble/share", r -> {
            User u = st.auth(r, true);
            Map<String, Object> inv = invite(st, r.str("invite_id"));
            Map<String, Object> c = st.find("courses", "id", Store.s(inv, "good_id"));
            return share("帮我助力，免费领《" + Store.s(c, "name") + "》", u.get("nickname") + "邀请你助力", Store.s(c, "thumb"),
                    r.base + "h5/pages/assist?invite_id=" + Store.s(inv, "id"), "");
        }, API);
        s.route("h5/pages/assist", r -> {
            // the invitation page a friend opens (signed in on the website): one help per friend
            User u = st.auth(r, true);
            Map<String, Object> inv = invite(st, r.str("invite_id"));
            @SuppressWarnings("unchecked") List<Object> helpers = (List<Object>) inv.get("helpers");
            String msg;
            if (u.id().equals(Store.s(inv, "uid"))) msg = "不能为自己助力";
            else if (helpers.contains(u.id())) msg = "您已助力过";
            else if (helpers.size() >= Routes.num(inv, "need")) msg = "助力已完成";
            else {
                helpers.add(u.id());
                msg = "助力成功";
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>好友助力</title></head><body><h3>好友助力</h3><p>" + msg + "</p></body></html>";
            return new AppServer.Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        s.route("Assemble/receive", r -> {
            User u = st.auth(r, true);
            synchronized (st) {
                Map<String, Object> inv = invite(st, r.str("invite_id"));
                if (!u.id().equals(Store.s(inv, "uid"))) throw new Fail("1", "该邀请不属于您");
                if (((List<?>) inv.get("helpers")).size() < Routes.num(inv, "need")) throw new Fail("1", "助力人数不足");
                if ("1".equals(Store.s(inv, "received")) || Shop.owns(st, u, Store.s(inv, "good_id"))) throw new Fail("1", "您已领取该课程");
                Map<String, Object> c = course(st, Store.s(inv, "good_id"));
                Map<String, Object> o = Shop.newOrder(st, u, Store.s(c, "id"), Store.s(c, "name"), Store.s(c, "thumb"), "0.00", Store.s(c, "xprice"), Store.s(c, "course_type"));
                o.put("promotion_type", "4");
                o.put("subject", r.str("subject"));
                o.put("module", r.str("module"));
                Shop.paid(st, u, o, "assist");
                inv.put("received", "1");
            }
            return null;
        }, API);
        s.route("Assemble/addExtend", r -> {
            User u = st.auth(r, true);
            Object info;
            try {
                info = Json.parse(r.str("subinfo", "{}"));
            } catch (RuntimeException e) {
                throw new Fail("1", "参数错误");
            }
            Map<String, Object> target = "2".equals(r.str("promotion_type")) ? group(st, u, r.str("invite_id")) : invite(st, r.str("invite_id"));
            target.put("extend_" + u.id(), info);
            return null;
        }, API);
        s.route("home/getCategory", r -> {
            // the exam subject / skill module a course asks its receiver to choose ("pick_subjects" on the course)
            Map<String, Object> c = course(st, r.str("id"));
            Map<String, Object> d = new LinkedHashMap<>();
            List<Object> subject = new ArrayList<>();
            for (Object id : RoutesMine.split(Store.s(c, "pick_subjects"))) {
                Map<String, Object> sub = st.find("subjects", "id", id.toString());
                if (sub == null) continue;
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("id", sub.get("id"));
                i.put("title", Routes.first(sub, "title", "name"));
                subject.add(i);
            }
            d.put("subject", subject);
            d.put("module", new ArrayList<>());
            return d;
        }, API);
        s.route("pay/checkReceive", r -> {
            // buy-to-give: flag 0 = buy it first, 1 = bought, share the card so a friend claims it
            User u = st.auth(r, true);
            Map<String, Object> c = course(st, r.str("good_id", r.str("id")));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("flag", Shop.owns(st, u, Store.s(c, "id")) ? "1" : "0");
            d.put("recom_title", "送你一门好课《" + Store.s(c, "name") + "》");
            d.put("recom_desc", u.get("nickname") + "赠送给你，点击领取");
            d.put("recom_img", c.get("thumb"));
            d.put("recom_link", r.base + "h5/pages/giveCourse?id=" + Store.s(c, "id") + "&from=" + u.id());
            return d;
        }, API);
        AppServer.Route bargainPay = r -> {
            // a bargained course (H5 bargain page) bought at the price the bargain reached
            User u = st.auth(r, true);
            synchronized (st) {
                Map<String, Object> c = course(st, r.str("id", Store.s(st.find("bargains", "id", r.str("invite_id")), "good_id")));
                Map<String, Object> act = activity(st, Store.s(c, "id"));
                String price = act != null && Routes.num(act, "kind") == 4 ? Store.s(act, "act_price") : Store.s(c, "price");
                if (Shop.owns(st, u, Store.s(c, "id"))) throw new Fail("1", "您已购买该课程");
                Map<String, Object> o = Shop.newOrder(st, u, Store.s(c, "id"), Store.s(c, "name"), Store.s(c, "thumb"), price, Store.s(c, "xprice"), Store.s(c, "course_type"));
                o.put("promotion_type", "5");
                Object gateway = gateway(st, o, r.str("payment"), "1");
                if (gateway != null) return gateway;
                Shop.debit(st, u, due(o), "购买《" + Store.s(o, "good_name") + "》");
                Shop.paid(st, u, o, "yue");
            }
            return null;
        };
        s.route("Assemble/buyCourse", bargainPay, API);
        s.route("Assemble/hagglePay", bargainPay, API);

        // ---- XiaoQi lives, categories, topics, search and lists ----
        AppServer.Route cates = r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : Routes.active(st.table("exam_categories"))) {
                Map<String, Object> i = Routes.pick(c, "id", "title", "icon");
                i.put("name", c.get("title"));
                out.add(i);
            }
            return out;
        };
        s.route("Mid/category", cates, API);
        s.route("live/getSpecClass", cates, API);
        s.route("live/getCourseClass", cates, API);
        s.route("Classroom/category", cates, API);
        s.route("Mid/xqliveNotice", r -> {
            User u = st.auth(r, false);
            List<Object> out = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            for (Map<String, Object> c : courses(st, r.str("cid"), "2", "begin")) {
                if (Routes.num(c, "begin_time") + 3 * 3600 > now) out.add(item(st, u, c));
            }
            return "1".equals(r.str("fill")) ? out.subList(0, Math.min(4, out.size())) : r.page(out);
        }, API);
        s.route("Course/liveList", r -> {
            User u = st.auth(r, false);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : courses(st, "", "2", "begin")) out.add(item(st, u, c));
            return out;
        }, API);
        s.route("Mid/recomCourse", r -> {
            User u = st.auth(r, false);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : courses(st, "", "1,2", "free".equals(r.str("type")) ? "free" : "hot")) {
                if ("recom".equals(r.str("type")) && !"1".equals(Store.s(c, "recom"))) continue;
                out.add(item(st, u, c));
            }
            return out;
        }, API);
        s.route("Mid/hotSpecial", r -> {
            User u = st.auth(r, false);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : courses(st, "", "3", "hot")) out.add(item(st, u, c));
            return out;
        }, API);
        AppServer.Route lists = r -> {
            User u = st.auth(r, false);
            String p = r.path.toLowerCase();
            String kinds = p.endsWith("mid/courselist") ? "1,2" : p.endsWith("classroom/classlist") ? "4" : "3";
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : courses(st, r.str("cid", r.str("model")), kinds, r.str("field"))) out.add(item(st, u, c));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("lists", r.page(out));
            d.put("count", out.size());
            return d;
        };
        s.route("Mid/courseList", lists, API);
        s.route("Mid/specList", lists, API);
        s.route("LiveSpec/specList", lists, API);
        s.route("Classroom/classlist", lists, API);
        s.route("home/searchRecom", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> k : st.table("keywords")) out.add(Store.s(k, "word"));
            return out;
        }, API);
        s.route("home/searchCate", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : Routes.active(st.table("exam_categories"))) {
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("class_id", c.get("id"));
                i.put("class_name", c.get("title"));
                List<Object> sub = new ArrayList<>();
                String[][] kinds = {{"1", "视频课"}, {"2", "直播课"}, {"3", "专栏"}, {"4", "班级"}};
                for (String[] k : kinds) {
                    Map<String, Object> x = new LinkedHashMap<>();
                    x.put("sub_id", k[0]);
                    x.put("name", k[1]);
                    sub.add(x);
                }
                i.put("sub", sub);
                out.add(i);
            }
            return out;
        }, API);
        s.route("home/search", r -> {
            User u = st.auth(r, false);
            String kw = r.str("keyword").trim();
            String kinds = r.str("sub_id", r.str("coursetype"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : courses(st, r.str("class_id"), kinds.matches("[1-5]") ? kinds : "", "sort")) {
                if (!kw.isEmpty() && !Store.s(c, "name").contains(kw) && !Store.s(c, "desc").contains(kw)) continue;
                Map<String, Object> i = item(st, u, c);
                String type = Store.s(c, "course_type");
                i.put("tag", "3".equals(type) ? "3" : "4".equals(type) ? "5" : "4");
                out.add(i);
            }
            return r.page(out);
        }, API);
        s.route("Live/appointmentList", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : courses(st, "", "2", "begin")) {
                Map<String, Object> i = item(st, u, c);
                i.put("appointment", RoutesCourseList.booked(st, u, Store.s(c, "id")) ? "1" : "0");
                out.add(i);
            }
            return out;
        }, API);
        s.route("Live/appointment", r -> {
            User u = st.auth(r, true);
            Map<String, Object> c = course(st, r.str("id"));
            if (RoutesCourseList.booked(st, u, Store.s(c, "id"))) throw new Fail("1", "您已预约");
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("course_id", c.get("id"));
            a.put("addtime", Routes.now());
            st.rows(u, "appoints").add(a);
            return null;
        }, API);
        s.route("Live/delAppointment", r -> {
            User u = st.auth(r, true);
            if (!st.rows(u, "appoints").removeIf(a -> r.str("id").equals(Store.s(a, "course_id")))) throw new Fail("1", "您未预约该直播");
            return null;
        }, API);
        s.route("HomeBuild/offline", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : Routes.active(st.where("home_offline", "kind", r.str("kind")))) out.add(Routes.pick(o, "thumb", "name", "slogen", "poster"));
            return r.page(out);
        }, API);
        s.route("Dis/posterStyle", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : Routes.active(st.table("poster_styles"))) out.add(Routes.pick(p, "id", "poster"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("poster", out);
            return d;
        }, API);
        s.route("Dis/createPoster", r -> {
            // the invitation card: the style's background colour, the course name and the user's invite code
            User u = st.auth(r, true);
            Map<String, Object> style = st.find("poster_styles", "id", r.str("id"));
            if (style == null) throw new Fail("1002", "海报样式不存在");
            Map<String, Object> c = course(st, r.str("course_id"));
            String path = "upload/poster/" + u.id() + "_" + Store.s(style, "id") + "_" + Store.s(c, "id") + ".png";
            st.uploads.put(path, card(Store.s(style, "color"), Store.s(c, "name"), Store.s(u.row, "recom_code")));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("recompic", path);
            return d;
        }, API);

        // ---- course tests (Xiaoqi/*): a paper of question rows; uploadExam is marked against the answers ----
        s.route("Xiaoqi/getTestpaper", r -> {
            st.auth(r, true);
            return Routes.pick(paper(st, r.str("test_id", r.str("exam_id")), r.str("course_id")), "id", "name", "score", "passed_score");
        }, API);
        s.route("Xiaoqi/getItemAll", r -> {
            st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : items(st, paper(st, r.str("test_id", r.str("exam_id")), r.str("course_id")))) {
                Map<String, Object> i = Routes.pick(q, "type", "answer", "question", "analysis", "choices", "stem");
                i.put("question_id", q.get("id"));
                out.add(i);
            }
            return out;
        }, API);
        s.route("Xiaoqi/uploadExam", r -> {
            User u = st.auth(r, true);
            Object rec;
            try {
                rec = Json.parse(r.str("record", "[]"));
            } catch (RuntimeException e) {
                throw new Fail("1", "答题记录格式错误");
            }
            Map<String, Object> paper = paperOf(st, r, rec);
            List<Map<String, Object>> qs = items(st, paper);
            List<Object> record = new ArrayList<>();
            int right = 0;
            for (Map<String, Object> q : qs) {
                Map<String, Object> given = null;
                for (Object o : rec instanceof List ? (List<?>) rec : new ArrayList<>()) {
                    @SuppressWarnings("unchecked") Map<String, Object> m = o instanceof Map ? (Map<String, Object>) o : null;
                    if (m != null && Store.s(q, "id").equals(Store.s(m, "q_id"))) given = m;
                }
                Map<String, Object> i = Routes.pick(q, "type", "question", "answer", "analysis", "choices", "stem");
                String mine = given == null ? "" : Store.s(given, "youanswer");
                boolean ok = mine.equals(Store.s(q, "answer"));
                if (ok) right++;
                i.put("q_id", q.get("id"));
                i.put("youanswer", mine);
                i.put("result", ok ? "1" : "0");
                record.add(i);
            }
            long full = Routes.num(paper, "score");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("exam_id", paper.get("id"));
            row.put("course_id", paper.get("course_id"));
            row.put("record", Json.write(record));
            row.put("total", qs.size());
            row.put("right", right);
            row.put("score", String.valueOf(qs.isEmpty() ? 0 : full / qs.size() * right));
            Map<String, Object> bak = Routes.pick(paper, "score", "passed_score");
            row.put("bak", Json.write(bak));
            row.put("addtime", Routes.now());
            st.rows(u, "xq_exams").removeIf(x -> Store.s(paper, "id").equals(Store.s(x, "exam_id")));
            st.rows(u, "xq_exams").add(row);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("score", row.get("score"));
            d.put("right", right);
            return d;
        }, API);
        s.route("Xiaoqi/examResult", r -> {
            User u = st.auth(r, true);
            Map<String, Object> paper = paper(st, r.str("exam_id"), r.str("course_id"));
            for (Map<String, Object> x : st.rows(u, "xq_exams")) {
                if (!Store.s(paper, "id").equals(Store.s(x, "exam_id"))) continue;
                Map<String, Object> rec = Routes.pick(x, "record", "bak", "score");
                rec.put("total", (int) Routes.num(x, "total"));
                rec.put("right", (int) Routes.num(x, "right"));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("record", rec);
                return d;
            }
            throw new Fail("1002", "您还没有提交过该试卷");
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

    /** The WeChat (payment wxCode) or Alipay ("5") hand-off for the order; null for the balance ("3"). */
    static Object gateway(Store st, Map<String, Object> o, String payment, String wxCode) throws Fail {
        if (payment.equals(wxCode)) return wxParams(st, o);
        if (payment.equals("5")) return aliParams(st, o, due(o));
        if (payment.equals("3")) return null;
        throw new Fail("1", "请选择支付方式");
    }

    static Map<String, Object> wxParams(Store st, Map<String, Object> o) {
        Map<String, Object> d = Shop.wxPrepay(st);
        o.put("prepayid", d.get("prepayid"));
        return d;
    }

    static String aliParams(Store st, Map<String, Object> o, double amount) {
        return Shop.aliOrder(st, Store.s(o, "order_sn"), Shop.money(amount), Store.s(o, "good_name"));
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

    // ---- lists ----

    /** Courses of the kinds ("1,2"), of a category's exam subject (cid; "" or "0" = all), in the order a list field asks. */
    static List<Map<String, Object>> courses(Store st, String cid, String kinds, String field) {
        Map<String, Object> cate = st.find("exam_categories", "id", cid);
        List<String> ks = Arrays.asList(kinds.split(","));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.table("courses")) {
            if (!"1".equals(Store.s(c, "status"))) continue;
            if (!kinds.isEmpty() && !ks.contains(Store.s(c, "course_type"))) continue;
            if (cate != null && !Arrays.asList(Store.s(cate, "subjects").split(",")).contains(Store.s(c, "subject"))) continue;
            if ("free".equals(field) && !"1".equals(Store.s(c, "if_free"))) continue;
            out.add(c);
        }
        switch (field) {
            case "hot":
                out.sort((a, b) -> Long.compare(Routes.num(b, "sales"), Routes.num(a, "sales")));
                break;
            case "new":
                out.sort((a, b) -> Long.compare(Routes.num(b, "addtime"), Routes.num(a, "addtime")));
                break;
            case "begin":
                out.sort((a, b) -> Long.compare(Routes.num(a, "begin_time"), Routes.num(b, "begin_time")));
                break;
            default:
                break;
        }
        return out;
    }

    /** A course as the list screens read it. */
    static Map<String, Object> item(Store st, User u, Map<String, Object> c) {
        Map<String, Object> i = Routes.pick(c, "id", "name", "thumb", "price", "xprice", "sales", "tname");
        i.put("title", c.get("name"));
        i.put("alias", Store.s(c, "desc"));
        i.put("slogen", Store.s(c, "desc"));
        i.put("type", Store.s(c, "course_type"));
        i.put("begin_time", RoutesMine.time(c.get("begin_time")));
        i.put("live_status", Store.s(c, "live_status").isEmpty() ? "0" : Store.s(c, "live_status"));
        i.put("is_vip", String.valueOf(Routes.num(c, "is_vip")));
        i.put("bc_pay", Shop.owns(st, u, Store.s(c, "id")) ? "1" : "0");
        i.put("is_pay", i.get("bc_pay"));
        i.put("is_stop", "0");
        i.put("big_stamp", RoutesLearn.stamp(c));
        i.put("count", "3".equals(Store.s(c, "course_type")) ? String.valueOf(lessons(st, Store.s(c, "id")).size()) : Store.s(c, "course_count"));
        i.put("honor", "");
        i.put("start_time", "");
        i.put("end_time", "");
        i.put("teacher_list", new ArrayList<>());
        return i;
    }


    /** A PNG invitation card: a block of the style's colour, with the course name and the invite code in its text chunks. */
    static byte[] card(String color, String title, String code) {
        int w = 300, h = 480, rgb = Integer.decode(color.isEmpty() ? "#298DFF" : color);
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, k = 0; y < h; y++) {
            raw[k++] = 0;
            for (int x = 0; x < w; x++) {
                raw[k++] = (byte) (rgb >> 16);
                raw[k++] = (byte) (rgb >> 8);
                raw[k++] = (byte) rgb;
            }
        }
        java.io.ByteArrayOutputStream z = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
            d.write(raw);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "iTXt", ("Title\0\0\0\0\0" + title).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        chunk(out, "iTXt", ("Comment\0\0\0\0\0邀请码 " + code).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    static Map<String, Object> paper(Store st, String id, String courseId) throws Fail {
        Map<String, Object> p = st.find("special_papers", "id", id);
        if (p == null || !courseId.isEmpty() && !courseId.equals(Store.s(p, "course_id"))) throw new Fail("1002", "试卷不存在");
        return p;
    }

    /** The paper the answers are for: by exam_id, else the paper whose questions the record answers. */
    static Map<String, Object> paperOf(Store st, Req r, Object rec) throws Fail {
        if (st.find("special_papers", "id", r.str("exam_id")) != null) return paper(st, r.str("exam_id"), r.str("course_id"));
        List<String> ids = new ArrayList<>();
        for (Object o : rec instanceof List ? (List<?>) rec : new ArrayList<>()) {
            if (o instanceof Map) ids.add(Store.s(castMap(o), "q_id"));
        }
        for (Map<String, Object> p : st.table("special_papers")) {
            List<String> qs = new ArrayList<>();
            for (Object q : RoutesMine.split(Store.s(p, "questions"))) qs.add(q.toString());
            if (!ids.isEmpty() && qs.equals(ids)) return p;
        }
        throw new Fail("1002", "试卷不存在");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    static List<Map<String, Object>> items(Store st, Map<String, Object> paper) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : RoutesMine.split(Store.s(paper, "questions"))) {
            Map<String, Object> q = st.find("questions", "id", id.toString());
            if (q != null) out.add(q);
        }
        return out;
    }

    // ---- activities ----

    static Map<String, Object> share(String title, String desc, String img, String link, String pass) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("title", title);
        d.put("desc", desc);
        d.put("imgUrl", img);
        d.put("link", link);
        d.put("pass", pass);
        return d;
    }

    /** An unpaid group-buy order at the activity price; logId "" opens a new group when paid. */
    static Map<String, Object> groupOrder(Store st, User u, Map<String, Object> c, Map<String, Object> act, String logId) {
        Map<String, Object> o = Shop.newOrder(st, u, Store.s(c, "id"), Store.s(c, "name"), Store.s(c, "thumb"), Store.s(act, "act_price"), Store.s(c, "xprice"), "group");
        o.put("amount", act.get("act_price"));
        o.put("promotion_type", "2");
        o.put("log_id", logId);
        o.put("group_num", act.get("group_num"));
        return o;
    }

    /** A paid group order: the leader's opens the group, a member's joins it; a full group succeeds. */
    @SuppressWarnings("unchecked")
    static void joined(Store st, User u, Map<String, Object> o) {
        Map<String, Object> g = st.find("group_buys", "id", Store.s(o, "log_id"));
        if (g == null) {
            g = new LinkedHashMap<>();
            g.put("id", st.newId());
            g.put("good_id", o.get("good_id"));
            g.put("leader", u.id());
            g.put("nickname", u.get("nickname"));
            g.put("avatar", u.get("avatar"));
            g.put("price", o.get("amount"));
            g.put("group_num", o.get("group_num"));
            g.put("members", new ArrayList<>());
            g.put("state", "0");
            g.put("end_time", String.valueOf(System.currentTimeMillis() / 1000 + 86400));
            st.table("group_buys").add(g);
            o.put("log_id", g.get("id"));
        }
        ((List<Object>) g.get("members")).add(u.id());
        if (((List<?>) g.get("members")).size() >= Routes.num(g, "group_num")) g.put("state", "1");
    }

    /** A group by its id, or by the id of one of the user's group orders. */
    static Map<String, Object> group(Store st, User u, String id) throws Fail {
        Map<String, Object> g = st.find("group_buys", "id", id);
        if (g == null) {
            for (Map<String, Object> o : st.rows(u, "orders")) {
                if (id.equals(Store.s(o, "id")) && !Store.s(o, "log_id").isEmpty()) g = st.find("group_buys", "id", Store.s(o, "log_id"));
            }
        }
        if (g == null) throw new Fail("1002", "拼团不存在");
        return g;
    }

    static Map<String, Object> invite(Store st, String id) throws Fail {
        Map<String, Object> i = st.find("help_invites", "id", id);
        if (i == null) throw new Fail("1002", "助力邀请不存在");
        return i;
    }

    /** The running activity of a course (data/course_acts.json: kind 1 group buy, 2 help, 3 flash sale, 4 bargain). */
    static Map<String, Object> activity(Store st, String courseId) {
        for (Map<String, Object> a : Routes.active(st.where("course_acts", "good_id", courseId))) return a;
        return null;
    }

    /** The user's open or finished group of a course. */
    static Map<String, Object> myGroup(Store st, User u, String courseId) {
        for (Map<String, Object> g : st.where("group_buys", "good_id", courseId)) {
            if (g.get("members") instanceof List && ((List<?>) g.get("members")).contains(u.id())) return g;
        }
        return null;
    }
}
