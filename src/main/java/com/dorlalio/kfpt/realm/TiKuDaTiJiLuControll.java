/*
 * Writes and reads answer records of type TiKuDaTiJiLuModel in the Realm handed out by
 * RealmDbControl, through one shared instance from getInstance. addJiLu upserts the record for one
 * question and, in the same transaction, upserts a summary record whose id DB_Utils.makeupId
 * builds from kemu, sources, chapter, sections and "0"; that summary record keeps the highest
 * cur_index seen as its status. Single lookups match the id exactly, while deletion, listing and
 * counting match every record whose id contains the given string. Summary records carry
 * question_id "0", which the two counting methods use to skip them. When the Realm is null, each
 * method returns early with a fixed default: nothing, "", -1, 0, null or an empty list.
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
public class TiKuDaTiJiLuControll {
    public Context context;
    /**
     * Shared instance; the context given on the first getInstance call is the one it keeps.
     */
    public static TiKuDaTiJiLuControll controll;

    /**
     * Once the instance exists, the context passed on later calls is ignored.
     */
    public static TiKuDaTiJiLuControll getInstance(Context context) {
        if (controll == null) {
            controll = new TiKuDaTiJiLuControll(context);
        }
        return controll;
    }

    public TiKuDaTiJiLuControll(Context context) {
        this.context = context;
    }

    /**
     * 先查询数据，进行答案更新，然后查询总目录是否存在
     * @param tiKuDaTiJiLuModel
     * @param cur_index
     */
    public void addJiLu(final TiKuDaTiJiLuModel tiKuDaTiJiLuModel, final int cur_index) {
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (realm == null)
            return;
        // The lookup runs before the transaction opens, and the managed result is captured by the
        // transaction body below.
        RealmQuery<TiKuDaTiJiLuModel> query = realm.where(TiKuDaTiJiLuModel.class);
        query.equalTo("id", tiKuDaTiJiLuModel.getId());
        final TiKuDaTiJiLuModel jilu = query.findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // An existing record gets only its status and answer overwritten; its ids and
                // sources keep the values stored when it was created.
                if (jilu != null) {
                    jilu.setStatus(tiKuDaTiJiLuModel.getStatus());
                    jilu.setAnswer(tiKuDaTiJiLuModel.getAnswer());
                } else {
                    // createObject takes the incoming model's id as the primary key and then
                    // copies each field, so the caller's object itself is never stored.
                    TiKuDaTiJiLuModel jiLuModel = realm.createObject(TiKuDaTiJiLuModel.class, tiKuDaTiJiLuModel.getId());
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
                // The summary record is looked up by the composed makeupId within the same
                // transaction, so the question write and the summary write commit together.
                RealmQuery<TiKuDaTiJiLuModel> query1 = realm.where(TiKuDaTiJiLuModel.class);
                query1.equalTo("id", makeupId);
                TiKuDaTiJiLuModel haveJiLu = query1.findFirst();
                // The summary status only ever rises. For example, a stored 3 with cur_index 5
                // becomes 5, while cur_index 2 leaves it at 3.
                if (haveJiLu != null) {
                    //大于以前的状态才可以更改状态
                    if (haveJiLu.getStatus() < cur_index)
                        haveJiLu.setStatus(cur_index);
                } else {
                    // A new summary record starts at cur_index, has question_id "0" to mark it as
                    // a summary, and has an empty answer.
                    TiKuDaTiJiLuModel jiLuModel = realm.createObject(TiKuDaTiJiLuModel.class, makeupId);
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
                RealmQuery<TiKuDaTiJiLuModel> query = realm.where(TiKuDaTiJiLuModel.class);
                // contains is a substring match, so every record whose id includes this string is
                // deleted, including the summary record when its id matches too.
                query.contains("id", id);
                List<TiKuDaTiJiLuModel> haveJiLu = query.findAll();
                if (haveJiLu != null && haveJiLu.size() > 0) {
                    //删除对应的答题记录
                    for (int i = haveJiLu.size() - 1; i >= 0; i--) {
                        // Walking from the end keeps the indices still to be visited valid if the
                        // result list shrinks as rows are removed.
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
        // Returns "" both when no record matches and when the Realm is null; a stored null answer
        // is passed through as null.
        RealmQuery<TiKuDaTiJiLuModel> query = realm.where(TiKuDaTiJiLuModel.class);
        query.equalTo("id", id);
        TiKuDaTiJiLuModel first = query.findFirst();
        if (first == null)
            return "";
        String answer = first.getAnswer();
        return answer;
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
        RealmQuery<TiKuDaTiJiLuModel> query = realm.where(TiKuDaTiJiLuModel.class);
        query.equalTo("id", id);
        TiKuDaTiJiLuModel first = query.findFirst();
        // -1 means missing, which keeps it apart from a stored status of 0.
        if (first == null)
            return -1;
        return first.getStatus();
    }

    public TiKuDaTiJiLuModel findJiLuById(String id) {
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (realm == null)
            return null;
        RealmQuery<TiKuDaTiJiLuModel> query = realm.where(TiKuDaTiJiLuModel.class);
        query.equalTo("id", id);
        TiKuDaTiJiLuModel first = query.findFirst();
        // copyFromRealm returns an unmanaged copy, so callers can hold and modify it without a
        // transaction; null still means not found.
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
    public List<TiKuDaTiJiLuModel> findJiLuByIdNoQuestionsId(String id) {
        List<TiKuDaTiJiLuModel> result = new ArrayList<>();
        Realm realm = RealmDbControl.getInstance(context).getRealm();
        if (realm == null)
            return result;
        RealmQuery<TiKuDaTiJiLuModel> query = realm.where(TiKuDaTiJiLuModel.class);
        // Substring match, so the summary record is included when its id contains the same string;
        // all matches are returned as unmanaged copies.
        query.contains("id", id);
        RealmResults<TiKuDaTiJiLuModel> resultDBList = query.findAll();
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
        RealmQuery<TiKuDaTiJiLuModel> query = realm.where(TiKuDaTiJiLuModel.class);
        query.equalTo("id", id);
        TiKuDaTiJiLuModel first = query.findFirst();
        // Same lookup as findStatusById, but a missing record yields 0 instead of -1.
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
        RealmQuery<TiKuDaTiJiLuModel> query = realm.where(TiKuDaTiJiLuModel.class);
        query.contains("id", id);
        List<TiKuDaTiJiLuModel> first = query.findAll();
        int rightnum = 0;
        if (first != null && first.size() > 0) {
            for (int i = 0; i < first.size(); i++) {
                // Counts records with status 1, excluding summary records (question_id "0"). For
                // example, matches of summary (status 4), q1 (status 1) and q2 (status 0) give 1.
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
        RealmQuery<TiKuDaTiJiLuModel> query = realm.where(TiKuDaTiJiLuModel.class);
        query.contains("id", id);
        List<TiKuDaTiJiLuModel> first = query.findAll();
        int rightnum = 0;
        if (first != null && first.size() > 0) {
            for (int i = 0; i < first.size(); i++) {
                // Counts every matched record except summary records, whatever its status; the
                // example above gives 2.
                if (!first.get(i).getQuestion_id().equals("0")) {
                    rightnum++;
                }
            }
        }
        return rightnum;
    }
}
