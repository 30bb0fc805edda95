/*
 * Serializable holder for an order's payment data, with nested SubjectBean and ModuleBean item
 * types. The outer fields have no accessors, so only reflection can read or write them. Each
 * nested class exposes an id and a title through a getter and setter pair.
 */
package com.dorlalio.kfpt.huokebao.bean;

import java.io.Serializable;
import java.util.List;

public class OrderPayBean implements Serializable {
    private int userid;
    private String order_sn;
    private String nickname;
    private int good_id;
    /**
     * Money-like values appear both as Strings (xprice, good_price, amount, balance) and as ints
     * (discount_amount, act_price, deposit_amount); nothing here converts between them.
     */
    private String xprice;
    private int discount_amount;
    private String child_id;
    private String good_thumb;
    private String good_name;
    private String good_price;
    private String seckill_price;
    private String coupon_id;
    private int id;
    private int discount_id;
    private int upgrade;
    private int use_coupon;
    private int user_point;
    private String point_amount;
    private int point;
    private String user_money;
    private int addtime;
    private int endtime;
    private int status;
    private int from;
    private int type;
    private int payment;
    private int is_inform;
    private String tel;
    private int live_type;
    private String avatar;
    private String qrcode;
    private String estimate;
    private int dis_order_id;
    private int act_price;
    private int deposit_status;
    private int deposit_amount;
    private int base_dis;
    private String income_recom;
    private String inform;
    private int is_income;
    private int consultant_id;
    private int agent_id;
    private String voucher;
    private int is_point;
    private int coupon_rate;
    private int coupon_type;
    private int showflag;
    private String amount;
    private int promotion_type;
    private String change_id;
    private int extend_type;
    private int promotion_id;
    private int couponlists;
    /**
     * The field defaults to 0 when never assigned, which is the no-gift case in the inline
     * comment.
     */
    private int gift_user;//会赠课ID    0为不赠课  !0为赠课
    private String balance;//账户余额
    private int entry;
    private List<SubjectBean> subject;
    private List<String> spec_name;
    /**
     * extend and bak are typed Object, so this class does not fix their shape and users must cast
     * them.
     */
    private Object extend;
    private Object bak;
    private List<ModuleBean> module;
    private int shop_id;//商务id
    private int deposit;
    private int dis_buytype;//购买类型(0设计风格/1服装)

    /**
     * Item in the subject list: an int id that is 0 until set, and a title that is null until set.
     */
    public static class SubjectBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same shape as SubjectBean but a separate type, held in the module list.
     */
    public static class ModuleBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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
