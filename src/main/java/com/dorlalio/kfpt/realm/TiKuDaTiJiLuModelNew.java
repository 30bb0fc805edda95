/*
 * Realm-persisted record used by TiKuDaTiJiLuNewControll in two forms under one primary key. A
 * question row holds one answered question's answer and status. A section-progress row has
 * question_id "0", an empty answer, and status holding the furthest question index reached in that
 * section.
 */
package com.dorlalio.kfpt.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TiKuDaTiJiLuModelNew extends RealmObject {

    @PrimaryKey
    private String id;// kemu_id + sources + chapter_id + sections_id + question_id

    private String kemu_id;
    private String chapter_id;
    private String sections_id;
    private String question_id;
    private String answer;
    /**
     * The controller copies sources into the id as text, so rows that differ only in sources get
     * different keys.
     */
    private int sources;
    /**
     * On question rows the value is copied from the caller, and findRightNumById counts a row as
     * right only when it is 1. On progress rows it is the largest cur_index passed to addJiLu for
     * that section.
     */
    private int status;


    public TiKuDaTiJiLuModelNew() {
    }

    public String getKemu_id() {
        return kemu_id;
    }

    public void setKemu_id(String kemu_id) {
        this.kemu_id = kemu_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getSections_id() {
        return sections_id;
    }

    public void setSections_id(String sections_id) {
        this.sections_id = sections_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSources() {
        return sources;
    }

    public void setSources(int sources) {
        this.sources = sources;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
