/*
 * Realm-persisted record model keyed by the primary key kid, holding major and category ids, a
 * question id, integer fields for sources, status and que_num, path and bak strings, and a list of
 * further records of the same type. Instances are filled through the plain getters and setters.
 */
package com.dorlalio.kfpt.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * desc   : 上机模拟数据模型
 */
public class SkillQuestionDaTiJiLuModel extends RealmObject {
    private String major_id;    //专业的id
    private String first_cate_id;
    private String second_cate_id;
    /**
     * The list's element type is this same class, so one record can nest child records built from
     * the same fields.
     */
    private RealmList<SkillQuestionDaTiJiLuModel> question;    //试题列表
    private String question_id; //问题id
    private int sources;    //类型
    private int status;
    private String path;
    private String bak;
    private int que_num;
    /**
     * Realm enforces uniqueness on kid; it is the only key declared for lookups on this type.
     */
    @PrimaryKey
    private String kid;

    public SkillQuestionDaTiJiLuModel() {
        // A newly constructed instance starts with an empty list, so callers can add to
        // getQuestion() without a null check until setQuestion replaces it, possibly with null.
        question = new RealmList<SkillQuestionDaTiJiLuModel>();
    }

    public String getMajor_id() {
        return major_id;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public String getFirst_cate_id() {
        return first_cate_id;
    }

    public void setFirst_cate_id(String first_cate_id) {
        this.first_cate_id = first_cate_id;
    }

    public String getSecond_cate_id() {
        return second_cate_id;
    }

    public void setSecond_cate_id(String second_cate_id) {
        this.second_cate_id = second_cate_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public int getSources() {
        return sources;
    }

    public void setSources(int sources) {
        this.sources = sources;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBak() {
        return bak;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public RealmList<SkillQuestionDaTiJiLuModel> getQuestion() {
        return question;
    }

    public void setQuestion(RealmList<SkillQuestionDaTiJiLuModel> question) {
        this.question = question;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public int getQue_num() {
        return que_num;
    }

    public void setQue_num(int que_num) {
        this.que_num = que_num;
    }
}
