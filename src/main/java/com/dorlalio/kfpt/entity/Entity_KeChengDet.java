/*
 * Holds one DataBean of detail fields, all of them text except appoint, which is an int. Because
 * appoint is primitive, it reads 0 whenever it was never set, while every String field reads null
 * in that case, so callers test the two kinds differently. There is no behaviour beyond storing
 * and returning values.
 */
package com.dorlalio.kfpt.entity;

public class Entity_KeChengDet {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * price, xprice and price_type are independent text fields; no accessor derives one from
         * another, so any price shown or computed from them is the caller's work.
         */
        private String price;
        private String thumb;
        private String type;
        /**
         * begin_time and countdown are text too, so any date or duration arithmetic needs parsing
         * first, and a null value must be checked before parsing.
         */
        private String begin_time;
        private String live_status;
        private String hours;
        private String name;
        private String selling_note;
        private String notice;
        /**
         * description, notice, selling_note and price_notice are independent strings, and none is
         * trimmed, truncated or formatted here.
         */
        private String description;
        private String price_type;
        /**
         * is_pay, is_stop, is_vip and user_vip are text flags; use equals for checks, for example
         * "1".equals(getIs_pay()), which gives false on null, whereas getIs_pay().equals("1")
         * would throw NullPointerException.
         */
        private String is_pay;
        private String is_stop;
        private String is_vip;
        private String user_vip;
        /**
         * appoint is the only primitive here, so an unset value and an explicit 0 both read as 0
         * and cannot be told apart.
         */
        private int appoint;
        /**
         * trysee, category and period hold plain text with no checks on their content.
         */
        private String trysee;
        private String category;
        private String price_notice;
        private String countdown;
        private String xprice;
        private String period;
        private String tname;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getLive_status() {
            return live_status;
        }

        public void setLive_status(String live_status) {
            this.live_status = live_status;
        }

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSelling_note() {
            return selling_note;
        }

        public void setSelling_note(String selling_note) {
            this.selling_note = selling_note;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPrice_type() {
            return price_type;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public String getIs_stop() {
            return is_stop;
        }

        public void setIs_stop(String is_stop) {
            this.is_stop = is_stop;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getUser_vip() {
            return user_vip;
        }

        public void setUser_vip(String user_vip) {
            this.user_vip = user_vip;
        }

        public int getAppoint() {
            return appoint;
        }

        public void setAppoint(int appoint) {
            this.appoint = appoint;
        }

        public String getTrysee() {
            return trysee;
        }

        public void setTrysee(String trysee) {
            this.trysee = trysee;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getPrice_notice() {
            return price_notice;
        }

        public void setPrice_notice(String price_notice) {
            this.price_notice = price_notice;
        }

        public String getCountdown() {
            return countdown;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public String getXprice() {
            return xprice;
        }

        public void setXprice(String xprice) {
            this.xprice = xprice;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }
    }
}
