/*
 * Holds one reply as a status code, a message and a nested DataBean of paper details, each value
 * kept in a private field behind a getter and setter pair with no checks or conversion. Both
 * classes implement Serializable, so a whole instance, nested bean included, can be written with
 * Java serialization, and every DataBean field is a String or an int. Nothing is computed here:
 * callers set values and read them back unchanged. A string field that was never set reads as
 * null, and an int field as 0.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or renaming a field changes it, and copies serialized before the change can no longer be read
 * back.
 */
public class Entity_TestPaperInfo implements Serializable {

    /**
     * Kept as text rather than a number, so callers compare it as a string; it stays null until
     * set.
     */
    private String errcode;
    private String msg;
    /**
     * Null until setData is called, so callers reading getData() must allow for there being no
     * nested bean.
     */
    private DataBean data;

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

    /**
     * Returns the stored reference itself, so changes made through the returned bean are seen by
     * this object too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it holds no hidden reference to an outer instance and can be created
     * and serialized on its own; the same rule about the undeclared serialVersionUID applies here.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String subject;
        private String limited_time;
        /**
         * Score, price and count values are held as strings, so any arithmetic needs the caller to
         * parse them, and a null or non-numeric value has to be handled at that point.
         */
        private String score;
        private String passed_score;
        private String is_type;
        private String type;
        private String price;
        private String item_count;
        private String use_time;
        private String describe;
        private String end_time;
        /**
         * Flag-like fields such as this one are strings, while is_exam, is_code, is_award and
         * is_join below are ints, so callers compare the two groups differently.
         */
        private String is_analysis;
        private String status;
        private String shop_id;
        private String fabu_time;
        private String yati_id;
        private String share_name;
        private String share_describe;
        private String share_img;
        private String price_status;
        private String is_share;
        private String is_buy;
        private String is_answer;
        private String is_status;
        /**
         * resultId, webPageUrl and initialId use camelCase unlike the underscored fields; Java
         * serialization matches fields by exact name, so any rename, even a change of case, breaks
         * reading of copies serialized earlier.
         */
        private String resultId;
        private String pj_status;
        private String is_zhuli;
        private String model_describe;
        private String url;
        private String link;
        private String webPageUrl;

        private String initialId;

        /**
         * The explicit 0 equals the int default, so an instance built with the implicit
         * no-argument constructor starts with is_exam at 0, like the other int fields.
         */
        private int is_exam = 0;

        private String yati_price;

        private String subject_name;
        /**
         * These int fields default to 0 and cannot be null, so a stored 0 cannot be told apart
         * from a value that was never set.
         */
        private int is_code;
        private int is_award;
        private int is_join;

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

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getLimited_time() {
            return limited_time;
        }

        public void setLimited_time(String limited_time) {
            this.limited_time = limited_time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getPassed_score() {
            return passed_score;
        }

        public void setPassed_score(String passed_score) {
            this.passed_score = passed_score;
        }

        public String getIs_type() {
            return is_type;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getItem_count() {
            return item_count;
        }

        public void setItem_count(String item_count) {
            this.item_count = item_count;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getIs_analysis() {
            return is_analysis;
        }

        public void setIs_analysis(String is_analysis) {
            this.is_analysis = is_analysis;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getFabu_time() {
            return fabu_time;
        }

        public void setFabu_time(String fabu_time) {
            this.fabu_time = fabu_time;
        }

        public String getYati_id() {
            return yati_id;
        }

        public void setYati_id(String yati_id) {
            this.yati_id = yati_id;
        }

        public String getShare_name() {
            return share_name;
        }

        public void setShare_name(String share_name) {
            this.share_name = share_name;
        }

        public String getShare_describe() {
            return share_describe;
        }

        public void setShare_describe(String share_describe) {
            this.share_describe = share_describe;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getPrice_status() {
            return price_status;
        }

        public void setPrice_status(String price_status) {
            this.price_status = price_status;
        }

        public String getIs_share() {
            return is_share;
        }

        public void setIs_share(String is_share) {
            this.is_share = is_share;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(String is_buy) {
            this.is_buy = is_buy;
        }

        public String getIs_answer() {
            return is_answer;
        }

        public void setIs_answer(String is_answer) {
            this.is_answer = is_answer;
        }

        public String getIs_status() {
            return is_status;
        }

        public void setIs_status(String is_status) {
            this.is_status = is_status;
        }

        public String getResultId() {
            return resultId;
        }

        public void setResultId(String resultId) {
            this.resultId = resultId;
        }

        public String getPj_status() {
            return pj_status;
        }

        public void setPj_status(String pj_status) {
            this.pj_status = pj_status;
        }

        public String getIs_zhuli() {
            return is_zhuli;
        }

        public void setIs_zhuli(String is_zhuli) {
            this.is_zhuli = is_zhuli;
        }

        public String getModel_describe() {
            return model_describe;
        }

        public void setModel_describe(String model_describe) {
            this.model_describe = model_describe;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getWebPageUrl() {
            return webPageUrl;
        }

        public void setWebPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
        }

        public String getInitialId() {
            return initialId;
        }

        public void setInitialId(String initialId) {
            this.initialId = initialId;
        }

        /**
         * Returns the primitive directly, so unlike the string getters it never yields null.
         */
        public int getIs_exam() {
            return is_exam;
        }

        public void setIs_exam(int is_exam) {
            this.is_exam = is_exam;
        }

        /**
         * A second price held as text, separate from price, with the same rule that the caller
         * parses it.
         */
        public String getYati_price() {
            return yati_price;
        }

        public void setYati_price(String yati_price) {
            this.yati_price = yati_price;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public int getIs_code() {
            return is_code;
        }

        public void setIs_code(int is_code) {
            this.is_code = is_code;
        }

        public int getIs_award() {
            return is_award;
        }

        public void setIs_award(int is_award) {
            this.is_award = is_award;
        }

        public int getIs_join() {
            return is_join;
        }

        /**
         * Stores the value as given with no range check, as every setter in both classes does.
         */
        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }
    }
}
