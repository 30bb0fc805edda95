/*
 * Data holder whose single data field wraps one DataBean, a flat record of twelve String fields
 * and two int fields. Each member is a private field reached only through a getter and setter pair
 * with no checks, so any value, null included, is stored and returned exactly as given.
 */
package com.dorlalio.kfpt.mine.ui.gsonentity;

public class EntityMedalDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested static, so it can be created without an EntityMedalDetail instance; every String
     * starts as null and every int as 0 until its setter runs.
     */
    public static class DataBean {
        private String code;
        /**
         * is_show and verify are ints, so an unset value reads 0 and cannot be told apart from an
         * explicit 0.
         */
        private int is_show;
        private int verify;
        private String name;
        private String icon;
        private String id;
        /**
         * grey_back and grey_icon sit beside back and icon as separate String fields; nothing here
         * keeps the two pairs in step.
         */
        private String grey_back;
        private String grey_icon;
        private String back;
        private String description;
        private String tk_subject;
        /**
         * title_count and days are Strings, so a caller wanting numbers must parse them, for
         * example Integer.parseInt("3"), and must handle null or non-numeric text itself.
         */
        private String title_count;
        private String days;
        private String reason;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getVerify() {
            return verify;
        }

        public void setVerify(int verify) {
            this.verify = verify;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGrey_back() {
            return grey_back;
        }

        public void setGrey_back(String grey_back) {
            this.grey_back = grey_back;
        }

        public String getGrey_icon() {
            return grey_icon;
        }

        public void setGrey_icon(String grey_icon) {
            this.grey_icon = grey_icon;
        }

        public String getBack() {
            return back;
        }

        public void setBack(String back) {
            this.back = back;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTk_subject() {
            return tk_subject;
        }

        public void setTk_subject(String tk_subject) {
            this.tk_subject = tk_subject;
        }

        public String getTitle_count() {
            return title_count;
        }

        public void setTitle_count(String title_count) {
            this.title_count = title_count;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
