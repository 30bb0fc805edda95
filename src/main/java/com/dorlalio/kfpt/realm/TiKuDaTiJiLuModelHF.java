/*
 * Realm-persisted answer record keyed by a unique string id, holding course, chapter, section and
 * question ids, the answer text and two int fields, sources and status. It has only a no-argument
 * constructor and getters and setters, and no logic of its own.
 */
package com.dorlalio.kfpt.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TiKuDaTiJiLuModelHF extends RealmObject {
    /**
     * Realm enforces uniqueness on this key, and creating a second object with an existing key
     * value throws.
     */
    @PrimaryKey
    private String id;

    private String kemu_id;//课程id
    private String chapter_id;
    private String sections_id;
    private String question_id;//题目Id
    private String answer;//答案
    /**
     * Neither sources nor status is interpreted here; their meaning comes from whatever code
     * writes them.
     */
    private int sources;
    private int status;


    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public TiKuDaTiJiLuModelHF() {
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
