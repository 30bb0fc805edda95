/*
 * Serializable mutable record of one order, with a getter and setter for each field and no other
 * logic. Values pass through unchanged: no setter validates, converts or derives anything, and no
 * field depends on another. Unset String fields read null and unset int fields read 0.
 */
package com.dorlalio.kfpt.huokebao.bean;

import java.io.Serializable;

public class TkOrderInfoBean implements Serializable {

    /**
     * Identifiers are mixed: id, user_id and order_id are Strings, while subject_id, shop_id,
     * admin_id and the other ids are ints, so comparing them across beans needs attention to type.
     */
    private String id;
    private String user_id;
    private int subject_id;
    /**
     * add_time and end_time are Strings while pay_time is an int, so the three time fields are not
     * in one format and cannot be compared directly.
     */
    private String add_time;
    private int from;
    private String user_tel;
    private String user_name;
    private int shop_id;
    private String end_time;
    /**
     * status, type and from are bare int codes; this class defines no constants for them, so
     * callers must know the values.
     */
    private int status;
    private String admin_name;
    /**
     * temp_group and temp_group_id are two separate ints; neither setter updates the other.
     */
    private int admin_id;
    private int temp_group;
    private int temp_group_id;
    /**
     * amount, xprice, yue and deduction are Strings kept exactly as given; no arithmetic or
     * rounding happens here.
     */
    private String amount;
    private String order_id;
    private int type;
    private String transaction_id;//交易id
    /**
     * The setter accepts any int, not just the two values the inline comment lists.
     */
    private int payment;//支付金额        0：积分支付        1：直接支付
    /**
     * subject_id2 is separate from subject_id; setting one leaves the other untouched.
     */
    private int subject_id2;//二级方案id
    private int consultant_id;//推荐人id
    private int dis_buytype;//购买类型       0设计风格/1服装
    /**
     * Only the int is stored; the value list in the inline comment is not checked, so other
     * numbers pass through.
     */
    private int is_type;//类型       1工具,2视频,3直播,4面授
    private int pay_time;//支付时间
    /**
     * old_user_id is an int whereas user_id is a String; old_consultant_id and consultant_id are
     * both ints.
     */
    private int old_user_id;//旧用户ID
    private int old_consultant_id;//旧用户推荐人ID
    /**
     * is_forever is an int rather than a boolean, so any value can be stored.
     */
    private int is_forever;
    /**
     * bak is a String here, unlike the Object-typed bak in OrderPayBean.
     */
    private String bak;
    /**
     * proxy_id and promotion are ints with no listed values in this class; they default to 0.
     */
    private int proxy_id;
    private String xprice;//实际价格
    /**
     * coupon_id reads 0 both when no coupon was set and when 0 was set explicitly; coupon_name is
     * held separately and is not derived from it.
     */
    private int coupon_id;//优惠券id
    private int promotion;
    private String yue;//用于扣除的账户余额
    private String coupon_name;//优惠券名称
    private String deduction;
    private String good_name;//课程名称


    /**
     * The good_name accessors come before the others; this order has no effect on behaviour.
     */
    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAdmin_name() {
        return admin_name;
    }

    public void setAdmin_name(String admin_name) {
        this.admin_name = admin_name;
    }

    public int getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public int getTemp_group() {
        return temp_group;
    }

    public void setTemp_group(int temp_group) {
        this.temp_group = temp_group;
    }

    public int getTemp_group_id() {
        return temp_group_id;
    }

    public void setTemp_group_id(int temp_group_id) {
        this.temp_group_id = temp_group_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getSubject_id2() {
        return subject_id2;
    }

    public void setSubject_id2(int subject_id2) {
        this.subject_id2 = subject_id2;
    }

    public int getConsultant_id() {
        return consultant_id;
    }

    public void setConsultant_id(int consultant_id) {
        this.consultant_id = consultant_id;
    }

    public int getDis_buytype() {
        return dis_buytype;
    }

    public void setDis_buytype(int dis_buytype) {
        this.dis_buytype = dis_buytype;
    }

    public int getPay_time() {
        return pay_time;
    }

    public void setPay_time(int pay_time) {
        this.pay_time = pay_time;
    }

    public int getIs_type() {
        return is_type;
    }

    public void setIs_type(int is_type) {
        this.is_type = is_type;
    }

    public int getOld_user_id() {
        return old_user_id;
    }

    public void setOld_user_id(int old_user_id) {
        this.old_user_id = old_user_id;
    }

    public int getOld_consultant_id() {
        return old_consultant_id;
    }

    public void setOld_consultant_id(int old_consultant_id) {
        this.old_consultant_id = old_consultant_id;
    }

    public int getIs_forever() {
        return is_forever;
    }

    public void setIs_forever(int is_forever) {
        this.is_forever = is_forever;
    }

    public String getBak() {
        return bak;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public int getProxy_id() {
        return proxy_id;
    }

    public void setProxy_id(int proxy_id) {
        this.proxy_id = proxy_id;
    }

    public String getXprice() {
        return xprice;
    }

    public void setXprice(String xprice) {
        this.xprice = xprice;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public int getPromotion() {
        return promotion;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }
}
