// Stand-in for the app's backend (see AppServer): the question bank's practice modes and purchases (issue P08):
// questions by id, the user's subject, question-bank VIP and paper orders.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Body;
import server.AppServer.Fail;
import server.Store.User;

final class RoutesP08 {
    private RoutesP08() {
    }

    static void install(AppServer s) {
        Store st = s.store;
        s.route("MyTk/getQuestion", r -> {
            // the questions named in arrIds, in that order, in the question shape
            User u = st.auth(r, false);
            String str = Crypto.randomHex(8);
            List<Object> out = new ArrayList<>();
            for (String id : r.str("arrIds").split(",")) {
                Map<String, Object> q = st.find("questions", "id", id.trim());
                if (q != null) out.add(byId(st, u, q, str));
            }
            return new Body(out).put("str", str);
        }, Routes.TK);
        s.route("MyTk/updSubject", r -> {
            User u = st.auth(r, true);
            if (r.str("subject").isEmpty()) throw new Fail("1", "请选择科目");
            u.set("subject", r.str("subject"));
            if (!r.str("subject2").isEmpty()) u.set("subject2", r.str("subject2"));
            return null;
        }, Routes.TK);
        s.route("MyTk/subjectVipBuy", r -> {
            // an unpaid question-bank VIP order of the subject (by the template tem_id), paid by MyTk/subjectVipPay
            User u = st.auth(r, true);
            return Routes.pick(vipOrder(st, u, r.str("subject"), r.str("tem_id")), "id", "order_sn", "amount");
        }, Routes.TK);
        // bought and paid at once: is_type 2 from the balance, 1 WeChat pay params, 3 an Alipay order string
        s.route("MyTk/subjectVipOrder", r -> {
            User u = st.auth(r, true);
            return RoutesMine.vipPay(st, r, Store.s(vipOrder(st, u, r.str("subject"), r.str("vip_id")), "id"), r.str("is_type"), "2", "1");
        }, Routes.TK);
        s.route("MyTk/testpaperOrder", r -> paperOrder(st, r, "testpaper"), Routes.TK);
        s.route("MyTk/yatiOrder", r -> paperOrder(st, r, "yati"), Routes.TK);

        // ---- chapters, sharing, comments under the analysis, one question ----
        s.route("Subject/chapterList", r -> {
            // the subject's chapters with their units; vip_status 1 opens all, else is_share 0 (free) or 1 (locked)
            User u = st.auth(r, false);
            String subject = RoutesTiku.subjectOf(r);
            Map<String, Object> sub = st.find("subjects", "id", subject);
            boolean sells = sub != null && !Store.s(sub, "vip_price").isEmpty();
            String vip = RoutesTiku.isVip(st, u, subject) ? "1" : "0";
            List<Object> out = new ArrayList<>();
            for (Object o : RoutesTiku.chapterTree(st, subject)) {
                @SuppressWarnings("unchecked") Map<String, Object> c = (Map<String, Object>) o;
                Map<String, Object> ch = new LinkedHashMap<>();
                ch.put("id", c.get("id"));
                ch.put("name", c.get("name"));
                ch.put("ques_num", c.get("ques_num"));
                String share = "1".equals(c.get("is_free")) ? "0" : "1";
                List<Object> units = new ArrayList<>();
                for (Object x : RoutesHome.list(c.get("unit"))) {
                    @SuppressWarnings("unchecked") Map<String, Object> un = (Map<String, Object>) x;
                    Map<String, Object> ui = Routes.pick(un, "id", "name");
                    ui.put("ques_num", un.get("quesNum"));
                    ui.put("level", 2);
                    ui.put("style", 2);
                    ui.put("vip_status", Integer.valueOf(vip));
                    ui.put("is_share", Integer.valueOf(share));
                    ui.put("sub_vip", sells ? 2 : 1);
                    ui.put("sub_temp", sells ? 1 : 0);
                    units.add(ui);
                }
                ch.put("children", units);
                ch.put("expanded", r.str("chapter").equals(Store.s(c, "id")));
                ch.put("vip_status", vip);
                ch.put("is_share", share);
                ch.put("sub_vip", sells ? "2" : "1");
                ch.put("sub_temp", sells ? "1" : "0");
                out.add(ch);
            }
            return out;
        }, Routes.TK);
        s.route("home/share", r -> {
            // the mini-program card that shares a chapter or a module's papers
            Map<String, Object> cfg = st.obj("share_config");
            Map<String, Object> sub = st.find("subjects", "id", r.str("subid"));
            boolean chapter = "chapter".equals(r.str("type"));
            String target = chapter ? "chapterid=" + r.str("chapterid") : "module_id=" + r.str("module_id");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("domain", r.base + "h5/pages/tiku/share?" + target);
            d.put("appid", Store.s(cfg, "mini_appid").isEmpty() ? "gh_tiku" : Store.s(cfg, "mini_appid"));
            d.put("link", "pages/tiku/" + (chapter ? "chapter" : "paperlist") + "?" + target + "&subid=" + r.str("subid"));
            d.put("appletlink", d.get("link"));
            String what = sub == null ? Store.s(cfg, "home_title") : Store.s(sub, "name");
            d.put("title", what + (chapter ? "章节练习" : "试卷"));
            d.put("desc", "我在" + what + "刷题，一起来练习吧");
            d.put("thumb", Store.s(cfg, "home_img"));
            return d;
        }, Routes.TK);
        s.route("Subject/reviewlist", r -> {
            // comments on a question, newest first; page counts from 0
            User me = st.auth(r, false);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : st.where("p08_q_reviews", "question_id", r.str("question_id", "-"))) all.add(0, c);
            int limit = r.limit(), from = Math.max(0, r.integer("page", 0)) * limit;
            List<Object> out = new ArrayList<>();
            for (int i = from; i < Math.min(all.size(), from + limit); i++) {
                Map<String, Object> c = all.get(i);
                User u = st.userById(Store.s(c, "uid"));
                Map<String, Object> m = Routes.pick(c, "user_remark", "teacher_remark");
                m.put("avatar", u == null ? "" : u.get("avatar"));
                m.put("nickname", u == null ? "" : u.get("nickname"));
                m.put("create_time", RoutesMine.time(c.get("addtime")));
                out.add(m);
            }
            return out;
        }, Routes.TK);
        s.route("Subject/writeReview", r -> {
            User u = st.auth(r, true);
            if (st.find("questions", "id", r.str("question_id")) == null) throw new Fail("1002", "试题不存在");
            if (r.str("user_remark").trim().isEmpty()) throw new Fail("1", "请输入评论内容");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", st.newId());
            c.put("question_id", r.str("question_id"));
            c.put("subject", r.str("subject"));
            c.put("uid", u.id());
            c.put("user_remark", r.str("user_remark").trim());
            c.put("teacher_remark", "");
            c.put("addtime", Routes.now());
            st.table("p08_q_reviews").add(c);
            return "";
        }, Routes.TK);
        s.route("Subject/isUse", r -> {
            // the user's one vote on whether a question's analysis helped (type 1) or not (2)
            User u = st.auth(r, true);
            if (st.find("questions", "id", r.str("question_id")) == null) throw new Fail("1002", "试题不存在");
            if (!r.str("type").matches("[12]")) throw new Fail("1", "参数错误");
            List<Map<String, Object>> votes = st.rows(u, "analysis_votes");
            synchronized (st) {
                votes.removeIf(v -> r.str("question_id").equals(Store.s(v, "question_id")));
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("question_id", r.str("question_id"));
                v.put("type", r.str("type"));
                votes.add(v);
            }
            return "";
        }, Routes.TK);
        s.route("Subject/quesDis", r -> {
            User u = st.auth(r, false);
            Map<String, Object> q = st.find("questions", "id", r.str("id"));
            if (q == null) throw new Fail("1002", "试题不存在");
            String str = Crypto.randomHex(8);
            return new Body(byId(st, u, q, str)).put("str", str);
        }, Routes.TK);

        // ---- practice by question type ----
        s.route("subject/questypeList", r -> {
            // the question types of the subject's questions, in type order
            Map<String, Object> types = new java.util.TreeMap<>();
            for (Map<String, Object> q : RoutesTiku.questions(st, RoutesTiku.subjectOf(r), "", "")) {
                types.putIfAbsent(Store.s(q, "type"), Routes.pick(q, "type", "type_name"));
            }
            List<Object> out = new ArrayList<>();
            for (Object t : types.values()) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) t;
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("id", m.get("type"));
                i.put("name", m.get("type_name"));
                out.add(i);
            }
            return out;
        }, Routes.TK);
        s.route("Subject/getQuesTypeListCard", r -> card(st, st.auth(r, false), byType(st, r)), Routes.TK);
        s.route("Subject/getQuesTypeList", r -> {
            // one page (from 0) of the type's questions; a question of a paid chapter needs the subject's VIP
            User u = st.auth(r, false);
            List<Map<String, Object>> page = page0(r, byType(st, r));
            for (Map<String, Object> q : page) {
                Map<String, Object> chapter = st.find("chapters", "id", Store.s(q, "chapter_id"));
                if (chapter != null) RoutesTiku.gate(st, u, RoutesTiku.subjectOf(r), chapter);
            }
            return questionPage(st, u, page);
        }, Routes.TK);
    }

    static List<Map<String, Object>> byType(Store st, AppServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : RoutesTiku.questions(st, RoutesTiku.subjectOf(r), "", "")) {
            if (r.str("type_id").equals(Store.s(q, "type"))) out.add(q);
        }
        return out;
    }

    /** The card shape: count and, per question, whether the user's last answer was given and right. */
    static Map<String, Object> card(Store st, User u, List<Map<String, Object>> qs) {
        List<Object> lists = new ArrayList<>();
        for (Map<String, Object> q : qs) {
            Map<String, Object> i = Routes.pick(q, "id", "type", "type_name");
            Map<String, Object> a = u == null ? null : RoutesTiku.lastAnswer(st, u, Store.s(q, "id"));
            i.put("is_done", a == null ? "0" : "1");
            i.put("is_right", a != null && "1".equals(Store.s(a, "is_right")) ? "1" : "0");
            lists.add(i);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("count", String.valueOf(qs.size()));
        d.put("lists", lists);
        return d;
    }

    /** The page of a list that page (counted from 0) and limit name. */
    static <T> List<T> page0(AppServer.Req r, List<T> all) {
        int limit = r.limit(), from = Math.max(0, r.integer("page", 0)) * limit;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** Questions in the question shape, stems encrypted with a fresh "str". */
    static Body questionPage(Store st, User u, List<Map<String, Object>> qs) {
        String str = Crypto.randomHex(8);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> q : qs) out.add(byId(st, u, q, str));
        return new Body(out).put("str", str);
    }

    /** One question by id in the question shape, with the user's note as remark. */
    static Map<String, Object> byId(Store st, User u, Map<String, Object> q, String str) {
        Map<String, Object> i = RoutesTiku.questionItem(st, u, q, str);
        String id = Store.s(q, "id");
        i.put("qid", id);
        i.put("question_id", id);
        i.put("new_answer_number", i.get("answer_number"));
        i.put("new_wrongAnswer", i.get("easyWrongAnswer"));
        if (u != null) {
            for (Map<String, Object> n : st.rows(u, "qnotes")) {
                if (id.equals(Store.s(n, "question_id"))) i.put("remark", Store.s(n, "remark"));
            }
        }
        return i;
    }

    /** An unpaid question-bank VIP order ("tkvip") of a subject that sells one, priced by a template of data/p08_tk_goods.json if named. */
    static Map<String, Object> vipOrder(Store st, User u, String subject, String template) throws Fail {
        Map<String, Object> sub = st.find("subjects", "id", subject);
        if (sub == null || Store.s(sub, "vip_price").isEmpty()) throw new Fail("1002", "该科目暂无题库会员");
        Map<String, Object> t = template.isEmpty() ? null : st.find("p08_tk_goods", "id", template);
        if (t != null && (!"tkvip".equals(Store.s(t, "kind")) || !subject.equals(Store.s(t, "subject_id")))) throw new Fail("1002", "会员套餐不存在");
        String name = t == null ? Store.s(sub, "name") + "会员" : Store.s(t, "name");
        String price = t == null ? Store.s(sub, "vip_price") : Store.s(t, "price");
        for (Map<String, Object> old : st.rows(u, "orders")) {
            // a pending order of another template is dropped for the new one
            if ("0".equals(Store.s(old, "status")) && "tkvip".equals(Store.s(old, "type")) && subject.equals(Store.s(old, "good_id"))
                    && !price.equals(Store.s(old, "amount"))) old.put("status", "2");
        }
        Map<String, Object> o = Shop.newOrder(st, u, subject, name, "", price, price, "tkvip");
        o.put("vip_days", t == null ? Store.s(sub, "vip_days") : Store.s(t, "vip_days"));
        return o;
    }

    /** Orders a priced paper (testpaper) or paper set (yati) named by test_id and pays it as is_type says. */
    static Object paperOrder(Store st, AppServer.Req r, String kind) throws Fail {
        User u = st.auth(r, true);
        String id = r.str("test_id");
        Map<String, Object> p = st.find("p08_tk_goods", "id", id);
        if (p == null) p = st.find("p09_papers", "id", id);
        if (p == null || "yati".equals(kind) != "yati".equals(Store.s(p, "kind"))) throw new Fail("1002", "试卷不存在");
        if (Routes.dnum(p, "price") <= 0) throw new Fail("1", "该试卷无需购买");
        if (Shop.owns(st, u, id)) throw new Fail("1", "您已购买该试卷");
        Map<String, Object> o = Shop.newOrder(st, u, id, Store.s(p, "name"), "", Store.s(p, "price"), Store.s(p, "price"), kind);
        return RoutesMine.vipPay(st, r, Store.s(o, "id"), r.str("is_type"), "2", "1");
    }
}
