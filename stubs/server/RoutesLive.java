// Stand-in for the app's backend (see AppServer): the live, replay and playback rooms (play addresses for buyers
// and trial viewers, the served lesson video, learning progress, room chat history and sending, which the server
// publishes to the room's topic on the chat broker (Broker), sign-in) and the XiaoQi live channel.
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Fail;
import server.AppServer.Raw;
import server.AppServer.Req;
import server.Store.User;

@SuppressWarnings("unchecked")
final class RoutesLive {
    private RoutesLive() {
    }

    /** A playable unit: a lesson of data/special_lessons.json (type 1 live, 2 video), else a course of courses.json. */
    static Map<String, Object> unit(Store st, String id) {
        Map<String, Object> p = st.find("special_lessons", "id", id);
        if (p == null) return course(st, id);
        Map<String, Object> l = Routes.copy(p);
        l.put("course_id", Store.s(p, "special_id"));
        l.put("live", "1".equals(Store.s(p, "type")) ? "1" : "0");
        return l;
    }

    /** A course of courses.json, else a XiaoQi channel course of data/xq_courses.json. */
    static Map<String, Object> course(Store st, String id) {
        Map<String, Object> c = st.find("courses", "id", id);
        return c != null ? c : st.find("xq_courses", "id", id);
    }

    /** The course a unit belongs to: the pid sent, else the lesson's course, else the unit itself. */
    static Map<String, Object> parent(Store st, Map<String, Object> unit, String pid) {
        Map<String, Object> p = pid.isEmpty() ? null : course(st, pid);
        if (p == null && unit != null) p = course(st, Store.s(unit, "course_id"));
        return p != null ? p : unit;
    }

    /** Bought (or free) course, or a VIP course for a VIP of its subject. */
    static boolean mayWatch(Store st, User u, Map<String, Object> course) {
        String id = Store.s(course, "id");
        if (Shop.owns(st, u, id) || !Store.s(course, "price").isEmpty() && Routes.dnum(course, "price") == 0) return true;
        if (u == null || Routes.num(course, "is_vip") != 1) return false;
        // a XiaoQi course (label 38) is free for a XiaoQi VIP, the others for a VIP of their subject
        return Store.s(course, "category").contains("38") ? Routes.num(u.row, "xqvip_end_time") * 1000 > System.currentTimeMillis()
                : RoutesTiku.isVip(st, u, Store.s(course, "subject"));
    }

    /** A live lesson or live course that has not ended (live_status 3); an ended one plays its replay. */
    static boolean isLive(Map<String, Object> unit) {
        return ("2".equals(Store.s(unit, "course_type")) || "1".equals(Store.s(unit, "live"))) && !"3".equals(Store.s(unit, "live_status"));
    }

    /** An ended live lesson whose replay the rooms serve; a lesson seeded with replay "0" has none. */
    static boolean replays(Map<String, Object> lesson) {
        return "1".equals(Store.s(lesson, "type")) && "3".equals(Store.s(lesson, "live_status")) && !"0".equals(Store.s(lesson, "replay"));
    }

    static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> progress(Store st, User u, String courseId) {
        if (u == null) return null;
        Map<String, Object> last = null;
        for (Map<String, Object> l : st.rows(u, "learn")) {
            if (courseId.equals(Store.s(l, "course_id"))) last = l;
        }
        return last;
    }

    static boolean signed(Store st, User u, String clock) {
        if (u == null) return false;
        for (Map<String, Object> s : st.rows(u, "signs")) {
            if (clock.equals(Store.s(s, "clock_id"))) return true;
        }
        return false;
    }

    static Map<String, Object> questionnaire(Map<String, Object> unit, Req r) {
        Map<String, Object> q = new LinkedHashMap<>();
        String qid = Store.s(unit, "questionnaire");
        q.put("id", qid);
        q.put("title", qid.isEmpty() ? "" : "课后问卷");
        q.put("share_url", qid.isEmpty() ? "" : r.base + "h5/pages/questionnaire?id=" + qid);
        q.put("questionnaireStatus", !qid.isEmpty());
        return q;
    }

    /** The play answer (Entity_ZhiJieKan.DataBean) for a unit the user may watch, in full or on trial. */
    static Map<String, Object> play(Store st, User u, Req r, Map<String, Object> unit, Map<String, Object> course, boolean trial, String mqtt) {
        String id = Store.s(unit, "id");
        boolean live = isLive(unit);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", id);
        d.put("name", Store.s(unit, "name"));
        d.put("thumb", Store.s(unit, "thumb").isEmpty() ? Store.s(course, "thumb") : Store.s(unit, "thumb"));
        // 1: live room with chat, 2: recorded video
        d.put("type", live ? "1" : "2");
        d.put("category", Routes.first(course, "category", "cate_id"));
        d.put("tname", Store.s(course, "tname"));
        d.put("hours", Routes.first(unit, "hours", "course_count"));
        d.put("avatar", "upload/avatar/teacher.png");
        d.put("tis_id", "tis" + id);
        String video = r.base + "media/lesson.mp4?id=" + id;
        d.put("demand_url", b64(video));
        d.put("demand_url_480", b64(video + "&q=480"));
        d.put("demand_url_720", b64(video + "&q=720"));
        d.put("demand_url_1080", "");
        d.put("video_url", b64(r.base + "media/live.mp4?id=" + id));
        d.put("hits", String.valueOf(Routes.num(course, "sales") + st.where("room_chat", "tis_id", "tis" + id).size()));
        d.put("share_url", r.base + "h5/pages/share/course?id=" + id);
        d.put("mqtt_url", mqtt);
        d.put("clientid", "c" + (u == null ? "guest" : u.id()) + "_" + Crypto.randomHex(4));
        d.put("pubkey", "pub");
        d.put("subkey", "sub");
        d.put("live_platform", "0");
        d.put("is_rank", "1");
        d.put("work_count", "0");
        d.put("work_url", "");
        String clock = "clock" + id;
        boolean signed = signed(st, u, clock);
        d.put("is_signed", signed ? "1" : "0");
        d.put("sign_time", live ? "0" : "-1");
        d.put("is_truename", Routes.first(unit, "is_truename").isEmpty() ? "0" : Store.s(unit, "is_truename"));
        d.put("true_name", u == null ? "" : u.get("true_name"));
        d.put("clock_id", clock);
        d.put("is_vip", (int) Routes.num(course, "is_vip"));
        d.put("period", 0);
        d.put("price_type", 1);
        d.put("try_time", trial ? (int) Routes.num(course, "try_time") : 0);
        Map<String, Object> p = progress(st, u, id);
        d.put("rate", p == null ? 0 : (int) Routes.num(p, "rate"));
        d.put("second", p == null ? 0 : (int) Routes.num(p, "second"));
        Map<String, Object> mark = new LinkedHashMap<>();
        mark.put("is_open", "0");
        mark.put("img_url", "");
        mark.put("img_size", "40");
        mark.put("img_pell", "60");
        mark.put("img_x", "1");
        d.put("watermark", mark);
        Map<String, Object> lamp = new LinkedHashMap<>();
        lamp.put("is_open", "0");
        lamp.put("is_desc", "0");
        lamp.put("desc", "");
        d.put("lamp", lamp);
        d.put("questionnaire", questionnaire(unit, r));
        return d;
    }

    /** A room message as the rooms' messageArrived reads it, to the room's topic; enter and leave keep the room's viewers. */
    static void publish(AppServer s, Store st, User u, String tis, String type, Map<String, Object> content) {
        int viewers;
        synchronized (st) {
            List<Map<String, Object>> in = st.table("room_viewers");
            if (type.equals("2") || type.equals("3")) in.removeIf(v -> tis.equals(Store.s(v, "tis_id")) && u.id().equals(Store.s(v, "uid")));
            if (type.equals("2")) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("tis_id", tis);
                v.put("uid", u.id());
                in.add(v);
            }
            viewers = st.where("room_viewers", "tis_id", tis).size();
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("type", Integer.parseInt(type));
        msg.put("live_num", viewers);
        msg.put("userId", u.id());
        msg.put("content", content);
        s.broker.publish(tis, Json.write(msg));
    }

    static String enc(String v) {
        try {
            return java.net.URLEncoder.encode(v, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> chatItem(Req r, Map<String, Object> m) {
        Map<String, Object> i = Routes.pick(m, "id", "type", "userId", "name", "image", "body", "time", "tag", "vip", "is_order");
        i.put("image", Routes.avatarUrl(r, m.get("image")));
        for (String k : new String[]{"tag", "vip", "is_order"}) if (Store.s(i, k).isEmpty()) i.put(k, "0");
        return i;
    }

    static void install(AppServer s) {
        Store st = s.store;
        AppServer.Route url = r -> {
            User u = st.auth(r, false);
            boolean trial = r.path.toLowerCase().endsWith("trywatch");
            Map<String, Object> unit = unit(st, r.str("id"));
            if (unit == null) throw new Fail("1002", "课程不存在");
            if ("1".equals(Store.s(unit, "live")) && !isLive(unit) && !replays(unit)) throw new Fail("1", "该直播暂无回放");
            Map<String, Object> course = parent(st, unit, r.str("pid"));
            boolean may = mayWatch(st, u, course) || mayWatch(st, u, unit);
            if (!trial && !may) throw new Fail(u == null ? "1004" : "1", u == null ? "请先登录" : "请先购买该课程");
            if (trial && !may && Routes.num(course, "try_time") <= 0) throw new Fail("1", "该课程暂不支持试看");
            return play(st, u, r, unit, course, trial && !may, s.broker.url);
        };
        s.route("LiveCourse/getUrl", url, Routes.API);
        s.route("LiveCourse/tryWatch", url, Routes.API);
        s.route("LiveCourse/liveRoom", r -> {
            User u = st.auth(r, false);
            Map<String, Object> unit = unit(st, r.str("id"));
            if (unit == null) throw new Fail("1002", "直播不存在");
            Map<String, Object> course = parent(st, unit, r.str("pid"));
            boolean may = mayWatch(st, u, course) || mayWatch(st, u, unit);
            if (!may && (!"1".equals(r.str("course_try")) || Routes.num(course, "try_time") <= 0)) throw new Fail("1", "请先购买该课程");
            Map<String, Object> p = play(st, u, r, unit, course, !may, s.broker.url);
            Map<String, Object> d = Routes.pick(p, "category", "questionnaire", "name", "tname", "tis_id", "video_url", "mqtt_url", "clientid",
                    "clock_id", "sign_time", "pubkey", "subkey");
            d.put("hits_show", 1);
            d.put("hits", Routes.num(p, "hits"));
            d.put("tavatar", p.get("avatar"));
            d.put("backdrop_up", "upload/live/up.png");
            d.put("backdrop_d", "upload/live/down.png");
            d.put("goods", 1);
            d.put("doc", 1);
            d.put("try_time", (double) (int) p.get("try_time"));
            d.put("live_platform", 0);
            d.put("notice", Store.s(unit, "notice"));
            d.put("is_rank", 1);
            d.put("is_signed", "1".equals(p.get("is_signed")) ? 1 : 0);
            List<Object> audience = new ArrayList<>();
            for (Map<String, Object> m : st.where("room_chat", "tis_id", Store.s(p, "tis_id"))) {
                String image = Routes.avatarUrl(r, m.get("image"));
                if (!audience.contains(image) && audience.size() < 5) audience.add(image);
            }
            d.put("audience", audience);
            return d;
        }, Routes.API);
        s.route("LiveCourse/uploadLearn", r -> {
            User u = st.auth(r, true);
            if (r.str("course_id").isEmpty()) throw new Fail("1", "参数错误");
            synchronized (st) {
                Map<String, Object> row = null;
                for (Map<String, Object> l : st.rows(u, "learn")) {
                    if (r.str("course_id").equals(Store.s(l, "course_id")) && r.str("special_id").equals(Store.s(l, "special_id"))
                            && r.str("classroom_id").equals(Store.s(l, "classroom_id"))) row = l;
                }
                if (row == null) {
                    row = new LinkedHashMap<>();
                    row.put("id", st.newId());
                    row.put("uid", u.id());
                    for (String k : new String[]{"course_id", "special_id", "classroom_id"}) row.put(k, r.str(k));
                    st.rows(u, "learn").add(row);
                }
                row.put("rate", String.valueOf((int) Math.min(100, Math.max(0, parseD(r.str("rate"))))));
                row.put("second", String.valueOf((long) parseD(r.str("second"))));
                row.put("addtime", Routes.now());
            }
            return "学习进度已保存";
        }, Routes.API);
        s.route("LiveCourse/consultPay", r -> {
            User u = st.auth(r, false);
            Map<String, Object> c = st.find("courses", "id", r.str("id"));
            if (c == null) throw new Fail("1002", "课程不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", Store.s(c, "id"));
            d.put("type", r.str("type"));
            d.put("is_pay", mayWatch(st, u, c) ? "1" : "0");
            return d;
        }, Routes.API);
        s.route("LearnCenter/checkLive", r -> {
            // the lesson of the course that is live now, else id "0"
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", "0");
            d.put("name", "");
            d.put("live_status", 0);
            for (Map<String, Object> p : st.where("special_lessons", "special_id", r.str("courseid"))) {
                Map<String, Object> l = unit(st, Store.s(p, "id"));
                if (isLive(l) && "2".equals(Store.s(l, "live_status"))) {
                    d.put("id", Store.s(l, "id"));
                    d.put("name", Store.s(l, "name"));
                    d.put("live_status", 2);
                }
            }
            return d;
        }, Routes.API);

        // ---- room chat: the history of one room, and what a user sends into it ----
        s.route("TisApi/getHistory", r -> {
            User u = st.auth(r, false);
            // an empty tis_id names no room
            List<Map<String, Object>> all = r.str("tis_id").isEmpty() ? new ArrayList<>() : st.where("room_chat", "tis_id", r.str("tis_id"));
            int limit = r.limit();
            // page 1 is the newest messages, each page oldest first
            int to = Math.max(0, all.size() - (r.page() - 1) * limit);
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> m : all.subList(Math.max(0, to - limit), to)) lists.add(chatItem(r, m));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("lists", lists);
            d.put("send_st", "0");
            d.put("per_send_st", 0);
            d.put("user_id", u == null ? "" : u.id());
            d.put("nickname", u == null ? "" : u.get("nickname"));
            d.put("medal_title", u == null ? "" : u.get("medal_title"));
            d.put("avatar", u == null ? "" : Routes.avatarUrl(r, u.get("avatar")));
            d.put("vip", u != null && RoutesTiku.isVip(st, u, u.get("subject2")) ? "1" : "0");
            d.put("is_order", u != null && !st.rows(u, "orders").isEmpty() ? "1" : "0");
            return d;
        }, Routes.API);
        s.route("TisApi/sendTis", r -> {
            User u = st.auth(r, true);
            String type = r.str("type");
            // 8 is the one-device check (auth above answers 10003)
            if (type.equals("8")) return "";
            if (r.str("tis_id").isEmpty()) throw new Fail("1", "聊天室不存在");
            // 2/3 enter and leave: the room's viewers change, and the room hears of it
            if (type.equals("2") || type.equals("3")) {
                Map<String, Object> who = new LinkedHashMap<>();
                who.put("name", enc(u.get("nickname")));
                who.put("image", Routes.avatarUrl(r, u.get("avatar")));
                publish(s, st, u, r.str("tis_id"), type, who);
                return "";
            }
            // chat, question, flower, sign-in; the teacher's console sends the others
            if (!Arrays.asList("1", "5", "19", "20").contains(type)) throw new Fail("1", "消息类型错误");
            if (!type.equals("19") && !type.equals("20") && r.str("body").trim().isEmpty()) throw new Fail("1", "请输入聊天内容");
            String now = Routes.now();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", st.newId());
            m.put("tis_id", r.str("tis_id"));
            m.put("type", type);
            m.put("userId", u.id());
            m.put("name", u.get("nickname"));
            m.put("image", u.get("avatar"));
            m.put("body", type.equals("19") ? u.get("nickname") + "送给老师一朵小红花" : type.equals("20") ? u.get("nickname") + "完成了本次课程签到" : r.str("body"));
            m.put("time", RoutesMine.time(now));
            m.put("tag", "0");
            synchronized (st) {
                st.table("room_chat").add(m);
            }
            // the rooms decode name and body, and read time as seconds
            Map<String, Object> row = chatItem(r, m);
            row.put("name", enc(Store.s(m, "name")));
            row.put("body", enc(Store.s(m, "body")));
            row.put("time", now);
            publish(s, st, u, r.str("tis_id"), type, row);
            return "发送成功";
        }, Routes.API);

        // ---- the room's panels: course info, teachers, resources, covers, sign-in, related courses, rewards ----
        s.route("home/companyInfo", r -> Routes.copy(st.obj("live_config")), Routes.API);
        s.route("Live/courseInfo", r -> {
            User u = st.auth(r, false);
            Map<String, Object> unit = unit(st, r.str("lid", r.str("id")));
            if (unit == null) throw new Fail("1002", "课程不存在");
            Map<String, Object> c = parent(st, unit, r.str("id"));
            Map<String, Object> d = Routes.pick(c, "price", "thumb", "xprice", "tname");
            boolean live = isLive(unit);
            d.put("name", Store.s(unit, "name"));
            d.put("type", live ? "1" : "2");
            d.put("begin_time", RoutesMine.time(Routes.first(unit, "begin_time").isEmpty() ? Store.s(c, "begin_time") : Store.s(unit, "begin_time")));
            d.put("live_status", Store.s(unit, "live_status").isEmpty() ? Store.s(c, "live_status") : Store.s(unit, "live_status"));
            d.put("hours", Routes.first(unit, "hours", "course_count"));
            d.put("selling_note", Store.s(c, "desc"));
            d.put("description", Store.s(c, "desc"));
            d.put("notice", Store.s(unit, "notice"));
            d.put("price_type", "1");
            d.put("price_notice", "");
            d.put("is_pay", mayWatch(st, u, c) ? "1" : "0");
            d.put("is_stop", "0");
            d.put("is_vip", String.valueOf(Routes.num(c, "is_vip")));
            d.put("user_vip", u != null && RoutesTiku.isVip(st, u, Store.s(c, "subject")) ? "1" : "0");
            d.put("appoint", 1);
            d.put("trysee", Routes.num(c, "try_time") > 0 ? "1" : "0");
            d.put("category", Routes.first(c, "category", "cate_id"));
            d.put("countdown", "0");
            d.put("period", "0");
            return d;
        }, Routes.API);
        s.route("Classroom/teacher", r -> {
            User u = st.auth(r, false);
            Map<String, Object> c = st.find("courses", "id", r.str("id"));
            if (c == null) c = parent(st, unit(st, r.str("id")), "");
            if (c == null) throw new Fail("1002", "课程不存在");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : st.table("course_teachers")) {
                if (!Store.s(t, "name").equals(Store.s(c, "tname")) && !Store.s(t, "courses").contains("|" + Store.s(c, "id") + "|")) continue;
                Map<String, Object> i = Routes.pick(t, "id", "avatar", "name", "honor", "is_master");
                i.put("collection", follows(st, u, Store.s(t, "id")) ? "1" : "0");
                // the seeded followers and the users who follow the teacher here (find/teacherColl keeps teacher_follows)
                long n = Routes.num(t, "follow");
                for (Map<String, Object> row : st.table("users")) n += follows(st, new User(row), Store.s(t, "id")) ? 1 : 0;
                i.put("follow", String.valueOf(n));
                out.add(i);
            }
            return out;
        }, Routes.API);
        s.route("live/courseWare", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> w : st.where("courseware", "course_id", r.str("course_id"))) out.add(Routes.pick(w, "img_url", "name"));
            return out;
        }, Routes.API);
        s.route("Live/signed", r -> {
            User u = st.auth(r, true);
            Map<String, Object> unit = unit(st, r.str("course_id"));
            if (unit == null) throw new Fail("1002", "课程不存在");
            if (!isLive(unit)) throw new Fail("2002", "签到已过期");
            if (!("clock" + Store.s(unit, "id")).equals(r.str("clock_id"))) throw new Fail("1", "签到不存在");
            if (signed(st, u, r.str("clock_id"))) throw new Fail("1", "您已签到");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("clock_id", r.str("clock_id"));
            row.put("course_id", Store.s(unit, "id"));
            row.put("class_id", r.str("class_id"));
            row.put("addtime", Routes.now());
            st.rows(u, "signs").add(row);
            return "签到成功";
        }, Routes.API);
        s.route("Live/courseName", r -> {
            User u = st.auth(r, true);
            if (r.str("name").trim().isEmpty()) throw new Fail("1", "姓名不能为空");
            u.set("true_name", r.str("name").trim());
            return null;
        }, Routes.API);
        s.route("course/relatGoods", r -> {
            Map<String, Object> c = parent(st, unit(st, r.str("id")), "");
            if (c == null) throw new Fail("1002", "课程不存在");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : st.table("courses")) {
                if (o == c || !"1".equals(Store.s(o, "status")) || !Store.s(o, "subject").equals(Store.s(c, "subject"))) continue;
                Map<String, Object> i = Routes.pick(o, "id", "name", "thumb", "price");
                String ct = Store.s(o, "course_type");
                i.put("type", ct.equals("2") ? "1" : ct.equals("1") ? "2" : "3");
                out.add(i);
            }
            return out;
        }, Routes.API);
        s.route("live/rewardPayApp", r -> {
            // a reward order for the teacher, and the WeChat prepay parameters (the payment completes on WeChat's side only)
            User u = st.auth(r, true);
            Map<String, Object> gift = st.find("reward_gifts", "id", r.str("id"));
            if (gift == null) throw new Fail("1002", "礼物不存在");
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", st.newId());
            o.put("order_sn", "RW" + System.currentTimeMillis() + o.get("id"));
            o.put("reward_id", Store.s(gift, "id"));
            o.put("amount", Store.s(gift, "amount"));
            o.put("status", "0");
            o.put("addtime", Routes.now());
            st.rows(u, "rewards").add(o);
            Map<String, Object> d = Shop.wxPrepay(st);
            d.put("order_sn", o.get("order_sn"));
            d.put("orderid", o.get("id"));
            return d;
        }, Routes.API);
        s.route("Wxpay/query", r -> {
            User u = st.auth(r, true);
            for (String kind : new String[]{"rewards", "orders"}) {
                for (Map<String, Object> o : st.rows(u, kind)) {
                    if (!r.str("order_sn").equals(Store.s(o, "order_sn"))) continue;
                    if (!"1".equals(Store.s(o, "status"))) throw new Fail("1", "订单未支付");
                    return Routes.pick(o, "order_sn", "amount", "status");
                }
            }
            throw new Fail("1002", "订单不存在");
        }, Routes.API);

        // ---- the XiaoQi live channel: home, categories, offline courses, VIP, help centre, room extras ----
        s.route("HomeBuild/xqHome", r -> {
            User u = st.auth(r, false);
            Map<String, Object> xq = st.obj("xq_channel");
            Object defaults = st.obj("home_modules").get("info_defaults");
            List<Object> record = new ArrayList<>();
            String[][] marks = {{"planting", "", "banner"}, {"notice", "", "公告"}, {"livecourse", "live", "小七直播"}, {"column", "column", "小七专栏"}};
            for (String[] m : marks) {
                List<Object> content = new ArrayList<>();
                if (m[0].equals("planting")) {
                    for (Map<String, Object> b : RoutesHome.list(xq.get("banners")).stream().map(o -> (Map<String, Object>) o)
                            .filter(b -> Routes.num(b, "recommend") == 1).collect(java.util.stream.Collectors.toList())) {
                        Map<String, Object> c = Routes.pick(b, "id", "name", "type", "other_id", "url");
                        c.put("img", b.get("image"));
                        content.add(c);
                    }
                } else if (m[0].equals("notice")) {
                    for (Object n : RoutesHome.list(xq.get("notices"))) content.add(Json.copy(n));
                } else {
                    for (Map<String, Object> c : xqCourses(st, "", m[1], -1)) content.add(xqItem(st, u, c));
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("title", m[2]);
                info.put("show", "1");
                Map<String, Object> memory = new LinkedHashMap<>();
                memory.put("info", RoutesHome.merge(defaults, info));
                memory.put("content", content);
                memory.put("xqcontent", new ArrayList<>());
                Map<String, Object> rec = new LinkedHashMap<>();
                rec.put("id", String.valueOf(record.size() + 1));
                rec.put("mark", m[0]);
                rec.put("status", "1");
                rec.put("memory", memory);
                record.add(rec);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("bg_type", "1");
            d.put("bgimg", "");
            d.put("bgcolor", Json.copy(st.obj("home_modules").get("bgcolor")));
            d.put("record", record);
            return d;
        }, Routes.API);
        s.route("HomeBuild/xqcatList", r -> {
            User u = st.auth(r, false);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : r.page(xqCourses(st, r.str("cate"), r.str("stamp"), r.integer("is_vip", 0) == 1 ? 1 : -1))) out.add(xqItem(st, u, c));
            return out;
        }, Routes.API);
        s.route("HomeBuild/moreData", r -> {
            User u = st.auth(r, false);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : xqCourses(st, r.str("id"), "", -1)) out.add(xqItem(st, u, c));
            return out;
        }, Routes.API);
        s.route("HomeBuild/recommend", r -> {
            User u = st.auth(r, false);
            Map<String, Object> d = new LinkedHashMap<>();
            for (String stamp : new String[]{"column", "live"}) {
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> c : xqCourses(st, r.str("cate"), stamp, -1)) {
                    if ("1".equals(Store.s(c, "recommend"))) l.add(xqItem(st, u, c));
                }
                d.put(stamp, l);
            }
            d.put("offline", new ArrayList<>());
            return d;
        }, Routes.API);
        s.route("HomeBuild/banner", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : RoutesHome.list(st.obj("xq_channel").get("banners"))) {
                @SuppressWarnings("unchecked") Map<String, Object> b = (Map<String, Object>) o;
                boolean match = r.integer("recommend", 0) == 1 ? Routes.num(b, "recommend") == 1 && (r.str("cate").isEmpty() || r.str("cate").equals(Store.s(b, "cate")) || Store.s(b, "cate").isEmpty())
                        : r.str("stamp").equals(Store.s(b, "stamp")) && (Store.s(b, "cate").isEmpty() || r.str("cate").equals(Store.s(b, "cate")) || "0".equals(r.str("cate")));
                if (match) {
                    Map<String, Object> i = Routes.pick(b, "image", "name", "url", "other_id");
                    i.put("type", (int) Routes.num(b, "type"));
                    if (Store.s(i, "url").startsWith("h5/")) i.put("url", r.base + i.get("url"));
                    out.add(i);
                }
            }
            return out;
        }, Routes.API);
        s.route("Customer/jnCateList", r -> Json.copy(st.obj("xq_channel").get("offline_cates")), Routes.API);
        s.route("Customer/jnConList", r -> {
            List<Object> all = new ArrayList<>();
            String kw = r.str("keyword").trim();
            for (Map<String, Object> c : st.table("xq_offline_courses")) {
                if (!r.str("cate_id").isEmpty() && !"0".equals(r.str("cate_id")) && !r.str("cate_id").equals(Store.s(c, "cate_id"))) continue;
                if (!kw.isEmpty() && !(Store.s(c, "title") + Store.s(c, "area_name") + Store.s(c, "teacher_team")).contains(kw)) continue;
                Map<String, Object> i = Routes.pick(c, "id", "title", "area_name", "teacher_team", "date_start", "date_end", "address");
                i.put("other_type", (int) Routes.num(c, "other_type"));
                i.put("discounts", c.containsKey("discounts") ? Json.copy(c.get("discounts")) : new ArrayList<>());
                i.put("ndiscounts", c.containsKey("ndiscounts") ? Json.copy(c.get("ndiscounts")) : new LinkedHashMap<>());
                i.put("ndiscounts2", c.containsKey("ndiscounts2") ? Json.copy(c.get("ndiscounts2")) : new LinkedHashMap<>());
                all.add(i);
            }
            // this list counts its pages from 0
            int limit = r.limit(), from = Math.max(0, r.integer("page", 0)) * limit;
            return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
        }, Routes.API);
        s.route("Customer/contents", r -> {
            Map<String, Object> c = st.find("xq_offline_courses", "id", r.str("id"));
            if (c == null) throw new Fail("1002", "课程不存在");
            // the content page of one offline course: course_ids names it for the discount rules
            Map<String, Object> d = Routes.pick(c, "id", "contents", "cate_contents", "img", "area_name", "address");
            d.put("course_ids", Store.s(c, "id"));
            d.put("course_name", Store.s(c, "title"));
            return d;
        }, Routes.API);
        s.route("Customer/courseDis", r -> {
            Map<String, Object> c = st.find("xq_offline_courses", "id", r.str("course_id"));
            if (c == null) throw new Fail("1002", "课程不存在");
            return Routes.pick(c, "title", "area_name", "parent_cat", "cat", "details");
        }, Routes.API);
        s.route("Customer/courseDiscount", r -> {
            Map<String, Object> c = st.find("xq_offline_courses", "id", r.str("course_id"));
            if (c == null) throw new Fail("1002", "课程不存在");
            return Json.copy(c.get("discount_rules") == null ? new ArrayList<>() : c.get("discount_rules"));
        }, Routes.API);
        s.route("h5/pages/consultant/treasure/faceContent", r -> {
            Map<String, Object> c = st.find("xq_offline_courses", "id", r.str("id"));
            String title = c == null ? "面授课程" : Store.s(c, "title");
            if (c == null) return html(title, "课程不存在");
            // the course's modules (contents holds them as JSON text): each visible one's title and texts
            StringBuilder b = new StringBuilder();
            for (Object o : RoutesHome.list(Json.parse(Store.s(c, "contents")))) {
                Map<String, Object> m = (Map<String, Object>) o;
                if (Boolean.FALSE.equals(m.get("visible"))) continue;
                b.append("<h4>").append(Store.s(m, "title")).append("</h4>");
                if (!Store.s(m, "contents").isEmpty()) b.append("<p>").append(Store.s(m, "contents")).append("</p>");
                if ("discount".equals(Store.s(m, "type"))) {
                    for (Object d : RoutesHome.list(c.get("discount_rules"))) b.append("<p>").append(Store.s((Map<String, Object>) d, "title")).append(" ").append(Store.s((Map<String, Object>) d, "zhekou")).append("折</p>");
                }
                for (Object q : RoutesHome.list(m.get("content"))) {
                    b.append("<p>问：").append(Store.s((Map<String, Object>) q, "question")).append("</p><p>答：").append(Store.s((Map<String, Object>) q, "answer")).append("</p>");
                }
            }
            return html(title, b + "<p>" + Store.s(c, "address") + " " + Store.s(c, "date_start") + "</p>");
        });
        s.route("h5/pages/forum/xiaoqi/changeVipnew", r -> html("会员兑换码", "<form><input name=\"code\" placeholder=\"请输入兑换码\"></form>"));
        s.route("user/vipList", r -> {
            User u = st.auth(r, false);
            Map<String, Object> vip = Routes.copy((Map<String, Object>) st.obj("xq_channel").get("vip"));
            Map<String, Object> info = new LinkedHashMap<>();
            List<Object> plans = new ArrayList<>();
            // the plans that User/buyVip sells
            for (Map<String, Object> o : st.table("vip_plans")) {
                if ("0".equals(Store.s(o, "status"))) continue;
                Map<String, Object> p = Routes.pick(o, "id", "title", "price", "xprice");
                p.put("is_chose", false);
                plans.add(p);
            }
            info.put("vip_list", plans);
            long end = u == null ? 0 : Routes.num(u.row, "xqvip_end_time");
            info.put("is_vip", end == 0 ? 0 : end * 1000 > System.currentTimeMillis() ? 1 : 2);
            info.put("end_time", end == 0 ? "" : RoutesMine.time(String.valueOf(end)).substring(0, 10));
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("money", u == null ? "0.00" : u.get("money"));
            user.put("avatar", u == null ? "" : Routes.avatarUrl(r, u.get("avatar")));
            user.put("nickname", u == null ? "" : u.get("nickname"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("info", info);
            d.put("user", user);
            d.put("name", vip.get("name"));
            List<Object> out = new ArrayList<>();
            out.add(d);
            return out;
        }, Routes.API);
        s.route("Mid/helpCenter", r -> {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("lists", Json.copy(st.obj("xq_channel").get("equities")));
            return d;
        }, Routes.API);
        s.route("Mid/helpService", r -> Json.copy(st.obj("xq_channel").get("help")), Routes.API);
        s.route("Mid/helpInfo", r -> {
            for (Object o : RoutesHome.list(st.obj("xq_channel").get("help_info"))) {
                @SuppressWarnings("unchecked") Map<String, Object> q = (Map<String, Object>) o;
                if (r.str("ques_id").equals(Store.s(q, "id"))) return Routes.pick(q, "title", "info", "images");
            }
            throw new Fail("1002", "问题不存在");
        }, Routes.API);
        s.route("Mid/manualService", r -> Json.copy(st.obj("xq_channel").get("staff")), Routes.API);
        s.route("Curriculum/liveRelate", r -> {
            Map<String, Object> unit = unit(st, r.str("course_id"));
            if (unit == null) throw new Fail("1002", "课程不存在");
            List<Object> out = new ArrayList<>();
            if (r.integer("type", 1) == 2) {
                for (Map<String, Object> w : st.where("courseware", "course_id", r.str("course_id"))) {
                    Map<String, Object> i = Routes.pick(w, "name", "img_url");
                    i.put("addtime", RoutesMine.time(Store.s(unit, "begin_time")));
                    out.add(i);
                }
            } else {
                for (Map<String, Object> c : xqCourses(st, Store.s(unit, "cate"), "", -1)) {
                    if (c == unit) continue;
                    Map<String, Object> i = Routes.pick(c, "id", "thumb", "name", "tname", "price", "xprice", "stamp");
                    out.add(i);
                }
            }
            return out;
        }, Routes.API);
        s.route("home/shareList", r -> {
            User u = st.auth(r, false);
            List<Object> rank = new ArrayList<>();
            for (Map<String, Object> m : shareRank(st, r.str("courseid"))) {
                Map<String, Object> i = Routes.pick(m, "id", "name", "avatar", "nickname");
                i.put("avatar", Routes.avatarUrl(r, m.get("avatar")));
                i.put("open_num", (int) Routes.num(m, "open_num"));
                rank.add(i);
            }
            return new AppServer.Body(rank).put("own", Json.copy(st.obj("xq_channel").get("share_own")));
        }, Routes.API);
        s.route("user/rankInfo", r -> {
            User u = st.auth(r, true);
            synchronized (st) {
                for (Map<String, Object> m : st.rows(u, "rank_rewards")) {
                    if (r.str("msg_id").equals(Store.s(m, "msg_id"))) throw new Fail("1", "奖励已领取");
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("msg_id", r.str("msg_id"));
                m.put("subject", r.str("subject"));
                m.put("addtime", Routes.now());
                st.rows(u, "rank_rewards").add(m);
            }
            return "领取成功";
        }, Routes.API);
        s.route("Examact/questionnaire", r -> {
            for (Object o : RoutesHome.list(st.obj("xq_channel").get("questionnaires"))) {
                @SuppressWarnings("unchecked") Map<String, Object> q = (Map<String, Object>) o;
                if (!r.str("id").equals(Store.s(q, "id"))) continue;
                Map<String, Object> d = Routes.pick(q, "id", "title");
                d.put("share_url", r.base + "h5/pages/questionnaire?id=" + Store.s(q, "id"));
                d.put("questionnaireStatus", true);
                return d;
            }
            throw new Fail("1002", "问卷不存在");
        }, Routes.API);
        s.route("h5/pages/questionnaire", r -> html("直播课后问卷", "<p>问卷 " + r.str("id") + "</p>"));
        // the old live room's ranking panel (the play answer's share_url)
        s.route("h5/pages/share/course", r -> {
            Map<String, Object> unit = unit(st, r.str("id"));
            StringBuilder b = new StringBuilder("<p>" + (unit == null ? "课程不存在" : Store.s(unit, "name")) + "</p>");
            b.append("<p>").append(Store.s((Map<String, Object>) st.obj("xq_channel").get("share_own"), "describe")).append("</p><ol>");
            for (Map<String, Object> m : shareRank(st, r.str("id"))) b.append("<li>").append(Store.s(m, "nickname")).append(" 已邀请").append(Routes.num(m, "open_num")).append("人</li>");
            return html("邀请排行榜", b.append("</ol>").toString());
        });

        // ---- the lesson video that every play address points at ----
        AppServer.Route video = r -> {
            try {
                return new Raw("video/mp4", Files.readAllBytes(st.dir.resolve("media/lesson.mp4")));
            } catch (IOException e) {
                throw new Fail("404", "视频不存在");
            }
        };
        s.route("media/lesson.mp4", video);
        s.route("media/live.mp4", video);
    }

    /** The share ranking of a course (data/xq_channel.json share_rank), most invited first. */
    static List<Map<String, Object>> shareRank(Store st, String courseId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object o : RoutesHome.list(st.obj("xq_channel").get("share_rank"))) {
            Map<String, Object> m = (Map<String, Object>) o;
            if (courseId.equals(Store.s(m, "course_id"))) rows.add(m);
        }
        rows.sort((a, b) -> Long.compare(Routes.num(b, "open_num"), Routes.num(a, "open_num")));
        return rows;
    }

    /** XiaoQi courses of a category ("" or "0" all) and stamp ("" all), is_vip 1 for VIP courses only (-1 any). */
    static List<Map<String, Object>> xqCourses(Store st, String cate, String stamp, int vip) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.table("xq_courses")) {
            if (!cate.isEmpty() && !"0".equals(cate) && !cate.equals(Store.s(c, "cate"))) continue;
            // the home page's live module is marked "livecourse"
            if (!stamp.isEmpty() && !stamp.replace("livecourse", "live").equals(Store.s(c, "stamp"))) continue;
            if (vip == 1 && Routes.num(c, "is_vip") != 1) continue;
            out.add(c);
        }
        return out;
    }

    static Map<String, Object> xqItem(Store st, User u, Map<String, Object> c) {
        Map<String, Object> i = RoutesHome.courseItem(st, u, c);
        i.put("stamp", Store.s(c, "stamp"));
        i.put("subtitle", Store.s(c, "subtitle"));
        i.put("type", (int) Routes.num(c, "course_type"));
        i.put("category", Store.s(c, "category"));
        i.put("avatar", "upload/avatar/teacher.png");
        i.put("begin_time", RoutesMine.time(Store.s(c, "begin_time")));
        return i;
    }

    static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static boolean follows(Store st, User u, String teacher) {
        if (u == null) return false;
        for (Map<String, Object> f : st.rows(u, "teacher_follows")) {
            if (teacher.equals(Store.s(f, "teacher_id"))) return true;
        }
        return false;
    }

    static double parseD(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
