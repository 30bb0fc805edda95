// Stand-in for the app's backend (see AppServer): the routes of the launch chain, the main shell and the
// account screens (sign-in, register, SMS codes, passwords), and the agreement pages they link to.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Body;
import server.AppServer.Fail;
import server.AppServer.Raw;
import server.AppServer.Req;
import server.Store.User;

final class Routes {
    private Routes() {
    }

    static final String API = "api", TK = "tkapi", SHOP = "shop", CRM = "crmapi";

    static void install(AppServer s) {
        Store st = s.store;

        // ---- launch chain and main shell ----
        s.route("home/openScreen", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : active(st.where("banners", "position", "openScreen"))) {
                out.add(pick(b, "name", "image", "type", "other_id", "url"));
            }
            return out;
        }, API);
        s.route("home/applink", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map<String, Object> a : st.table("agreements")) {
                m.put(Store.s(a, "key"), r.base + "h5/agreement?key=" + Store.s(a, "key"));
            }
            for (Map.Entry<String, Object> e : st.obj("links").entrySet()) {
                m.put(e.getKey(), address(r, String.valueOf(e.getValue())));
            }
            return m;
        }, API);
        s.route("h5/agreement", r -> {
            Map<String, Object> a = st.find("agreements", "key", r.str("key"));
            if (a == null) throw new Fail("1002", "暂无数据");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Store.s(a, "title") + "</title></head><body><h3>"
                    + Store.s(a, "title") + "</h3>" + Store.s(a, "content") + "</body></html>";
            return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        s.route("home/dianpuConfig", r -> {
            User u = st.auth(r, false);
            Map<String, Object> m = copy(st.obj("shop_config"));
            // the assistant QR code is offered once after the user's first paid order of a goods that names one
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("status", 0);
            sign.put("assistant", "");
            sign.put("good_name", "");
            if (u != null) {
                for (Map<String, Object> o : st.rows(u, "orders")) {
                    if ("1".equals(Store.s(o, "status")) && !Store.s(o, "assistant").isEmpty() && !"1".equals(Store.s(o, "assistant_shown"))) {
                        sign.put("status", 1);
                        sign.put("assistant", o.get("assistant"));
                        sign.put("good_name", o.get("name"));
                        o.put("assistant_shown", "1");
                        break;
                    }
                }
            }
            m.put("sign_data", sign);
            return m;
        }, API);
        s.route("shop/appTabbar", r -> {
            List<Map<String, Object>> tabs = new ArrayList<>();
            for (Map<String, Object> t : st.table("tabbar")) {
                if (!"0".equals(Store.s(t, "status"))) tabs.add(t);
            }
            tabs.sort(Comparator.comparingLong(t -> num(t, "sort")));
            List<Object> item = new ArrayList<>();
            for (Map<String, Object> t : tabs) item.add(pick(t, "id", "type", "name"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("item", item);
            return d;
        }, API, SHOP);
        s.route("User/getUserInfo", r -> userInfo(r, st, st.auth(r, true)), API);
        s.route("home/getUniVersion", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : st.table("uni_versions")) {
                Map<String, Object> u = pick(v, "id", "appid", "name", "version", "desc", "md5", "link", "addtime", "update_time");
                u.put("link", r.base + Store.s(v, "link"));
                u.put("md5", RoutesCourseList.md5(st, Store.s(v, "link")));
                out.add(u);
            }
            return out;
        }, API);
        s.route("home/getNewVersion", r -> {
            Map<String, Object> v = st.obj("app_version");
            if (v.isEmpty()) throw new Fail("1002", "暂无数据");
            Map<String, Object> d = pick(v, "id", "code", "apkUrl", "md5", "updateDescription");
            d.put("apkUrl", r.base + Store.s(v, "apkUrl"));
            d.put("md5", RoutesCourseList.md5(st, Store.s(v, "apkUrl")));
            // an installed version below min_code must update; a newer one is only offered
            String cur = r.str("curver");
            boolean force = "1".equals(Store.s(v, "forceUpdate"))
                    || (!cur.isEmpty() && versionLess(cur, Store.s(v, "min_code")));
            d.put("forceUpdate", force ? "1" : "0");
            return d;
        }, API);
        s.route("home/updateCount", r -> {
            Map<String, Object> v = st.obj("app_version");
            if (!r.str("id").equals(Store.s(v, "id"))) throw new Fail("1002", "版本不存在");
            v.put("clicks", num(v, "clicks") + 1);
            return null;
        }, API);
        s.route("home/popup", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : active(st.table("popups"))) {
                out.add(pick(p, "id", "name", "image", "type", "other_id", "url"));
            }
            if (out.isEmpty()) throw new Fail("1002", "暂无数据");
            return out;
        }, API);
        AppServer.Route count = r -> {
            Map<String, Object> p = st.find("popups", "id", r.str("id"));
            if (p == null) throw new Fail("1002", "广告不存在");
            String k = r.path.toLowerCase().endsWith("popuphits") ? "hits" : "views";
            synchronized (st) {
                p.put(k, num(p, k) + 1);
            }
            return null;
        };
        s.route("home/popupHits", count, API);
        s.route("home/popupview", count, API);
        s.route("Uploads/userExtend", r -> {
            User u = st.auth(r, true);
            if (!r.str("subject").isEmpty()) u.set("subject2", r.str("subject"));
            u.set("from", r.str("from"));
            return null;
        }, API);
        s.route("Curriculum/courseState", r -> {
            User u = st.auth(r, false);
            Object goods;
            try {
                goods = Json.parse(r.str("goods", "[]"));
            } catch (RuntimeException e) {
                throw new Fail("1", "参数错误");
            }
            List<Object> out = new ArrayList<>();
            if (goods instanceof List) {
                for (Object g : (List<?>) goods) {
                    if (!(g instanceof Map)) continue;
                    @SuppressWarnings("unchecked") Map<String, Object> m = copy((Map<String, Object>) g);
                    String cid = first(m, "course_id", "id");
                    Map<String, Object> c = st.find("courses", "id", cid);
                    m.put("status", c == null ? "0" : Store.s(c, "status").isEmpty() ? "1" : Store.s(c, "status"));
                    m.put("is_buy", u != null && Shop.owns(st, u, cid) ? "1" : "0");
                    out.add(m);
                }
            }
            return out;
        }, API);

        // ---- accounts ----
        s.route("sms/getSmsCode", r -> {
            String tel = r.str("tel");
            if (!tel.matches("1\\d{10}")) throw new Fail("1", "请输入正确的手机号");
            st.issueSms(tel);
            return null;
        }, API);
        s.route("User/sendOldSmsCode", r -> {
            User u = st.auth(r, true);
            if (u.get("tel").isEmpty()) throw new Fail("1", "请先绑定手机号");
            st.issueSms(u.get("tel"));
            return null;
        }, API);
        s.route("User/checkAccount", r -> {
            User u = st.userByTel(r.str("tel"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("is_register", u == null ? "0" : "1");
            d.put("set_pass", u != null && !u.get("pass").isEmpty() ? "1" : "0");
            return d;
        }, API);
        s.route("User/passLogin", r -> {
            User u = st.userByTel(r.str("tel"));
            if (u == null) throw new Fail("1", "账号不存在，请先注册");
            if (u.get("pass").isEmpty()) throw new Fail("1", "该账号未设置密码，请使用验证码登录");
            if (!st.checkPassword(u, r.str("password"))) throw new Fail("1", "账号或密码错误");
            return loginAnswer(st, u);
        }, API);
        s.route("Login/Login2", r -> {
            String tel = r.str("tel");
            if (!st.checkSms(tel, r.str("code"))) throw new Fail("1", "验证码错误或已失效");
            User u = st.userByTel(tel);
            if (u == null) u = st.register(tel, null, r.str("invite"));
            return loginAnswer(st, u);
        }, API);
        s.route("User/register", r -> {
            String tel = r.str("tel");
            if (!tel.matches("1\\d{10}")) throw new Fail("1", "请输入正确的手机号");
            if (st.userByTel(tel) != null) throw new Fail("1", "该手机号已注册");
            if (r.str("password").length() < 6) throw new Fail("1", "密码至少6位");
            if (!st.checkSms(tel, r.str("code"))) throw new Fail("1", "验证码错误或已失效");
            User u = st.register(tel, r.str("password"), r.str("invite"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", u.id());
            return d;
        }, API);
        s.route("User/findPassword", r -> {
            String tel = r.str("tel");
            User u = st.userByTel(tel);
            if (u == null) throw new Fail("1", "账号不存在");
            if (r.str("password").length() < 6) throw new Fail("1", "密码至少6位");
            if (!st.checkSms(tel, r.str("code"))) throw new Fail("1", "验证码错误或已失效");
            st.setPassword(u, r.str("password"));
            return null;
        }, API);
        s.route("User/setPassword", r -> {
            User u = st.auth(r, true);
            if (r.str("password").length() < 6) throw new Fail("1", "密码至少6位");
            if (!st.checkSms(u.get("tel"), r.str("code"))) throw new Fail("1", "验证码错误或已失效");
            st.setPassword(u, r.str("password"));
            return null;
        }, API);
        s.route("User/appLoginUpload", r -> thirdLogin(st, r), API);
        s.route("User/appChangeUpload", r -> {
            User u = st.auth(r, true);
            if (r.str("openid").isEmpty()) throw new Fail("1", "授权失败");
            User other = byOpenid(st, r.str("openid"));
            if (other != null && !other.id().equals(u.id())) throw new Fail("1", "该微信已绑定其他账号");
            u.set("openid", r.str("openid"));
            u.set("unionid", r.str("unionid"));
            u.set("is_band_wechat", "1");
            return null;
        }, API);
        s.route("User/appBindPhone", r -> {
            String tel = r.str("tel");
            if (!st.checkSms(tel, r.str("code"))) throw new Fail("1", "验证码错误或已失效");
            Map<String, Object> temp = st.find("temp_logins", "tempid", r.str("tempid"));
            if (temp == null) throw new Fail("1", "授权信息已失效，请重新登录");
            User u = st.userByTel(tel);
            if (u == null) u = st.register(tel, null, r.str("invite"));
            u.set("openid", temp.get("openid"));
            u.set("unionid", temp.get("unionid"));
            u.set("is_band_wechat", "1");
            if (Store.s(u.row, "nickname").startsWith("学员")) u.set("nickname", temp.get("name"));
            st.table("temp_logins").remove(temp);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("token", st.login(u));
            return d;
        }, API);
        s.route("user/oneClicklogin", r -> {
            // the carrier's one-click token can only be checked by the carrier's gateway, which this server lacks
            throw new Fail("1", "一键登录暂不可用，请使用验证码登录");
        }, API);
        s.route("Uploads/uploadImg", r -> {
            // the forum's posting screens upload without the token header
            st.auth(r, false);
            if (r.files.isEmpty()) throw new Fail("1", "请选择图片");
            String field = r.files.keySet().iterator().next();
            String name = r.fileNames.get(field);
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
            String path = "upload/" + st.newId() + ext;
            st.uploads.put(path, r.files.get(field));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("path", path);
            return d;
        }, API);
        s.route("user/logout", r -> {
            st.auth(r, true);
            st.logout(r.token());
            return null;
        }, API);
    }

    static Map<String, Object> loginAnswer(Store st, User u) throws Fail {
        if ("0".equals(u.get("status"))) throw new Fail("1", "您的账号已被禁用，请联系客服");
        if ("2".equals(u.get("status"))) throw new Fail("1", "该账号已注销");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", st.login(u));
        boolean force = "1".equals(Store.s(st.obj("shop_config"), "force_bind_wechat"));
        d.put("is_band_wechat", force && !"1".equals(u.get("is_band_wechat")) ? "0" : "1");
        d.put("is_band_mobile", u.get("tel").isEmpty() ? "0" : "1");
        d.put("tempid", "");
        return d;
    }

    private static User byOpenid(Store st, String openid) {
        Map<String, Object> m = st.find("users", "openid", openid);
        return m == null ? null : new User(m);
    }

    private static Object thirdLogin(Store st, Req r) throws Fail {
        String openid = r.str("openid");
        if (openid.isEmpty()) throw new Fail("1", "授权失败");
        User u = byOpenid(st, openid);
        Map<String, Object> d = new LinkedHashMap<>();
        User signedIn = st.auth(r, false);
        if (signedIn != null) {
            // a signed-in user (the forced bind after log-in) binds this WeChat profile to the account
            if (u != null && !u.id().equals(signedIn.id())) throw new Fail("1", "该微信已绑定其他账号");
            signedIn.set("openid", openid);
            signedIn.set("unionid", r.str("unionid"));
            signedIn.set("is_band_wechat", "1");
            d.put("token", r.token());
            d.put("is_band_mobile", signedIn.get("tel").isEmpty() ? "0" : "1");
            d.put("tempid", "");
            return d;
        }
        if (u != null) {
            Map<String, Object> a = loginAnswer(st, u);
            d.put("token", a.get("token"));
            d.put("is_band_mobile", a.get("is_band_mobile"));
            d.put("tempid", "");
            return d;
        }
        // an unknown WeChat account must bind a phone first (User/appBindPhone with this tempid)
        Map<String, Object> temp = new LinkedHashMap<>();
        String tempid = Crypto.randomHex(8);
        temp.put("tempid", tempid);
        temp.put("openid", openid);
        temp.put("unionid", r.str("unionid"));
        temp.put("name", r.str("name"));
        st.table("temp_logins").add(temp);
        d.put("token", "");
        d.put("is_band_mobile", "0");
        d.put("tempid", tempid);
        return d;
    }

    static Map<String, Object> userInfo(Req r, Store st, User u) {
        Map<String, Object> d = new LinkedHashMap<>(u.row);
        d.put("avatar", address(r, u.get("avatar")));
        d.remove("pass");
        d.remove("salt");
        d.remove("openid");
        d.put("is_password", u.get("pass").isEmpty() ? "0" : "1");
        d.put("is_band_wechat", "1".equals(u.get("is_band_wechat")) ? "1" : "0");
        long vipEnd = num(u.row, "xqvip_end_time");
        d.put("vip_level", vipEnd > System.currentTimeMillis() / 1000 ? u.get("vip_level") : "");
        d.put("info_full", !u.get("name").isEmpty() && !u.get("tel").isEmpty() ? "1" : "0");
        int coupons = 0;
        for (Map<String, Object> c : st.rows(u, "coupons")) {
            if ("0".equals(Store.s(c, "status"))) coupons++;
        }
        d.put("coupon", coupons);
        d.put("cowry", (int) num(u.row, "cowry"));
        d.put("adminer", (int) num(u.row, "adminer"));
        d.put("admin_type", (int) num(u.row, "admin_type"));
        d.putIfAbsent("extend", new ArrayList<>());
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("banner_status", 0);
        banner.put("banner_url", "");
        d.put("banner", banner);
        for (String k : new String[]{"name", "sex", "birthday", "subject", "subject2", "is_sync", "is_test", "money", "dis_money", "medal_title", "recom_code"}) {
            d.putIfAbsent(k, "");
        }
        return d;
    }

    // ---- helpers ----

    /** Rows whose status is not "0" and whose start_time..end_time (seconds, 0 = open) holds now. */
    static List<Map<String, Object>> active(List<Map<String, Object>> rows) {
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : rows) {
            if ("0".equals(Store.s(m, "status"))) continue;
            long a = num(m, "start_time"), b = num(m, "end_time");
            if (a > 0 && now < a) continue;
            if (b > 0 && now > b) continue;
            out.add(m);
        }
        out.sort(Comparator.comparingLong(m -> num(m, "sort")));
        return out;
    }

    /** A path the data gives relative to the base URL as a full address; an empty one or a full address as given. */
    static String address(Req r, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : r.base + path;
    }

    /** A user's avatar as the address the app loads it from; a user without one shows the default avatar. */
    static String avatarUrl(Req r, Object avatar) {
        String a = avatar == null ? "" : avatar.toString();
        return address(r, a.isEmpty() ? "upload/avatar/default.png" : a);
    }

    static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) out.put(k, m.containsKey(k) ? Json.copy(m.get(k)) : "");
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> m) {
        return (Map<String, Object>) Json.copy(m);
    }

    static long num(Map<String, Object> m, String k) {
        String v = Store.s(m, k);
        try {
            return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dnum(Map<String, Object> m, String k) {
        String v = Store.s(m, k);
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String first(Map<String, Object> m, String... keys) {
        for (String k : keys) {
            if (!Store.s(m, k).isEmpty()) return Store.s(m, k);
        }
        return "";
    }

    /** "4.6.1" < "4.7" compares part by part; an empty bound is never above. */
    static boolean versionLess(String a, String b) {
        if (b == null || b.isEmpty()) return false;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
