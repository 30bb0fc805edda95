/*
 * Serializable record of one comment: the writer's avatar and nickname, a creation time, and a
 * remark from the user and another from the teacher. Every field is a String and none is parsed
 * here.
 */
package com.dorlalio.kfpt.questionbank.entity;

import java.io.Serializable;
import java.util.List;

public class EntityQuesComment implements Serializable {

    private String avatar;
    private String nickname;
    /**
     * The creation time is kept as text exactly as it was set. No date parsing or formatting
     * happens in this class.
     */
    private String create_time;
    private String user_remark;
    private String teacher_remark;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public String getTeacher_remark() {
        return teacher_remark;
    }

    public void setTeacher_remark(String teacher_remark) {
        this.teacher_remark = teacher_remark;
    }
}
