/*
 * Holds a list of DataBean entries, each carrying four String fields set and read through plain
 * accessors. The list reference given to setData is kept as is and returned by getData, so it may
 * be null or shared with the caller.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_TuiJianJiangShi {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String avatar;
        private String name;
        private String honor;
        /**
         * Stored as a String, not a boolean or number, so any check on it has to compare text.
         */
        private String follow;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHonor() {
            return honor;
        }

        public void setHonor(String honor) {
            this.honor = honor;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }
    }
}
