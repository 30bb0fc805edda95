/*
 * Holds a response-shaped wrapper: errcode and msg strings, one OwnBean and a list of ListBean
 * rows. Every class here is a plain holder with getters and setters and no logic, so any status
 * check on errcode happens wherever this object is read.
 */
package com.dorlalio.kfpt.xqlive.entity;

import java.util.List;

public class EntityLiveRoomShareBank {

    /**
     * errcode is a string, so compare it to a code with equals rather than ==.
     */
    private String errcode;
    private String msg;
    private EntityLiveRoomShareBank.OwnBean own;
    /**
     * data stays null until set, so check it before iterating.
     */
    private List<ListBean> data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public EntityLiveRoomShareBank.OwnBean getOwn() {
        return own;
    }

    public void setOwn(EntityLiveRoomShareBank.OwnBean own) {
        this.own = own;
    }

    public List<ListBean> getData() {
        return data;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    /**
     * One row: id, name, avatar and nickname as strings, and an int open_num that reads 0 until
     * set.
     */
    public static class ListBean {

        private String id;
        private String name;
        private int open_num;
        private String avatar;
        private String nickname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOpen_num() {
            return open_num;
        }

        public void setOpen_num(int open_num) {
            this.open_num = open_num;
        }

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
    }

    /**
     * Two strings, images and describe. images is a single string, not a list.
     */
    public static class OwnBean {

        private String images;
        private String describe;

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }
}
