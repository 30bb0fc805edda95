/*
 * Describes a single object under data rather than a list. It holds identifiers, good_name and
 * good_thumb, several string values such as xprice, amount and seckill_price, coupon, point and
 * deposit fields, and two lists of id and title pairs named subject and module. Nothing here
 * computes totals or checks that the parts agree. Any relation between amount, xprice,
 * seckill_price, deposit_amount and use_coupon is decided by the caller reading them.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_OrderInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * is_inform is a string flag stored next to the inform text. Nothing here ties them
         * together, so each must be read on its own.
         */
        private String is_inform;
        private String inform;
        private String order_sn;
        private String user_money;
        private String good_thumb;
        private String good_name;
        /**
         * xprice and amount are Strings, so any arithmetic on them needs parsing first. A null
         * here means unset rather than zero.
         */
        private String xprice;
        private String amount;
        private String use_coupon;
        /**
         * coupontitle is a list, while couponlists below is a single String. The two fields cannot
         * be read the same way even though their names are close.
         */
        private List<String> coupontitle;
        private String upgrade;
        /**
         * id, good_id and order_sn are independent fields; none is derived from another.
         */
        private String id;
        private String good_id;
        private String extend_type;
        /**
         * user_point and point are separate strings, and no comparison between them is done here.
         */
        private String user_point;
        private String point;
        private String type;
        private String couponlists;
        /**
         * deposit_status is the only int on DataBean, so it reads 0 until set. An absent key
         * cannot be told apart from an explicit 0, unlike the String fields, which stay null.
         */
        private int deposit_status;
        private String seckill_price;
        private String deposit_amount;
        /**
         * subject and module share the CateBean type, so both lists hold the same id and title
         * shape and one routine can handle either.
         */
        private List<CateBean> subject;
        private List<CateBean> module;

        public String getIs_inform() {
            return is_inform;
        }

        public void setIs_inform(String is_inform) {
            this.is_inform = is_inform;
        }

        public String getInform() {
            return inform;
        }

        public void setInform(String inform) {
            this.inform = inform;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getGood_thumb() {
            return good_thumb;
        }

        public void setGood_thumb(String good_thumb) {
            this.good_thumb = good_thumb;
        }

        public String getGood_name() {
            return good_name;
        }

        public void setGood_name(String good_name) {
            this.good_name = good_name;
        }

        public String getXprice() {
            return xprice;
        }

        public void setXprice(String xprice) {
            this.xprice = xprice;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUse_coupon() {
            return use_coupon;
        }

        public void setUse_coupon(String use_coupon) {
            this.use_coupon = use_coupon;
        }

        public List<String> getCoupontitle() {
            return coupontitle;
        }

        public void setCoupontitle(List<String> coupontitle) {
            this.coupontitle = coupontitle;
        }

        public String getUpgrade() {
            return upgrade;
        }

        public void setUpgrade(String upgrade) {
            this.upgrade = upgrade;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGood_id() {
            return good_id;
        }

        public void setGood_id(String good_id) {
            this.good_id = good_id;
        }

        public String getExtend_type() {
            return extend_type;
        }

        public void setExtend_type(String extend_type) {
            this.extend_type = extend_type;
        }

        public String getUser_point() {
            return user_point;
        }

        public void setUser_point(String user_point) {
            this.user_point = user_point;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCouponlists() {
            return couponlists;
        }

        public void setCouponlists(String couponlists) {
            this.couponlists = couponlists;
        }

        public int getDeposit_status() {
            return deposit_status;
        }

        public void setDeposit_status(int deposit_status) {
            this.deposit_status = deposit_status;
        }

        public String getSeckill_price() {
            return seckill_price;
        }

        public void setSeckill_price(String seckill_price) {
            this.seckill_price = seckill_price;
        }

        public String getDeposit_amount() {
            return deposit_amount;
        }

        public void setDeposit_amount(String deposit_amount) {
            this.deposit_amount = deposit_amount;
        }

        public List<CateBean> getSubject() {
            return subject;
        }

        public void setSubject(List<CateBean> subject) {
            this.subject = subject;
        }

        public List<CateBean> getModule() {
            return module;
        }

        public void setModule(List<CateBean> module) {
            this.module = module;
        }

        /**
         * A small id and title pair reused for both subject and module entries. It has no link
         * back to its list, so which list an entry came from is known only by where it was read.
         */
        public static class CateBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
