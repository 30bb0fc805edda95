// Stand-in for the app's backend (see AppServer): the question bank: its home page (Home/indexHome), chapter
// cards and questions (stems AES-encrypted with the answer's "str"), question-bank VIP gating (1003/1006),
// collections and answer logs per user.
package server;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Body;
import server.AppServer.Fail;
import server.AppServer.Req;
import server.Store.User;

final class RoutesTiku {
    private RoutesTiku() {
    }

    static void install(AppServer s) {
        Store st = s.store;
        s.route("Home/indexHome", r -> {
            User u = st.auth(r, false);
            String subject = subjectOf(r);
            Map<String, Object> page = st.obj("tiku_home");
            Map<String, Object> sub = st.find("subjects", "id", subject);
            long examDays = 0;
            if (sub != null && !Store.s(sub, "exam_date").isEmpty()) {
                examDays = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(Store.s(sub, "exam_date"))));
            }
            List<Object> data = new ArrayList<>();
            for (Object o : RoutesHome.list(page.get("record"))) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
                Map<String, Object> rec = new LinkedHashMap<>();
                rec.put("id", Store.s(m, "id"));
                rec.put("mark", Store.s(m, "mark"));
                rec.put("subject_id", subject);
                Map<String, Object> content = new LinkedHashMap<>();
                Map<String, Object> info = RoutesHome.merge(page.get("info_defaults"), m.get("info"));
                // a notice of classify 2 counts the days to the subject's exam
                if ("2".equals(Store.s(info, "classify"))) info.put("end_time", String.valueOf(examDays));
                content.put("info", info);
                List<Object> items = new ArrayList<>();
                // a paper module lists the papers of its module; a paperlist item carries them as paperLists
                List<?> given = "papers".equals(Store.s(m, "source")) ? RoutesExam.moduleLists(st, Store.s(m, "module_id")) : RoutesHome.list(m.get("content"));
                for (Object c : given) {
                    @SuppressWarnings("unchecked") Map<String, Object> item = Routes.copy((Map<String, Object>) c);
                    Object source = item.remove("source");
                    if ("chapters".equals(source)) item.put("content", chapterTree(st, subject));
                    if ("papers".equals(source)) item.put("paperLists", RoutesExam.moduleLists(st, String.valueOf(item.remove("module_id"))));
                    for (String k : new String[]{"title", "img", "jump_type", "chapter", "paper_id", "link_url", "course_id", "course_type"}) {
                        item.putIfAbsent(k, "");
                    }
                    items.add(item);
                }
                content.put("content", items);
                content.put("link_url", "");
                rec.put("content", content);
                data.add(rec);
            }
            // days: what is left of the user's question-bank VIP (the notice of classify 3)
            boolean vip = isVip(st, u, subject);
            long days = vip ? (Long.parseLong(vipEnd(st, u, subject)) - System.currentTimeMillis() / 1000) / 86400 : 0;
            return new Body(data).put("userVip", vip ? 1 : 0).put("days", days);
        }, Routes.TK);
        s.route("crm/disableMsg", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            Map<String, Object> sub = st.find("subjects", "id", r.str("good_id"));
            boolean off = sub != null && "1".equals(Store.s(sub, "disabled"));
            d.put("status", off ? "1" : "0");
            d.put("msg", off ? Store.s(sub, "disable_msg") : "");
            return d;
        }, Routes.API);
        s.route("Skill/isActVip", r -> {
            User u = st.auth(r, true);
            boolean vip = isVip(st, u, r.str("subject"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("url", null);
            return new Body(d).put("isVip", vip ? 1 : 0);
        }, Routes.TK);
        s.route("Subject/isVip", r -> {
            User u = st.auth(r, true);
            String subject = subjectOf(r);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("is_vip", isVip(st, u, subject) ? "1" : "0");
            d.put("end_time", vipEnd(st, u, subject));
            return new Body(d).put("is_vip", d.get("is_vip"));
        }, Routes.TK);
        s.route("Subject/getCard", r -> {
            User u = st.auth(r, false);
            List<Map<String, Object>> qs = questions(st, subjectOf(r), r.str("chapter_id"), r.str("unit_id"));
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> q : qs) {
                Map<String, Object> i = Routes.pick(q, "id", "type", "type_name");
                Map<String, Object> a = u == null ? null : lastAnswer(st, u, Store.s(q, "id"));
                i.put("is_done", a == null ? "0" : "1");
                i.put("is_right", a != null && "1".equals(Store.s(a, "is_right")) ? "1" : "0");
                lists.add(i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("count", String.valueOf(qs.size()));
            d.put("lists", lists);
            return d;
        }, Routes.TK);
        s.route("Subject/getQuestion", r -> {
            User u = st.auth(r, false);
            String subject = subjectOf(r);
            Map<String, Object> chapter = st.find("chapters", "id", r.str("chapter_id"));
            if (chapter == null) throw new Fail("1002", "暂无数据");
            gate(st, u, subject, chapter);
            List<Map<String, Object>> qs = questions(st, subject, r.str("chapter_id"), r.str("unit_id"));
            // this screen counts pages from 0
            int limit = r.limit(), from = Math.max(0, r.integer("page", 0)) * limit;
            String str = Crypto.randomHex(8);
            List<Object> out = new ArrayList<>();
            for (int i = from; i < Math.min(qs.size(), from + limit); i++) out.add(questionItem(st, u, qs.get(i), str));
            return new Body(out).put("str", str);
        }, Routes.TK);
        s.route("Subject/collect", r -> collect(st, r), Routes.TK);
        AppServer.Route log = r -> {
            User u = st.auth(r, true);
            Map<String, Object> q = st.find("questions", "id", r.str("question_id"));
            if (q == null) throw new Fail("1002", "试题不存在");
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", st.newId());
            a.put("question_id", Store.s(q, "id"));
            a.put("subject", Store.s(q, "subject_id"));
            a.put("user_answer", r.str("user_answer"));
            a.put("is_right", Store.s(q, "answer").equalsIgnoreCase(r.str("user_answer").trim()) ? "1" : "0");
            a.put("from", r.str("from"));
            a.put("model_id", r.str("model_id"));
            a.put("addtime", Routes.now());
            st.rows(u, "answers").add(a);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("is_right", a.get("is_right"));
            d.put("accuracy", accuracy(st, Store.s(q, "id")));
            return d;
        };
        s.route("Subject/questionLogNew", log, Routes.TK);
        s.route("Drill/questionLogNew", log, Routes.TK);
    }

    static String subjectOf(Req r) {
        return r.str("subject_id", r.str("subject", r.str("subjectId")));
    }

    /** Chapters (pid 0) of the subject with their units, and question counts computed from the questions. */
    static List<Object> chapterTree(Store st, String subject) {
        List<Map<String, Object>> all = st.where("chapters", "subject_id", subject);
        all.sort(Comparator.comparingLong(c -> Routes.num(c, "sort")));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : all) {
            if (!"0".equals(Store.s(c, "pid")) || "1".equals(Store.s(c, "zhenti"))) continue;   // past exam years list apart (Chapter/getChaptersZhenti)
            Map<String, Object> ch = Routes.pick(c, "id", "name");
            String n = String.valueOf(questions(st, subject, Store.s(c, "id"), "").size());
            ch.put("ques_num", n);
            ch.put("quesNum", n);
            ch.put("is_free", "1".equals(Store.s(c, "free")) ? "1" : "0");
            List<Object> units = new ArrayList<>();
            for (Map<String, Object> un : all) {
                if (!Store.s(c, "id").equals(Store.s(un, "pid"))) continue;
                Map<String, Object> ui = Routes.pick(un, "id", "name");
                ui.put("quesNum", String.valueOf(questions(st, subject, Store.s(c, "id"), Store.s(un, "id")).size()));
                ui.put("level", 2);
                ui.put("style", 2);
                units.add(ui);
            }
            ch.put("unit", units);
            out.add(ch);
        }
        return out;
    }

    static List<Map<String, Object>> questions(Store st, String subject, String chapter, String unit) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> year = chapter.isEmpty() ? null : st.find("chapters", "id", chapter);
        if (year != null && year.get("questions") != null) {   // a past exam year names its questions
            for (Object id : RoutesHome.list(year.get("questions"))) out.add(st.find("questions", "id", id.toString()));
            return out;
        }
        for (Map<String, Object> q : st.table("questions")) {
            if (!subject.isEmpty() && !subject.equals(Store.s(q, "subject_id"))) continue;
            if (!chapter.isEmpty() && !chapter.equals(Store.s(q, "chapter_id"))) continue;
            if (!unit.isEmpty() && !"0".equals(unit) && !unit.equals(Store.s(q, "unit_id"))) continue;
            out.add(q);
        }
        return out;
    }

    /** A chapter that is not free needs the subject's question-bank VIP: 1006 when it can be bought in the app, else 1003. */
    static void gate(Store st, User u, String subject, Map<String, Object> chapter) throws Fail {
        if ("1".equals(Store.s(chapter, "free")) || isVip(st, u, subject)) return;
        Map<String, Object> sub = st.find("subjects", "id", subject);
        if (sub != null && !Store.s(sub, "vip_price").isEmpty()) throw new Fail("1006", "当前用户非vip用户");
        throw new Fail("1003", "未开通题库会员");
    }

    static boolean isVip(Store st, User u, String subject) {
        return !vipEnd(st, u, subject).isEmpty() && Long.parseLong(vipEnd(st, u, subject)) > System.currentTimeMillis() / 1000;
    }

    static String vipEnd(Store st, User u, String subject) {
        if (u == null) return "";
        long end = 0;
        for (Map<String, Object> v : st.rows(u, "subject_vip")) {
            if (subject.equals(Store.s(v, "subject_id"))) end = Math.max(end, Routes.num(v, "end_time"));
        }
        return end == 0 ? "" : String.valueOf(end);
    }

    static Map<String, Object> lastAnswer(Store st, User u, String qid) {
        Map<String, Object> last = null;
        for (Map<String, Object> a : st.rows(u, "answers")) {
            if (qid.equals(Store.s(a, "question_id"))) last = a;
        }
        return last;
    }

    /** Share of all users' logged answers to the question that were right, in percent ("" before any answer). */
    static String accuracy(Store st, String qid) {
        int n = 0, right = 0;
        for (Map<String, Object> row : st.table("users")) {
            User u = new User(row);
            for (Map<String, Object> a : st.rows(u, "answers")) {
                if (!qid.equals(Store.s(a, "question_id"))) continue;
                n++;
                if ("1".equals(Store.s(a, "is_right"))) right++;
            }
        }
        return n == 0 ? "" : String.valueOf(right * 100 / n);
    }

    static Map<String, Object> questionItem(Store st, User u, Map<String, Object> q, String str) {
        Map<String, Object> i = Routes.pick(q, "id", "type", "type_name", "choices", "answer", "analysis", "score");
        i.put("question", Crypto.aesEncrypt(Store.s(q, "question"), str));
        i.put("answer_number", String.valueOf(Store.s(q, "answer").length()));
        i.put("stem", "");
        i.put("stem_id", "0");
        i.put("stem_type_name", "");
        i.put("remark", "");
        i.put("analysis_video", "");
        String acc = accuracy(st, Store.s(q, "id"));
        i.put("accuracy", acc);
        i.put("new_accuracy", acc);
        i.put("easyWrongAnswer", "");
        Map<String, Object> a = u == null ? null : lastAnswer(st, u, Store.s(q, "id"));
        i.put("user_answer", a == null ? "" : a.get("user_answer"));
        boolean collected = false;
        if (u != null) {
            for (Map<String, Object> c : st.rows(u, "collects")) {
                if (Store.s(q, "id").equals(Store.s(c, "question_id"))) collected = true;
            }
        }
        i.put("states", collected ? "1" : "0");
        i.put("is_review", "0");
        return i;
    }

    /** Collects the question for the user, or uncollects it when it is collected: states "1" / "0". */
    static Map<String, Object> collect(Store st, Req r) throws Fail {
        User u = st.auth(r, true);
        String qid = r.str("question_id");
        if (st.find("questions", "id", qid) == null) throw new Fail("1002", "试题不存在");
        List<Map<String, Object>> rows = st.rows(u, "collects");
        synchronized (st) {
            for (Map<String, Object> c : rows) {
                if (qid.equals(Store.s(c, "question_id"))) {
                    rows.remove(c);
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("states", "0");
                    return d;
                }
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", st.newId());
            c.put("question_id", qid);
            c.put("question_type", r.str("question_type"));
            c.put("subject", r.str("subject"));
            c.put("addtime", Routes.now());
            rows.add(c);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("states", "1");
        return d;
    }
}
