// Stand-in for the app's backend (see AppServer): the question bank's exams (data/tk_papers.json): answer cards,
// module papers, paper sets and predicted papers, mock contests (enrolment, ranking), a user's sitting of a paper
// (opened by getTestpaper/testDetails, scored by submitAnswerAll from the paper's own key) and "my exams"; daily
// practice (Testpaperday/*: a target decides each day's set); review cards and deletes (MyTk/*); past exam years;
// the exam direction (api/MyTk/updSubject).
package server;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Fail;
import server.AppServer.Req;
import server.Store.User;

final class RoutesExam {
    private RoutesExam() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static long secs(String time) {
        return time.isEmpty() ? 0 : LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    static Map<String, Object> paper(Store st, Req r) throws Fail {
        Map<String, Object> p = st.find("tk_papers", "id", r.str("testId", r.str("test_id", r.str("id"))).trim());
        if (p == null) throw new Fail("1002", "试卷不存在");
        return p;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> questions(Store st, Map<String, Object> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : (List<Object>) p.get("questions")) {
            Map<String, Object> q = st.find("questions", "id", id.toString());
            if (q != null) out.add(q);
        }
        return out;
    }

    static long total(Store st, Map<String, Object> p) {
        long t = 0;
        for (Map<String, Object> q : questions(st, p)) t += Routes.num(q, "score");
        return t;
    }

    /** The user's sittings of a paper, oldest first. */
    static List<Map<String, Object>> results(Store st, User u, String testId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> res : st.rows(u, "paper_results")) {
            if (testId.equals(Store.s(res, "test_id"))) out.add(res);
        }
        return out;
    }

    static Map<String, Object> lastDone(Store st, User u, String testId) {
        Map<String, Object> done = null;
        for (Map<String, Object> res : results(st, u, testId)) if (!Store.s(res, "end_time").isEmpty()) done = res;
        return done;
    }

    /** Answer cards: 1 not open yet, 2 open, 3 closed and never handed in, 4 handed in and still open, 5 closed and handed in. */
    static int status(Store st, User u, Map<String, Object> p) {
        long now = System.currentTimeMillis() / 1000;
        boolean done = u != null && lastDone(st, u, Store.s(p, "id")) != null;
        if (now < secs(Store.s(p, "begin_time"))) return 1;
        boolean closed = now > secs(Store.s(p, "end_time"));
        return closed ? (done ? 5 : 3) : (done ? 4 : 2);
    }

    /** The papers and paper sets of a module as the paper lists show them (also the tab's paper module). */
    static List<Object> moduleLists(Store st, String module) {
        List<Object> lists = new ArrayList<>();
        for (Map<String, Object> p : st.where("tk_papers", "module_id", module)) {
            if (!"paper".equals(Store.s(p, "kind")) && !"yati".equals(Store.s(p, "kind"))) continue;
            Map<String, Object> i = Routes.pick(p, "id", "name");
            if ("yati".equals(Store.s(p, "kind"))) {
                i.put("yati_id", Store.s(p, "id"));
                i.put("people", "0");
                i.put("item_count", "0");
                i.put("paper_count", String.valueOf(setPapers(st, p).size()));
                i.put("is_lock", "1");
                lists.add(i);
                continue;
            }
            int people = 0;
            for (Map<String, Object> row : st.table("users")) {
                if (lastDone(st, new User(row), Store.s(p, "id")) != null) people++;
            }
            i.put("people", String.valueOf(people));
            i.put("yati_id", Store.s(p, "yati_id").isEmpty() ? "0" : Store.s(p, "yati_id"));
            i.put("item_count", String.valueOf(questions(st, p).size()));
            i.put("paper_count", "1");
            i.put("is_lock", "1");
            i.put("score", String.valueOf(total(st, p)));
            i.put("type", Store.s(p, "type").isEmpty() ? "2" : Store.s(p, "type"));
            lists.add(i);
        }
        return lists;
    }

    static String duration(long s) {
        return s / 60 + "分" + s % 60 + "秒";
    }

    static void install(AppServer s) {
        Store st = s.store;
        s.route("MyTk/updSubject", r -> {
            User u = st.auth(r, true);
            if (r.str("subject").trim().isEmpty()) throw new Fail("1", "请选择报考方向");
            u.set("subject", r.str("subject").trim());
            return "";
        }, Routes.API);
        s.route("h5/tkBuyRecord", r -> {
            // the purchase records page (MyTk/returnUrl "isBuy"): the user's paid orders
            User u = st.auth(r, true);
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>购买记录</title></head><body><h3>购买记录</h3>");
            for (Map<String, Object> o : st.rows(u, "orders")) {
                if (!"1".equals(Store.s(o, "status"))) continue;
                html.append("<p>").append(Store.s(o, "good_name")).append(" ¥").append(Store.s(o, "amount")).append(" ")
                        .append(RoutesMine.time(o.get("paytime"))).append("</p>");
            }
            html.append("</body></html>");
            return new AppServer.Raw("text/html; charset=utf-8", html.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        s.route("home/getVipTestList", r -> {
            User u = st.auth(r, true);
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> p : st.where("tk_papers", "module_id", r.str("id"))) {
                if (!"card".equals(Store.s(p, "kind"))) continue;
                Map<String, Object> i = Routes.pick(p, "id", "name", "passed_score", "push_time");
                Map<String, Object> done = lastDone(st, u, Store.s(p, "id"));
                i.put("yati_id", "0");
                i.put("limited_time", Routes.num(p, "limited_time"));
                i.put("score", String.valueOf(total(st, p)));
                i.put("item_count", questions(st, p).size());
                i.put("type", "1");
                i.put("is_analysis", done == null ? "0" : "1");
                i.put("use_time", done == null ? "" : duration(Routes.num(done, "use_time")));
                i.put("is_auto", "0");
                i.put("is_status", status(st, u, p));
                lists.add(i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("count", String.valueOf(lists.size()));
            d.put("lists", r.page(lists));
            return d;
        }, Routes.TK);
        s.route("Examnew/getTestVipList", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : st.where("tk_papers", "subject_id", r.str("subject"))) {
                if (!"card".equals(Store.s(p, "kind"))) continue;
                Map<String, Object> i = Routes.pick(p, "id", "name", "limited_time");
                Map<String, Object> done = lastDone(st, u, Store.s(p, "id"));
                i.put("use_time", done == null ? "" : duration(Routes.num(done, "use_time")));
                i.put("is_status", String.valueOf(status(st, u, p)));
                out.add(i);
            }
            return r.page(out);
        }, Routes.API, Routes.TK);
        s.route("home/getTestList", r -> {
            st.auth(r, true);
            List<Object> lists = moduleLists(st, r.str("id"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("count", String.valueOf(lists.size()));
            d.put("lists", lists);
            return d;
        }, Routes.TK);
        // ---- review: wrong, collected and noted questions as answer cards; deleting them ----
        String[][] cards = {{"MyTk/getWrongsChapterCard", "wrong"}, {"MyTk/getCollectCard", "collects"}, {"MyTk/getNoteCard", "qnotes"}};
        for (String[] c : cards) {
            s.route(c[0], r -> {
                User u = st.auth(r, true);
                long now = System.currentTimeMillis() / 1000, from = r.str("type").equals("1") ? now - now % 86400 : r.str("type").equals("2") ? now - 7 * 86400 : 0;
                List<Object> lists = new ArrayList<>();
                for (Map.Entry<String, Long> e : RoutesMyTk.records(st, u, c[1]).entrySet()) {
                    Map<String, Object> q = st.find("questions", "id", e.getKey());
                    if (q == null || e.getValue() < from || !RoutesTiku.subjectOf(r).isEmpty() && !RoutesTiku.subjectOf(r).equals(Store.s(q, "subject_id"))) continue;
                    if (!r.str("chapter_id").isEmpty() && !r.str("chapter_id").equals(Store.s(q, "chapter_id"))) continue;
                    Map<String, Object> i = new LinkedHashMap<>();
                    i.put("id", e.getKey());
                    i.put("qid", e.getKey());
                    lists.add(i);
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("count", String.valueOf(lists.size()));
                d.put("lists", lists);
                return d;
            }, Routes.TK);
        }
        s.route("MyTk/delWrong", r -> {
            User u = st.auth(r, true);
            for (String qid : targets(st, u, r, RoutesMyTk.records(st, u, "wrong").keySet())) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("question_id", qid);
                c.put("addtime", Routes.now());
                st.rows(u, "wrong_cleared").add(c);
            }
            return "";
        }, Routes.TK);
        for (String[] k : new String[][]{{"MyTk/delCollects", "collects"}, {"MyTk/delNotes", "qnotes"}}) {
            s.route(k[0], r -> {
                User u = st.auth(r, true);
                List<String> gone = targets(st, u, r, RoutesMyTk.records(st, u, k[1]).keySet());
                synchronized (st) {
                    st.rows(u, k[1]).removeIf(c -> gone.contains(Store.s(c, "question_id")));
                }
                return "";
            }, Routes.TK, Routes.API);
        }
        // ---- daily practice: a target (count, types, chapters) decides each day's set ----
        s.route("Testpaperday/questypeList", r -> {
            Map<String, Map<String, Object>> types = new LinkedHashMap<>();
            for (Map<String, Object> q : RoutesTiku.questions(st, RoutesTiku.subjectOf(r), "", "")) {
                Map<String, Object> t = types.computeIfAbsent(Store.s(q, "type"), k -> new LinkedHashMap<>());
                t.put("id", Store.s(q, "type"));
                t.put("name", Store.s(q, "type_name"));
                t.put("num", Routes.num(t, "num") + 1);
                t.put("checked", false);
            }
            return new ArrayList<>(types.values());
        }, Routes.TK);
        s.route("Testpaperday/chapterList", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : RoutesTiku.chapterTree(st, RoutesTiku.subjectOf(r))) {
                Map<String, Object> c = cast(o), i = Routes.pick(c, "id", "name");
                i.put("num", Integer.parseInt(Store.s(c, "ques_num")));
                i.put("checked", false);
                out.add(i);
            }
            return out;
        }, Routes.TK);
        s.route("Testpaperday/setSave", r -> {
            User u = st.auth(r, true);
            String subject = RoutesTiku.subjectOf(r);
            synchronized (st) {
                st.rows(u, "day_plan").removeIf(x -> subject.equals(Store.s(x, "subject")));
                Map<String, Object> plan = new LinkedHashMap<>();
                plan.put("id", st.newId());
                plan.put("subject", subject);
                plan.put("type_id", r.str("typeIds"));
                plan.put("chapter_id", r.str("chapIds"));
                plan.put("num", String.valueOf(Math.max(1, r.integer("qesNum", 10))));
                st.rows(u, "day_plan").add(plan);
                // a set of today's not yet handed in gives way to one of the new target
                st.rows(u, "day_tests").removeIf(t -> subject.equals(Store.s(t, "subject")) && today().equals(Store.s(t, "day"))
                        && Store.s(t, "end_time").isEmpty());
            }
            return "";
        }, Routes.TK);
        s.route("Testpaperday/homeTest", r -> {
            User u = st.auth(r, true);
            String subject = RoutesTiku.subjectOf(r);
            Map<String, Object> plan = plan(st, u, subject), t = todays(st, u, subject, plan);
            Map<String, Object> last = null;
            for (Map<String, Object> x : st.rows(u, "day_tests")) if (subject.equals(Store.s(x, "subject")) && !Store.s(x, "end_time").isEmpty()) last = x;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("is_type", Store.s(t, "end_time").isEmpty() ? 1 : 2);
            d.put("ques_num", ((List<?>) t.get("questions")).size());
            d.put("correct", Store.s(t, "end_time").isEmpty() ? "0" : Store.s(t, "correct"));
            d.put("imgUrl", "upload/tiku/day.png");
            d.put("userVip", RoutesTiku.isVip(st, u, subject) ? 0 : 1);
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("test_id", last == null ? "" : Store.s(last, "id"));
            l.put("id", last == null ? "" : Store.s(last, "id"));
            d.put("last", l);
            d.put("id", Store.s(t, "id"));
            Map<String, Object> set = Routes.pick(plan == null ? new LinkedHashMap<>() : plan, "id", "chapter_id", "type_id", "num");
            set.put("chapter_num", Store.s(set, "chapter_id").isEmpty() ? "0" : String.valueOf(Store.s(set, "chapter_id").split(",").length));
            Map<String, Object> names = new LinkedHashMap<>();
            List<String> chosen = java.util.Arrays.asList(Store.s(set, "type_id").split(","));
            for (Map<String, Object> q : RoutesTiku.questions(st, subject, "", "")) {
                if (chosen.contains(Store.s(q, "type"))) names.put(Store.s(q, "type"), java.util.Collections.singletonMap("name", Store.s(q, "type_name")));
            }
            set.put("type_name", new ArrayList<>(names.values()));
            return new AppServer.Body(d).put("set", set);
        }, Routes.TK);
        s.route("Testpaperday/smartProblem", r -> {
            // a new set for today from the target (planId) or, with none, from the whole subject
            User u = st.auth(r, true);
            Map<String, Object> plan = null;
            for (Map<String, Object> x : st.rows(u, "day_plan")) if (Store.s(x, "id").equals(r.str("planId"))) plan = x;
            String subject = plan == null ? RoutesTiku.subjectOf(r) : Store.s(plan, "subject");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", Store.s(newDay(st, u, subject, plan), "id"));
            return d;
        }, Routes.TK);
        s.route("Testpaperday/getTestItemAllDay", r -> {
            User u = st.auth(r, true);
            Map<String, Object> t = dayTest(st, u, r.str("test_id"));
            if (Store.s(t, "begin_time").isEmpty()) t.put("begin_time", Routes.now());
            List<Object> out = new ArrayList<>();
            int n = 0;
            for (Object id : (List<?>) t.get("questions")) {
                Map<String, Object> i = item(st, u, t, st.find("questions", "id", id.toString()));
                i.put("id", Store.s(t, "id") + "-" + (++n));
                i.put("sort", String.valueOf(n));
                i.put("begin_time", Store.s(t, "begin_time"));
                out.add(i);
            }
            return out;
        }, Routes.TK);
        s.route("Testpaperday/submitAnswerAll", r -> {
            User u = st.auth(r, true);
            Map<String, Object> t = dayTest(st, u, r.str("test_id"));
            Map<String, String> sent = new LinkedHashMap<>();
            for (Object o : (List<?>) Json.parse(r.str("contents", "[]"))) {
                Map<?, ?> a = (Map<?, ?>) o;
                sent.put(String.valueOf(a.get("question_id")), a.get("user_answer") == null ? "Z" : a.get("user_answer").toString());
            }
            List<Object> answers = new ArrayList<>();
            int right = 0;
            for (Object id : (List<?>) t.get("questions")) {
                Map<String, Object> q = st.find("questions", "id", id.toString()), a = new LinkedHashMap<>();
                String ua = sent.getOrDefault(id.toString(), "Z");
                boolean ok = Store.s(q, "answer").equalsIgnoreCase(ua);
                if (ok) right++;
                a.put("question_id", id.toString());
                a.put("user_answer", ua);
                a.put("is_right", ok ? "1" : "0");
                answers.add(a);
            }
            long now = System.currentTimeMillis() / 1000;
            synchronized (st) {
                t.put("answers", answers);
                t.put("uscore", String.valueOf(right));
                t.put("correct", String.valueOf(answers.isEmpty() ? 0 : right * 100 / answers.size()));
                t.put("end_time", String.valueOf(now));
                t.put("use_time", String.valueOf(Math.max(0, now - Routes.num(t, "begin_time"))));
            }
            return Routes.pick(t, "id", "uscore", "correct");
        }, Routes.TK);
        s.route("Testpaperday/getItemMy", r -> {
            User u = st.auth(r, true);
            Map<String, Object> t = dayTest(st, u, r.str("testID", r.str("test_id")));
            if (Store.s(t, "end_time").isEmpty()) throw new Fail("1002", "该练习还未交卷");
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) t.get("answers")) {
                Map<String, Object> a = cast(o), i = item(st, u, t, st.find("questions", "id", Store.s(a, "question_id")));
                i.put("user_answer", Store.s(a, "user_answer"));
                i.put("status", "1".equals(Store.s(a, "is_right")) ? "1" : "2");
                i.put("remark", "");
                out.add(i);
            }
            // this week's best of each user in the subject decides the rank
            long week = System.currentTimeMillis() / 1000 - 7 * 86400, mine = Routes.num(t, "correct");
            int above = 0, others = 0, below = 0;
            for (Map<String, Object> row : st.table("users")) {
                if (Store.s(row, "id").equals(u.id())) continue;
                long best = -1;
                for (Map<String, Object> x : st.rows(new User(row), "day_tests")) {
                    if (Store.s(t, "subject").equals(Store.s(x, "subject")) && Routes.num(x, "end_time") >= week) best = Math.max(best, Routes.num(x, "correct"));
                }
                if (best < 0) continue;
                others++;
                if (best > mine) above++;
                if (best < mine) below++;
            }
            int n = out.size();
            Map<String, Object> test = new LinkedHashMap<>();
            test.put("planId", Store.s(t, "plan_id"));
            test.put("correct", Store.s(t, "correct"));
            test.put("uscore", Store.s(t, "uscore"));
            test.put("count_num", String.valueOf(n));
            test.put("rank", String.valueOf(above + 1));
            test.put("exceed", String.valueOf(others == 0 ? 100 : below * 100 / others));
            test.put("subject_name", Store.s(st.find("subjects", "id", Store.s(t, "subject")), "name"));
            test.put("haoshi", duration(Routes.num(t, "use_time")));
            test.put("average", String.valueOf(n == 0 ? 0 : Routes.num(t, "use_time") / n));
            test.put("userVip", RoutesTiku.isVip(st, u, Store.s(t, "subject")) ? 0 : 1);
            return new AppServer.Body(out).put("test", test).put("str", "");
        }, Routes.TK);
        s.route("Testpaperday/history", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : st.rows(u, "day_tests")) {
                if (!RoutesTiku.subjectOf(r).equals(Store.s(t, "subject")) || Store.s(t, "end_time").isEmpty()) continue;
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("paper_name", Store.s(t, "day") + " 每日一练");
                i.put("correct", Store.s(t, "correct"));
                i.put("test_id", Store.s(t, "id"));
                out.add(0, i);
            }
            return r.page(out);
        }, Routes.TK);
        s.route("Testpaperday/share", r -> {
            Map<String, Object> cfg = st.obj("share_config");
            Map<String, Object> sub = st.find("subjects", "id", r.str("subject2"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("domain", r.base + "h5/pages/tiku/share?day=1&subid=" + r.str("subject2"));
            d.put("imgUrl", Store.s(cfg, "home_img"));
            d.put("title", (sub == null ? Store.s(cfg, "home_title") : Store.s(sub, "name")) + "每日一练");
            d.put("desc", "每天进步一点点，和我一起刷题吧");
            d.put("appletlink", "pages/tiku/day?subid=" + r.str("subject2"));
            d.put("original_yl", Store.s(cfg, "mini_appid").isEmpty() ? "gh_tiku" : Store.s(cfg, "mini_appid"));
            return d;
        }, Routes.TK);
        s.route("Chapter/getChaptersZhenti", r -> {
            // past real exams: one year a chapter (chapters.json rows marked zhenti), practised as a chapter
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.where("chapters", "zhenti", "1")) {
                if (!r.str("subject").isEmpty() && !r.str("subject").equals(Store.s(c, "subject_id"))) continue;
                Map<String, Object> i = Routes.pick(c, "id", "name");
                i.put("subject", Store.s(c, "subject_id"));
                i.put("is_type", "1".equals(Store.s(c, "free")) ? "0" : "1");
                i.put("is_buy", "2");
                i.put("price", "0.00");
                i.put("units", "0");
                i.put("unit", new ArrayList<>());
                out.add(i);
            }
            return out;
        }, Routes.API);
        // ---- paper sets (套卷) and predicted papers (押题): a set's papers, bought or unlocked ----
        s.route("Examnew/yatiTestNew", r -> {
            User u = st.auth(r, false);
            Map<String, Object> y = st.find("tk_papers", "id", r.str("yati_id"));
            if (y == null || !"yati".equals(Store.s(y, "kind"))) throw new Fail("1002", "套卷不存在");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : setPapers(st, y)) {
                Map<String, Object> i = Routes.pick(p, "id", "name");
                i.put("people", String.valueOf(ranking(st, p).size()));
                i.put("item_count", String.valueOf(questions(st, p).size()));
                out.add(i);
            }
            Map<String, Object> top = Routes.pick(y, "id", "name");
            top.put("price", Store.s(y, "price"));
            top.put("is_buy", locked(st, u, y) ? 1 : 2);
            top.put("paper_count", String.valueOf(out.size()));
            return new AppServer.Body(out).put("yati", top);
        }, Routes.TK);
        s.route("Examnew/yati", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> y : st.where("tk_papers", "purpose", "predict")) {
                if (!r.str("subject").isEmpty() && !r.str("subject").equals(Store.s(y, "subject_id"))) continue;
                Map<String, Object> i = Routes.pick(y, "id", "name");
                i.put("is_lock", "1");
                out.add(i);
            }
            return out;
        }, Routes.API);
        s.route("Examnew/yatiTest", r -> {
            User u = st.auth(r, false);
            Map<String, Object> y = st.find("tk_papers", "id", r.str("yati_id"));
            if (y == null) throw new Fail("1002", "套卷不存在");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : setPapers(st, y)) {
                Map<String, Object> i = Routes.pick(p, "id", "name", "limited_time");
                i.put("item_count", String.valueOf(questions(st, p).size()));
                i.put("price", price(st, p));
                i.put("is_type", isType(p));
                i.put("is_share", shared(st, u, p) ? "2" : "1");
                i.put("is_buy", locked(st, u, p) ? "1" : "2");
                out.add(i);
            }
            return r.page(out);
        }, Routes.API);
        s.route("Examnew/testShare", r -> {
            // the user shared the paper: a paper unlocked by sharing opens
            User u = st.auth(r, true);
            Map<String, Object> p = paper(st, r);
            if (!shared(st, u, p)) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("test_id", Store.s(p, "id"));
                e.put("addtime", Routes.now());
                st.rows(u, "paper_shares").add(e);
            }
            return "";
        }, Routes.API, Routes.TK);
        AppServer.Route shareCard = r -> {
            Map<String, Object> cfg = st.obj("share_config");
            Map<String, Object> p = paper(st, r);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("domain", r.base + "h5/pages/tiku/share?test_id=" + Store.s(p, "id"));
            d.put("appid", Store.s(cfg, "mini_appid").isEmpty() ? "gh_tiku" : Store.s(cfg, "mini_appid"));
            d.put("link", "pages/tiku/mock?test_id=" + Store.s(p, "id"));
            d.put("appletlink", d.get("link"));
            d.put("title", Store.s(p, "name"));
            d.put("desc", "我报名了" + Store.s(p, "name") + "，一起来参加吧");
            d.put("thumb", Store.s(cfg, "home_img"));
            return d;
        };
        s.route("Examnew/moldShare", shareCard, Routes.TK);
        s.route("Examnew/award", r -> {
            List<Object> out = new ArrayList<>();
            for (Object a : RoutesHome.list(paper(st, r).get("awards"))) out.add(java.util.Collections.singletonMap("describe", a.toString()));
            return out;
        }, Routes.TK);
        s.route("Examnew/qcode", r -> r.base + "h5/pages/tiku/share?test_id=" + Store.s(paper(st, r), "id") + "&qrcode=1", Routes.TK);
        AppServer.Route assist = r -> {
            // helpers the user's invitation brought in; a paper that needs helpers opens at its "assist" count
            User u = st.auth(r, true);
            Map<String, Object> p = st.find("tk_papers", "id", r.str("test_id", r.str("yati_id", r.str("id"))));
            if (p == null) throw new Fail("1002", "试卷不存在");
            List<Object> group = new ArrayList<>();
            for (Map<String, Object> a : st.rows(u, "paper_assists")) {
                if (Store.s(p, "id").equals(Store.s(a, "test_id"))) group.add(java.util.Collections.singletonMap("user_avatar", Routes.address(r, Store.s(a, "avatar"))));
            }
            long need = Math.max(1, Routes.num(p, "assist"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("is_success", group.size() >= need ? 1 : 0);
            d.put("assist_num", group.size());
            d.put("surplus", Math.max(0, need - group.size()));
            d.put("group", group);
            d.put("invite_id", u.id() + "_" + Store.s(p, "id"));
            return d;
        };
        s.route("Examnew/testPowerDetails", assist, Routes.TK);
        s.route("Examnew/taoPowerDetails", assist, Routes.TK);
        s.route("Examnew/yatiModel", r -> {
            // a mock contest made of a paper set: the set and each paper with the user's state
            User u = st.auth(r, false);
            Map<String, Object> y = st.find("tk_papers", "id", r.str("yati_id", r.str("id")));
            if (y == null || !"yati".equals(Store.s(y, "kind"))) throw new Fail("1002", "套卷不存在");
            List<Object> out = new ArrayList<>();
            int answered = 0;
            for (Map<String, Object> p : setPapers(st, y)) {
                Map<String, Object> done = u == null ? null : lastDone(st, u, Store.s(p, "id"));
                if (done != null) answered++;
                Map<String, Object> i = Routes.pick(p, "id", "name", "passed_score", "describe", "yati_id");
                i.put("subject", (int) Routes.num(p, "subject_id"));
                i.put("limited_time", (int) Routes.num(p, "limited_time"));
                i.put("score", String.valueOf(total(st, p)));
                i.put("item_count", questions(st, p).size());
                i.put("price", price(st, p));
                i.put("is_type", Integer.parseInt(isType(p)));
                i.put("type", 2);
                i.put("is_analysis", 1);
                i.put("is_start", window(y) == 1 ? 1 : window(y) == 2 ? 2 : 3);
                i.put("is_exam", done == null ? 2 : 1);
                i.put("is_answer", done == null ? 0 : 1);
                i.put("uscore", done == null ? "" : Store.s(done, "uscore"));
                i.put("resultId", done == null ? 0 : (int) Routes.num(done, "id"));
                out.add(i);
            }
            Map<String, Object> top = Routes.pick(y, "id", "name", "price");
            top.put("paper_count", out.size());
            top.put("is_exam", answered > 0 ? 1 : 2);
            top.put("notice", Store.s(st.obj("mock_notice"), "mock"));
            top.put("useTime", span(y));
            top.put("is_join", enrolled(st, u, y) ? 1 : 0);
            top.put("is_status", window(y));
            top.put("is_code", 0);
            top.put("is_award", 0);
            top.put("is_type", "1");
            top.put("is_buy", locked(st, u, y) ? "1" : "2");
            top.put("is_finish", answered == out.size() ? 1 : 0);
            top.put("subject_name", Store.s(st.find("subjects", "id", Store.s(y, "subject_id")), "name"));
            return new AppServer.Body(out).put("top", top);
        }, Routes.TK);
        // ---- mock contests: enrol, sit within the contest's hours, report and ranking ----
        s.route("Examnew/modelTestAtt", r -> Store.s(st.obj("mock_notice"), "mock"), Routes.TK);
        s.route("Examnew/modeltestNew", r -> {
            User u = st.auth(r, false);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : mocks(st, RoutesTiku.subjectOf(r))) if (window(p) < 3) out.add(mockItem(st, u, p));
            return out;
        }, Routes.TK);
        s.route("Examnew/modelTestHis", r -> {
            User u = st.auth(r, false);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : mocks(st, RoutesTiku.subjectOf(r))) if (window(p) == 3) out.add(mockItem(st, u, p));
            return r.page(out);
        }, Routes.TK);
        s.route("Examnew/myModelTest", r -> {
            User u = st.auth(r, true);
            List<Object> hits = new ArrayList<>(), now = new ArrayList<>(), future = new ArrayList<>();
            for (Map<String, Object> p : mocks(st, RoutesTiku.subjectOf(r))) {
                if (!enrolled(st, u, p)) continue;
                int w = window(p);
                (w == 1 ? future : w == 2 ? now : hits).add(mockItem(st, u, p));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("hits", hits);
            d.put("now", now);
            d.put("future", future);
            return d;
        }, Routes.TK);
        s.route("Examnew/moldPre", r -> {
            User u = st.auth(r, true);
            Map<String, Object> p = paper(st, r);
            if (window(p) == 3) throw new Fail("1", "模考已结束");
            if (!enrolled(st, u, p)) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("test_id", Store.s(p, "id"));
                e.put("addtime", Routes.now());
                st.rows(u, "mock_enrol").add(e);
            }
            AppServer.Body b = new AppServer.Body("");
            b.msg = "预约成功";
            return b;
        }, Routes.TK);
        s.route("Examnew/testResult", r -> {
            User u = st.auth(r, true);
            Map<String, Object> p = paper(st, r);
            Map<String, Object> done = lastDone(st, u, Store.s(p, "id"));
            List<Map<String, Object>> ranks = ranking(st, p);
            Map<String, Object> d = Routes.pick(p, "id", "name");
            d.put("use_time", span(p));
            d.put("add_time", span(p));
            d.put("open_time", Store.s(p, "begin_time"));
            d.put("end_time", Store.s(p, "end_time"));
            d.put("score", String.valueOf(total(st, p)));
            d.put("item_count", questions(st, p).size());
            d.put("is_analysis", 1);
            d.put("is_rank", ranks.isEmpty() ? 1 : 2);
            d.put("is_exam", done == null ? 2 : 1);
            long sum = 0, max = 0;
            int rank = 0;
            for (int i = 0; i < ranks.size(); i++) {
                long sc = Routes.num(ranks.get(i), "uscore");
                sum += sc;
                max = Math.max(max, sc);
                if (done != null && ranks.get(i) == done) rank = i + 1;
            }
            d.put("mean_score", ranks.isEmpty() ? "0" : String.format("%.1f", sum / (double) ranks.size()));
            d.put("max_score", String.valueOf(max));
            d.put("sum_num", ranks.size());
            d.put("rank", rank);
            d.put("courseType", 0);
            d.put("phase_img", "");
            d.put("test_join", done != null ? 2 : window(p) == 3 ? 1 : 0);
            d.put("bukao", done == null && window(p) == 3 ? 1 : 0);
            d.put("result_id", done == null ? "" : Store.s(done, "id"));
            if (done != null) {
                Map<String, Object> sm = summary(st, p, done);
                d.put("uscore", sm.get("uscore"));
                d.put("right_count", Integer.parseInt(sm.get("right_count").toString()));
                d.put("correct", Integer.parseInt(sm.get("correct").toString()));
                d.put("haoshi", sm.get("haoshi"));
                d.put("jj_time", sm.get("jiaojuan"));
            }
            return d;
        }, Routes.TK);
        AppServer.Route rank = r -> {
            User u = st.auth(r, true);
            Map<String, Object> p = paper(st, r);
            List<Object> out = new ArrayList<>();
            Map<String, Object> me = null;
            int n = 0;
            for (Map<String, Object> res : ranking(st, p)) {
                User who = st.userById(Store.s(res, "uid"));
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("uscore", Store.s(res, "uscore"));
                i.put("haoshi", duration(Routes.num(res, "use_time")));
                i.put("nickname", who == null ? "" : who.get("nickname"));
                i.put("avatar", Routes.avatarUrl(r, who == null ? "" : who.get("avatar")));
                i.put("type", 1);
                i.put("sort", ++n);
                i.put("user_id", Store.s(res, "uid"));
                if (u.id().equals(Store.s(res, "uid"))) me = i;
                out.add(i);
            }
            return new AppServer.Body(r.page(out)).put("stu", me == null ? new LinkedHashMap<>() : me);
        };
        s.route("Examnew/stuRank", rank, Routes.TK);
        s.route("Examnew/stuRankModel", rank, Routes.TK);
        s.route("Examnew/getTestpaper", r -> {
            User u = st.auth(r, true);
            Map<String, Object> p = paper(st, r);
            if ("card".equals(Store.s(p, "kind")) && status(st, u, p) == 1) throw new Fail("1", "答题卡暂未开启");
            Map<String, Object> res = sitting(st, u, p);
            Map<String, Object> d = Routes.pick(p, "id", "name", "limited_time");
            d.put("resultId", Store.s(res, "id"));
            d.put("begin_time", Store.s(res, "begin_time"));
            d.put("item_count", String.valueOf(questions(st, p).size()));
            return d;
        }, Routes.API, Routes.TK);
        s.route("Examnew/testDetails", r -> {
            User u = st.auth(r, false);
            Map<String, Object> p = paper(st, r);
            Map<String, Object> done = u == null ? null : lastDone(st, u, Store.s(p, "id"));
            Map<String, Object> d = Routes.pick(p, "id", "name", "limited_time", "passed_score", "describe", "yati_id");
            d.put("subject", Store.s(p, "subject_id"));
            Map<String, Object> sub = st.find("subjects", "id", Store.s(p, "subject_id"));
            d.put("subject_name", Store.s(sub, "name"));
            d.put("score", String.valueOf(total(st, p)));
            d.put("item_count", String.valueOf(questions(st, p).size()));
            d.put("is_type", "mock".equals(Store.s(p, "kind")) ? "1" : "share".equals(Store.s(p, "unlock")) || Double.parseDouble(price(st, p)) <= 0 ? isType(p) : "3");
            d.put("type", Store.s(p, "type").isEmpty() ? "2" : Store.s(p, "type"));
            d.put("model_describe", "限时作答，交卷后查看成绩与解析");
            d.put("price", price(st, p));
            d.put("price_status", "1");
            d.put("is_buy", locked(st, u, p) ? "1" : "2");
            d.put("is_share", shared(st, u, p) ? "2" : "1");
            d.put("use_time", "mock".equals(Store.s(p, "kind")) ? span(p) : done == null ? "" : duration(Routes.num(done, "use_time")));
            d.put("is_answer", done == null ? "0" : "1");
            d.put("pj_status", done == null ? "" : "2");
            d.put("is_analysis", "1");
            d.put("is_status", String.valueOf(window(p)));
            d.put("resultId", u == null ? "" : Store.s(done != null ? done : sitting(st, u, p), "id"));
            for (String k : new String[]{"end_time", "status", "shop_id", "fabu_time", "share_name", "share_describe", "share_img",
                    "is_zhuli", "url", "link", "webPageUrl", "initialId"}) d.put(k, "");
            Map<String, Object> y = st.find("tk_papers", "id", Store.s(p, "yati_id"));
            d.put("yati_price", y == null ? "" : Store.s(y, "price"));
            d.put("is_code", 0);
            d.put("is_award", 0);
            d.put("is_join", !"mock".equals(Store.s(p, "kind")) || enrolled(st, u, p) ? 1 : 0);
            return d;
        }, Routes.API, Routes.TK);
        s.route("Examnew/getItem", r -> {
            User u = st.auth(r, true);
            Map<String, Object> p = paper(st, r);
            if ("mock".equals(Store.s(p, "kind")) && !enrolled(st, u, p)) throw new Fail("1", "请先预约报名");
            if (window(p) == 1) throw new Fail("1", "请在考试时间内参加模考");
            if (locked(st, u, p)) throw new Fail("1", "请先购买该试卷");
            if ("share".equals(Store.s(p, "unlock")) && !shared(st, u, p)) throw new Fail("1", "分享后解锁该试卷");
            Map<String, Object> res = sitting(st, u, p);
            List<Object> out = new ArrayList<>();
            int n = 0;
            for (Map<String, Object> q : questions(st, p)) {
                Map<String, Object> i = item(st, u, p, q);
                i.put("id", Store.s(p, "id") + "-" + (++n));
                i.put("sort", String.valueOf(n));
                i.put("begin_time", Store.s(res, "begin_time"));
                out.add(i);
            }
            return out;
        }, Routes.API, Routes.TK);
        s.route("Examnew/getItemMy", r -> {
            User u = st.auth(r, true);
            Map<String, Object> p = paper(st, r);
            Map<String, Object> res = null;
            for (Map<String, Object> x : results(st, u, Store.s(p, "id"))) if (Store.s(x, "id").equals(r.str("resultId", r.str("result_id")))) res = x;
            if (res == null || Store.s(res, "end_time").isEmpty()) res = lastDone(st, u, Store.s(p, "id"));
            if (res == null) throw new Fail("1002", "暂无考试结果");
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) res.get("answers")) {
                Map<String, Object> a = cast(o);
                Map<String, Object> q = st.find("questions", "id", Store.s(a, "question_id"));
                Map<String, Object> i = item(st, u, p, q);
                boolean right = "1".equals(Store.s(a, "is_right"));
                i.put("user_answer", Store.s(a, "user_answer"));
                i.put("status", right ? "1" : "2");
                i.put("uscore", right ? Store.s(q, "score") : "0");
                i.put("remark", "");
                out.add(i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("result", summary(st, p, res));
            d.put("data", out);
            return d;
        }, Routes.API, Routes.TK);
        s.route("Examnew/getTestVipItem", r -> {
            User u = st.auth(r, true);
            Map<String, Object> p = paper(st, r);
            List<Map<String, Object>> rs = results(st, u, Store.s(p, "id"));
            Map<String, Object> res = rs.isEmpty() ? null : rs.get(rs.size() - 1);
            long left = Routes.num(p, "limited_time") * 60;
            if (res != null && Store.s(res, "end_time").isEmpty()) {
                left = Math.max(0, left - (System.currentTimeMillis() / 1000 - Routes.num(res, "begin_time")));
            }
            Map<String, String> mine = new LinkedHashMap<>();
            if (res != null) for (Object o : (List<?>) res.get("answers")) {
                @SuppressWarnings("unchecked") Map<String, Object> a = (Map<String, Object>) o;
                mine.put(Store.s(a, "question_id"), Store.s(a, "user_answer"));
            }
            List<Object> out = new ArrayList<>();
            int n = 0;
            for (Map<String, Object> q : questions(st, p)) {
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("id", Store.s(p, "id") + "-" + (++n));
                i.put("question_id", Store.s(q, "id"));
                i.put("sort", String.valueOf(n));
                i.put("type", Store.s(q, "type"));
                i.put("answer", Store.s(q, "answer"));
                i.put("countDown", left);
                i.put("userChoices", mine.getOrDefault(Store.s(q, "id"), ""));
                List<Object> choices = new ArrayList<>();
                for (int c = 0; c < ((List<?>) q.get("choices")).size(); c++) {
                    Map<String, Object> ch = new LinkedHashMap<>();
                    ch.put("a", String.valueOf((char) ('A' + c)));
                    choices.add(ch);
                }
                i.put("choices", choices);
                out.add(i);
            }
            return out;
        }, Routes.API, Routes.TK);
        s.route("Examnew/submitAnswerAll", r -> {
            User u = st.auth(r, true);
            Map<String, Object> p = paper(st, r);
            Map<String, Object> res = null;
            for (Map<String, Object> x : results(st, u, Store.s(p, "id"))) {
                if (Store.s(x, "id").equals(r.str("result_id"))) res = x;
            }
            if (res == null) res = sitting(st, u, p);   // a screen that opened the paper without its info sends no result id
            Map<String, String> sent = new LinkedHashMap<>();
            Object contents = Json.parse(r.str("contents", "[]"));
            for (Object o : (List<?>) contents) {
                Map<?, ?> a = (Map<?, ?>) o;
                sent.put(String.valueOf(a.get("question_id")), a.get("user_answer") == null ? "Z" : a.get("user_answer").toString());
            }
            List<Object> answers = new ArrayList<>();
            long score = 0;
            for (Map<String, Object> q : questions(st, p)) {
                Map<String, Object> a = new LinkedHashMap<>();
                String ua = sent.getOrDefault(Store.s(q, "id"), "Z");
                boolean right = Store.s(q, "answer").equalsIgnoreCase(ua);
                a.put("question_id", Store.s(q, "id"));
                a.put("user_answer", ua);
                a.put("is_right", right ? "1" : "0");
                if (right) score += Routes.num(q, "score");
                answers.add(a);
            }
            long now = System.currentTimeMillis() / 1000;
            synchronized (st) {
                res.put("answers", answers);
                res.put("uscore", String.valueOf(score));
                res.put("end_time", String.valueOf(now));
                res.put("use_time", String.valueOf(now - Routes.num(res, "begin_time")));
                List<Map<String, Object>> exams = st.rows(u, "exams");
                String rid = Store.s(res, "id");
                exams.removeIf(e -> rid.equals(Store.s(e, "id")));
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("id", Store.s(res, "id"));
                e.put("test_id", Store.s(p, "id"));
                e.put("paper_name", Store.s(p, "name"));
                e.put("subject", Store.s(p, "subject_id"));
                e.put("begin_time", Store.s(res, "begin_time"));
                e.put("end_time", String.valueOf(now));
                exams.add(e);
            }
            Map<String, Object> d = summary(st, p, res);
            d.put("resultId", Store.s(res, "id"));
            AppServer.Body b = new AppServer.Body(d);
            b.msg = "交卷成功";
            return b;
        }, Routes.API, Routes.TK);
        s.route("Examnew/getTestVipEndResult", r -> {
            User u = st.auth(r, true);
            Map<String, Object> p = paper(st, r);
            Map<String, Object> res = lastDone(st, u, Store.s(p, "id"));
            if (res == null) throw new Fail("1002", "您还没有提交该答题卡");
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) res.get("answers")) {
                Map<String, Object> a = cast(o);
                Map<String, Object> i = summary(st, p, res);
                i.put("question_id", Store.s(a, "question_id"));
                i.put("answer", Store.s(st.find("questions", "id", Store.s(a, "question_id")), "answer"));
                i.put("user_answer", Store.s(a, "user_answer"));
                i.put("status", "1".equals(Store.s(a, "is_right")) ? "1" : "2");
                i.put("end_time", i.get("jiaojuan"));
                out.add(i);
            }
            return out;
        }, Routes.API, Routes.TK);
    }

    /** The user's sitting of a paper that is not handed in yet, opened now when there is none; an answer card is
     * sat again under its last result (the card is changed). */
    static Map<String, Object> sitting(Store st, User u, Map<String, Object> p) {
        synchronized (st) {
            Map<String, Object> res = null;
            for (Map<String, Object> x : results(st, u, Store.s(p, "id"))) {
                if (Store.s(x, "end_time").isEmpty() || "card".equals(Store.s(p, "kind"))) res = x;
            }
            if (res != null) return res;
            res = new LinkedHashMap<>();
            res.put("id", st.newId());
            res.put("test_id", Store.s(p, "id"));
            res.put("begin_time", Routes.now());
            res.put("end_time", "");
            res.put("answers", new ArrayList<>());
            st.rows(u, "paper_results").add(res);
            return res;
        }
    }

    /** A question of a paper as the answering and analysis screens read it. */
    static Map<String, Object> item(Store st, User u, Map<String, Object> p, Map<String, Object> q) {
        Map<String, Object> i = Routes.pick(q, "answer", "type", "analysis", "choices", "type_name", "score");
        i.put("question", Crypto.aesEncrypt(Store.s(q, "question"), ""));   // these screens decrypt with an empty "str"
        i.put("test_id", Store.s(p, "id"));
        i.put("question_id", Store.s(q, "id"));
        i.put("stem_id", "0");
        i.put("stem", "");
        i.put("choice_type_name", Store.s(q, "type_name"));
        i.put("stem_type_name", "");
        boolean collected = false;
        for (Map<String, Object> c : st.rows(u, "collects")) if (Store.s(q, "id").equals(Store.s(c, "question_id"))) collected = true;
        i.put("states", collected ? "1" : "0");
        return i;
    }

    /** The score sheet of a handed-in sitting. */
    static Map<String, Object> summary(Store st, Map<String, Object> p, Map<String, Object> res) {
        List<?> answers = (List<?>) res.get("answers");
        int right = 0;
        for (Object o : answers) if ("1".equals(Store.s(cast(o), "is_right"))) right++;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("type", Store.s(p, "type").isEmpty() ? "2" : Store.s(p, "type"));
        d.put("uscore", Store.s(res, "uscore"));
        d.put("score", String.valueOf(total(st, p)));
        d.put("passed_score", Store.s(p, "passed_score"));
        d.put("item_count", String.valueOf(answers.size()));
        d.put("right_count", String.valueOf(right));
        d.put("correct", String.valueOf(answers.isEmpty() ? 0 : right * 100 / answers.size()));
        d.put("jiaojuan", RoutesMine.time(res.get("end_time")));
        d.put("haoshi", duration(Routes.num(res, "use_time")));
        d.put("is_analysis", "1");
        d.put("is_pijuan", "1");
        return d;
    }

    static String today() {
        return java.time.LocalDate.now().toString();
    }

    static Map<String, Object> plan(Store st, User u, String subject) {
        for (Map<String, Object> x : st.rows(u, "day_plan")) if (subject.equals(Store.s(x, "subject"))) return x;
        return null;
    }

    /** Today's set of the subject, made from the target when there is none yet. */
    static Map<String, Object> todays(Store st, User u, String subject, Map<String, Object> plan) {
        Map<String, Object> t = null;
        for (Map<String, Object> x : st.rows(u, "day_tests")) if (subject.equals(Store.s(x, "subject")) && today().equals(Store.s(x, "day"))) t = x;
        return t != null ? t : newDay(st, u, subject, plan);
    }

    /** A set from the target's types and chapters (all of the subject without one), the questions least practised first. */
    static Map<String, Object> newDay(Store st, User u, String subject, Map<String, Object> plan) {
        List<String> types = java.util.Arrays.asList(Store.s(plan, "type_id").split(",")), chapters = java.util.Arrays.asList(Store.s(plan, "chapter_id").split(","));
        Map<String, Integer> done = new LinkedHashMap<>();
        for (Map<String, Object> x : st.rows(u, "day_tests")) for (Object q : (List<?>) x.get("questions")) done.merge(q.toString(), 1, Integer::sum);
        List<Map<String, Object>> pool = new ArrayList<>();
        for (Map<String, Object> q : RoutesTiku.questions(st, subject, "", "")) {
            if (!Store.s(plan, "type_id").isEmpty() && !types.contains(Store.s(q, "type"))) continue;
            if (!Store.s(plan, "chapter_id").isEmpty() && !chapters.contains(Store.s(q, "chapter_id"))) continue;
            pool.add(q);
        }
        pool.sort(java.util.Comparator.comparingInt(q -> done.getOrDefault(Store.s(q, "id"), 0)));
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> q : pool.subList(0, Math.min(pool.size(), plan == null ? 10 : (int) Routes.num(plan, "num")))) ids.add(Store.s(q, "id"));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", st.newId());
        t.put("subject", subject);
        t.put("day", today());
        t.put("plan_id", plan == null ? "" : Store.s(plan, "id"));
        t.put("questions", ids);
        t.put("begin_time", "");
        t.put("end_time", "");
        st.rows(u, "day_tests").add(t);
        return t;
    }

    static Map<String, Object> dayTest(Store st, User u, String id) throws Fail {
        for (Map<String, Object> x : st.rows(u, "day_tests")) if (Store.s(x, "id").equals(id)) return x;
        throw new Fail("1002", "练习不存在");
    }

    static List<Map<String, Object>> setPapers(Store st, Map<String, Object> y) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object id : RoutesHome.list(y.get("papers"))) {
            Map<String, Object> p = st.find("tk_papers", "id", id.toString());
            if (p != null) out.add(p);
        }
        return out;
    }

    /** A paper's price: its own, else its set's. */
    static String price(Store st, Map<String, Object> p) {
        if (Routes.dnum(p, "price") > 0) return Store.s(p, "price");
        Map<String, Object> y = st.find("tk_papers", "id", Store.s(p, "yati_id"));
        return y != null && Routes.dnum(y, "price") > 0 ? Store.s(y, "price") : "0.00";
    }

    /** A priced paper or set that the user has not bought (a paper of a bought set is bought). */
    static boolean locked(Store st, User u, Map<String, Object> p) {
        if (Double.parseDouble(price(st, p)) <= 0) return false;
        return !Shop.owns(st, u, Store.s(p, "id")) && !Shop.owns(st, u, Store.s(p, "yati_id"));
    }

    static boolean shared(Store st, User u, Map<String, Object> p) {
        if (u != null) for (Map<String, Object> e : st.rows(u, "paper_shares")) if (Store.s(p, "id").equals(Store.s(e, "test_id"))) return true;
        return false;
    }

    /** 1 free, 2 opened by sharing, 3 bought. */
    static String isType(Map<String, Object> p) {
        return "share".equals(Store.s(p, "unlock")) ? "2" : Routes.dnum(p, "price") > 0 ? "3" : "1";
    }

    /** The records a delete names: type "2" every one of the subject, else the question_id(s) sent. */
    static List<String> targets(Store st, User u, Req r, java.util.Set<String> have) {
        List<String> out = new ArrayList<>();
        for (String qid : have) {
            Map<String, Object> q = st.find("questions", "id", qid);
            boolean all = "2".equals(r.str("type")) && (RoutesTiku.subjectOf(r).isEmpty() || RoutesTiku.subjectOf(r).equals(Store.s(q, "subject_id")));
            if (all || java.util.Arrays.asList(r.str("question_id").split(",")).contains(qid)) out.add(qid);
        }
        return out;
    }

    static List<Map<String, Object>> mocks(Store st, String subject) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : st.where("tk_papers", "kind", "mock")) if (subject.isEmpty() || subject.equals(Store.s(p, "subject_id"))) out.add(p);
        return out;
    }

    /** A timed paper: 1 before its hours, 2 during, 3 after; a paper without hours is always open. */
    static int window(Map<String, Object> p) {
        long now = System.currentTimeMillis() / 1000;
        if (Store.s(p, "begin_time").isEmpty()) return 2;
        return now < secs(Store.s(p, "begin_time")) ? 1 : now > secs(Store.s(p, "end_time")) ? 3 : 2;
    }

    static String span(Map<String, Object> p) {
        return Store.s(p, "begin_time").isEmpty() ? "" : Store.s(p, "begin_time").substring(0, 16) + " ~ " + Store.s(p, "end_time").substring(0, 16);
    }

    static boolean enrolled(Store st, User u, Map<String, Object> p) {
        if (u == null) return false;
        for (Map<String, Object> e : st.rows(u, "mock_enrol")) if (Store.s(p, "id").equals(Store.s(e, "test_id"))) return true;
        return false;
    }

    /** Every user's handed-in sitting of the paper (the last one each), best score first, then the quickest. */
    static List<Map<String, Object>> ranking(Store st, Map<String, Object> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : st.table("users")) {
            Map<String, Object> done = lastDone(st, new User(row), Store.s(p, "id"));
            if (done == null) continue;
            done.put("uid", Store.s(row, "id"));
            out.add(done);
        }
        out.sort((a, b) -> Routes.num(a, "uscore") != Routes.num(b, "uscore") ? Long.compare(Routes.num(b, "uscore"), Routes.num(a, "uscore"))
                : Long.compare(Routes.num(a, "use_time"), Routes.num(b, "use_time")));
        return out;
    }

    /** A mock contest as its list rows read it. */
    static Map<String, Object> mockItem(Store st, User u, Map<String, Object> p) {
        Map<String, Object> done = u == null ? null : lastDone(st, u, Store.s(p, "id"));
        List<Map<String, Object>> ranks = ranking(st, p);
        long sum = 0;
        for (Map<String, Object> x : ranks) sum += Routes.num(x, "uscore");
        Map<String, Object> i = Routes.pick(p, "id", "name");
        i.put("yati_id", "0");
        i.put("title", "");
        i.put("is_status", window(p));
        i.put("is_join", enrolled(st, u, p) ? 1 : 0);
        i.put("is_answer", done == null ? 0 : 1);
        i.put("is_exam", done == null ? 2 : 1);
        i.put("course_time", "");
        i.put("add_time", Store.s(p, "begin_time").substring(0, 16));
        i.put("use_time", span(p));
        i.put("end_time", Store.s(p, "end_time"));
        int joined = 0;
        for (Map<String, Object> row : st.table("users")) if (enrolled(st, new User(row), p)) joined++;
        i.put("sum_num", String.valueOf(joined));
        i.put("mean_score", ranks.isEmpty() ? "0" : String.format("%.1f", sum / (double) ranks.size()));
        i.put("uscore", done == null ? "" : Store.s(done, "uscore"));
        i.put("is_test", "0");
        i.put("status", 0);
        return i;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }
}
