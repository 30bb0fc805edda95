// Stand-in for the app's backend (see AppServer): the question bank's practice modes and purchases:
// questions by id, the user's subject, question-bank VIP and paper orders, chapters and comments, practice by
// type, high-frequency points, reciting test sites, pass-must-do modules and skill practice.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.AppServer.Body;
import server.AppServer.Fail;
import server.Store.User;

final class RoutesPractice {
    private RoutesPractice() {
    }

    static void install(AppServer s) {
        Store st = s.store;
        s.route("MyTk/getQuestion", r -> {
            // the questions named in arrIds, in that order, in the question shape
            return questionPage(st, st.auth(r, false), byIds(st, r));
        }, Routes.TK);
        s.route("MyTk/updSubject", r -> {
            User u = st.auth(r, true);
            if (r.str("subject").isEmpty()) throw new Fail("1", "请选择科目");
            u.set("subject", r.str("subject"));
            if (!r.str("subject2").isEmpty()) u.set("subject2", r.str("subject2"));
            return null;
        }, Routes.TK);
        s.route("MyTk/subjectVipBuy", r -> {
            // an unpaid question-bank VIP order of the subject (by the template tem_id), paid by MyTk/subjectVipPay
            User u = st.auth(r, true);
            return Routes.pick(vipOrder(st, u, r.str("subject"), r.str("tem_id")), "id", "order_sn", "amount");
        }, Routes.TK);
        // bought and paid at once: is_type 2 from the balance, 1 WeChat pay params, 3 an Alipay order string
        s.route("MyTk/subjectVipOrder", r -> {
            User u = st.auth(r, true);
            return RoutesMine.vipPay(st, r, Store.s(vipOrder(st, u, r.str("subject"), r.str("vip_id")), "id"), r.str("is_type"), "2", "1");
        }, Routes.TK);
        s.route("MyTk/testpaperOrder", r -> paperOrder(st, r, "testpaper"), Routes.TK);
        s.route("MyTk/yatiOrder", r -> paperOrder(st, r, "yati"), Routes.TK);

        // ---- chapters, sharing, comments under the analysis, one question ----
        s.route("Subject/chapterList", r -> {
            // the subject's chapters with their units; vip_status 1 opens all, else is_share 0 (free) or 1 (locked)
            User u = st.auth(r, false);
            String subject = RoutesTiku.subjectOf(r);
            Map<String, Object> sub = st.find("subjects", "id", subject);
            boolean sells = sub != null && !Store.s(sub, "vip_price").isEmpty();
            String vip = RoutesTiku.isVip(st, u, subject) ? "1" : "0";
            List<Object> out = new ArrayList<>();
            for (Object o : RoutesTiku.chapterTree(st, subject)) {
                @SuppressWarnings("unchecked") Map<String, Object> c = (Map<String, Object>) o;
                Map<String, Object> ch = new LinkedHashMap<>();
                ch.put("id", c.get("id"));
                ch.put("name", c.get("name"));
                ch.put("ques_num", c.get("ques_num"));
                String share = "1".equals(c.get("is_free")) ? "0" : "1";
                List<Object> units = new ArrayList<>();
                for (Object x : RoutesHome.list(c.get("unit"))) {
                    @SuppressWarnings("unchecked") Map<String, Object> un = (Map<String, Object>) x;
                    Map<String, Object> ui = Routes.pick(un, "id", "name");
                    ui.put("ques_num", un.get("quesNum"));
                    ui.put("level", 2);
                    ui.put("style", 2);
                    ui.put("vip_status", Integer.valueOf(vip));
                    ui.put("is_share", Integer.valueOf(share));
                    ui.put("sub_vip", sells ? 2 : 1);
                    ui.put("sub_temp", sells ? 1 : 0);
                    units.add(ui);
                }
                ch.put("children", units);
                ch.put("expanded", r.str("chapter").equals(Store.s(c, "id")));
                ch.put("vip_status", vip);
                ch.put("is_share", share);
                ch.put("sub_vip", sells ? "2" : "1");
                ch.put("sub_temp", sells ? "1" : "0");
                out.add(ch);
            }
            return out;
        }, Routes.TK);
        s.route("home/share", r -> {
            // the mini-program card that shares a chapter or a module's papers
            Map<String, Object> cfg = st.obj("share_config");
            Map<String, Object> sub = st.find("subjects", "id", r.str("subid"));
            boolean chapter = "chapter".equals(r.str("type"));
            String target = chapter ? "chapterid=" + r.str("chapterid") : "module_id=" + r.str("module_id");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("domain", r.base + "h5/pages/tiku/share?" + target);
            d.put("appid", Store.s(cfg, "mini_appid").isEmpty() ? "gh_tiku" : Store.s(cfg, "mini_appid"));
            d.put("link", "pages/tiku/" + (chapter ? "chapter" : "paperlist") + "?" + target + "&subid=" + r.str("subid"));
            d.put("appletlink", d.get("link"));
            String what = sub == null ? Store.s(cfg, "home_title") : Store.s(sub, "name");
            d.put("title", what + (chapter ? "章节练习" : "试卷"));
            d.put("desc", "我在" + what + "刷题，一起来练习吧");
            d.put("thumb", Store.s(cfg, "home_img"));
            return d;
        }, Routes.TK);
        s.route("Subject/reviewlist", r -> {
            // comments on a question, newest first; page counts from 0
            User me = st.auth(r, false);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : st.where("question_reviews", "question_id", r.str("question_id", "-"))) all.add(0, c);
            int limit = r.limit(), from = Math.max(0, r.integer("page", 0)) * limit;
            List<Object> out = new ArrayList<>();
            for (int i = from; i < Math.min(all.size(), from + limit); i++) {
                Map<String, Object> c = all.get(i);
                User u = st.userById(Store.s(c, "uid"));
                Map<String, Object> m = Routes.pick(c, "user_remark", "teacher_remark");
                m.put("avatar", u == null ? "" : Routes.address(r, u.get("avatar")));
                m.put("nickname", u == null ? "" : u.get("nickname"));
                m.put("create_time", RoutesMine.time(c.get("addtime")));
                out.add(m);
            }
            return out;
        }, Routes.TK);
        s.route("Subject/writeReview", r -> {
            User u = st.auth(r, true);
            if (st.find("questions", "id", r.str("question_id")) == null) throw new Fail("1002", "试题不存在");
            if (r.str("user_remark").trim().isEmpty()) throw new Fail("1", "请输入评论内容");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", st.newId());
            c.put("question_id", r.str("question_id"));
            c.put("subject", r.str("subject"));
            c.put("uid", u.id());
            c.put("user_remark", r.str("user_remark").trim());
            c.put("teacher_remark", "");
            c.put("addtime", Routes.now());
            st.table("question_reviews").add(c);
            return "";
        }, Routes.TK);
        s.route("Subject/isUse", r -> {
            // the user's one vote on whether a question's analysis helped (type 1) or not (2)
            User u = st.auth(r, true);
            if (st.find("questions", "id", r.str("question_id")) == null) throw new Fail("1002", "试题不存在");
            if (!r.str("type").matches("[12]")) throw new Fail("1", "参数错误");
            List<Map<String, Object>> votes = st.rows(u, "analysis_votes");
            synchronized (st) {
                votes.removeIf(v -> r.str("question_id").equals(Store.s(v, "question_id")));
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("question_id", r.str("question_id"));
                v.put("type", r.str("type"));
                votes.add(v);
            }
            return "";
        }, Routes.TK);
        s.route("Subject/quesDis", r -> {
            User u = st.auth(r, false);
            Map<String, Object> q = st.find("questions", "id", r.str("id"));
            if (q == null) throw new Fail("1002", "试题不存在");
            String str = Crypto.randomHex(8);
            return new Body(byId(st, u, q, str)).put("str", str);
        }, Routes.TK);

        // ---- practice by question type ----
        s.route("subject/questypeList", r -> {
            // the question types of the subject's questions, in type order
            Map<String, Object> types = new java.util.TreeMap<>();
            for (Map<String, Object> q : RoutesTiku.questions(st, RoutesTiku.subjectOf(r), "", "")) {
                types.putIfAbsent(Store.s(q, "type"), Routes.pick(q, "type", "type_name"));
            }
            List<Object> out = new ArrayList<>();
            for (Object t : types.values()) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) t;
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("id", m.get("type"));
                i.put("name", m.get("type_name"));
                out.add(i);
            }
            return out;
        }, Routes.TK);
        s.route("Subject/getQuesTypeListCard", r -> card(st, st.auth(r, false), byType(st, r)), Routes.TK);
        s.route("Subject/getQuesTypeList", r -> {
            // one page (from 0) of the type's questions; a question of a paid chapter needs the subject's VIP
            User u = st.auth(r, false);
            List<Map<String, Object>> page = page0(r, byType(st, r));
            for (Map<String, Object> q : page) {
                Map<String, Object> chapter = st.find("chapters", "id", Store.s(q, "chapter_id"));
                if (chapter != null) RoutesTiku.gate(st, u, RoutesTiku.subjectOf(r), chapter);
            }
            return questionPage(st, u, page);
        }, Routes.TK);

        // ---- high-frequency points: the questions most often answered wrong by all users in a week, a month or ever ----
        s.route("Drill/wrongList", r -> {
            String subject = RoutesTiku.subjectOf(r);
            String type = r.str("type", "1");
            int n = "3".equals(type) ? 1 : 4;
            List<Object> out = new ArrayList<>();
            for (int k = 0; k < n; k++) {
                String id = subject + "_" + type + "_" + k;
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("id", id);
                i.put("name", periodName(type, k));
                i.put("ques_num", ranked(st, id).size());
                out.add(i);
            }
            return page0(r, out);
        }, Routes.TK);
        s.route("Drill/wrongAllQuestionCard", r -> card(st, st.auth(r, false), period(st, r)), Routes.TK);
        s.route("Drill/wrongAllQuestion", r -> {
            User u = st.auth(r, false);
            List<Map<String, Object>> qs = period(st, r);
            Map<String, int[]> counts = ranked(st, r.str("test_id"));
            Body b = questionPage(st, u, page0(r, qs));
            for (Object o : (List<?>) b.data) {
                @SuppressWarnings("unchecked") Map<String, Object> i = (Map<String, Object>) o;
                int[] c = counts.get(Store.s(i, "id"));
                i.put("wanswerNumbe", String.valueOf(c[0]));
                i.put("answered_wrong_num", c[0]);
                i.put("error_rate", c[0] * 100 / Math.max(1, c[1]) + "%");
                i.put("hightfrequency_state", 1);
                i.put("item_id", i.get("id"));
            }
            return b;
        }, Routes.TK);
        s.route("Drill/wrongQuestionLog", r -> {
            // an answer given in high-frequency practice, counted like any other
            User u = st.auth(r, true);
            Map<String, Object> q = st.find("questions", "id", r.str("question_id"));
            if (q == null) throw new Fail("1002", "试题不存在");
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("id", st.newId());
            a.put("question_id", Store.s(q, "id"));
            a.put("subject", Store.s(q, "subject_id"));
            a.put("user_answer", r.str("user_answer"));
            a.put("is_right", Store.s(q, "answer").equalsIgnoreCase(r.str("user_answer").trim()) ? "1" : "0");
            a.put("from", "wrong_" + r.str("test_id"));
            a.put("addtime", Routes.now());
            st.rows(u, "answers").add(a);
            return null;
        }, Routes.TK);

        // ---- reciting test sites: each question can be marked "review" (需复习) or "learned" (已学会), not both ----
        s.route("Question/kdChapterList", r -> {
            User u = st.auth(r, true);
            String subject = RoutesTiku.subjectOf(r);
            List<Object> out = new ArrayList<>();
            for (Object o : RoutesTiku.chapterTree(st, subject)) {
                @SuppressWarnings("unchecked") Map<String, Object> c = (Map<String, Object>) o;
                out.add(kdCounts(st, u, Routes.pick(c, "id", "name"), RoutesTiku.questions(st, subject, Store.s(c, "id"), "")));
            }
            return new Body(out).put("arr", kdArr(st, u, subject));
        }, Routes.TK);
        s.route("Question/kdUnitList", r -> {
            User u = st.auth(r, true);
            String subject = RoutesTiku.subjectOf(r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> un : st.where("chapters", "pid", r.str("chapter_id", "-"))) {
                out.add(kdCounts(st, u, Routes.pick(un, "id", "name"), RoutesTiku.questions(st, subject, r.str("chapter_id"), Store.s(un, "id"))));
            }
            return new Body(out).put("arr", kdArr(st, u, subject));
        }, Routes.TK);
        s.route("Question/getQuestionKdCard", r -> {
            User u = st.auth(r, true);
            return kdCard(st, u, RoutesTiku.questions(st, RoutesTiku.subjectOf(r), r.str("chapter_id"), r.str("unit_id")));
        }, Routes.TK);
        s.route("Question/getKdQuestion", r -> {
            User u = st.auth(r, true);
            return kdQuestions(st, u, page0(r, RoutesTiku.questions(st, RoutesTiku.subjectOf(r), r.str("chapter_id"), r.str("unit_id"))));
        }, Routes.TK);
        s.route("Question/quesKdReview", r -> kdToggle(st, r, "review"), Routes.TK);
        s.route("Question/quesKdCollect", r -> kdToggle(st, r, "learned"), Routes.TK);
        s.route("MyTk/getKdReviewCard", r -> kdCard(st, st.auth(r, true), kdMarked(st, r, "review")), Routes.TK);
        s.route("MyTk/getKdCollectCard", r -> kdCard(st, st.auth(r, true), kdMarked(st, r, "learned")), Routes.TK);
        s.route("MyTk/getKdReviews", r -> kdQuestions(st, st.auth(r, true), kdMarked(st, r, "review")), Routes.TK);
        s.route("MyTk/getKdCollects", r -> kdQuestions(st, st.auth(r, true), kdMarked(st, r, "learned")), Routes.TK);

        // ---- pass-must-do: a module of must-do questions per subject, practised mixed, by type or by chapter ----
        s.route("Drill/modellist", r -> {
            User u = st.auth(r, true);
            String subject = RoutesTiku.subjectOf(r);
            Map<String, Object> sub = st.find("subjects", "id", subject);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : st.where("must_do", "subject_id", subject.isEmpty() ? "-" : subject)) {
                Map<String, Object> i = Routes.pick(m, "id", "name");
                i.put("sub_vip", sub != null && !Store.s(sub, "vip_price").isEmpty() ? 2 : 1);
                i.put("vip_status", RoutesTiku.isVip(st, u, subject) ? 1 : 0);
                out.add(i);
            }
            return out;
        }, Routes.TK);
        s.route("Drill/questionType", r -> {
            User u = st.auth(r, true);
            List<Map<String, Object>> qs = mustDo(st, r.str("modelId"), "0");
            Map<String, Object> types = new java.util.TreeMap<>();
            for (Map<String, Object> q : qs) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("id", Store.s(q, "type"));
                t.put("name", Store.s(q, "type_name"));
                types.putIfAbsent(Store.s(q, "type"), t);
            }
            return new Body(new LinkedHashMap<>()).put("status", mustStatus(st, u, r.str("modelId"), qs))
                    .put("quesType", new ArrayList<>(types.values()));
        }, Routes.TK);
        s.route("Drill/queryTypeStatus", r -> {
            User u = st.auth(r, true);
            return mustStatus(st, u, r.str("modelId"), mustDo(st, r.str("modelId"), r.str("typeId", "0")));
        }, Routes.TK);
        s.route("Drill/delModelQuestion", r -> {
            // starts the type over: the module's answers to its questions no longer count here
            User u = st.auth(r, true);
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> q : mustDo(st, r.str("modelId"), r.str("typeId", "0"))) ids.add(Store.s(q, "id"));
            synchronized (st) {
                for (Map<String, Object> a : st.rows(u, "answers")) {
                    if (r.str("modelId").equals(Store.s(a, "model_id")) && ids.contains(Store.s(a, "question_id"))) a.put("model_id", "");
                }
            }
            return null;
        }, Routes.TK);
        s.route("Drill/modelCard", r -> {
            // from 4: the type's questions not yet answered in the module; 5: answered right; 3: answered wrong
            User u = st.auth(r, true);
            String from = r.str("from", "4");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : mustDo(st, r.str("modelId"), r.str("typeId", "0"))) {
                Map<String, Object> a = mustAnswer(st, u, r.str("modelId"), Store.s(q, "id"));
                boolean pick = "5".equals(from) ? a != null && "1".equals(Store.s(a, "is_right"))
                        : "3".equals(from) ? a != null && !"1".equals(Store.s(a, "is_right")) : a == null;
                if (pick) out.add(q);
            }
            return card(st, u, out);
        }, Routes.TK);
        s.route("Drill/getQuestion", r -> {
            return questionPage(st, st.auth(r, true), byIds(st, r));
        }, Routes.TK);
        s.route("Drill/chapterlist", r -> {
            List<Map<String, Object>> qs = mustDo(st, r.str("modelId"), "0");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.table("chapters")) {
                int n = 0;
                for (Map<String, Object> q : qs) if (Store.s(c, "id").equals(Store.s(q, "chapter_id"))) n++;
                if (n == 0) continue;
                Map<String, Object> i = Routes.pick(c, "id", "name");
                i.put("ques_num", String.valueOf(n));
                i.put("quesNum", String.valueOf(n));
                i.put("children", new ArrayList<>());
                out.add(i);
            }
            return out;
        }, Routes.TK);
        s.route("Drill/getChapterCard", r -> card(st, st.auth(r, true), mustChapter(st, r)), Routes.TK);
        s.route("Drill/getChapterQuestion", r -> questionPage(st, st.auth(r, true), page0(r, mustChapter(st, r))), Routes.TK);
        s.route("Drill/advertList", r -> {
            // the report: how much of the module the user has answered, and papers to practise next
            User u = st.auth(r, true);
            String subject = RoutesTiku.subjectOf(r);
            Map<String, Object> arr = new LinkedHashMap<>();
            int total = 0, done = 0;
            for (Map<String, Object> m : st.where("must_do", "subject_id", subject.isEmpty() ? "-" : subject)) {
                for (Map<String, Object> q : mustDo(st, Store.s(m, "id"), "0")) {
                    total++;
                    if (mustAnswer(st, u, Store.s(m, "id"), Store.s(q, "id")) != null) done++;
                }
            }
            arr.put("countNum", done);
            arr.put("ques_num", total);
            List<Object> rela = new ArrayList<>();
            for (Map<String, Object> g : st.where("tk_goods", "subject_id", subject.isEmpty() ? "-" : subject)) {
                if ("tkvip".equals(Store.s(g, "kind"))) continue;
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("title", Store.s(g, "name"));
                i.put("name", Store.s(g, "name"));
                i.put("thumb", "");
                // the counts of the papers the good sells (data/tk_goods.json "papers")
                int items = 0;
                for (Object id : RoutesHome.list(g.get("papers"))) {
                    Map<String, Object> p = st.find("tk_papers", "id", String.valueOf(id));
                    if (p != null) items += RoutesExam.questions(st, p).size();
                }
                i.put("paper_count", String.valueOf(RoutesHome.list(g.get("papers")).size()));
                i.put("item_count", String.valueOf(items));
                i.put("type", 0);
                i.put("lid", Store.s(g, "id"));
                i.put("yati", "yati".equals(Store.s(g, "kind")) ? 2 : 1);
                rela.add(i);
            }
            List<Object> data = new ArrayList<>();
            if (!rela.isEmpty()) {
                Map<String, Object> block = new LinkedHashMap<>();
                block.put("title", "推荐试卷");
                block.put("type", 4);
                block.put("rela", rela);
                data.add(block);
            }
            List<Object> arrs = new ArrayList<>();
            arrs.add(arr);
            return new Body(data).put("arr", arrs);
        }, Routes.TK);

        // ---- skill practice: spoken answers recorded on the phone, with the reference points per part ----
        s.route("Skill/catelist", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.where("skills", "subject_id", RoutesTiku.subjectOf(r).isEmpty() ? "-" : RoutesTiku.subjectOf(r))) {
                Map<String, Object> i = Routes.pick(c, "id", "name", "describe", "labels");
                i.put("ques_num", RoutesHome.list(c.get("questions")).size());
                out.add(i);
            }
            return out;
        }, Routes.TK);
        s.route("Skill/getCard", r -> {
            List<Object> lists = new ArrayList<>();
            for (Map<String, Object> q : skillQuestions(st, r.str("cate_id"))) lists.add(Routes.pick(q, "id"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("count", String.valueOf(lists.size()));
            d.put("lists", lists);
            return d;
        }, Routes.TK);
        s.route("Skill/getQuestion", r -> {
            String str = Crypto.randomHex(8);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : page0(r, skillQuestions(st, r.str("cate_id")))) {
                Map<String, Object> i = Routes.pick(q, "id", "model", "type", "label_name", "score");
                i.put("question", Crypto.aesEncrypt(Store.s(q, "question"), str));
                i.put("units", Json.write(q.get("units")));
                i.put("choices", new ArrayList<>());
                i.put("images", "");
                out.add(i);
            }
            return new Body(out).put("str", str);
        }, Routes.TK);

        // ---- skill practice by question type (JNLXTIXING: type_id) or by chapter (cate_id) ----
        s.route("Question/getQuestionTypeJnCard", r -> card(st, st.auth(r, false), byType(st, r)), Routes.TK);
        s.route("Question/getQuestionJnType", r -> jnQuestions(st, st.auth(r, false), page0(r, byType(st, r))), Routes.TK);
        s.route("Question/getQuestionJnCard", r -> card(st, st.auth(r, false),
                RoutesTiku.questions(st, RoutesTiku.subjectOf(r), r.str("cate_id", "-"), "")), Routes.TK);
        s.route("Question/getQuestionJn", r -> jnQuestions(st, st.auth(r, false),
                page0(r, RoutesTiku.questions(st, RoutesTiku.subjectOf(r), r.str("cate_id", "-"), ""))), Routes.TK);
        s.route("Question/quesJnCollect", r -> RoutesTiku.collect(st, r), Routes.TK);
    }

    static List<Map<String, Object>> skillQuestions(Store st, String cate) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> c = st.find("skills", "id", cate);
        if (c != null) {
            for (Object q : RoutesHome.list(c.get("questions"))) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) q;
                out.add(m);
            }
        }
        return out;
    }

    /** Questions in the skill-practice shape: the question shape, a written question's answer rows (contentBox) and its media lists (none here). */
    static Body jnQuestions(Store st, User u, List<Map<String, Object>> qs) {
        Body b = questionPage(st, u, qs);
        List<?> items = (List<?>) b.data;
        for (int n = 0; n < items.size(); n++) {
            @SuppressWarnings("unchecked") Map<String, Object> i = (Map<String, Object>) items.get(n);
            i.put("video", "");
            i.put("img", "");
            Object box = qs.get(n).get("contentBox");
            i.put("contentBox", box == null ? new ArrayList<>() : box);
            i.put("imglocat", new ArrayList<>());
            i.put("voiceurl", new ArrayList<>());
        }
        return b;
    }

    /** The module's questions, of one question type unless typeId is "0" or empty. */
    static List<Map<String, Object>> mustDo(Store st, String modelId, String typeId) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> m = st.find("must_do", "id", modelId);
        if (m == null) return out;
        for (Object id : RoutesHome.list(m.get("questions"))) {
            Map<String, Object> q = st.find("questions", "id", id.toString());
            if (q != null && ("0".equals(typeId) || typeId.isEmpty() || typeId.equals(Store.s(q, "type")))) out.add(q);
        }
        return out;
    }

    static List<Map<String, Object>> mustChapter(Store st, AppServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : mustDo(st, r.str("modelId"), "0")) {
            if (r.str("chapter_id").equals(Store.s(q, "chapter_id"))) out.add(q);
        }
        return out;
    }

    /** The user's last answer to a question given in the module. */
    static Map<String, Object> mustAnswer(Store st, User u, String modelId, String qid) {
        Map<String, Object> last = null;
        for (Map<String, Object> a : st.rows(u, "answers")) {
            if (qid.equals(Store.s(a, "question_id")) && modelId.equals(Store.s(a, "model_id"))) last = a;
        }
        return last;
    }

    /** yidaNum answered, weidaNum not yet, cuotiNum wrong; yida/weida 1 when any is answered / left. */
    static Map<String, Object> mustStatus(Store st, User u, String modelId, List<Map<String, Object>> qs) {
        int done = 0, wrong = 0;
        for (Map<String, Object> q : qs) {
            Map<String, Object> a = mustAnswer(st, u, modelId, Store.s(q, "id"));
            if (a == null) continue;
            done++;
            if (!"1".equals(Store.s(a, "is_right"))) wrong++;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("yidaNum", done);
        d.put("weidaNum", qs.size() - done);
        d.put("cuotiNum", wrong);
        d.put("yida", done > 0 ? 1 : 0);
        d.put("weida", qs.size() > done ? 1 : 0);
        return d;
    }

    /** The user's mark on a question: "review", "learned" or "". */
    static String kdMark(Store st, User u, String qid) {
        for (Map<String, Object> m : st.rows(u, "kd_marks")) {
            if (qid.equals(Store.s(m, "question_id"))) return Store.s(m, "mark");
        }
        return "";
    }

    static Object kdToggle(Store st, AppServer.Req r, String mark) throws Fail {
        User u = st.auth(r, true);
        String qid = r.str("question_id");
        if (st.find("questions", "id", qid) == null) throw new Fail("1002", "试题不存在");
        boolean had = mark.equals(kdMark(st, u, qid));
        List<Map<String, Object>> marks = st.rows(u, "kd_marks");
        synchronized (st) {
            marks.removeIf(m -> qid.equals(Store.s(m, "question_id")));
            if (!had) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("question_id", qid);
                m.put("mark", mark);
                m.put("addtime", Routes.now());
                marks.add(m);
            }
        }
        return null;
    }

    /** The subject's questions (of chapter_id / unit_id when given) that the user marked so. */
    static List<Map<String, Object>> kdMarked(Store st, AppServer.Req r, String mark) throws Fail {
        User u = st.auth(r, true);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : RoutesTiku.questions(st, RoutesTiku.subjectOf(r), r.str("chapter_id"), r.str("unit_id"))) {
            if (mark.equals(kdMark(st, u, Store.s(q, "id")))) out.add(q);
        }
        return out;
    }

    static Map<String, Object> kdCounts(Store st, User u, Map<String, Object> row, List<Map<String, Object>> qs) {
        int review = 0, learned = 0;
        for (Map<String, Object> q : qs) {
            String m = kdMark(st, u, Store.s(q, "id"));
            if ("review".equals(m)) review++;
            if ("learned".equals(m)) learned++;
        }
        row.put("ques_num", qs.size());
        row.put("review_num", review);
        row.put("learn_num", learned);
        return row;
    }

    /** The grid on top: xfx to review, yxh learned, all the subject's test sites. */
    static Map<String, Object> kdArr(Store st, User u, String subject) {
        Map<String, Object> c = kdCounts(st, u, new LinkedHashMap<>(), RoutesTiku.questions(st, subject, "", ""));
        Map<String, Object> arr = new LinkedHashMap<>();
        arr.put("xfx", c.get("review_num"));
        arr.put("yxh", c.get("learn_num"));
        arr.put("all", c.get("ques_num"));
        return arr;
    }

    /** The test-site card: count and lists (is_review, states) at the top, and data{count, lists[id, qid]}. */
    static Body kdCard(Store st, User u, List<Map<String, Object>> qs) {
        List<Object> marks = new ArrayList<>(), ids = new ArrayList<>();
        for (Map<String, Object> q : qs) {
            String m = kdMark(st, u, Store.s(q, "id"));
            Map<String, Object> i = Routes.pick(q, "id");
            i.put("is_review", "review".equals(m) ? 1 : 0);
            i.put("states", "learned".equals(m) ? 1 : 0);
            marks.add(i);
            Map<String, Object> d = Routes.pick(q, "id");
            d.put("qid", Store.s(q, "id"));
            ids.add(d);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", String.valueOf(qs.size()));
        data.put("lists", ids);
        return new Body(data).put("count", qs.size()).put("lists", marks);
    }

    /** Test sites to recite: each question's stem with its answer as the {blank}, as the encrypted "question". */
    static Body kdQuestions(Store st, User u, List<Map<String, Object>> qs) {
        Body b = questionPage(st, u, qs);
        for (Object o : (List<?>) b.data) {
            @SuppressWarnings("unchecked") Map<String, Object> i = (Map<String, Object>) o;
            Map<String, Object> q = st.find("questions", "id", Store.s(i, "id"));
            List<String> answer = new ArrayList<>();
            for (String letter : Store.s(q, "answer").split(",")) {
                for (Object c : RoutesHome.list(q.get("choices"))) {
                    if (c.toString().startsWith(letter.trim() + ".")) answer.add(c.toString().substring(letter.trim().length() + 1));
                }
            }
            Map<String, Object> site = new LinkedHashMap<>();
            site.put("title", Store.s(q, "question").replaceAll("<[^>]+>", "") + "{" + String.join("、", answer) + "}");
            site.put("images", new ArrayList<>());
            List<Object> sites = new ArrayList<>();
            sites.add(site);
            i.put("question", Crypto.aesEncrypt(Json.write(sites), (String) b.extra.get("str")));
            String m = kdMark(st, u, Store.s(i, "id"));
            i.put("is_review", "review".equals(m) ? 1 : 0);
            i.put("states", "learned".equals(m) ? "1" : "0");
        }
        return b;
    }

    static String periodName(String type, int k) {
        java.time.LocalDate today = java.time.LocalDate.now();
        if ("3".equals(type)) return "总榜";
        if ("2".equals(type)) return k == 0 ? "本月" : k == 1 ? "上月" : today.minusMonths(k).getMonthValue() + "月";
        java.time.LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1).minusWeeks(k);
        return k == 0 ? "本周" : k == 1 ? "上周" : monday.getMonthValue() + "月" + monday.getDayOfMonth() + "日当周";
    }

    /** Wrong and total answer counts per question of a period id (subject_type_k), most often wrong first. */
    static Map<String, int[]> ranked(Store st, String periodId) {
        String[] p = periodId.split("_");
        Map<String, int[]> counts = new LinkedHashMap<>();
        if (p.length != 3 || !p[2].matches("\\d+")) return counts;
        java.time.LocalDate today = java.time.LocalDate.now(), from, to = today.plusDays(1);
        int k = Integer.parseInt(p[2]);
        if ("1".equals(p[1])) {
            from = today.minusDays(today.getDayOfWeek().getValue() - 1).minusWeeks(k);
            to = from.plusWeeks(1);
        } else if ("2".equals(p[1])) {
            from = today.withDayOfMonth(1).minusMonths(k);
            to = from.plusMonths(1);
        } else {
            from = java.time.LocalDate.MIN;
        }
        List<long[]> seen = new ArrayList<>();   // {question id, day, wrong, total}
        for (Map<String, Object> w : st.table("wrong_stats")) {
            seen.add(new long[]{Routes.num(w, "question_id"), today.minusDays(Routes.num(w, "days_ago")).toEpochDay(), Routes.num(w, "wrong"), Routes.num(w, "total")});
        }
        for (Map<String, Object> row : st.table("users")) {
            for (Map<String, Object> a : st.rows(new User(row), "answers")) {
                seen.add(new long[]{Routes.num(a, "question_id"), Routes.num(a, "addtime") / 86400, "1".equals(Store.s(a, "is_right")) ? 0 : 1, 1});
            }
        }
        for (long[] x : seen) {
            Map<String, Object> q = st.find("questions", "id", String.valueOf(x[0]));
            if (q == null || !p[0].equals(Store.s(q, "subject_id")) || x[1] < from.toEpochDay() || x[1] >= to.toEpochDay()) continue;
            int[] c = counts.computeIfAbsent(String.valueOf(x[0]), key -> new int[2]);
            c[0] += x[2];
            c[1] += x[3];
        }
        counts.values().removeIf(c -> c[0] == 0);
        List<Map.Entry<String, int[]>> order = new ArrayList<>(counts.entrySet());
        order.sort((a, b) -> b.getValue()[0] - a.getValue()[0]);
        Map<String, int[]> out = new LinkedHashMap<>();
        for (Map.Entry<String, int[]> e : order) out.put(e.getKey(), e.getValue());
        return out;
    }

    static List<Map<String, Object>> period(Store st, AppServer.Req r) {
        List<Map<String, Object>> qs = new ArrayList<>();
        for (String id : ranked(st, r.str("test_id")).keySet()) qs.add(st.find("questions", "id", id));
        return qs;
    }

    /** The questions named in arrIds, in that order. */
    static List<Map<String, Object>> byIds(Store st, AppServer.Req r) {
        List<Map<String, Object>> qs = new ArrayList<>();
        for (String id : r.str("arrIds").split(",")) {
            Map<String, Object> q = st.find("questions", "id", id.trim());
            if (q != null) qs.add(q);
        }
        return qs;
    }

    static List<Map<String, Object>> byType(Store st, AppServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : RoutesTiku.questions(st, RoutesTiku.subjectOf(r), "", "")) {
            if (r.str("type_id").equals(Store.s(q, "type"))) out.add(q);
        }
        return out;
    }

    /** The card shape: count and, per question, whether the user's last answer was given and right. */
    static Map<String, Object> card(Store st, User u, List<Map<String, Object>> qs) {
        List<Object> lists = new ArrayList<>();
        for (Map<String, Object> q : qs) {
            Map<String, Object> i = Routes.pick(q, "id", "type", "type_name");
            Map<String, Object> a = u == null ? null : RoutesTiku.lastAnswer(st, u, Store.s(q, "id"));
            i.put("is_done", a == null ? "0" : "1");
            i.put("is_right", a != null && "1".equals(Store.s(a, "is_right")) ? "1" : "0");
            lists.add(i);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("count", String.valueOf(qs.size()));
        d.put("lists", lists);
        return d;
    }

    /** The page of a list that page (counted from 0) and limit name. */
    static <T> List<T> page0(AppServer.Req r, List<T> all) {
        int limit = r.limit(), from = Math.max(0, r.integer("page", 0)) * limit;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** Questions in the question shape, stems encrypted with a fresh "str". */
    static Body questionPage(Store st, User u, List<Map<String, Object>> qs) {
        String str = Crypto.randomHex(8);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> q : qs) out.add(byId(st, u, q, str));
        return new Body(out).put("str", str);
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

    /** An unpaid question-bank VIP order ("tkvip") of a subject that sells one, priced by a template of data/tk_goods.json if named. */
    static Map<String, Object> vipOrder(Store st, User u, String subject, String template) throws Fail {
        Map<String, Object> sub = st.find("subjects", "id", subject);
        if (sub == null || Store.s(sub, "vip_price").isEmpty()) throw new Fail("1002", "该科目暂无题库会员");
        Map<String, Object> t = template.isEmpty() ? null : st.find("tk_goods", "id", template);
        if (t != null && (!"tkvip".equals(Store.s(t, "kind")) || !subject.equals(Store.s(t, "subject_id")))) throw new Fail("1002", "会员套餐不存在");
        String name = t == null ? Store.s(sub, "name") + "会员" : Store.s(t, "name");
        String price = t == null ? Store.s(sub, "vip_price") : Store.s(t, "price");
        for (Map<String, Object> old : st.rows(u, "orders")) {
            // a pending order of another template is dropped for the new one
            if ("0".equals(Store.s(old, "status")) && "tkvip".equals(Store.s(old, "type")) && subject.equals(Store.s(old, "good_id"))
                    && !price.equals(Store.s(old, "amount"))) old.put("status", "2");
        }
        Map<String, Object> o = Shop.newOrder(st, u, subject, name, "", price, price, "tkvip");
        o.put("vip_days", t == null ? Store.s(sub, "vip_days") : Store.s(t, "vip_days"));
        return o;
    }

    /** Orders a priced paper (testpaper) or paper set (yati) named by test_id and pays it as is_type says. */
    static Object paperOrder(Store st, AppServer.Req r, String kind) throws Fail {
        User u = st.auth(r, true);
        String id = r.str("test_id");
        Map<String, Object> p = st.find("tk_goods", "id", id);
        if (p == null) p = st.find("tk_papers", "id", id);
        if (p == null || "yati".equals(kind) != "yati".equals(Store.s(p, "kind"))) throw new Fail("1002", "试卷不存在");
        if (Routes.dnum(p, "price") <= 0) throw new Fail("1", "该试卷无需购买");
        if (Shop.owns(st, u, id)) throw new Fail("1", "您已购买该试卷");
        Map<String, Object> o = Shop.newOrder(st, u, id, Store.s(p, "name"), "", Store.s(p, "price"), Store.s(p, "price"), kind);
        return RoutesMine.vipPay(st, r, Store.s(o, "id"), r.str("is_type"), "2", "1");
    }
}
