// Stand-in for the app's backend (see AppServer): the learn centre's rooms, services, resources and downloads,
// and the "mine" screens of VIP orders, titles, homework and ranking (issue 29).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Fail;
import server.Store.User;

final class RoutesP0712 {
    private RoutesP0712() {
    }

    /** A VIP order as XqOrderInfoBean reads it, priced with the order's coupon. */
    static Map<String, Object> vipOrder(Store st, User u, Map<String, Object> o, String couponId) throws Fail {
        Map<String, Object> p = Shop.price(st, u, o, couponId == null ? "" : couponId, false);
        Map<String, Object> d = Routes.pick(o, "id", "good_name", "xprice", "bak");
        d.put("sn", Store.s(o, "order_sn"));
        d.put("uid", (int) Routes.num(u.row, "id"));
        d.put("vip_id", (int) Routes.num(o, "good_id"));
        d.put("amount", p.get("amount"));
        d.put("type", 2);
        d.put("addtime", (int) Routes.num(o, "addtime"));
        d.put("status", (int) Routes.num(o, "status"));
        d.put("coupon_id", (int) Routes.num(o, "coupon_id"));
        d.put("coupon_name", p.get("coupon_name"));
        d.put("deduction", p.get("deduction"));
        d.put("yue", Store.s(u.row, "money"));
        return d;
    }

    static AppServer.Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        return new AppServer.Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static void install(AppServer s) {
        Store st = s.store;
        // ---- the H5 pages home/applink names: about us, the points centre, recommending friends ----
        s.route("h5/about", r -> page("关于我们", "<p>" + Store.s(st.obj("shop_config"), "name") + "</p>"));
        s.route("h5/point", r -> {
            User u = st.auth(r, false);
            return page("积分中心", u == null ? "<p>请先登录</p>" : "<p>我的积分：" + Routes.num(u.row, "point") + "</p>");
        });
        s.route("h5/recom", r -> {
            User u = st.auth(r, false);
            if (u == null) return page("推荐有礼", "<p>请先登录</p>");
            int n = 0;
            for (Map<String, Object> row : st.table("users")) n += u.get("recom_code").equals(Store.s(row, "invite")) ? 1 : 0;
            return page("推荐有礼", "<p>我的邀请码：" + u.get("recom_code") + "</p><p>已推荐 " + n + " 人</p>");
        });
        // ---- VIP: an order for a plan (then paid by User/vipPay), and its price with a coupon ----
        s.route("User/buyVip", r -> {
            User u = st.auth(r, true);
            Map<String, Object> v = st.find("p0712_vips", "id", r.str("id"));
            if (v == null || "0".equals(Store.s(v, "status"))) throw new Fail("1002", "会员不存在");
            Map<String, Object> o = Shop.newOrder(st, u, Store.s(v, "id"), Store.s(v, "title"), "", Store.s(v, "price"), Store.s(v, "xprice"), "xqvip");
            o.put("vip_days", Store.s(v, "vip_days"));
            return vipOrder(st, u, o, "");
        }, Routes.API);
        s.route("User/orderInfo", r -> {
            User u = st.auth(r, true);
            Map<String, Object> o = Shop.order(st, u, r.str("id"));
            if (!"0".equals(Store.s(o, "status"))) throw new Fail("1", "订单已支付或已关闭");
            return vipOrder(st, u, o, r.str("coupon_id"));
        }, Routes.API);
    }
}
