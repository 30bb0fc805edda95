// Stand-in for the app's backend (see AppServer): the question bank's papers (Examnew/*): answer-card papers
// and module papers seeded in data/p09_papers.json, a user's sitting of a paper (a result opened by
// getTestpaper, scored by submitAnswerAll from the paper's own answers), the result, and "my exams".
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

final class RoutesP09 {
    private RoutesP09() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static long secs(String time) {
        return time.isEmpty() ? 0 : LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    static Map<String, Object> paper(Store st, Req r) throws Fail {
        Map<String, Object> p = st.find("p09_papers", "id", r.str("testId", r.str("test_id", r.str("id"))).trim());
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
        for (Map<String, Object> res : st.rows(u, "p09_results")) {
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

    static String duration(long s) {
        return s / 60 + "分" + s % 60 + "秒";
    }

    static void install(AppServer s) {
        Store st = s.store;
        s.route("home/getVipTestList", r -> {
            User u = st.auth(r, true);
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> p : st.where("p09_papers", "module_id", r.str("id"))) {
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
            for (Map<String, Object> p : st.where("p09_papers", "subject_id", r.str("subject"))) {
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
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> p : st.where("p09_papers", "module_id", r.str("id"))) {
                if (!"paper".equals(Store.s(p, "kind"))) continue;
                Map<String, Object> i = Routes.pick(p, "id", "name");
                int people = 0;
                for (Map<String, Object> row : st.table("users")) {
                    if (lastDone(st, new User(row), Store.s(p, "id")) != null) people++;
                }
                i.put("people", String.valueOf(people));
                i.put("yati_id", Store.s(p, "yati_id").isEmpty() ? "0" : Store.s(p, "yati_id"));
                i.put("item_count", String.valueOf(questions(st, p).size()));
                i.put("paper_count", "1");
                i.put("is_lock", "1");
                lists.add(i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("count", String.valueOf(lists.size()));
            d.put("lists", lists);
            return d;
        }, Routes.TK);
        s.route("Examnew/getTestpaper", r -> {
            // opens a sitting, or hands back the one not yet handed in; an answer card handed in while
            // it is open is sat again under the same result (the card is changed)
            User u = st.auth(r, true);
            Map<String, Object> p = paper(st, r);
            Map<String, Object> res = null;
            for (Map<String, Object> x : results(st, u, Store.s(p, "id"))) {
                if (Store.s(x, "end_time").isEmpty() || "card".equals(Store.s(p, "kind"))) res = x;
            }
            if ("card".equals(Store.s(p, "kind")) && status(st, u, p) == 1) throw new Fail("1", "答题卡暂未开启");
            if (res == null) {
                res = new LinkedHashMap<>();
                res.put("id", st.newId());
                res.put("test_id", Store.s(p, "id"));
                res.put("begin_time", Routes.now());
                res.put("end_time", "");
                res.put("answers", new ArrayList<>());
                st.rows(u, "p09_results").add(res);
            }
            Map<String, Object> d = Routes.pick(p, "id", "name", "limited_time");
            d.put("resultId", Store.s(res, "id"));
            d.put("begin_time", Store.s(res, "begin_time"));
            d.put("item_count", String.valueOf(questions(st, p).size()));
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
            if (res == null) throw new Fail("1002", "考试记录不存在");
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
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("resultId", Store.s(res, "id"));
            d.put("uscore", String.valueOf(score));
            AppServer.Body b = new AppServer.Body(d);
            b.msg = "交卷成功";
            return b;
        }, Routes.API, Routes.TK);
        s.route("Examnew/getTestVipEndResult", r -> {
            User u = st.auth(r, true);
            Map<String, Object> p = paper(st, r);
            Map<String, Object> res = lastDone(st, u, Store.s(p, "id"));
            if (res == null) throw new Fail("1002", "您还没有提交该答题卡");
            List<?> answers = (List<?>) res.get("answers");
            int right = 0;
            for (Object o : answers) if ("1".equals(Store.s(cast(o), "is_right"))) right++;
            List<Object> out = new ArrayList<>();
            for (Object o : answers) {
                Map<String, Object> a = cast(o);
                Map<String, Object> q = st.find("questions", "id", Store.s(a, "question_id"));
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("question_id", Store.s(a, "question_id"));
                i.put("answer", Store.s(q, "answer"));
                i.put("user_answer", Store.s(a, "user_answer"));
                i.put("status", "1".equals(Store.s(a, "is_right")) ? "1" : "2");
                i.put("uscore", Store.s(res, "uscore"));
                i.put("score", String.valueOf(total(st, p)));
                i.put("passed_score", Store.s(p, "passed_score"));
                i.put("item_count", String.valueOf(answers.size()));
                i.put("correct", String.valueOf(answers.isEmpty() ? 0 : right * 100 / answers.size()));
                i.put("end_time", RoutesMine.time(res.get("end_time")));
                i.put("haoshi", duration(Routes.num(res, "use_time")));
                out.add(i);
            }
            return out;
        }, Routes.API, Routes.TK);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }
}
