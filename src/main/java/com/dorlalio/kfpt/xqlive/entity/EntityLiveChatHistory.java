package com.dorlalio.kfpt.xqlive.entity;

public class EntityLiveChatHistory {

    private String lists;
    private String user_id;
    private String medal_title;
    private String per_send_st;
    private String vip;
    private String is_order;
    private String avatar;

    public String getLists() {
        return lists;
    }

    public void setLists(String lists) {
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

    public String getPer_send_st() {
        return per_send_st;
    }

    public void setPer_send_st(String per_send_st) {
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
