/*
 * Realm row for either one question's answer record or a per-section summary record, told apart by
 * question_id "0", with the composite string id as primary key.
 */
package com.dorlalio.kfpt.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * desc   :   题库答题记录model
 */
public class TiKuDaTiJiLuModel extends RealmObject {
    private String kemu_id;     //科目id
    private String chapter_id;
    private String sections_id;
    private String question_id; //问题id
    private String answer;  //答案
    /**
     * For question records this is the caller's status, and the counters treat 1 as correct; for
     * summary records it holds the highest cur_index recorded.
     */
    private int status; //状态，1为答对
    private int sources;    //类型
    /**
     * The id is supplied whole by callers or composed by DB_Utils.makeupId, and substring queries
     * on it select groups of records.
     */
    @PrimaryKey
    private String id;  //组成id
    /**
     * Realm needs a public no-argument constructor to build instances.
     */
    public TiKuDaTiJiLuModel() {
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
