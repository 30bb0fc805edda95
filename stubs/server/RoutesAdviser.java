// Stand-in for the app's backend (see AppServer): the course adviser's tool (huokebao) and the offline courses:
// policies and notices, the adviser's H5 pages, opening (gifting) courses for a customer's phone, selling a course or
// a VIP to a customer (the adviser's order and payment, then handed to the customer), the opening and sale records,
// and the ERP's offline-course routes (crmapi/): a learner's offline courses, rounds, classes, payments.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Fail;
import server.AppServer.Req;
import server.Store.User;

final class RoutesAdviser {
    private RoutesAdviser() {
    }

    /** The adviser's H5 pages (WebPrefix + /pages/consultant/...). */
    private static final String[] PAGES = {"getcustom/editcard", "getcustom/eventpolicyinfo", "getcustom/workOrder/workorder",
            "getcustom/customexam/customexam", "getcustom/collage/classList", "treasure/collection", "treasure/myInfo",
            "treasure/courseList", "treasure/courseDeposit", "treasure/faceList"};

    static void install(AppServer s) {
        Store st = s.store;
        for (String p : PAGES) {
            s.route("h5/pages/consultant/" + p, r -> {
                User u = st.auth(r, false);
                String html = "<html><head><meta charset=\"utf-8\"><title>" + p + "</title></head><body><h1>pages/consultant/" + p
                        + "</h1><p>" + (u == null ? "未登录" : u.get("nickname")) + "</p></body></html>";
                return new AppServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            });
        }

        s.route("cowry/upload", r -> {
            // a picture the adviser's H5 pages ask the app to upload (e.g. the card photo)
            adviser(st, r);
            if (r.files.isEmpty()) throw new Fail("1", "请选择图片");
            String field = r.files.keySet().iterator().next();
            String name = r.fileNames.get(field);
            String path = "upload/cowry/" + st.newId() + (name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg");
            st.uploads.put(path, r.files.get(field));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("path", path);
            return d;
        }, Routes.API);

        // ---- adviser home: policies and notices ----
        s.route("Info/policy", r -> {
            adviser(st, r);
            // state 1 upcoming, 2 running, 3 ended (activity_st 0..2)
            int state = r.integer("state", 1);
            String kw = r.str("keywords");
            long now = System.currentTimeMillis() / 1000;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : st.table("adviser_policies")) {
                int act = now < Routes.num(p, "start_time") ? 0 : now > Routes.num(p, "end_time") ? 2 : 1;
                if (act != state - 1 || !kw.isEmpty() && !Store.s(p, "title").contains(kw) && !Store.s(p, "content").contains(kw)) continue;
                Map<String, Object> i = Routes.pick(p, "id", "title", "thumb", "content", "act_link");
                i.put("pid", (int) Routes.num(p, "pid"));
                i.put("activity_st", act);
                i.put("start_time", RoutesMine.time(p.get("start_time")).substring(0, 10));
                i.put("end_time", RoutesMine.time(p.get("end_time")).substring(0, 10));
                rows.add(i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("count", rows.size());
            d.put("lists", r.page(rows));
            return d;
        }, Routes.API);
        s.route("Info/yearData", r -> {
            adviser(st, r);
            List<Integer> years = new ArrayList<>();
            for (Map<String, Object> p : st.table("adviser_policies")) {
                int y = Integer.parseInt(RoutesMine.time(p.get("start_time")).substring(0, 4));
                if (!years.contains(y)) years.add(y);
            }
            years.sort(null);
            return years;
        }, Routes.API);
        s.route("info/recentNotice", r -> {
            adviser(st, r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> n : st.where("adviser_notices", "type", r.str("type", "1"))) {
                Map<String, Object> i = Routes.pick(n, "content");
                i.put("addtime", RoutesMine.time(n.get("addtime")));
                rows.add(0, i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("lists", rows);
            return d;
        }, Routes.API);
        s.route("Info/manualMsg", r -> {
            adviser(st, r);
            List<Map<String, Object>> all = st.table("adviser_notices");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("msg", all.isEmpty() ? "" : Store.s(all.get(all.size() - 1), "content"));
            return d;
        }, Routes.API);

        // ---- opening courses for a customer ----
        s.route("home/freeCourseDes", r -> {
            adviser(st, r);
            Map<String, Object> c = course(st, r.str("id"));
            Map<String, Object> g = st.find("gift_courses", "course_id", Store.s(c, "id"));
            if (g == null) throw new Fail("1", "该课程不可赠送");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", Store.s(c, "id"));
            d.put("course_id", Store.s(c, "id"));
            d.put("course_type", (int) Routes.num(c, "course_type"));
            d.put("course_name", Store.s(c, "name"));
            d.put("course_thumb", Store.s(c, "thumb"));
            d.put("floor_price", Store.s(c, "price"));
            for (String k : new String[]{"is_subject", "is_module", "is_tk", "free_type", "free_count"}) d.put(k, (int) Routes.num(g, k));
            return d;
        }, Routes.API);
        s.route("home/giftCourse", r -> {
            User me = adviser(st, r);
            Map<String, Object> c = course(st, r.str("id"));
            Map<String, Object> g = st.find("gift_courses", "course_id", Store.s(c, "id"));
            if (g == null) throw new Fail("1", "该课程不可赠送");
            if (Routes.num(g, "is_subject") == 1 && r.str("subject").isEmpty()) throw new Fail("1", "请选择专业");
            if (Routes.num(g, "is_tk") == 1 && r.str("subjectIds").isEmpty()) throw new Fail("1", "请选择题库专业");
            List<String> stages = new ArrayList<>();
            for (String sid : r.str("child_id").split(",")) {
                Map<String, Object> sp = st.find("course_stages", "id", sid.trim());
                if (sp != null && Store.s(sp, "course_id").equals(Store.s(c, "id"))) stages.add(Store.s(sp, "name"));
            }
            long type = Routes.num(g, "free_type");
            if (type > 1 && stages.isEmpty()) throw new Fail("1", "请选择阶段");
            if (type == 3 && stages.size() > Routes.num(g, "free_count")) throw new Fail("1", "最多只能选择" + Routes.num(g, "free_count") + "个阶段");
            User cu = customer(st, me, r.str("tel"));
            String name = Store.s(c, "name") + (stages.isEmpty() ? "" : "（" + String.join("、", stages) + "）");
            List<Object> yes = new ArrayList<>(), no = new ArrayList<>();
            if (grant(st, cu, c, "0.00")) yes.add(name);
            else no.add(name + "：已开通");
            if (!yes.isEmpty() && me != cu) record(st, me, 1, cu.get("tel"), yes, "0.00");
            return yesNo(yes, no);
        }, Routes.API);
        s.route("crm/courseGive", r -> {
            // this answer carries its lists beside data: data (can be opened), no_standard (below the floor price)
            User me = adviser(st, r);
            User cu = st.userByTel(r.str("tel"));
            if (cu == null) throw new Fail("1", "该手机号未注册");
            List<Object> ok = new ArrayList<>(), low = new ArrayList<>();
            for (Map<String, Object> g : st.table("gift_rules")) {
                Map<String, Object> o = paidOrder(st, cu, Store.s(g, "course_id"));
                if (o == null || received(st, cu, Store.s(g, "id"))) continue;
                (Routes.dnum(o, "amount") + 1e-9 >= Routes.dnum(g, "floor_price") ? ok : low).add(giftRow(st, g));
            }
            return new AppServer.Body(ok).put("no_standard", low);
        }, Routes.API);
        s.route("crm/giftLog", r -> {
            adviser(st, r);
            User cu = st.userByTel(r.str("tel"));
            if (cu == null) throw new Fail("1", "该手机号未注册");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : st.table("gift_rules")) {
                if (received(st, cu, Store.s(g, "id"))) out.add(giftRow(st, g));
            }
            return out;
        }, Routes.API);
        s.route("crm/receiveGift", r -> {
            // no tel: the learn centre's own receive, for the signed-in user; else an adviser's for a customer
            User me = r.str("tel").isEmpty() ? st.auth(r, true) : adviser(st, r);
            if (r.str("subject").isEmpty() || r.str("module").isEmpty()) throw new Fail("1", "请选择专业和考试类型");
            User cu = r.str("tel").isEmpty() ? me : st.userByTel(r.str("tel"));
            if (cu == null) throw new Fail("1", "该手机号未注册");
            List<Object> yes = new ArrayList<>(), no = new ArrayList<>();
            for (String id : r.str("ids").split(",")) {
                Map<String, Object> g = st.find("gift_rules", "id", id.trim());
                if (g == null) continue;
                Map<String, Object> gift = st.find("courses", "id", Store.s(g, "gift_course"));
                Map<String, Object> o = paidOrder(st, cu, Store.s(g, "course_id"));
                if (gift == null || o == null || received(st, cu, id.trim()) || Routes.dnum(o, "amount") + 1e-9 < Routes.dnum(g, "floor_price")) {
                    no.add(gift == null ? id : Store.s(gift, "name"));
                    continue;
                }
                grant(st, cu, gift, "0.00");
                Map<String, Object> mark = new LinkedHashMap<>();
                mark.put("rule", id.trim());
                st.rows(cu, "gifts_received").add(mark);
                yes.add(Store.s(gift, "name"));
            }
            if (!yes.isEmpty() && me != cu) record(st, me, 1, cu.get("tel"), yes, "0.00");
            return yesNo(yes, no);
        }, Routes.API);
        s.route("home/giftRecode", r -> {
            User me = adviser(st, r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : st.rows(me, "adviser_records")) {
                if (!Store.s(x, "type").equals(r.str("type", "1"))) continue;
                Map<String, Object> i = Routes.pick(x, "user_tel", "good_name", "amount");
                i.put("addtime", RoutesMine.time(x.get("addtime")));
                out.add(0, i);
            }
            return r.page(out);
        }, Routes.API);
        s.route("home/checkSms", r -> {
            adviser(st, r);
            if (!st.checkSms(r.str("tel"), r.str("code"))) throw new Fail("1", "验证码错误或已失效");
            return "";
        }, Routes.API);

        // ---- selling to a customer: the adviser orders, the customer gets what was paid for ----
        s.route("home/courselists", r -> {
            adviser(st, r);
            String kw = r.str("keyword");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.table("courses")) {
                if (!"1".equals(Store.s(c, "status")) || "1".equals(Store.s(c, "if_free")) || !kw.isEmpty() && !Store.s(c, "name").contains(kw)) continue;
                out.add(Routes.pick(c, "id", "name", "thumb"));
            }
            return r.page(out);
        }, Routes.API);
        s.route("home/checkuser", r -> {
            // binds the adviser's unpaid order to the customer's phone and prices it with the coupon
            User me = adviser(st, r);
            Map<String, Object> o = Shop.order(st, me, r.str("order_sn"));
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
            User cu = customer(st, me, r.str("tel"));
            if (paidOrder(st, cu, Store.s(o, "good_id")) != null) throw new Fail("1", "该用户已购买该课程");
            o.put("customer_tel", cu.get("tel"));
            Map<String, Object> p = Shop.price(st, me, o, r.str("coupon_id"), false);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("order_sn", Store.s(o, "order_sn"));
            d.put("amount", p.get("amount"));
            d.put("money", Store.s(me.row, "money"));
            d.put("is_use_coupon", Shop.usableCoupons(st, me, o).isEmpty() ? 0 : 1);
            d.put("coupon_name", p.get("coupon_name"));
            d.put("deduction", "0.00".equals(p.get("deduction")) ? "0" : p.get("deduction"));
            d.put("deposit_status", 0);
            d.put("deposit_amount", "0.00");
            d.put("is_daili", daili(me) ? 1 : 0);
            List<Object> subjects = new ArrayList<>();
            for (Map<String, Object> c : st.where("subjects", "pid", "0")) subjects.add(idTitle(Store.s(c, "id"), Store.s(c, "name")));
            d.put("subject", subjects);
            List<Object> modules = new ArrayList<>();
            modules.add(idTitle("2", "笔试"));
            modules.add(idTitle("3", "技能"));
            d.put("module", modules);
            return d;
        }, Routes.API);
        s.route("home/collectionCode", r -> {
            // a collection code the customer scans to pay the order
            User me = adviser(st, r);
            Map<String, Object> o = Shop.order(st, me, r.str("order_id"));
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
            o.put("subject", r.str("subject"));
            o.put("module", r.str("module"));
            String path = "upload/paycode/" + Store.s(o, "order_sn") + ".png";
            String amount = Store.s(o, "pay_amount").isEmpty() ? Store.s(o, "amount") : Store.s(o, "pay_amount");
            st.uploads.put(path, RoutesSchool.card("#07C160", "收款 ¥" + amount + " " + Store.s(o, "good_name"), Store.s(o, "order_sn")));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("qrcode", path);
            return d;
        }, Routes.API);
        s.route("home/dailiPay", r -> agencyPay(st, r, r.str("order_sn")), Routes.API);
        s.route("home/dailiVipay", r -> agencyPay(st, r, r.str("order_sn")), Routes.API);
        s.route("home/findOrder", r -> {
            // after the adviser's payment: the order becomes the customer's, and the sale is recorded
            User me = adviser(st, r);
            synchronized (st) {
                Map<String, Object> o = Shop.order(st, me, r.str("order_sn"));
                return handOver(st, me, o, 2);
            }
        }, Routes.API);
        s.route("home/payVip", r -> {
            adviser(st, r);
            String kw = r.str("keyword");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : st.table("vip_kinds")) {
                if (kw.isEmpty() || Store.s(v, "name").contains(kw)) out.add(Routes.pick(v, "id", "name", "images"));
            }
            return r.page(out);
        }, Routes.API);

        s.route("home/vipList", r -> {
            // type 1: the XiaoQi VIP plans; type 2: the question-bank VIP of the subject
            adviser(st, r);
            List<Object> out = new ArrayList<>();
            if ("2".equals(r.str("type"))) {
                Map<String, Object> sub = st.find("subjects", "id", r.str("subject", "-"));
                if (sub != null && !Store.s(sub, "vip_price").isEmpty()) {
                    out.add(idTitle(Store.s(sub, "id"), Store.s(sub, "vip_days") + "天 ¥" + Store.s(sub, "vip_price")));
                }
            } else {
                for (Map<String, Object> v : st.table("vip_plans")) {
                    if (!"0".equals(Store.s(v, "status"))) out.add(idTitle(Store.s(v, "id"), Store.s(v, "title") + " ¥" + Store.s(v, "price")));
                }
            }
            return out;
        }, Routes.API);
        s.route("home/tkOrder", r -> {
            User me = adviser(st, r);
            Map<String, Object> sub = st.find("subjects", "id", r.str("vipId", r.str("subjectIds")));
            if (sub == null || Store.s(sub, "vip_price").isEmpty()) throw new Fail("1", "请选择题库专业");
            Map<String, Object> o = vipOrder(st, me, r.str("tel"), Store.s(sub, "id"), Store.s(sub, "name") + "会员", Store.s(sub, "vip_price"), "tkvip");
            Map<String, Object> d = Routes.pick(o, "id", "xprice", "amount");
            d.put("order_id", Store.s(o, "order_sn"));
            d.put("user_money", Store.s(me.row, "money"));
            d.put("is_daili", daili(me) ? 1 : 0);
            return d;
        }, Routes.API);
        s.route("home/xqvipOrder", r -> {
            User me = adviser(st, r);
            Map<String, Object> v = st.find("vip_plans", "id", r.str("vipId"));
            if (v == null || "0".equals(Store.s(v, "status"))) throw new Fail("1", "请选择购买年限");
            Map<String, Object> o = vipOrder(st, me, r.str("tel"), Store.s(v, "id"), Store.s(v, "title"), Store.s(v, "price"), "xqvip");
            o.put("vip_days", Store.s(v, "vip_days"));
            Map<String, Object> d = Routes.pick(o, "id", "xprice", "amount");
            d.put("sn", Store.s(o, "order_sn"));
            d.put("user_money", Store.s(me.row, "money"));
            d.put("is_daili", daili(me) ? 1 : 0);
            return d;
        }, Routes.API);
        AppServer.Route coupons = r -> {
            User me = adviser(st, r);
            List<Object> out = new ArrayList<>();
            Map<String, Object> o = Shop.order(st, me, r.str("id"));
            for (Map<String, Object> c : Shop.usableCoupons(st, me, o)) {
                Map<String, Object> i = Routes.pick(c, "id", "notice");
                i.put("title", Store.s(c, "name"));
                i.put("rate", Store.s(c, "money"));
                // start and end in milliseconds, end "0" for no expiry
                i.put("start", String.valueOf(Routes.num(c, "start_time") * 1000));
                i.put("start_time", RoutesMine.time(c.get("start_time")));
                i.put("end", String.valueOf(Routes.num(c, "end_time") * 1000));
                i.put("end_time", RoutesMine.time(c.get("end_time")));
                for (String k : new String[]{"kind", "type", "yhq_type"}) i.put(k, 1);
                i.put("superpose", 0);
                i.put("select_btn_type", Store.s(c, "id").equals(Store.s(o, "coupon_id")) ? 2 : 0);
                out.add(i);
            }
            return out;
        };
        s.route("MyTk/couponList", coupons, Routes.TK);
        s.route("User/vipcoupon", coupons, Routes.API);
        s.route("MyTk/orderInfo", r -> {
            User me = adviser(st, r);
            Map<String, Object> o = Shop.order(st, me, r.str("id"));
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
            Map<String, Object> p = Shop.price(st, me, o, r.str("coupon_id"), false);
            Map<String, Object> d = Routes.pick(o, "id", "good_name", "xprice", "bak");
            d.put("order_id", Store.s(o, "order_sn"));
            d.put("user_id", Store.s(o, "uid"));
            d.put("subject_id", (int) Routes.num(o, "good_id"));
            d.put("user_tel", Store.s(o, "customer_tel"));
            d.put("add_time", RoutesMine.time(o.get("addtime")));
            d.put("status", (int) Routes.num(o, "status"));
            d.put("amount", p.get("amount"));
            d.put("coupon_id", (int) Routes.num(o, "coupon_id"));
            d.put("coupon_name", p.get("coupon_name"));
            d.put("deduction", p.get("deduction"));
            d.put("yue", Store.s(me.row, "money"));
            return d;
        }, Routes.TK);
        s.route("user/query", r -> {
            // after the adviser's payment of a VIP order: the customer's membership starts
            User me = adviser(st, r);
            synchronized (st) {
                Map<String, Object> o = Shop.order(st, me, r.str("order_sn"));
                handOver(st, me, o, 4);
            }
            return "";
        }, Routes.API);

        // ---- offline courses (ERP) ----
        s.route("Student/StuCourse", r -> {
            User u = st.auth(r, true);
            if (!r.str("user_id", u.id()).equals(u.id())) throw new Fail("1", "无权查看");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.where("offline_courses", "uid", u.id())) out.add(ocCourse(c));
            int page = Math.max(1, r.integer("nowPage", 1));
            int from = (page - 1) * 20;
            return from >= out.size() ? new ArrayList<>() : out.subList(from, Math.min(out.size(), from + 20));
        }, Routes.CRM);
        s.route("Classroom/round", r -> {
            Map<String, Object> uc = enrolment(st, r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> round : st.where("offline_rounds", "course_id", Store.s(uc, "course_id"))) {
                boolean chosen = false;
                for (Map<String, Object> c : chosenClasses(st, uc)) chosen |= Store.s(c, "round_id").equals(Store.s(round, "id"));
                Map<String, Object> i = Routes.pick(round, "id", "name");
                i.put("is_change", chosen ? 1 : 0);
                out.add(i);
            }
            return out;
        }, Routes.CRM);
        s.route("Classroom/classNew", r -> {
            Map<String, Object> uc = enrolment(st, r);
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> chosen = chosenClasses(st, uc);
            for (Map<String, Object> c : st.where("offline_classes", "round_id", r.str("round_id", "-"))) {
                Map<String, Object> i = Routes.pick(c, "id", "title", "date_start", "date_end");
                i.put("kind", (int) Routes.num(c, "kind"));
                i.put("is_can", Routes.num(c, "seats") > 0 && !chosen.contains(c) ? 0 : 1);
                i.put("is_change", chosen.contains(c) ? 1 : 0);
                out.add(i);
            }
            return out;
        }, Routes.CRM);
        s.route("Classroom/classStudentNew", r -> {
            Map<String, Object> uc = enrolment(st, r);
            synchronized (st) {
                Map<String, Object> c = st.find("offline_classes", "id", r.str("nper_id"));
                Map<String, Object> round = c == null ? null : st.find("offline_rounds", "id", Store.s(c, "round_id"));
                if (round == null || !Store.s(round, "course_id").equals(Store.s(uc, "course_id"))) throw new Fail("1", "期次不存在");
                if (Routes.num(c, "seats") <= 0) throw new Fail("1", "该期次已满员");
                for (Map<String, Object> old : chosenClasses(st, uc)) {
                    if (Routes.num(old, "kind") == Routes.num(c, "kind")) throw new Fail("1", "您已经选过上课期次了");
                }
                c.put("seats", Routes.num(c, "seats") - 1);
                uc.put("classes", (Store.s(uc, "classes") + "," + Store.s(c, "id")).replaceAll("^,", ""));
            }
            return "";
        }, Routes.CRM);
        s.route("Classroom/queryClassStu", r -> {
            User u = st.auth(r, true);
            Map<String, Object> uc = null;
            for (Map<String, Object> c : st.where("offline_courses", "uid", u.id())) {
                if (Store.s(c, "course_id").equals(r.str("course_id"))) uc = c;
            }
            if (uc == null) throw new Fail("1", "未报名该课程");
            String today = java.time.LocalDate.now().toString();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : chosenClasses(st, uc)) {
                Map<String, Object> i = Routes.pick(c, "date_start", "date_end", "address");
                i.put("nperName", Store.s(c, "title"));
                i.put("is_report", Store.s(c, "date_end").compareTo(today) < 0 ? 1 : 0);
                out.add(i);
            }
            return out;
        }, Routes.CRM);
        s.route("user/userCoursePay", r -> {
            Map<String, Object> uc = enrolment(st, r);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : st.where("offline_pays", "uc_id", Store.s(uc, "id"))) {
                Map<String, Object> i = Routes.pick(p, "title", "amount", "jietu");
                for (String k : new String[]{"pay_status", "ucp_status", "oto_type"}) i.put(k, (int) Routes.num(p, k));
                i.put("create_time", RoutesMine.time(p.get("create_time")));
                list.add(i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("course", ocCourse(uc));
            d.put("list", list);
            return d;
        }, Routes.CRM);
    }

    /** Agents (admin_type 2, 3) pay for their customers on account (代付). */
    static boolean daili(User u) {
        long t = Routes.num(u.row, "admin_type");
        return t == 2 || t == 3;
    }

    private static Map<String, Object> idTitle(String id, String title) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", title);
        return m;
    }

    /**
     * The adviser's unpaid VIP order for the customer's phone. Its type holds off the membership until
     * handOver gives it to the customer (vip_type).
     */
    private static Map<String, Object> vipOrder(Store st, User me, String tel, String goodId, String name, String price, String vipType) throws Fail {
        User cu = customer(st, me, tel);
        Map<String, Object> o = Shop.newOrder(st, me, goodId, name, "", price, price, "adviser_" + vipType + "_" + cu.id());
        o.put("customer_tel", cu.get("tel"));
        o.put("vip_type", vipType);
        return o;
    }

    /** An agent's order, paid on account. */
    private static Object agencyPay(Store st, Req r, String sn) throws Fail {
        User me = adviser(st, r);
        if (!daili(me)) throw new Fail("1", "您不是代理商，不能代付");
        synchronized (st) {
            Map<String, Object> o = Shop.order(st, me, sn);
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
            o.put("subject", r.str("subject"));
            o.put("module", r.str("module"));
            o.put("status", "1");
            o.put("pay_type", "daili");
            o.put("paytime", Routes.now());
        }
        return "";
    }

    /**
     * Moves the adviser's paid order to the customer bound by checkuser/tkOrder/xqvipOrder (a VIP order then
     * starts the customer's membership) and records the sale; answers what the pay result shows.
     */
    static Map<String, Object> handOver(Store st, User me, Map<String, Object> o, int recordType) throws Fail {
        User cu = st.userByTel(Store.s(o, "customer_tel"));
        if (cu == null) throw new Fail("1", "订单未绑定客户");
        if (!"1".equals(Store.s(o, "status")) && !"1".equals(Store.s(o, "handed"))) throw new Fail("1", "订单未支付");
        if (!"1".equals(Store.s(o, "handed"))) {
            st.rows(me, "orders").remove(o);
            o.put("uid", cu.id());
            o.put("handed", "1");
            String vip = Store.s(o, "vip_type");
            if (!vip.isEmpty()) {
                // the VIP starts for the customer, not for the adviser who paid
                o.put("type", vip);
                Shop.paid(st, cu, o, Store.s(o, "pay_type"));
            }
            st.rows(cu, "orders").add(o);
            List<Object> names = new ArrayList<>();
            names.add(Store.s(o, "good_name"));
            record(st, me, recordType, cu.get("tel"), names, Store.s(o, "pay_amount").isEmpty() ? Store.s(o, "amount") : Store.s(o, "pay_amount"));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("tel", cu.get("tel"));
        d.put("name", Store.s(o, "good_name"));
        Map<String, Object> sub = st.find("subjects", "id", Store.s(o, "subject"));
        d.put("subjectName", sub == null ? "" : Store.s(sub, "name"));
        d.put("module", "3".equals(Store.s(o, "module")) ? "技能" : "2".equals(Store.s(o, "module")) ? "笔试" : "");
        return d;
    }

    /** The signed-in course adviser or agent (admin_type 1-3, or a user given the tool by cowry 1). */
    static User adviser(Store st, Req r) throws Fail {
        User u = st.auth(r, true);
        if (Routes.num(u.row, "admin_type") == 0 && Routes.num(u.row, "cowry") != 1) throw new Fail("1", "您还不是课程顾问");
        return u;
    }

    static Map<String, Object> course(Store st, String id) throws Fail {
        Map<String, Object> c = st.find("courses", "id", id);
        if (c == null || !"1".equals(Store.s(c, "status"))) throw new Fail("1002", "课程不存在或已下架");
        return c;
    }

    /** The customer with this phone; a number not yet registered gets an account, invited by the adviser. */
    static User customer(Store st, User adviser, String tel) throws Fail {
        if (!tel.matches("1\\d{10}")) throw new Fail("1", "请输入正确的客户手机号");
        User cu = st.userByTel(tel);
        return cu != null ? cu : st.register(tel, null, adviser.get("recom_code"));
    }

    /** Gives the customer the course as a paid order of the amount; false when the customer has it already. */
    static boolean grant(Store st, User cu, Map<String, Object> c, String amount) {
        if (paidOrder(st, cu, Store.s(c, "id")) != null) return false;
        Map<String, Object> o = Shop.newOrder(st, cu, Store.s(c, "id"), Store.s(c, "name"), Store.s(c, "thumb"), amount, Store.s(c, "xprice"), Store.s(c, "course_type"));
        o.put("amount", amount);
        o.put("status", "1");
        o.put("pay_type", "gift");
        o.put("paytime", Routes.now());
        return true;
    }

    static Map<String, Object> paidOrder(Store st, User u, String courseId) {
        for (Map<String, Object> o : st.rows(u, "orders")) {
            if ("1".equals(Store.s(o, "status")) && courseId.equals(Store.s(o, "good_id"))) return o;
        }
        return null;
    }

    private static boolean received(Store st, User cu, String ruleId) {
        for (Map<String, Object> m : st.rows(cu, "gifts_received")) if (ruleId.equals(Store.s(m, "rule"))) return true;
        return false;
    }

    private static Map<String, Object> giftRow(Store st, Map<String, Object> g) {
        Map<String, Object> c = st.find("courses", "id", Store.s(g, "course_id"));
        Map<String, Object> gift = st.find("courses", "id", Store.s(g, "gift_course"));
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("id", Store.s(g, "id"));
        i.put("course_name", Store.s(c, "name"));
        i.put("floor_price", Store.s(g, "floor_price"));
        List<Object> names = new ArrayList<>();
        names.add(Store.s(gift, "name"));
        i.put("gift", names);
        return i;
    }

    /** An opening (1) or sale (2 course, 3 VIP) made by the adviser, as the records screen lists it. */
    static void record(Store st, User adviser, int type, String tel, List<Object> names, String amount) {
        Map<String, Object> x = new LinkedHashMap<>();
        x.put("type", String.valueOf(type));
        x.put("user_tel", tel);
        x.put("good_name", new ArrayList<>(names));
        x.put("amount", amount);
        x.put("addtime", Routes.now());
        st.rows(adviser, "adviser_records").add(x);
    }

    private static Map<String, Object> yesNo(List<Object> yes, List<Object> no) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("yes", yes);
        d.put("no", no);
        return d;
    }

    private static Map<String, Object> ocCourse(Map<String, Object> c) {
        Map<String, Object> i = Routes.pick(c, "id", "course_id", "course_name", "consultant_name");
        for (String k : new String[]{"account_paid", "status", "button", "discounts"}) i.put(k, (int) Routes.num(c, k));
        return i;
    }

    /** The signed-in learner's offline enrolment named by uc_id. */
    private static Map<String, Object> enrolment(Store st, Req r) throws Fail {
        User u = st.auth(r, true);
        Map<String, Object> uc = st.find("offline_courses", "id", r.str("uc_id"));
        if (uc == null || !u.id().equals(Store.s(uc, "uid"))) throw new Fail("1", "课程不存在");
        return uc;
    }

    private static List<Map<String, Object>> chosenClasses(Store st, Map<String, Object> uc) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : Store.s(uc, "classes").split(",")) {
            Map<String, Object> c = st.find("offline_classes", "id", id);
            if (c != null) out.add(c);
        }
        return out;
    }
}
