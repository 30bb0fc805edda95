/*
 * Flat data holder for one live-course list item: ids, name, thumb, stamp and begin time as
 * Strings, plus int live_status and appoint whose codes are listed beside the fields. The class
 * only stores values; deciding what to show for a given status or stamp is left to callers.
 */
package com.dorlalio.kfpt.onlineschool.gsonentity;

/**
 * 直播课列表项（Course 的全部直播接口）
 */
public class EntityLiveCourse {
    private String id;
    private String course_id;
    private String name;
    private String thumb;
    private String stamp;  // live, video, offline, column or bigcolumn
    /**
     * begin_time is a String, so ordering items by start time or comparing with the clock needs
     * parsing by the caller.
     */
    private String begin_time;
    private int live_status;  // 1 not started, 2 live, 4 live for testers only, other ended
    /**
     * An unset appoint reads 0, which matches neither listed code, while an unset live_status of 0
     * falls under the ended case.
     */
    private int appoint;  // 1 can book, 2 booked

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

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public int getAppoint() {
        return appoint;
    }

    public void setAppoint(int appoint) {
        this.appoint = appoint;
    }
}
