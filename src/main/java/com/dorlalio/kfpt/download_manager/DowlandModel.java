/*
 * A Serializable data holder for one downloadable course. It holds the course, column and
 * big-column ids and names, the download URL, local path and file name, state, type, dates, watch
 * time and size. Plain getters and setters store values exactly as given, without validation. Most
 * fields are Strings, but id is a boxed Long, course_guankan_hours an int and course_daxiao a
 * long. Download_Utils.getKid reads course_type and up to three of the ids to build a key for the
 * course.
 */
package com.dorlalio.kfpt.download_manager;

import java.io.Serializable;

public class DowlandModel  implements Serializable {

    /**
     * 主键
     */
    private Long id;
    /**
     * 课程id
     */
    private String course_id;
    /**
     * 图片地址
     */
    private String imgurl;
    /**
     * 课程名称
     */
    private String course_name;
    /**
     * 课程地址
     */
    private String course_dowland_url;
    /**
     * 课程时长
     */
    private String course_shichang;
    /**
     * 课程优先级
     */
    private String course_youxianji;
    /**
     * 课程所属小类id
     */
    private String column_id;
    /**
     * 课程所属小类名称
     */
    private String column_name;
    /**
     * 小类大小
     */
    private String column_daxiao;
    /**
     * 课程所属大类id
     */
    private String bigcolumn_id;
    /**
     * 课程所属大类名称
     */
    private String bigcolumn_name;
    /**
     * 大类大小
     */
    private String bigcolumn_daxiao;
    /**
     * 课程状态
     */
    private String course_state;
    /**
     * 本地文件名 含路径
     */
    private String local_file_name;
    /**
     * 课程类型
     */
    private String course_type;
    /**
     * 课程结束时间
     */
    private String course_end_time;
    /**
     * 本地 sd 卡储存路径
     */
    private String file_path;
    /**
     * 实际观看时间
     */
    private int course_guankan_hours;
    /**
     * 购买时间
     */
    private String course_goumai_date;
    /**
     * 开始下载时间
     */
    private String start_dowland_date;
    /**
     * 课程大小
     */
    private long course_daxiao;

    /**
     * Returns null until set, because the field is a boxed Long rather than a primitive.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Forms the last part of the key that getKid builds for types 1, 2 and 3.
     */
    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_dowland_url() {
        return course_dowland_url;
    }

    public void setCourse_dowland_url(String course_dowland_url) {
        this.course_dowland_url = course_dowland_url;
    }

    public String getCourse_shichang() {
        return course_shichang;
    }

    public void setCourse_shichang(String course_shichang) {
        this.course_shichang = course_shichang;
    }

    public String getCourse_youxianji() {
        return course_youxianji;
    }

    public void setCourse_youxianji(String course_youxianji) {
        this.course_youxianji = course_youxianji;
    }

    /**
     * Appears in getKid's key only when course_type is 2 or 3.
     */
    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    /**
     * A String, unlike course_daxiao, so it must be parsed before any arithmetic with the long
     * size.
     */
    public String getColumn_daxiao() {
        return column_daxiao;
    }

    public void setColumn_daxiao(String column_daxiao) {
        this.column_daxiao = column_daxiao;
    }

    /**
     * Appears in getKid's key only when course_type is 3.
     */
    public String getBigcolumn_id() {
        return bigcolumn_id;
    }

    public void setBigcolumn_id(String bigcolumn_id) {
        this.bigcolumn_id = bigcolumn_id;
    }

    public String getBigcolumn_name() {
        return bigcolumn_name;
    }

    public void setBigcolumn_name(String bigcolumn_name) {
        this.bigcolumn_name = bigcolumn_name;
    }

    public String getBigcolumn_daxiao() {
        return bigcolumn_daxiao;
    }

    public void setBigcolumn_daxiao(String bigcolumn_daxiao) {
        this.bigcolumn_daxiao = bigcolumn_daxiao;
    }

    public String getCourse_state() {
        return course_state;
    }

    public void setCourse_state(String course_state) {
        this.course_state = course_state;
    }

    public String getLocal_file_name() {
        return local_file_name;
    }

    public void setLocal_file_name(String local_file_name) {
        this.local_file_name = local_file_name;
    }

    /**
     * getKid calls equals on this value, so it must be set before a key is built. "1", "2" and "3"
     * choose how many ids the key contains.
     */
    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getCourse_end_time() {
        return course_end_time;
    }

    public void setCourse_end_time(String course_end_time) {
        this.course_end_time = course_end_time;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    /**
     * Returns 0 until set, since the field is a primitive int.
     */
    public int getCourse_guankan_hours() {
        return course_guankan_hours;
    }

    public void setCourse_guankan_hours(int course_guankan_hours) {
        this.course_guankan_hours = course_guankan_hours;
    }

    public String getCourse_goumai_date() {
        return course_goumai_date;
    }

    public void setCourse_goumai_date(String course_goumai_date) {
        this.course_goumai_date = course_goumai_date;
    }

    /**
     * Stored as free text, so no date format is enforced here.
     */
    public String getStart_dowland_date() {
        return start_dowland_date;
    }

    public void setStart_dowland_date(String start_dowland_date) {
        this.start_dowland_date = start_dowland_date;
    }

    /**
     * Returns 0 until set. This is the only numeric size, while column_daxiao and bigcolumn_daxiao
     * are Strings.
     */
    public long getCourse_daxiao() {
        return course_daxiao;
    }

    public void setCourse_daxiao(long course_daxiao) {
        this.course_daxiao = course_daxiao;
    }
}
