/*
 * Holds four string values, uni_jump, uni_appid, uni_path and uni_childpath, each behind a plain
 * getter and setter with no validation, so any value never set reads back as null.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

/**
 * Not Serializable, unlike Entity_TestPaperInfo, so Java serialization cannot write it as it
 * stands.
 */
public class Entity_UniApp {

    private String uni_jump;
    private String uni_appid;
    private String uni_path;
    private String uni_childpath;

    public String getUni_jump() {
        return uni_jump;
    }

    public void setUni_jump(String uni_jump) {
        this.uni_jump = uni_jump;
    }

    public String getUni_appid() {
        return uni_appid;
    }

    public void setUni_appid(String uni_appid) {
        this.uni_appid = uni_appid;
    }

    public String getUni_path() {
        return uni_path;
    }

    public void setUni_path(String uni_path) {
        this.uni_path = uni_path;
    }

    public String getUni_childpath() {
        return uni_childpath;
    }

    public void setUni_childpath(String uni_childpath) {
        this.uni_childpath = uni_childpath;
    }
}
