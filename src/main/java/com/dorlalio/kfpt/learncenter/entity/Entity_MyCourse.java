/*
 * Holds eight strings and two ints for one course entry, all returned as stored, with no
 * conversion or cross-checks.
 */
package com.dorlalio.kfpt.learncenter.entity;

import java.io.Serializable;

/**
 * api/LearnCenter/learnlist (and learnConfig userLearns): one course of mine
 */
public class Entity_MyCourse {
    private String id;
    /**
     * id and course_id are separate fields that nothing here links, so which one a caller passes
     * on matters.
     */
    private String course_id;
    private String name;
    private String thumb;
    private String stamp;
    private String banxing;
    /**
     * An int that reads 0 when unset; nothing here bounds it, so a display that assumes a range
     * has to clamp it.
     */
    private int rate;
    private int live_status;
    private String expire;
    /**
     * is_expired is a string, not a boolean, so testing it is a string comparison; expire beside
     * it is likewise unparsed text.
     */
    private String is_expired;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getBanxing() {
        return banxing;
    }

    public void setBanxing(String banxing) {
        this.banxing = banxing;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getIs_expired() {
        return is_expired;
    }

    public void setIs_expired(String is_expired) {
        this.is_expired = is_expired;
    }
}
