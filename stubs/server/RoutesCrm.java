// Stand-in for the app's backend (see AppServer): the course adviser's tool (huokebao, api/cowry, api/home lists it
// reads): the adviser's card and counts, course subjects and stages, and free courses to hand out.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Fail;
import server.Store.User;

final class RoutesCrm {
    private RoutesCrm() {
    }

    static void install(AppServer s) {
        Store st = s.store;
        s.route("cowry/userInfo", r -> {
            // only course advisers and agents (admin_type 1-3) have a card
            User u = RoutesAdviser.adviser(st, r);
            int people = 0;
            for (Map<String, Object> row : st.table("users")) {
                String inv = Store.s(row, "invite");
                if (!inv.isEmpty() && (inv.equals(u.get("recom_code")) || inv.equals(u.id()))) people++;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", u.id());
            d.put("status", "0".equals(u.get("status")) ? 0 : 1);
            d.put("type", (int) Routes.num(u.row, "admin_type"));
            d.put("card", u.get("card").isEmpty() ? 0 : 1);
            d.put("photo", Routes.address(r, u.get("avatar")));
            d.put("cardName", u.get("name").isEmpty() ? u.get("nickname") : u.get("name"));
            d.put("articleNum", 0);
            d.put("people", people);
            d.put("postersNum", 0);
            d.put("urgentNum", 0);
            d.put("collection", st.rows(u, "course_collects").size());
            d.put("work", 0);
            d.put("updatelog", 0);
            return d;
        }, Routes.API);
        s.route("home/Category", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.where("subjects", "pid", "0")) {
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("class_id", Store.s(c, "id"));
                i.put("class_name", Store.s(c, "name"));
                out.add(i);
            }
            return out;
        }, Routes.API);
        s.route("home/tkSubject", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.table("subjects")) {
                if (!"0".equals(Store.s(c, "pid"))) out.add(Routes.pick(c, "id", "name"));
            }
            return out;
        }, Routes.API);
        s.route("home/getChild", r -> {
            List<Object> out = new ArrayList<>();
            // the stages of the course given by id
            for (Map<String, Object> c : st.where("course_stages", "course_id", r.str("id", "-"))) {
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("spec_id", Store.s(c, "id"));
                i.put("name", Store.s(c, "name"));
                out.add(i);
            }
            return out;
        }, Routes.API);
        s.route("home/freeCourselist", r -> {
            st.auth(r, true);
            String kw = r.str("keyword");
            boolean free = !"0".equals(r.str("is_free", "1"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.table("courses")) {
                // the free list holds the courses an adviser may open for a customer
                boolean gift = st.find("gift_courses", "course_id", Store.s(c, "id")) != null;
                if (!"1".equals(Store.s(c, "status")) || (free ? !gift : "1".equals(Store.s(c, "if_free")))) continue;
                if (!kw.isEmpty() && !Store.s(c, "name").contains(kw)) continue;
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("id", Store.s(c, "id"));
                i.put("course_name", Store.s(c, "name"));
                i.put("course_thumb", Store.s(c, "thumb"));
                out.add(i);
            }
            return r.page(out);
        }, Routes.API);
    }
}
