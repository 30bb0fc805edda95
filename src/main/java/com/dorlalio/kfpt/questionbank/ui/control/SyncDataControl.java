/*
 * Deletes locally stored answer records in one subject/chapter/unit/type scope whose question ids
 * are no longer in a freshly fetched question list. syncDB builds a scope key with
 * DB_Utils.makeupId and gets the Realm from RealmDbControl, returning silently if there is none.
 * Inside one write transaction it loads the scoped records, subtracts the list's ids from theirs,
 * and deletes what remains.
 */
package com.dorlalio.kfpt.questionbank.ui.control;

import android.content.Context;
import android.util.Log;

import com.dorlalio.kfpt.questionbank.gsonentity.Entity_DaTiKa;
import com.dorlalio.kfpt.realm.RealmDbControl;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuModel;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.EmptyUtil;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SyncDataControl {

    public void syncDB(final Context context, final List<Entity_DaTiKa.DataBean.ListsBean> list, String subjectID, String chapterID, String unitID, String type) {
        final String ids_no_question = DB_Utils.makeupId(new String[]{subjectID, chapterID, unitID, type});
        Realm _realm = RealmDbControl.getInstance(context).getRealm();
        if (null == _realm) {
            return;
        }

        _realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                long startTime = System.currentTimeMillis();
                RealmQuery<TiKuDaTiJiLuModel> query = realm.where(TiKuDaTiJiLuModel.class);
                // contains is a substring match on the composite id, so it picks every record
                // whose id embeds the scope key; rows with question_id "0" are left alone.
                query.contains("id", ids_no_question).and().notEqualTo("question_id", "0");
                RealmResults<TiKuDaTiJiLuModel> results = query.findAll();
                if (results.size() > 0) {
                    List<String> allIds = new ArrayList<>();
                    for (int i = 0; i < results.size(); i++) {
                        allIds.add(results.get(i).getQuestion_id());
                    }

                    List<String> expectIds = new ArrayList<String>();
                    EmptyUtil mUtil = new EmptyUtil();
                    // When mUtil reports the list empty, expectIds stays empty, so every matched
                    // record is deleted below.
                    if (!mUtil.isEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            expectIds.add(list.get(i).getId());
                        }
                    }

                    // 删除本地有、但已不在当前题目列表中的答题记录
                    allIds.removeAll(expectIds);
                    if(allIds.size()>0){
                        String[] params = allIds.toArray(new String[allIds.size()]);
                        // Narrows the already-scoped results instead of querying the whole table;
                        // e.g. stored ids 5, 7, 9 against list ids 5, 9 leaves [7], so only that
                        // record is deleted.
                        RealmResults<TiKuDaTiJiLuModel> datas = results.where().in("question_id", params).findAll();
                        if (datas.size() > 0) {
                            datas.deleteAllFromRealm();
                        }
                    }
                }
                // Logs the transaction's elapsed milliseconds at error level under the tag
                // "haoshi".
                Log.e("haoshi", System.currentTimeMillis()-startTime+"ms");
            }
        });
    }
}
