package com.dorlalio.kfpt.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 下载的课程状态
 */
@Entity
public class Entity_Dowland {

    @Id(autoincrement = true)
    private Long id;

    private String course_id; //课程id
    private String imgurl;
    private String course_name;
    private String course_dowland_url;
    private String course_shichang;
    private String course_daxiao;
    private String course_youxianji;
    private String course_state;

    private String local_file_name;
    private String course_type;
    private String course_end_time;

    private String column_id;//栏目的id
    private String column_name;//栏目的name
    private String column_daxiao;//栏目的大小
    private String bigcolumn_id;//大栏目的id
    private String bigcolumn_name;//大栏目的名称
    private String bigcolumn_daxiao;//大栏目的大小


    @Generated(hash = 283039261)
    public Entity_Dowland(Long id, String course_id, String imgurl,
            String course_name, String course_dowland_url, String course_shichang,
            String course_daxiao, String course_youxianji, String course_state,
            String local_file_name, String course_type, String course_end_time,
            String column_id, String column_name, String column_daxiao,
            String bigcolumn_id, String bigcolumn_name, String bigcolumn_daxiao) {
        this.id = id;
        this.course_id = course_id;
        this.imgurl = imgurl;
        this.course_name = course_name;
        this.course_dowland_url = course_dowland_url;
        this.course_shichang = course_shichang;
        this.course_daxiao = course_daxiao;
        this.course_youxianji = course_youxianji;
        this.course_state = course_state;
        this.local_file_name = local_file_name;
        this.course_type = course_type;
        this.course_end_time = course_end_time;
        this.column_id = column_id;
        this.column_name = column_name;
        this.column_daxiao = column_daxiao;
        this.bigcolumn_id = bigcolumn_id;
        this.bigcolumn_name = bigcolumn_name;
        this.bigcolumn_daxiao = bigcolumn_daxiao;
    }

    @Generated(hash = 1322206075)
    public Entity_Dowland() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCourse_id() {
        return this.course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getImgurl() {
        return this.imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getCourse_name() {
        return this.course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_dowland_url() {
        return this.course_dowland_url;
    }

    public void setCourse_dowland_url(String course_dowland_url) {
        this.course_dowland_url = course_dowland_url;
    }

    public String getCourse_shichang() {
        return this.course_shichang;
    }

    public void setCourse_shichang(String course_shichang) {
        this.course_shichang = course_shichang;
    }

    public String getCourse_daxiao() {
        return this.course_daxiao;
    }

    public void setCourse_daxiao(String course_daxiao) {
        this.course_daxiao = course_daxiao;
    }

    public String getColumn_id() {
        return this.column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getColumn_name() {
        return this.column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getColumn_daxiao() {
        return this.column_daxiao;
    }

    public void setColumn_daxiao(String column_daxiao) {
        this.column_daxiao = column_daxiao;
    }

    public String getBigcolumn_id() {
        return this.bigcolumn_id;
    }

    public void setBigcolumn_id(String bigcolumn_id) {
        this.bigcolumn_id = bigcolumn_id;
    }

    public String getBigcolumn_name() {
        return this.bigcolumn_name;
    }

    public void setBigcolumn_name(String bigcolumn_name) {
        this.bigcolumn_name = bigcolumn_name;
    }

    public String getBigcolumn_daxiao() {
        return this.bigcolumn_daxiao;
    }

    public void setBigcolumn_daxiao(String bigcolumn_daxiao) {
        this.bigcolumn_daxiao = bigcolumn_daxiao;
    }

    public String getCourse_youxianji() {
        return this.course_youxianji;
    }

    public void setCourse_youxianji(String course_youxianji) {
        this.course_youxianji = course_youxianji;
    }

    public String getCourse_state() {
        return this.course_state;
    }

    public void setCourse_state(String course_state) {
        this.course_state = course_state;
    }

    public String getLocal_file_name() {
        return this.local_file_name;
    }

    public void setLocal_file_name(String local_file_name) {
        this.local_file_name = local_file_name;
    }

    public String getCourse_type() {
        return this.course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getCourse_end_time() {
        return this.course_end_time;
    }

    public void setCourse_end_time(String course_end_time) {
        this.course_end_time = course_end_time;
    }


}
