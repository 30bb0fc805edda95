// Stand-in for the app's backend (see AppServer): the question bank's practice modes and purchases (issue P08):
// questions by id, the user's subject, question-bank VIP and paper orders.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Body;
import server.AppServer.Fail;
import server.Store.User;

final class RoutesP08 {
    private RoutesP08() {
    }

    static void install(AppServer s) {
        Store st = s.store;
        s.route("MyTk/getQuestion", r -> {
            // the questions named in arrIds, in that order, in the question shape
            User u = st.auth(r, false);
            String str = Crypto.randomHex(8);
            List<Object> out = new ArrayList<>();
            for (String id : r.str("arrIds").split(",")) {
                Map<String, Object> q = st.find("questions", "id", id.trim());
                if (q != null) out.add(byId(st, u, q, str));
            }
            return new Body(out).put("str", str);
        }, Routes.TK);
        s.route("MyTk/updSubject", r -> {
            User u = st.auth(r, true);
            if (r.str("subject").isEmpty()) throw new Fail("1", "请选择科目");
            u.set("subject", r.str("subject"));
            if (!r.str("subject2").isEmpty()) u.set("subject2", r.str("subject2"));
            return null;
        }, Routes.TK);
        s.route("MyTk/subjectVipBuy", r -> {
            // an unpaid question-bank VIP order of the subject, paid by MyTk/subjectVipPay
            User u = st.auth(r, true);
            Map<String, Object> o = vipOrder(st, u, r.str("subject"));
            o.put("tem_id", r.str("tem_id"));
            return Routes.pick(o, "id", "order_sn", "amount");
        }, Routes.TK);
    }

    /** One question by id in the question shape, with the user's note as remark. */
    static Map<String, Object> byId(Store st, User u, Map<String, Object> q, String str) {
        Map<String, Object> i = RoutesTiku.questionItem(st, u, q, str);
        String id = Store.s(q, "id");
        i.put("qid", id);
        i.put("question_id", id);
        i.put("new_answer_number", i.get("answer_number"));
        i.put("new_wrongAnswer", i.get("easyWrongAnswer"));
        if (u != null) {
            for (Map<String, Object> n : st.rows(u, "qnotes")) {
                if (id.equals(Store.s(n, "question_id"))) i.put("remark", Store.s(n, "remark"));
            }
        }
        return i;
    }

    /** An unpaid question-bank VIP order ("tkvip") of a subject that sells one. */
    static Map<String, Object> vipOrder(Store st, User u, String subject) throws Fail {
        Map<String, Object> sub = st.find("subjects", "id", subject);
        if (sub == null || Store.s(sub, "vip_price").isEmpty()) throw new Fail("1002", "该科目暂无题库会员");
        return Shop.newOrder(st, u, subject, Store.s(sub, "name") + "会员", "", Store.s(sub, "vip_price"), Store.s(sub, "vip_price"), "tkvip");
    }
}
