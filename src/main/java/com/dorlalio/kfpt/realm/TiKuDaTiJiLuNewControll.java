/*
 * Stores and queries answer records and section progress in Realm through a lazily created shared
 * instance. Every method gets the Realm from RealmDbControl and returns a default (nothing
 * written, "", -1, 0, null or an empty list) when that Realm is null. addJiLu writes a question
 * row and updates its section's progress row in one transaction. Lookups by exact id read a single
 * row. Delete, list and count methods select every row whose id contains the given text, so a
 * shorter id covers a whole group of rows. The two counters skip progress rows by their
 * question_id "0".
 */
package com.dorlalio.kfpt.realm;

import android.content.Context;

import com.dorlalio.kfpt.tools.DB_Utils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class TiKuDaTiJiLuNewControll {
    /**
     * Only the first caller's Context is kept, and contexts passed on later getInstance calls are
     * ignored.
     */
    public static TiKuDaTiJiLuNewControll controll;
    public Context context;

    public static TiKuDaTiJiLuNewControll getInstance(Context mContext) {
        if (controll == null) {
            controll = new TiKuDaTiJiLuNewControll(mContext);
        }
        return controll;
    }

    public TiKuDaTiJiLuNewControll(Context mContext) {
        context = mContext;
    }


    /**
     * Upserts the question record and, in the same transaction, creates or raises the section's
     * progress row, so both writes succeed or fail together.
     */
    public void addJiLu(final TiKuDaTiJiLuModelNew tiKuDaTiJiLuModel, final int cur_index) {
        RealmDbControl realmDbControl = RealmDbControl.getInstance(context);
        Realm realmDB = realmDbControl.getRealm();
        if (realmDB == null) {
            return;
        }

        // The record is looked up before the transaction opens, but any change to the returned
        // managed object is made inside executeTransaction, because Realm rejects writes outside a
        // transaction.
        RealmQuery<TiKuDaTiJiLuModelNew> query = realmDB.where(TiKuDaTiJiLuModelNew.class);
        query.equalTo("id", tiKuDaTiJiLuModel.getId());
        final TiKuDaTiJiLuModelNew jilu = query.findFirst();

        realmDB.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // An existing row gets only its status and answer replaced, and its ids and
                // sources stay as first written.
                if (jilu != null) {
                    jilu.setStatus(tiKuDaTiJiLuModel.getStatus());
                    jilu.setAnswer(tiKuDaTiJiLuModel.getAnswer());

                } else {
                    // createObject takes the primary key up front. It is only reached when no row
                    // with this id was found, so the key constraint is not hit.
                    TiKuDaTiJiLuModelNew tkdtjlmn = realm.createObject(TiKuDaTiJiLuModelNew.class, tiKuDaTiJiLuModel.getId());
                    tkdtjlmn.setKemu_id(tiKuDaTiJiLuModel.getKemu_id());
                    tkdtjlmn.setChapter_id(tiKuDaTiJiLuModel.getChapter_id());
                    tkdtjlmn.setSections_id(tiKuDaTiJiLuModel.getSections_id());

                    tkdtjlmn.setQuestion_id(tiKuDaTiJiLuModel.getQuestion_id());
                    tkdtjlmn.setSources(tiKuDaTiJiLuModel.getSources());
                    tkdtjlmn.setStatus(tiKuDaTiJiLuModel.getStatus());
                    tkdtjlmn.setAnswer(tiKuDaTiJiLuModel.getAnswer());

                }

                //小节进度
                String id = DB_Utils.makeupId(
                        tiKuDaTiJiLuModel.getKemu_id(),
                        tiKuDaTiJiLuModel.getSources() + "",
                        tiKuDaTiJiLuModel.getChapter_id(),
                        tiKuDaTiJiLuModel.getSections_id(),
                        "0");
                // The progress row is queried through the transaction's own realm so that its read
                // and update happen in the same write.
                RealmQuery<TiKuDaTiJiLuModelNew> query2 = realm.where(TiKuDaTiJiLuModelNew.class);
                query2.equalTo("id", id);
                TiKuDaTiJiLuModelNew hf_smallNameModel = query2.findFirst();

                if (hf_smallNameModel != null) {
                    // Progress only moves forward. With a stored 5, cur_index 3 leaves 5 and
                    // cur_index 7 stores 7.
                    if (hf_smallNameModel.getStatus() < cur_index) {
                        hf_smallNameModel.setStatus(cur_index);
                    }

                } else {
                    TiKuDaTiJiLuModelNew tkdt_smallNameModel = realm.createObject(TiKuDaTiJiLuModelNew.class, id);
                    tkdt_smallNameModel.setKemu_id(tiKuDaTiJiLuModel.getKemu_id());
                    tkdt_smallNameModel.setChapter_id(tiKuDaTiJiLuModel.getChapter_id());
                    tkdt_smallNameModel.setSections_id(tiKuDaTiJiLuModel.getSections_id());

                    // The "0" question id marks this as a progress row, which both counters skip.
                    tkdt_smallNameModel.setQuestion_id("0");
                    tkdt_smallNameModel.setSources(tiKuDaTiJiLuModel.getSources());
                    tkdt_smallNameModel.setStatus(cur_index);
                    tkdt_smallNameModel.setAnswer("");

                }
            }
        });


    }


    /**
     * 删除
     */
    public void deleteJiLu(final String id) {
        RealmDbControl realmDbControl = RealmDbControl.getInstance(context);
        Realm realmDB = realmDbControl.getRealm();
        if (realmDB == null) {
            return;
        }

        // The contains match deletes every row whose id includes the given text anywhere, progress
        // rows included, all in a single transaction.
        realmDB.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmQuery<TiKuDaTiJiLuModelNew> query = realm.where(TiKuDaTiJiLuModelNew.class);
                query.contains("id", id);
                List<TiKuDaTiJiLuModelNew> jiluList = query.findAll();
                if (jiluList != null && jiluList.size() > 0) {
                    // Walking from the end keeps the indices not yet visited valid if the result
                    // list shrinks as rows are deleted.
                    for (int i = jiluList.size() - 1; i >= 0; i--) {
                        jiluList.get(i).deleteFromRealm();
                    }
                }

            }
        });
    }

    /**
     * 根据ID查找答案
     */
    public String findAnswerById(String id) {
        // Returns "" both when the Realm is unavailable and when no row has this exact id, so
        // callers cannot tell those cases from each other by the result.
        RealmDbControl realmDbControl = RealmDbControl.getInstance(context);
        Realm realmDB = realmDbControl.getRealm();
        if (realmDB == null) {
            return "";
        }
        RealmQuery<TiKuDaTiJiLuModelNew> query = realmDB.where(TiKuDaTiJiLuModelNew.class);
        query.equalTo("id", id);
        TiKuDaTiJiLuModelNew tkdtjlmn = query.findFirst();

        if (tkdtjlmn == null) {
            return "";
        }

        return tkdtjlmn.getAnswer();
    }

    /**
     * 根据ID查找做题状态
     */
    public int findStatusById(String id) {
        // A missing row gives -1, which keeps it apart from a stored status of 0.
        RealmDbControl realmDbControl = RealmDbControl.getInstance(context);
        Realm realmDB = realmDbControl.getRealm();
        if (realmDB == null) {
            return -1;
        }
        RealmQuery<TiKuDaTiJiLuModelNew> query = realmDB.where(TiKuDaTiJiLuModelNew.class);
        query.equalTo("id", id);
        TiKuDaTiJiLuModelNew tkdtjlmn = query.findFirst();

        if (tkdtjlmn == null) {
            return -1;
        }

        return tkdtjlmn.getStatus();
    }


    /**
     * 根据ID 获取 答题记录
     */
    public TiKuDaTiJiLuModelNew findJiLuById(String id) {
        // Returns a detached copy from copyFromRealm. Changing it does not write to the database,
        // and it stays readable without a live Realm.
        RealmDbControl realmDbControl = RealmDbControl.getInstance(context);
        Realm realmDB = realmDbControl.getRealm();
        if (realmDB == null) {
            return null;
        }
        TiKuDaTiJiLuModelNew tkdtjlmn;
        RealmQuery<TiKuDaTiJiLuModelNew> query = realmDB.where(TiKuDaTiJiLuModelNew.class);
        query.equalTo("id", id);
        tkdtjlmn = query.findFirst();

        if (tkdtjlmn != null) {
            tkdtjlmn = realmDB.copyFromRealm(tkdtjlmn);
        }

        return tkdtjlmn;
    }

    /**
     * 根据ID 获取 答题记录
     */
    public List<TiKuDaTiJiLuModelNew> findJiLuByIdNoQuestionsId(final String id) {
        // Matches by substring on id and returns detached copies of every hit, progress rows
        // included. The list is empty when nothing matches or the Realm is unavailable.
        List<TiKuDaTiJiLuModelNew> tiKuDaTiJiLuModelNews = new ArrayList<>();
        RealmDbControl realmDbControl = RealmDbControl.getInstance(context);
        Realm realmDB = realmDbControl.getRealm();
        if (realmDB == null) {
            return tiKuDaTiJiLuModelNews;
        }

        RealmQuery<TiKuDaTiJiLuModelNew> query = realmDB.where(TiKuDaTiJiLuModelNew.class);
        query.contains("id", id);
        RealmResults<TiKuDaTiJiLuModelNew> collectionList = query.findAll();

        if (collectionList != null && collectionList.size() > 0) {
            tiKuDaTiJiLuModelNews.addAll(realmDB.copyFromRealm(collectionList));
        }
        return tiKuDaTiJiLuModelNews;

    }

    /**
     * 根据ID查找进度
     */
    public int findJinDuById(String id) {
        // Same exact-id read as findStatusById, but a missing row gives 0, so an absent progress
        // row reads as index 0.
        RealmDbControl realmDbControl = RealmDbControl.getInstance(context);
        Realm realmDB = realmDbControl.getRealm();
        if (realmDB == null) {
            return 0;
        }
        RealmQuery<TiKuDaTiJiLuModelNew> query = realmDB.where(TiKuDaTiJiLuModelNew.class);
        query.equalTo("id", id);
        TiKuDaTiJiLuModelNew tkdtjlmn = query.findFirst();

        if (tkdtjlmn == null) {
            return 0;
        }

        return tkdtjlmn.getStatus();
    }


    /**
     * 输入ID，进行模糊查询
     */
    public int findRightNumById(String id) {
        // Counts matched rows with status 1, leaving out progress rows, whose status holds an
        // index that may also equal 1. With matched question rows of status 1, 0 and 1 plus a
        // progress row at 1, the result is 2.
        RealmDbControl realmDbControl = RealmDbControl.getInstance(context);
        Realm realmDB = realmDbControl.getRealm();
        if (realmDB == null) {
            return 0;
        }

        RealmQuery<TiKuDaTiJiLuModelNew> query = realmDB.where(TiKuDaTiJiLuModelNew.class);
        query.contains("id", id);
        RealmResults<TiKuDaTiJiLuModelNew> list = query.findAll();

        int rightNum = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getStatus() == 1 && !list.get(i).getQuestion_id().equals("0")) {
                    rightNum++;
                }
            }
        }

        return rightNum;
    }

    /**
     * 输入ID，进行模糊查询
     */
    public int findHaveDoneNumById(String id) {
        // Counts every matched row whose question_id is not "0", whatever its status. For the
        // example above the result is 3.
        RealmDbControl realmDbControl = RealmDbControl.getInstance(context);
        Realm realmDB = realmDbControl.getRealm();
        if (realmDB == null) {
            return 0;
        }

        RealmQuery<TiKuDaTiJiLuModelNew> query = realmDB.where(TiKuDaTiJiLuModelNew.class);
        query.contains("id", id);
        RealmResults<TiKuDaTiJiLuModelNew> list = query.findAll();

        int haveDoneNum = 0;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).getQuestion_id().equals("0")) {
                    haveDoneNum++;
                }
            }
        }

        return haveDoneNum;
    }

}
