// Stand-in for the app's backend (see AppServer): the home page's course lists and search (HomeBuild/*),
// live course booking (Course/liveAppoint), course types and categories, answered from the course table
// and the user's bookings and purchases.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Fail;
import server.Store.User;

final class RoutesCourseList {
    private RoutesCourseList() {
    }

    /** The app's names of course_type 1..5 (HomeController.changeCourseType). */
    static final String[] TYPES = {"", "video", "live", "column", "bigcolumn", "offline"};

    static String typeName(Map<String, Object> c) {
        int t = (int) Routes.num(c, "course_type");
        return t > 0 && t < TYPES.length ? TYPES[t] : "";
    }

    static boolean booked(Store st, User u, String courseId) {
        if (u == null) return false;
        for (Map<String, Object> a : st.rows(u, "appoints")) {
            if (courseId.equals(Store.s(a, "course_id"))) return true;
        }
        return false;
    }

    /** Courses on sale, of the subject when one is asked for. */
    static List<Map<String, Object>> courses(Store st, String subject) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.table("courses")) {
            if (!"1".equals(Store.s(c, "status"))) continue;
            if (!subject.isEmpty() && !subject.equals(Store.s(c, "subject"))) continue;
            out.add(c);
        }
        return out;
    }

    /** The courses a home module (by record id) lists, of the subject; all courses on sale for no module. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> moduleCourses(Store st, String moduleId, String subject) {
        String type = "";
        for (Object o : RoutesHome.list(st.obj("home_modules").get("record"))) {
            Map<String, Object> m = (Map<String, Object>) o;
            if (Store.s(m, "id").equals(moduleId)) type = Store.s(m, "course_type");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : courses(st, subject)) {
            if (type.isEmpty() || type.equals(Store.s(c, "course_type"))) out.add(c);
        }
        return out;
    }

    static List<Map<String, Object>> matching(Store st, String subject, String word) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (word.isEmpty()) return out;
        for (Map<String, Object> c : courses(st, subject)) {
            if ((Store.s(c, "name") + " " + Store.s(c, "tname") + " " + Store.s(c, "desc")).contains(word)) out.add(c);
        }
        return out;
    }

    /**
     * Courses of the new-class list: category (class_id), major (subcategory / sub_id), course type (type, "" = all
     * but notType), keyword, sorted by lass_id (new, sale/hot, free = cheapest first, sort = as listed).
     */
    static List<Map<String, Object>> filtered(Store st, AppServer.Req r, String type, String notType) {
        String cate = r.str("category", r.str("class_id")), major = r.str("subcategory", r.str("sub_id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : courses(st, "")) {
            if (!cate.isEmpty() && !cate.equals(Store.s(c, "cate_id"))) continue;
            if (!major.isEmpty() && !major.equals(Store.s(c, "subject"))) continue;
            if (!type.isEmpty() ? !type.equals(Store.s(c, "course_type")) : notType.equals(Store.s(c, "course_type"))) continue;
            if (!r.str("keyword").isEmpty() && !Store.s(c, "name").contains(r.str("keyword"))) continue;
            out.add(c);
        }
        switch (r.str("lass_id").trim()) {
            case "new":
                out.sort((a, b) -> Long.compare(Routes.num(b, "addtime"), Routes.num(a, "addtime")));
                break;
            case "sale":
            case "hot":
                out.sort((a, b) -> Long.compare(Routes.num(b, "sales"), Routes.num(a, "sales")));
                break;
            case "free":
                out.sort((a, b) -> Double.compare(Routes.dnum(a, "price"), Routes.dnum(b, "price")));
                break;
            default:
                break;
        }
        return out;
    }

    static Map<String, Object> listItem(Map<String, Object> c, String stamp) {
        Map<String, Object> i = Routes.pick(c, "id", "name", "thumb", "price");
        i.put("stamp", stamp);
        i.put("alias", c.get("desc"));
        i.put("hits", Store.s(c, "sales"));
        return i;
    }

    /** A course as EntityOnLineCourse reads it. */
    static Map<String, Object> online(Map<String, Object> c) {
        Map<String, Object> i = Routes.pick(c, "id", "name", "thumb", "price", "xprice");
        i.put("course_name", c.get("name"));
        i.put("stamp", typeName(c));
        i.put("hits", (int) Routes.num(c, "sales"));
        return i;
    }

    /** The search bar's recommendation: the hot words (most searched first) and the categories whose courses it recommends. */
    static Map<String, Object> searchRecommend(Store st) {
        List<Map<String, Object>> words = new ArrayList<>(st.table("keywords"));
        words.sort((a, b) -> Long.compare(Routes.num(b, "hits"), Routes.num(a, "hits")));
        List<Object> keyword = new ArrayList<>();
        for (Map<String, Object> w : words) keyword.add(Store.s(w, "word"));
        List<String> cates = new ArrayList<>();
        for (Map<String, Object> c : Routes.active(st.table("course_cates"))) cates.add(Store.s(c, "id"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("cate_id", String.join(",", cates));
        d.put("keyword", keyword);
        return d;
    }

    /** The md5 (hex) of a served file under data/files, "" when there is none. */
    static String md5(Store st, String path) {
        try {
            byte[] b = java.nio.file.Files.readAllBytes(st.dir.resolve("files").resolve(path));
            StringBuilder out = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(b)) out.append(String.format("%02x", x));
            return out.toString();
        } catch (Exception e) {
            return "";
        }
    }

    static void install(AppServer s) {
        Store st = s.store;
        s.route("Course/liveAppoint", r -> {
            User u = st.auth(r, true);
            String id = r.str("courseid");
            Map<String, Object> c = st.find("courses", "id", id);
            if (c == null || !"live".equals(typeName(c))) throw new Fail("1", "直播课程不存在");
            synchronized (st) {
                if (booked(st, u, id)) throw new Fail("1", "您已预约该直播");
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("course_id", id);
                a.put("addtime", Routes.now());
                st.rows(u, "appoints").add(a);
                c.put("appoint_all", Routes.num(c, "appoint_all") + 1);
            }
            return "预约成功";
        }, Routes.API);
        // the live courses of the subject, as EntityLiveCourse, with the user's booking state
        AppServer.Route lives = r -> {
            User u = st.auth(r, false);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : moduleCourses(st, r.str("id"), r.str("subject"))) {
                if (!"live".equals(typeName(c))) continue;
                Map<String, Object> i = Routes.pick(c, "id", "name", "thumb", "begin_time");
                i.put("begin_time", RoutesMine.time(c.get("begin_time")));
                i.put("course_id", c.get("id"));
                i.put("stamp", "live");
                int status = (int) Routes.num(c, "live_status");
                i.put("live_status", status);
                i.put("appoint", status == 1 ? booked(st, u, Store.s(c, "id")) ? 2 : 1 : 0);
                out.add(i);
            }
            return out;
        };
        s.route("HomeBuild/allive", lives, Routes.API);
        s.route("HomeBuild/alliveNew", lives, Routes.API);
        // "全部" of a home block (id = the module): its courses, kind 2 only the recommended ones
        s.route("HomeBuild/cateCourse", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : moduleCourses(st, r.str("id"), r.str("subject"))) {
                if (!"2".equals(r.str("kind")) || "1".equals(Store.s(c, "recom"))) out.add(online(c));
            }
            return r.page(out);
        }, Routes.API);
        s.route("HomeBuild/cateCourseRecom", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : courses(st, r.str("subject"))) {
                if ("1".equals(Store.s(c, "recom"))) out.add(online(c));
            }
            return r.page(out);
        }, Routes.API);
        // search by keyword in a course's name, teacher or description; a searched hot word counts one more search
        s.route("HomeBuild/search", r -> {
            String word = r.str("keyword").trim();
            synchronized (st) {
                Map<String, Object> hot = st.find("keywords", "word", word);
                if (hot != null) hot.put("hits", Routes.num(hot, "hits") + 1);
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : matching(st, r.str("subject"), word)) {
                Map<String, Object> i = online(c);
                i.putAll(Routes.pick(c, "sales", "desc"));
                i.put("selling_note", c.get("desc"));
                i.put("hits", Store.s(c, "sales"));
                out.add(i);
            }
            return r.page(out);
        }, Routes.API);
        // the suggestions while the user types
        s.route("HomeBuild/getKeyword", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : matching(st, r.str("subject"), r.str("keyword").trim())) {
                Map<String, Object> i = Routes.pick(c, "id", "name");
                Map<String, Object> cate = st.find("course_cates", "id", Store.s(c, "cate_id"));
                i.put("category", cate == null ? "" : cate.get("name"));
                i.put("keyword", r.str("keyword").trim());
                i.put("tag", (int) Routes.num(c, "course_type"));
                i.put("attribute", (int) Routes.num(c, "recom"));
                out.add(i);
            }
            return out;
        }, Routes.API);
        // the new-class list's filters: course categories, each with the majors (subjects) that have its courses, of ids when given
        s.route("shop/newcatelist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> cate : Routes.active(st.table("course_cates"))) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", cate.get("id"));
                c.put("title", cate.get("name"));
                List<Object> sub = new ArrayList<>();
                List<String> seen = new ArrayList<>();
                for (Map<String, Object> course : courses(st, "")) {
                    String subject = Store.s(course, "subject");
                    Map<String, Object> major = st.find("subjects", "id", subject);
                    if (!Store.s(course, "cate_id").equals(Store.s(cate, "id")) || seen.contains(subject) || major == null) continue;
                    if (!r.str("ids").isEmpty() && !Arrays.asList(r.str("ids").split(",")).contains(subject)) continue;
                    seen.add(subject);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("sub_id", subject);
                    m.put("name", Store.s(major, "name").replace("题库", ""));
                    sub.add(m);
                }
                c.put("sub", sub);
                out.add(c);
            }
            return out;
        }, Routes.API);
        // courses of the module (id) the user has not bought yet, unpaged
        s.route("shop/findMore", r -> {
            User u = st.auth(r, false);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : moduleCourses(st, r.str("id"), "")) {
                if (u != null && Shop.owns(st, u, Store.s(c, "id"))) continue;
                Map<String, Object> i = listItem(c, typeName(c));
                i.put("teacher_name", c.get("tname"));
                i.put("coupon_id", "");
                i.put("order_id", "");
                i.put("flag", 0);
                i.put("select_btn_type", 0);
                out.add(i);
            }
            return out;
        }, Routes.API);
        // the filtered, sorted, paged list: category, subcategory (major), type (a home/courseType id)
        s.route("shop/courseList", r -> {
            Map<String, Object> type = st.find("course_types", "id", r.str("type"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : filtered(st, r, type == null ? "" : Store.s(type, "type"), "3")) out.add(listItem(c, Store.s(c, "course_type")));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", r.page(out));
            return d;
        }, Routes.API);
        s.route("Course/classList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : filtered(st, r, "3", "")) {
                Map<String, Object> i = listItem(c, typeName(c));
                i.put("hits", (int) Routes.num(c, "sales"));
                out.add(i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("lists", r.page(out));
            return d;
        }, Routes.API);
        s.route("home/courseType", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : Routes.active(st.table("course_types"))) out.add(Routes.pick(t, "id", "name", "type"));
            return out;
        }, Routes.API);
        // attribute: the tab of the group-course screen, 3 recommended, 2 pass courses, 1 quality courses
        s.route("HomeBuild/allists", r -> {
            String attr = r.str("attribute");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : courses(st, r.str("subject"))) {
                boolean in = "3".equals(attr) ? "1".equals(Store.s(c, "recom"))
                        : attr.isEmpty() || Arrays.asList(Store.s(c, "attribute").split(",")).contains(attr);
                if (in) out.add(online(c));
            }
            return r.page(out);
        }, Routes.API);
        // cate_id: one category id or several joined by commas; one block of up to limit courses each
        s.route("HomeBuild/courseRecom", r -> {
            int limit = Math.max(1, r.integer("limit", 3));
            List<Object> out = new ArrayList<>();
            for (String cid : r.str("cate_id").split(",")) {
                Map<String, Object> cate = st.find("course_cates", "id", cid.trim());
                if (cate == null) continue;
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> c : courses(st, "")) {
                    if (!cid.trim().equals(Store.s(c, "cate_id")) || list.size() >= limit) continue;
                    Map<String, Object> i = Routes.pick(c, "id", "price", "xprice");
                    i.put("course_type", (int) Routes.num(c, "course_type"));
                    i.put("course_id", c.get("id"));
                    i.put("course_name", c.get("name"));
                    i.put("course_thumb", c.get("thumb"));
                    i.put("hits", (int) Routes.num(c, "sales"));
                    list.add(i);
                }
                Map<String, Object> block = new LinkedHashMap<>();
                block.put("cate_id", cate.get("id"));
                block.put("cate_name", cate.get("name"));
                block.put("course", list);
                out.add(block);
            }
            return out;
        }, Routes.API);
    }
}
