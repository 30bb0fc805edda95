/*
 * Realm record pairing a unique string id with a long progress value and an int type. It is
 * written and read by VideoBoFangJiLuControll.
 */
package com.dorlalio.kfpt.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VideoBoFangJiLuModel extends RealmObject {

    @PrimaryKey
    private String id;
    private long progress;

    /**
     * Rows created by VideoBoFangJiLuControll.addJiLu keep the default 0, and addJiLu2 sets it
     * explicitly.
     */
    private int type;

    public VideoBoFangJiLuModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
