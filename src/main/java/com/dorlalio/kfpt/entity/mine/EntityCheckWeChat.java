/*
 * Carries two account snapshots side by side. new_data holds a phone, a nickname and a wx_avatar,
 * while old holds the same plus a name and a separate avatar. is_type is an int read alongside
 * them. The class does not say which snapshot is filled for which is_type value, so readers must
 * null-check both before use.
 */
package com.dorlalio.kfpt.entity.mine;

public class EntityCheckWeChat {
    /**
     * Defaults to 0 if never set, and its codes are not defined in this class.
     */
    private int is_type;
    private NewDataBean new_data;
    /**
     * OldBean has two avatar fields, avatar and wx_avatar, so a display must choose which one to
     * use. Either may be null.
     */
    private OldBean old;

    public int getIs_type() {
        return is_type;
    }

    public void setIs_type(int is_type) {
        this.is_type = is_type;
    }

    public NewDataBean getNew_data() {
        return new_data;
    }

    public void setNew_data(NewDataBean new_data) {
        this.new_data = new_data;
    }

    public OldBean getOld() {
        return old;
    }

    public void setOld(OldBean old) {
        this.old = old;
    }

    /**
     * Has no name or avatar field, unlike OldBean, so code that handles both snapshots cannot
     * treat them as one type.
     */
    public static class NewDataBean {
        private String tel;
        private String nickname;
        private String wx_avatar;

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getWx_avatar() {
            return wx_avatar;
        }

        public void setWx_avatar(String wx_avatar) {
            this.wx_avatar = wx_avatar;
        }
    }

    public static class OldBean {
        private String tel;
        private String name;
        private String avatar;
        private String nickname;
        private String wx_avatar;

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getWx_avatar() {
            return wx_avatar;
        }

        public void setWx_avatar(String wx_avatar) {
            this.wx_avatar = wx_avatar;
        }
    }
}
