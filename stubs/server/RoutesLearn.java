// Stand-in for the app's backend (see AppServer): the learning centre tab (LearnCenter/*: the main course, the week's
// live lessons, the page settings, the user's courses and documents) and the learning records of the "mine" tab
// (progress, classes, course tests, titles and medals), computed from the user's paid orders and answers.
package server;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Fail;
import server.AppServer.Req;
import server.Store.User;

final class RoutesLearn {
    private RoutesLearn() {
    }

    static final String[] CHINA_WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /** The app's course kinds by the stored course_type. */
    static String stamp(Map<String, Object> c) {
        switch (Store.s(c, "course_type")) {
            case "2":
                return "live";
            case "3":
                return "column";
            case "4":
                return "bigcolumn";
            case "5":
                return "offline";
            default:
                return "video";
        }
    }

    /** The courses of the user's paid orders that the user owns (Shop.owns), newest purchase first. */
    static List<Map<String, Object>> myCourses(Store st, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (u == null) return out;
        List<Map<String, Object>> orders = new ArrayList<>(st.rows(u, "orders"));
        java.util.Collections.reverse(orders);
        for (Map<String, Object> o : orders) {
            if (!"1".equals(Store.s(o, "status")) || !Shop.owns(st, u, Store.s(o, "good_id"))) continue;
            Map<String, Object> c = st.find("courses", "id", Store.s(o, "good_id"));
            if (c != null && !out.contains(c)) out.add(c);
        }
        return out;
    }

    /** The user's progress in a course in percent, from the learn rows LiveCourse/uploadLearn writes. */
    static int rate(Store st, User u, String courseId) {
        for (Map<String, Object> l : st.rows(u, "learn")) {
            if (courseId.equals(Store.s(l, "course_id"))) return (int) Math.min(100, Routes.num(l, "rate"));
        }
        return 0;
    }

    static Map<String, Object> myCourseItem(Store st, User u, Map<String, Object> c) {
        Map<String, Object> i = Routes.pick(c, "id", "name", "thumb");
        i.put("course_id", c.get("id"));
        i.put("stamp", stamp(c));
        i.put("banxing", Store.s(c, "tname"));
        i.put("rate", rate(st, u, Store.s(c, "id")));
        i.put("live_status", (int) Routes.num(c, "live_status"));
        long end = Routes.num(c, "expire_time");
        i.put("expire", end == 0 ? "永久有效" : LocalDate.ofEpochDay(end / 86400).toString());
        i.put("is_expired", end > 0 && end < System.currentTimeMillis() / 1000 ? "1" : "0");
        // what the pinned-course picker reads: the course as lid, its homework count, kind (1 ordinary) and tag
        i.put("lid", c.get("id"));
        i.put("work_num", st.where("course_tests", "course_id", Store.s(c, "id")).size());
        i.put("attribute", 1);
        i.put("alias", stamp(c));
        return i;
    }

    static Map<String, Object> onlineItem(Map<String, Object> c) {
        Map<String, Object> i = Routes.pick(c, "id", "name", "thumb", "price", "xprice");
        i.put("course_name", c.get("name"));
        i.put("stamp", stamp(c));
        i.put("hits", (int) Routes.num(c, "sales"));
        return i;
    }

    private static Map<String, Object> noTop() {
        Map<String, Object> child = new LinkedHashMap<>();
        child.put("id", "0");
        child.put("name", "");
        child.put("s_name", "");
        child.put("type", 0);
        child.put("rate", 0);
        child.put("start", "");
        child.put("end", "");
        child.put("live_status", 0);
        Map<String, Object> d = new LinkedHashMap<>(child);
        d.remove("s_name");
        d.remove("type");
        d.put("lid", "0");
        d.put("stamp", "");
        d.put("has_unit_course", false);
        d.put("unit_id", "");
        d.put("unit_name", "");
        d.put("stage_name", "");
        d.put("unit_type", 0);
        d.put("child", child);
        return d;
    }

    static void install(AppServer s) {
        Store st = s.store;
        s.route("LearnCenter/learnConfig", r -> {
            User u = st.auth(r, false);
            String subject = r.str("subject");
            Map<String, Object> d = Routes.copy(st.obj("learn_config"));
            List<Object> recom = new ArrayList<>();
            for (Map<String, Object> c : st.table("courses")) {
                if (!"1".equals(Store.s(c, "status")) || !"1".equals(Store.s(c, "recom"))) continue;
                if (!subject.isEmpty() && !subject.equals(Store.s(c, "subject"))) continue;
                Map<String, Object> i = Routes.pick(c, "id", "name", "thumb", "price", "xprice");
                i.put("tag", "1".equals(Store.s(c, "if_free")) ? 1 : 0);
                i.put("stamp", stamp(c));
                recom.add(i);
            }
            d.put("recom_course", recom);
            List<Object> learns = new ArrayList<>();
            for (Map<String, Object> c : myCourses(st, u)) {
                if (learns.size() < 5) learns.add(myCourseItem(st, u, c));
            }
            d.put("userLearns", learns);
            List<Object> docs = new ArrayList<>();
            for (Map<String, Object> doc : st.table("documents")) {
                if (!subject.isEmpty() && !subject.equals(Store.s(doc, "subject"))) continue;
                Map<String, Object> i = Routes.pick(doc, "id", "name");
                i.put("hits", (int) Routes.num(doc, "hits"));
                docs.add(i);
            }
            d.put("document_relate", docs);
            return d;
        }, Routes.API);
        s.route("LearnCenter/topLearn", r -> {
            User u = st.auth(r, true);
            String top = u.get("top_course");
            Map<String, Object> c = null;
            for (Map<String, Object> m : myCourses(st, u)) {
                if (m.get("id").equals(top)) c = m;
            }
            if (c == null) return noTop();
            Map<String, Object> d = noTop();
            d.put("id", c.get("id"));
            d.put("lid", c.get("id"));
            d.put("name", c.get("name"));
            d.put("stamp", stamp(c));
            d.put("rate", rate(st, u, Store.s(c, "id")));
            d.put("live_status", (int) Routes.num(c, "live_status"));
            if ("live".equals(stamp(c)) && Routes.num(c, "begin_time") > 0) {
                d.put("start", RoutesMine.time(c.get("begin_time")));
                d.put("end", RoutesMine.time(Routes.num(c, "begin_time") + 7200));
            }
            // a course is its own lesson; a (big) special's lesson is its first one (of its first special)
            d.put("has_unit_course", "live".equals(stamp(c)) || "video".equals(stamp(c)));
            String special = "bigcolumn".equals(stamp(c)) ? Store.s(c, "specials").split(",")[0] : Store.s(c, "id");
            List<Map<String, Object>> units = "column".equals(stamp(c)) || "bigcolumn".equals(stamp(c)) ? st.where("special_lessons", "special_id", special) : new ArrayList<>();
            if (!units.isEmpty()) {
                @SuppressWarnings("unchecked") Map<String, Object> child = (Map<String, Object>) d.get("child");
                Map<String, Object> l = units.get(0), sp = st.find("courses", "id", special);
                child.put("id", l.get("id"));
                child.put("name", l.get("name"));
                child.put("s_name", sp == null ? "" : sp.get("name"));
                child.put("type", "1".equals(Store.s(l, "type")) ? 1 : 2);
                child.put("rate", rate(st, u, Store.s(l, "id")));
                child.put("start", RoutesMine.time(l.get("begin_time")));
                child.put("live_status", (int) Routes.num(l, "live_status"));
            }
            return d;
        }, Routes.API);
        s.route("LearnCenter/checkTop", r -> {
            // a course bought after the last offer is offered once as the main course
            User u = st.auth(r, true);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", "0");
            d.put("name", "");
            List<Map<String, Object>> mine = myCourses(st, u);
            if (!mine.isEmpty()) {
                Map<String, Object> c = mine.get(0);
                if (!c.get("id").equals(u.get("top_course")) && !c.get("id").equals(u.get("top_offered"))) {
                    u.set("top_offered", c.get("id"));
                    d.put("id", c.get("id"));
                    d.put("name", c.get("name"));
                }
            }
            return d;
        }, Routes.API);
        s.route("LearnCenter/updateTop", r -> {
            User u = st.auth(r, true);
            boolean mine = false;
            for (Map<String, Object> c : myCourses(st, u)) mine |= r.str("id").equals(c.get("id"));
            if (!mine) throw new Fail("1", "请先购买该课程");
            u.set("top_course", r.str("id"));
            return new ArrayList<>();
        }, Routes.API);
        s.route("LearnCenter/topCourselists", r -> {
            User u = st.auth(r, true);
            LocalDate day;
            try {
                day = LocalDate.parse(r.str("day"));
            } catch (RuntimeException e) {
                day = LocalDate.now();
            }
            LocalDate monday = day.with(DayOfWeek.MONDAY);
            List<Map<String, Object>> mine = myCourses(st, u);
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                LocalDate d = monday.plusDays(i);
                List<Object> lessons = new ArrayList<>();
                for (Map<String, Object> c : mine) {
                    long begin = Routes.num(c, "begin_time");
                    if (!"live".equals(stamp(c)) || begin == 0) continue;
                    if (!Instant.ofEpochSecond(begin).atZone(ZoneId.systemDefault()).toLocalDate().equals(d)) continue;
                    Map<String, Object> l = Routes.pick(c, "id", "name");
                    l.put("kind", 1);
                    l.put("stamp", stamp(c));
                    l.put("unit_id", "");
                    l.put("unit_name", "");
                    l.put("stage_name", "");
                    l.put("teacher_name", Store.s(c, "tname"));
                    l.put("begin_time", java.time.format.DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochSecond(begin).atZone(ZoneId.systemDefault())));
                    l.put("live_status", (int) Routes.num(c, "live_status"));
                    lessons.add(l);
                }
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("day", d.getDayOfMonth());
                e.put("week", i + 1);
                e.put("today", d.equals(LocalDate.now()) ? 1 : 0);
                e.put("course_count", lessons.size());
                e.put("china_week", CHINA_WEEK[i]);
                e.put("select", d.equals(day));
                e.put("course", lessons);
                out.add(e);
            }
            return out;
        }, Routes.API);
        s.route("LearnCenter/learnlist", r -> {
            // status 0 and 1 (what the app sends) all, 2 live, 3 expired, 4 finished, 5 learning
            User u = st.auth(r, true);
            String status = r.str("status", "0");
            String kw = r.str("keyword");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : myCourses(st, u)) {
                Map<String, Object> i = myCourseItem(st, u, c);
                if (!kw.isEmpty() && !Store.s(c, "name").contains(kw)) continue;
                int rate = (int) i.get("rate");
                if ("2".equals(status) && !"live".equals(i.get("stamp"))) continue;
                if ("3".equals(status) && !"1".equals(i.get("is_expired"))) continue;
                if ("4".equals(status) && rate < 100) continue;
                if ("5".equals(status) && (rate >= 100 || "1".equals(i.get("is_expired")))) continue;
                out.add(i);
            }
            return r.page(out);
        }, Routes.API);
        s.route("LearnCenter/recomCourse", r -> {
            st.auth(r, false);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.table("courses")) {
                if ("1".equals(Store.s(c, "status")) && "1".equals(Store.s(c, "recom"))) out.add(onlineItem(c));
            }
            return out;
        }, Routes.API);
        s.route("Curriculum/getState", r -> {
            User u = st.auth(r, false);
            Map<String, Object> c = st.find("courses", "id", r.str("id"));
            if (c == null) throw new Fail("1002", "课程不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("is_pay", Shop.owns(st, u, Store.s(c, "id")) ? 1 : 0);
            d.put("category", Store.s(c, "cate_id"));
            return d;
        }, Routes.API);
        s.route("LearnCenter/document", r -> {
            // the document centre sends its list type here (2 for subject 25, else 1): a document's "cate", default 1
            st.auth(r, false);
            String subject = r.str("subject");
            String kw = r.str("keywords");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> doc : st.table("documents")) {
                String cate = Store.s(doc, "cate").isEmpty() ? "1" : Store.s(doc, "cate");
                if (!subject.isEmpty() && !"0".equals(subject) && !subject.equals(Store.s(doc, "subject"))
                        && !subject.equals(cate)) continue;
                if (!kw.isEmpty() && !Store.s(doc, "name").contains(kw)) continue;
                Map<String, Object> i = Routes.pick(doc, "id", "name");
                i.put("hits", (int) Routes.num(doc, "hits"));
                i.put("is_hot", Routes.num(doc, "hits") >= 100 ? 1 : 0);
                out.add(i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("lists", r.page(out));
            return d;
        }, Routes.API);
        s.route("User/learnCenter", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : myCourses(st, u)) {
                Map<String, Object> m = myCourseItem(st, u, c);
                Map<String, Object> i = Routes.pick(c, "name", "thumb");
                int works = 0, done = 0;
                for (Map<String, Object> t : st.where("course_tests", "course_id", Store.s(c, "id"))) {
                    works++;
                    if (testResult(st, u, Store.s(t, "id")) != null) done++;
                }
                i.put("work_num", String.valueOf(works));
                i.put("work_end", String.valueOf(done));
                i.put("alias", stamp(c));
                i.put("course_type", Store.s(c, "course_type"));
                i.put("finalX", (int) m.get("rate") >= 100 ? "1" : "0");
                i.put("rate", String.valueOf(m.get("rate")));
                i.put("end_time", m.get("expire"));
                i.put("relate_id", c.get("id"));
                i.put("course_status", "1".equals(m.get("is_expired")) ? "2" : "1");
                // the progress list's kinds: 2 column, 3 big special, 1 any other course
                i.put("type", "column".equals(stamp(c)) ? "2" : "bigcolumn".equals(stamp(c)) ? "3" : "1");
                out.add(i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("learn", r.page(out));
            return d;
        }, Routes.API);
        s.route("User/classList", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : myCourses(st, u)) {
                Map<String, Object> i = Routes.pick(c, "id", "thumb", "name", "sales");
                long b = Routes.num(c, "begin_time");
                long e = Routes.num(c, "expire_time");
                i.put("start_time", LocalDate.ofEpochDay((b == 0 ? Routes.num(c, "addtime") : b) / 86400).toString());
                i.put("end_time", e == 0 ? "长期有效" : LocalDate.ofEpochDay(e / 86400).toString());
                List<Object> teachers = new ArrayList<>();
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("avatar", "upload/avatar/teacher.png");
                t.put("name", Store.s(c, "tname"));
                teachers.add(t);
                i.put("teachers", teachers);
                out.add(i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("class", r.page(out));
            return d;
        }, Routes.API);

        // ---- course tests ----
        s.route("CourseTest/worklist", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : myCourses(st, u)) {
                if (!r.str("course_id").isEmpty() && !r.str("course_id").equals(Store.s(c, "id"))) continue;
                List<Map<String, Object>> tests = st.where("course_tests", "course_id", Store.s(c, "id"));
                if (tests.isEmpty()) continue;
                int done = 0;
                for (Map<String, Object> t : tests) if (testResult(st, u, Store.s(t, "id")) != null) done++;
                Map<String, Object> i = Routes.pick(c, "id", "name");
                i.put("test_num", String.valueOf(tests.size()));
                i.put("do_test_num", String.valueOf(done));
                out.add(i);
            }
            return r.page(out);
        }, Routes.API, Routes.TK);
        s.route("CourseTest/testList", r -> {
            User u = st.auth(r, true);
            // a course's homework (worklist's work_id is the course id)
            String course = r.str("work_id", r.str("id"));
            if (!Shop.owns(st, u, course)) throw new Fail("1006", "请先购买该课程");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : st.where("course_tests", "course_id", course)) {
                Map<String, Object> i = Routes.pick(t, "id", "name", "score", "passed_score", "limited_time", "end_time", "type");
                i.put("item_count", String.valueOf(RoutesHome.list(t.get("questions")).size()));
                Map<String, Object> res = testResult(st, u, Store.s(t, "id"));
                i.put("use_time", res == null ? "0" : Store.s(res, "use_time"));
                i.put("is_answer", res == null ? "0" : "1");
                // an exam paper: 2 open, 3 ended unanswered, 4 answered, 5 answered and ended
                boolean ended = Routes.num(t, "end_time") > 0 && Routes.num(t, "end_time") < System.currentTimeMillis() / 1000;
                i.put("is_status", res == null ? (ended ? "3" : "2") : (ended ? "5" : "4"));
                i.put("pj_status", res == null ? "0" : "1");
                i.put("h5_start", r.base + "h5/courseTest?id=" + Store.s(t, "id"));
                i.put("h5_anslysis", r.base + "h5/courseTest?id=" + Store.s(t, "id") + "&analysis=1");
                out.add(i);
            }
            return out;
        }, Routes.API, Routes.TK);
        s.route("CourseTest/rank", r -> {
            User me = st.auth(r, true);
            Map<String, Object> t = st.find("course_tests", "id", r.str("course_test_id", r.str("id")));
            if (t == null) throw new Fail("1002", "暂无数据");
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> row : st.table("users")) {
                User other = new User(row);
                Map<String, Object> res = testResult(st, other, Store.s(t, "id"));
                if (res == null) continue;
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("uid", Store.s(row, "id"));
                i.put("name", Store.s(row, "name"));
                i.put("nickname", Store.s(row, "nickname"));
                i.put("avatar", Routes.avatarUrl(r, Store.s(row, "avatar")));
                i.put("haoshi", Store.s(res, "use_time"));
                i.put("uscore", Store.s(res, "uscore"));
                all.add(i);
            }
            all.sort((a, b) -> Double.compare(Routes.dnum(b, "uscore"), Routes.dnum(a, "uscore")));
            for (int i = 0; i < all.size(); i++) all.get(i).put("rank", String.valueOf(i + 1));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("lists", r.page(all));
            // the user's own row, when the user has a result
            for (Map<String, Object> i : all) if (me.id().equals(i.get("uid"))) d.put("userArr", i);
            return d;
        }, Routes.API, Routes.TK);

        // ---- titles (earned by the number of answered questions) and medals ----
        s.route("LearnCenter/findTitle", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> seen = st.rows(u, "titles_seen");
            for (Map<String, Object> t : earnedTitles(st, u)) {
                boolean shown = false;
                for (Map<String, Object> x : seen) shown |= Store.s(t, "id").equals(Store.s(x, "title_id"));
                if (shown) continue;
                Map<String, Object> mark = new LinkedHashMap<>();
                mark.put("title_id", t.get("id"));
                seen.add(mark);
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("grade", (int) Routes.num(t, "grade"));
                i.put("name", Store.s(t, "name"));
                out.add(i);
            }
            return out;
        }, Routes.API);
        s.route("LearnCenter/titleMedal", r -> {
            User u = st.auth(r, true);
            List<Map<String, Object>> earned = earnedTitles(st, u);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : st.table("titles")) {
                Map<String, Object> i = Routes.pick(t, "id", "name");
                i.put("grade", (int) Routes.num(t, "grade"));
                i.put("is_show", earned.contains(t) ? 1 : 0);
                i.put("wear", earned.contains(t) && Store.s(t, "name").equals(u.get("medal_title")) ? 1 : 0);
                out.add(i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("lists", out);
            return d;
        }, Routes.API);
        s.route("LearnCenter/designation", r -> {
            User u = st.auth(r, true);
            Map<String, Object> t = st.find("titles", "id", r.str("id"));
            if (t == null) throw new Fail("1002", "称号不存在");
            Map<String, Object> d = Routes.pick(t, "name", "description");
            d.put("task_count", String.valueOf(Math.min(answered(st, u), Routes.num(t, "need"))));
            d.put("all_count", Store.s(t, "need"));
            d.put("grade", (int) Routes.num(t, "grade"));
            return d;
        }, Routes.API);
        s.route("LearnCenter/wearTitle", r -> {
            User u = st.auth(r, true);
            Map<String, Object> t = st.find("titles", "id", r.str("id"));
            if (t == null || !earnedTitles(st, u).contains(t)) throw new Fail("1", "尚未获得该称号");
            u.set("medal_title", Store.s(t, "name"));
            return "";
        }, Routes.API);
        s.route("LearnCenter/medal", r -> {
            User u = st.auth(r, true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : st.table("medals")) out.add(medalItem(st, u, m));
            return out;
        }, Routes.API);
        s.route("LearnCenter/medalInfo", r -> {
            User u = st.auth(r, true);
            Map<String, Object> m = st.find("medals", "id", r.str("id"));
            if (m == null) throw new Fail("1002", "勋章不存在");
            return medalItem(st, u, m);
        }, Routes.API);
        s.route("LearnCenter/Lighting", r -> {
            User u = st.auth(r, true);
            Map<String, Object> m = st.find("medals", "id", r.str("id"));
            if (m == null) throw new Fail("1002", "勋章不存在");
            if (answeredDays(st, u) < Routes.num(m, "days")) throw new Fail("1", "尚未达到点亮条件");
            for (Map<String, Object> x : st.rows(u, "medals_lit")) {
                if (Store.s(m, "id").equals(Store.s(x, "medal_id"))) throw new Fail("1", "勋章已点亮");
            }
            Map<String, Object> lit = new LinkedHashMap<>();
            lit.put("medal_id", m.get("id"));
            lit.put("addtime", Routes.now());
            st.rows(u, "medals_lit").add(lit);
            return "";
        }, Routes.API);
        s.route("LearnCenter/verifyA", r -> {
            User u = st.auth(r, true);
            Map<String, Object> m = st.find("medals", "id", r.str("id"));
            if (m == null) throw new Fail("1002", "勋章不存在");
            u.set("medal_show_" + Store.s(m, "id"), "1".equals(r.str("is_show")) ? "1" : "0");
            return "";
        }, Routes.API);
    }

    static Map<String, Object> testResult(Store st, User u, String testId) {
        Map<String, Object> last = null;
        for (Map<String, Object> x : st.rows(u, "course_test_results")) {
            if (testId.equals(Store.s(x, "test_id"))) last = x;
        }
        return last;
    }

    static int answered(Store st, User u) {
        java.util.Set<String> q = new java.util.HashSet<>();
        for (Map<String, Object> a : st.rows(u, "answers")) q.add(Store.s(a, "question_id"));
        return q.size();
    }

    static long answeredDays(Store st, User u) {
        java.util.Set<Long> days = new java.util.HashSet<>();
        for (Map<String, Object> a : st.rows(u, "answers")) days.add(Routes.num(a, "addtime") / 86400);
        return days.size();
    }

    static List<Map<String, Object>> earnedTitles(Store st, User u) {
        int n = answered(st, u);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : st.table("titles")) {
            if (n >= Routes.num(t, "need")) out.add(t);
        }
        return out;
    }

    static Map<String, Object> medalItem(Store st, User u, Map<String, Object> m) {
        Map<String, Object> d = Routes.pick(m, "id", "code", "name", "icon", "grey_icon", "back", "grey_back", "description", "tk_subject", "days");
        boolean lit = false;
        for (Map<String, Object> x : st.rows(u, "medals_lit")) lit |= Store.s(m, "id").equals(Store.s(x, "medal_id"));
        long have = answeredDays(st, u);
        d.put("verify", lit ? 1 : 0);
        d.put("is_show", lit && !"0".equals(u.get("medal_show_" + Store.s(m, "id"))) ? 1 : 0);
        d.put("title_count", String.valueOf(Math.min(have, Routes.num(m, "days"))));
        d.put("reason", lit ? "" : "连续答题" + Store.s(m, "days") + "天可点亮");
        return d;
    }
}
