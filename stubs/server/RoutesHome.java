// Stand-in for the app's backend (see AppServer): the module-driven home page (HomeBuild/home) and its share
// settings; course lists in the modules are filled from the course table for the subject asked for.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Req;
import server.Store.User;

final class RoutesHome {
    private RoutesHome() {
    }

    static void install(AppServer s) {
        Store st = s.store;
        s.route("HomeBuild/home", r -> {
            User u = st.auth(r, false);
            Map<String, Object> page = st.obj("home_modules");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("bg_type", Store.s(page, "bg_type"));
            d.put("bgimg", Store.s(page, "bgimg"));
            d.put("bgcolor", Json.copy(page.get("bgcolor")));
            List<Object> record = new ArrayList<>();
            for (Object o : list(page.get("record"))) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
                if ("0".equals(Store.s(m, "status"))) continue;
                Map<String, Object> rec = new LinkedHashMap<>();
                rec.put("id", Store.s(m, "id"));
                rec.put("mark", Store.s(m, "mark"));
                rec.put("status", "1");
                // a module kept without settings ("memory": null in the data) is served without its memory object
                if (m.containsKey("memory") && m.get("memory") == null) {
                    record.add(rec);
                    continue;
                }
                Map<String, Object> memory = new LinkedHashMap<>();
                Map<String, Object> info = merge(page.get("info_defaults"), m.get("info"));
                if ("keywords".equals(Store.s(m, "source"))) info.put("recommendCourse", RoutesCourseList.searchRecommend(st));
                info.put("link_url", Routes.address(r, Store.s(info, "link_url")));
                memory.put("info", info);
                memory.put("content", content(st, r, u, m));
                memory.put("xqcontent", new ArrayList<>());
                rec.put("memory", memory);
                record.add(rec);
            }
            d.put("record", record);
            return d;
        }, Routes.API);
        // the H5 pages that the home's notice and banner links name: a plain page titled as the link
        for (Object o : list(st.obj("home_modules").get("record"))) {
            Map<String, Object> info = merge(null, ((Map<?, ?>) o).get("info"));
            page(s, Store.s(info, "link_url"), Store.s(info, "title"));
        }
        for (Map<String, Object> b : st.where("banners", "position", "home")) page(s, Store.s(b, "url"), Store.s(b, "name"));
        s.route("home/shareConfig", r -> {
            Map<String, Object> d = Routes.copy(st.obj("share_config"));
            d.put("home_link", r.base + "h5/agreement?key=severce");
            return d;
        }, Routes.API);
    }

    private static List<Object> content(Store st, Req r, User u, Map<String, Object> m) {
        List<Object> out = new ArrayList<>();
        String source = Store.s(m, "source");
        if (source.equals("banners")) {
            for (Map<String, Object> b : Routes.active(st.where("banners", "position", "home"))) {
                Map<String, Object> c = Routes.pick(b, "id", "name", "type", "other_id", "url");
                c.put("img", b.get("image"));
                // banner type 1 opens the course other_id, 6 the link url (the app's "commodity" / "custom")
                Map<String, Object> course = "1".equals(Store.s(b, "type")) ? st.find("courses", "id", Store.s(b, "other_id")) : null;
                c.put("jump_type", course != null ? "commodity" : "6".equals(Store.s(b, "type")) ? "custom" : "");
                c.put("course_type", course == null ? "" : RoutesCourseList.typeName(course));
                c.put("title", b.get("name"));
                c.put("link_url", Routes.address(r, Store.s(b, "url")));
                c.put("course_id", b.get("other_id"));
                out.add(c);
            }
        } else if (source.equals("keywords")) {
            for (Map<String, Object> k : st.table("keywords")) {
                Map<String, Object> w = Routes.pick(k, "id", "word", "jump_type", "course_id", "course_type");
                Map<String, Object> course = st.find("courses", "id", Store.s(k, "course_id"));
                if (course != null) w.put("course_type", RoutesCourseList.typeName(course));
                out.add(w);
            }
        } else if (source.equals("cates")) {
            // one tab per course category, with its courses of the subject
            for (Map<String, Object> cate : Routes.active(st.table("course_cates"))) {
                Map<String, Object> tab = Routes.pick(cate, "id", "name", "desc", "sort");
                tab.put("title", cate.get("name"));
                List<Object> lists = new ArrayList<>();
                for (Map<String, Object> c : RoutesCourseList.courses(st, r.str("subject"))) {
                    if (Store.s(c, "cate_id").equals(Store.s(cate, "id"))) lists.add(courseItem(st, u, c));
                }
                tab.put("lists", lists);
                out.add(tab);
            }
        } else if (source.equals("table")) {
            for (Map<String, Object> row : Routes.active(st.table(Store.s(m, "table")))) out.add(Routes.copy(row));
        } else if (source.equals("courses")) {
            String subject = r.str("subject");
            int limit = (int) Math.max(1, Routes.num(m, "limit"));
            for (Map<String, Object> c : st.table("courses")) {
                if (!"1".equals(Store.s(c, "status"))) continue;
                if (!subject.isEmpty() && !subject.equals(Store.s(c, "subject"))) continue;
                if (!Store.s(m, "course_type").isEmpty() && !Store.s(m, "course_type").equals(Store.s(c, "course_type"))) continue;
                out.add(courseItem(st, u, c));
                if (out.size() >= limit) break;
            }
        }
        return out;
    }

    /** A course as the home modules and course lists show it, with the user's purchase state. */
    static Map<String, Object> courseItem(Store st, User u, Map<String, Object> c) {
        Map<String, Object> i = Routes.pick(c, "id", "name", "thumb", "price", "xprice", "sales", "tname", "desc", "course_count",
                "begin_time", "live_status", "cate_id");
        i.put("begin_time", RoutesMine.time(c.get("begin_time")));   // the lists show it as given
        i.put("title", c.get("name"));
        i.put("selling_note", Store.s(c, "desc"));
        i.put("subtitle", Store.s(c, "desc"));
        i.put("course_name", c.get("name"));
        i.put("alias", c.get("name"));
        i.put("act_price", c.get("price"));
        i.put("hits", c.get("sales"));
        i.put("spec_count", c.get("course_count"));
        i.put("group_num", Store.s(c, "group_num").isEmpty() ? "0" : Store.s(c, "group_num"));
        i.put("appoint_all", Store.s(c, "appoint_all").isEmpty() ? "0" : Store.s(c, "appoint_all"));
        // 1 to be updated, 2 updating, 3 finished: a course on sale with lessons listed is finished unless the data says otherwise
        i.put("update_state", Store.s(c, "update_state").isEmpty() ? "3" : Store.s(c, "update_state"));
        i.put("jump_type", "commodity");
        for (String k : new String[] {"honor", "category", "subcategory", "child_name", "avatar", "avatar2", "link_url", "sort"}) {
            i.put(k, Store.s(c, k));
        }
        i.put("img", c.get("thumb"));
        i.put("course_id", c.get("id"));
        i.put("course_type", RoutesCourseList.typeName(c));
        i.put("coursetype", c.get("course_type"));
        i.put("stamp", RoutesCourseList.typeName(c));
        i.put("is_vip", (int) Routes.num(c, "is_vip"));
        i.put("if_free", Store.s(c, "if_free"));
        i.put("is_buy", Shop.owns(st, u, Store.s(c, "id")) ? "1" : "0");
        // a live course not yet started (live_status 1) can be booked (1) or is booked (2)
        boolean bookable = "live".equals(RoutesCourseList.typeName(c)) && "1".equals(Store.s(c, "live_status"));
        i.put("appoint", bookable ? RoutesCourseList.booked(st, u, Store.s(c, "id")) ? 2 : 1 : 0);
        i.put("is_act", 0);
        i.put("lists", new ArrayList<>());
        return i;
    }

    private static void page(AppServer s, String link, String title) {
        if (link.startsWith("h5/")) s.route(link.split("\\?")[0], r -> RoutesLive.html(title, ""));
    }

    static List<?> list(Object o) {
        return o instanceof List ? (List<?>) o : new ArrayList<>();
    }

    /** Defaults first, then the module's own values. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> merge(Object defaults, Object own) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (defaults instanceof Map) out.putAll((Map<String, Object>) Json.copy(defaults));
        if (own instanceof Map) out.putAll((Map<String, Object>) Json.copy(own));
        return out;
    }
}
