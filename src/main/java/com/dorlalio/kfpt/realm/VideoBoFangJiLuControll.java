/*
 * Keeps a long progress value per string id in Realm, through a lazily created shared instance
 * that keeps the first Context it was given. Both add methods update the row when the id exists
 * and otherwise create it. addJiLu2 also stores an int type. Both lookups return 0 when the Realm
 * is unavailable or no row matches.
 */
package com.dorlalio.kfpt.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmQuery;

public class VideoBoFangJiLuControll {

    /**
     * The first Context passed to getInstance is kept for all later calls.
     */
    public static VideoBoFangJiLuControll dowlandControll;
    public Context context;

    public static VideoBoFangJiLuControll getInstance(Context mContext) {
        if (dowlandControll == null) {
            dowlandControll = new VideoBoFangJiLuControll(mContext);
        }
        return dowlandControll;
    }

    public VideoBoFangJiLuControll(Context mContext) {
        context = mContext;
    }


    /**
     * Leaves an existing row's type unchanged, and a row it creates keeps the int default 0.
     */
    public void addJiLu(final String id, final long progress) {
        RealmDbControl realmDbControl = RealmDbControl.getInstance(context);
        Realm realmDB = realmDbControl.getRealm();
        if (realmDB == null) {
            return;
        }
        RealmQuery<VideoBoFangJiLuModel> query = realmDB.where(VideoBoFangJiLuModel.class);
        query.equalTo("id", id);
        // Looked up outside the transaction and changed inside it, since Realm allows writes to a
        // managed object only within a transaction.
        final VideoBoFangJiLuModel jilu = query.findFirst();
        realmDB.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (jilu != null) {
                    jilu.setProgress(progress);
                } else {
                    VideoBoFangJiLuModel dowlandModel = realm.createObject(VideoBoFangJiLuModel.class, id);
                    dowlandModel.setProgress(progress);
                }
            }
        });


    }

    /**
     * Same upsert as addJiLu, but it also overwrites type on existing rows.
     */
    public void addJiLu2(final String id, final long progress, final int type) {
        RealmDbControl realmDbControl = RealmDbControl.getInstance(context);
        Realm realmDB = realmDbControl.getRealm();
        if (realmDB == null) {
            return;
        }
        RealmQuery<VideoBoFangJiLuModel> query = realmDB.where(VideoBoFangJiLuModel.class);
        query.equalTo("id", id);
        final VideoBoFangJiLuModel jilu = query.findFirst();
        realmDB.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (jilu != null) {
                    jilu.setProgress(progress);
                    jilu.setType(type);
                } else {
                    VideoBoFangJiLuModel dowlandModel = realm.createObject(VideoBoFangJiLuModel.class, id);
                    dowlandModel.setProgress(progress);
                    dowlandModel.setType(type);
                }
            }
        });


    }

    /**
     * Ignores type, so it returns the stored progress for the id whatever type it carries.
     */
    public long findProgressById(String id) {
        RealmDbControl realmDbControl = RealmDbControl.getInstance(context);
        Realm realmDB = realmDbControl.getRealm();
        if (realmDB == null) {
            return 0;
        }
        RealmQuery<VideoBoFangJiLuModel> query = realmDB.where(VideoBoFangJiLuModel.class);
        query.equalTo("id", id);
        VideoBoFangJiLuModel dowlandModel = query.findFirst();

        if (dowlandModel == null) {
            return 0;
        }

        return dowlandModel.getProgress();
    }

    /**
     * Because id is the primary key, at most one row can match. If that row's type differs from
     * the one given, the result is 0 as if no record existed, so a row written only by addJiLu
     * matches only type 0.
     */
    public long findProgressById(String id,int type) {
        RealmDbControl realmDbControl = RealmDbControl.getInstance(context);
        Realm realmDB = realmDbControl.getRealm();
        if (realmDB == null) {
            return 0;
        }
        RealmQuery<VideoBoFangJiLuModel> query = realmDB.where(VideoBoFangJiLuModel.class);
        query.equalTo("id", id);
        query.equalTo("type", type);
        VideoBoFangJiLuModel dowlandModel = query.findFirst();

        if (dowlandModel == null) {
            return 0;
        }

        return dowlandModel.getProgress();
    }

}
