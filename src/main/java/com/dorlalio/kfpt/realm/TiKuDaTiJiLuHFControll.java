/*
 * Does the same Realm bookkeeping as TiKuDaTiJiLuControll, method for method, but on
 * TiKuDaTiJiLuModelHF records behind its own shared instance. addJiLu creates or updates one
 * question's record and, inside the same transaction, a summary record keyed by DB_Utils.makeupId
 * over kemu, sources, chapter, sections and "0", whose status only moves up to cur_index. Exact-id
 * lookups return an answer, a status or an unmanaged copy. Deletion, listing and the two counts
 * use substring matching on id and skip summary rows marked by question_id "0". A null Realm makes
 * every method return its fixed default.
 */
package com.dorlalio.kfpt.realm;

import android.content.Context;

import com.dorlalio.kfpt.tools.DB_Utils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 答题记录控制类
 */
public class TiKuDaTiJiLuHFControll {
    public Context context;
    /**
     * Shared instance; it keeps the context from the first getInstance call only.
     */
    public static TiKuDaTiJiLuHFControll controll;

    public static TiKuDaTiJiLuHFControll getInstance(Context context) {
        // Later calls return the existing instance and ignore their context argument.
        if (controll == null) {
            controll = new TiKuDaTiJiLuHFControll(context);
        }
        return controll;
    }

    public TiKuDaTiJiLuHFControll(Context context) {
        this.context = context;
    }

    /**
     * 先查询数据，进行答案更新，然后查询总目录是否存在
     * @param tiKuDaTiJiLuModel
     *
     * @param cur_index
     */
    public void addJiLu(final TiKuDaTiJiLuModelHF tiKuDaTiJiLuModel, final int cur_index) {
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (realm == null)
            return;
        RealmQuery<TiKuDaTiJiLuModelHF> query = realm.where(TiKuDaTiJiLuModelHF.class);
        query.equalTo("id", tiKuDaTiJiLuModel.getId());
        // The existing record is fetched outside the transaction and then updated inside it
        // through the captured reference.
        final TiKuDaTiJiLuModelHF jilu = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Updating touches only status and answer; the other fields remain as first
                // written.
                if (jilu != null) {
                    jilu.setStatus(tiKuDaTiJiLuModel.getStatus());
                    jilu.setAnswer(tiKuDaTiJiLuModel.getAnswer());
                } else {
                    // A new record is created with the caller's id as primary key, and the fields
                    // are then copied across one by one.
                    TiKuDaTiJiLuModelHF jiLuModel = realm.createObject(TiKuDaTiJiLuModelHF.class, tiKuDaTiJiLuModel.getId());
                    jiLuModel.setKemu_id(tiKuDaTiJiLuModel.getKemu_id());
                    jiLuModel.setChapter_id(tiKuDaTiJiLuModel.getChapter_id());
                    jiLuModel.setSections_id(tiKuDaTiJiLuModel.getSections_id());
                    jiLuModel.setQuestion_id(tiKuDaTiJiLuModel.getQuestion_id());
                    jiLuModel.setSources(tiKuDaTiJiLuModel.getSources());
                    jiLuModel.setStatus(tiKuDaTiJiLuModel.getStatus());
                    jiLuModel.setAnswer(tiKuDaTiJiLuModel.getAnswer());
                }

                //创建或者更新总目录
                String makeupId = DB_Utils.makeupId(new String[]{
                        tiKuDaTiJiLuModel.getKemu_id(),
                        tiKuDaTiJiLuModel.getSources() + "",
                        tiKuDaTiJiLuModel.getChapter_id(),
                        tiKuDaTiJiLuModel.getSections_id(),
                        "0"});
                // The summary record for the same kemu, sources, chapter and section is resolved
                // by exact id in the same write, so both records commit or fail together.
                RealmQuery<TiKuDaTiJiLuModelHF> query1 = realm.where(TiKuDaTiJiLuModelHF.class);
                query1.equalTo("id", makeupId);
                TiKuDaTiJiLuModelHF haveJiLu = query1.findFirst();
                // Only a higher cur_index replaces the stored status. For example, a stored 2 with
                // cur_index 4 becomes 4, while a cur_index of 1 keeps 2.
                if (haveJiLu != null) {
                    //大于以前的状态才可以更改状态
                    if (haveJiLu.getStatus() < cur_index)
                        haveJiLu.setStatus(cur_index);
                } else {
                    // A missing summary record is created with status cur_index, question_id "0"
                    // and an empty answer.
                    TiKuDaTiJiLuModelHF jiLuModel = realm.createObject(TiKuDaTiJiLuModelHF.class, makeupId);
                    jiLuModel.setKemu_id(tiKuDaTiJiLuModel.getKemu_id());
                    jiLuModel.setChapter_id(tiKuDaTiJiLuModel.getChapter_id());
                    jiLuModel.setSections_id(tiKuDaTiJiLuModel.getSections_id());
                    jiLuModel.setQuestion_id("0");
                    jiLuModel.setSources(tiKuDaTiJiLuModel.getSources());
                    jiLuModel.setStatus(cur_index);
                    jiLuModel.setAnswer("");
                }
            }
        });
    }

    /**
     * 删除某一个的答案记录
     *
     * @param id
     */
    public void deleteJiLu(final String id) {
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (realm == null)
            return;

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<TiKuDaTiJiLuModelHF> query = realm.where(TiKuDaTiJiLuModelHF.class);
                // Every record whose id contains this string is removed, which can include the
                // summary record.
                query.contains("id", id);
                List<TiKuDaTiJiLuModelHF> haveJiLu = query.findAll();
                if (haveJiLu != null && haveJiLu.size() > 0) {
                    //删除对应的答题记录
                    for (int i = haveJiLu.size() - 1; i >= 0; i--) {
                        // Deleting from the last index down keeps the remaining indices valid if
                        // the list shrinks as rows go.
                        haveJiLu.get(i).deleteFromRealm();
                    }
                }
            }
        });
    }

    /**
     * 根据id查询答案
     *
     * @param id
     * @return
     */
    public String findAnswerById(String id) {
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (realm == null)
            return "";
        RealmQuery<TiKuDaTiJiLuModelHF> query = realm.where(TiKuDaTiJiLuModelHF.class);
        // "" is returned for a missing record or a null Realm; a stored null answer comes back as
        // null.
        query.equalTo("id", id);
        TiKuDaTiJiLuModelHF first = query.findFirst();
        if (first == null)
            return "";
        return first.getAnswer();
    }

    /**
     * 根据id查询状态：单个查询
     *
     * @param id 这里的id是完整状况的id
     */
    public int findStatusById(String id) {
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (realm == null)
            return -1;
        RealmQuery<TiKuDaTiJiLuModelHF> query = realm.where(TiKuDaTiJiLuModelHF.class);
        query.equalTo("id", id);
        TiKuDaTiJiLuModelHF first = query.findFirst();
        // Returns -1 when absent, so callers can tell it apart from a status of 0.
        if (first == null)
            return -1;
        return first.getStatus();
    }

    public TiKuDaTiJiLuModelHF findJiLuById(String id) {
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (realm == null)
            return null;
        RealmQuery<TiKuDaTiJiLuModelHF> query = realm.where(TiKuDaTiJiLuModelHF.class);
        query.equalTo("id", id);
        TiKuDaTiJiLuModelHF first = query.findFirst();
        // The record is detached with copyFromRealm before return; null means no match.
        if (first != null)
            return realm.copyFromRealm(first);
        return first;
    }

    /**
     * 查询某一个配置的答题记录
     *
     * @param id
     * @return
     */
    public List<TiKuDaTiJiLuModelHF> findJiLuByIdNoQuestionsId(String id) {
        List<TiKuDaTiJiLuModelHF> result = new ArrayList<>();
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (realm == null)
            return result;
        RealmQuery<TiKuDaTiJiLuModelHF> query = realm.where(TiKuDaTiJiLuModelHF.class);
        // Matching by substring returns all records sharing the partial id, copied out of Realm
        // into a new list.
        query.contains("id", id);
        RealmResults<TiKuDaTiJiLuModelHF> resultDBList = query.findAll();
        if (resultDBList != null && resultDBList.size() > 0)
            result.addAll(realm.copyFromRealm(resultDBList));
        return result;
    }

    /**
     * 根据id查询进度：单个查询
     *
     * @param id 这里的id是部分的id
     */
    public int findJinDuById(String id) {
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (realm == null)
            return 0;
        RealmQuery<TiKuDaTiJiLuModelHF> query = realm.where(TiKuDaTiJiLuModelHF.class);
        query.equalTo("id", id);
        TiKuDaTiJiLuModelHF first = query.findFirst();
        // Identical lookup to findStatusById except that absence yields 0.
        if (first == null)
            return 0;
        return first.getStatus();
    }

    /**
     * 根据id查询正确题目的数量
     *
     * @param id
     */
    public int findRightNumById(String id) {
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (realm == null)
            return 0;
        RealmQuery<TiKuDaTiJiLuModelHF> query = realm.where(TiKuDaTiJiLuModelHF.class);
        query.contains("id", id);
        List<TiKuDaTiJiLuModelHF> first = query.findAll();
        int rightnum = 0;
        if (first != null && first.size() > 0) {
            for (int i = 0; i < first.size(); i++) {
                // Only question records (question_id not "0") with status 1 are counted. For
                // example, summary (status 3), q1 (status 1) and q2 (status 1) give 2.
                if (first.get(i).getStatus() == 1 && !first.get(i).getQuestion_id().equals("0")) {
                    rightnum++;
                }
            }
        }
        return rightnum;
    }

    /**
     * 根据id查询已经做过的试题数量
     *
     * @param id
     */
    public int findHaveDoneNumById(String id) {
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (realm == null)
            return 0;
        RealmQuery<TiKuDaTiJiLuModelHF> query = realm.where(TiKuDaTiJiLuModelHF.class);
        query.contains("id", id);
        List<TiKuDaTiJiLuModelHF> first = query.findAll();
        int rightnum = 0;
        if (first != null && first.size() > 0) {
            for (int i = 0; i < first.size(); i++) {
                // Every matched question record counts regardless of status, and summary rows are
                // skipped.
                if (!first.get(i).getQuestion_id().equals("0")) {
                    rightnum++;
                }
            }
        }
        return rightnum;
    }
}
