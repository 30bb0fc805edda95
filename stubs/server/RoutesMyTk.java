// Stand-in for the app's backend (see AppServer): the question bank's own records per user (MyTk/*): wrong
// questions, collected questions and question notes counted by chapter, and the user's exam cards.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Body;
import server.Store.User;

final class RoutesMyTk {
    private RoutesMyTk() {
    }

    /** Question ids of one kind of record: "wrong" (the last answer was wrong), "collects" or "qnotes", with the time of the record. */
    static Map<String, Long> records(Store st, User u, String kind) {
        Map<String, Long> out = new LinkedHashMap<>();
        if ("wrong".equals(kind)) {
            Map<String, Map<String, Object>> last = new LinkedHashMap<>();
            for (Map<String, Object> a : st.rows(u, "answers")) last.put(Store.s(a, "question_id"), a);
            for (Map<String, Object> c : st.rows(u, "wrong_cleared")) last.remove(Store.s(c, "question_id"));   // MyTk/delWrong
            for (Map.Entry<String, Map<String, Object>> e : last.entrySet()) {
                if (!"1".equals(Store.s(e.getValue(), "is_right"))) out.put(e.getKey(), Routes.num(e.getValue(), "addtime"));
            }
        } else {
            for (Map<String, Object> c : st.rows(u, kind)) out.put(Store.s(c, "question_id"), Routes.num(c, "addtime"));
        }
        return out;
    }

    static Body byChapter(Store st, User u, String subject, String kind) {
        Map<String, Long> recs = records(st, u, kind);
        long now = System.currentTimeMillis() / 1000;
        long today = now - now % 86400;
        int count = 0, week = 0, day = 0;
        Map<String, int[]> per = new LinkedHashMap<>();
        for (Map.Entry<String, Long> e : recs.entrySet()) {
            Map<String, Object> q = st.find("questions", "id", e.getKey());
            if (q == null || !subject.isEmpty() && !subject.equals(Store.s(q, "subject_id"))) continue;
            count++;
            if (e.getValue() >= now - 7 * 86400) week++;
            if (e.getValue() >= today) day++;
            per.computeIfAbsent(Store.s(q, "chapter_id"), k -> new int[1])[0]++;
        }
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, int[]> e : per.entrySet()) {
            Map<String, Object> c = st.find("chapters", "id", e.getKey());
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("chapter_name", c == null ? "" : Store.s(c, "name"));
            i.put("num", String.valueOf(e.getValue()[0]));
            i.put("chapter_id", e.getKey());
            data.add(i);
        }
        return new Body(data).put("count", count).put("countName", "总数").put("weekCount", week).put("weekName", "近七天")
                .put("todayCount", day).put("dayName", "今日");
    }

    static void install(AppServer s) {
        Store st = s.store;
        s.route("MyTk/getWrongsChapter", r -> byChapter(st, st.auth(r, true), RoutesTiku.subjectOf(r), "wrong"), Routes.TK);
        s.route("MyTk/getCollectChapter", r -> byChapter(st, st.auth(r, true), RoutesTiku.subjectOf(r), "collects"), Routes.TK);
        s.route("MyTk/getNoteChapter", r -> byChapter(st, st.auth(r, true), RoutesTiku.subjectOf(r), "qnotes"), Routes.TK);
        s.route("MyTk/myTest", r -> {
            // the exams the user has sat, newest first
            User u = st.auth(r, true);
            List<Object> cards = new ArrayList<>();
            for (Map<String, Object> t : st.rows(u, "exams")) {
                Map<String, Object> i = Routes.pick(t, "id", "test_id", "paper_name");
                i.put("begin_time", RoutesMine.time(t.get("begin_time")));
                i.put("end_time", RoutesMine.time(t.get("end_time")));
                cards.add(0, i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("cards", r.page(cards));
            return d;
        }, Routes.TK);
    }
}
