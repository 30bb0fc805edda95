/*
 * Models a response whose data is a list of DataBean records, each mixing int, boolean and String
 * fields behind plain getters and setters. Nothing is computed or validated here: the object is
 * filled from outside and read back field by field. Numeric-looking values are split by type, so
 * some come back as int while others, such as rate, money, full and the time fields, come back as
 * text the caller must parse.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_YouHuiQuan2 {
    /**
     * Null until setData is called; an unset list and an empty list are different states for any
     * caller that iterates.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The int fields in this bean default to 0 when never set, so a 0 read back cannot be told
         * apart from a value that was never supplied.
         */
        private int select_btn_type;
        private String notice;
        private int control_btn_type;
        /**
         * Defaults to false when never set.
         */
        private boolean is_show_remark;
        private String title;
        private String tel;
        private String addtime;
        private int status;
        private int kind;
        private int type;
        /**
         * Kept as String, unlike the neighbouring int fields; a value such as "8.5" stays text and
         * must be parsed before use, and it may be null.
         */
        private String rate;
        private String start;
        private String start_time;
        private int cat;
        private String id;
        private int superpose;
        private String name;
        private int yhq_type;
        /**
         * money and full are both String, so comparing them as amounts needs parsing first, since
         * string order would put "100" before "20".
         */
        private String money;
        private String full;
        private String end_time;

        public int getSelect_btn_type() {
            return select_btn_type;
        }

        public void setSelect_btn_type(int select_btn_type) {
            this.select_btn_type = select_btn_type;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public int getControl_btn_type() {
            return control_btn_type;
        }

        public void setControl_btn_type(int control_btn_type) {
            this.control_btn_type = control_btn_type;
        }

        /**
         * The boolean getter adds the is prefix to a field that already starts with is_, so under
         * JavaBean naming the property is is_show_remark while the method is isIs_show_remark.
         */
        public boolean isIs_show_remark() {
            return is_show_remark;
        }

        public void setIs_show_remark(boolean is_show_remark) {
            this.is_show_remark = is_show_remark;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getKind() {
            return kind;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getCat() {
            return cat;
        }

        public void setCat(int cat) {
            this.cat = cat;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSuperpose() {
            return superpose;
        }

        public void setSuperpose(int superpose) {
            this.superpose = superpose;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getYhq_type() {
            return yhq_type;
        }

        public void setYhq_type(int yhq_type) {
            this.yhq_type = yhq_type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getFull() {
            return full;
        }

        public void setFull(String full) {
            this.full = full;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
