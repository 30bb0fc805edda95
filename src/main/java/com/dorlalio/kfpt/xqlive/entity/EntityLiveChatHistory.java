/*
 * A plain data holder with getters and setters: a list of Entity_Chat_History records alongside
 * single values user_id, medal_title, vip, is_order, avatar and an int per_send_st. No field is
 * checked or converted, so each getter returns exactly what was last set, or null (0 for
 * per_send_st) before that.
 */
package com.dorlalio.kfpt.xqlive.entity;

import com.dorlalio.kfpt.entity.Entity_Chat_History;
import java.util.List;

public class EntityLiveChatHistory {

    /**
     * The list is stored by reference from the setter, so later changes to the caller's list show
     * up here too.
     */
    private List<Entity_Chat_History> lists;
    private String user_id;
    private String medal_title;
    private int per_send_st;
    private String vip;
    /**
     * is_order is a string, not a boolean, so callers compare its text.
     */
    private String is_order;
    private String avatar;

    public List<Entity_Chat_History> getLists() {
        return lists;
    }

    public void setLists(List<Entity_Chat_History> lists) {
        this.lists = lists;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMedal_title() {
        return medal_title;
    }

    public void setMedal_title(String medal_title) {
        this.medal_title = medal_title;
    }

    public int getPer_send_st() {
        return per_send_st;
    }

    public void setPer_send_st(int per_send_st) {
        this.per_send_st = per_send_st;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getIs_order() {
        return is_order;
    }

    public void setIs_order(String is_order) {
        this.is_order = is_order;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
