/*
 * Serializable mutable record of an order, with one getter and setter per field and no other
 * logic. It shares several fields with TkOrderInfoBean (xprice, coupon_id, yue, coupon_name,
 * deduction, good_name, bak) but also has its own, such as sn, kind, vip_id and release. Unset
 * Strings read null and unset ints read 0.
 */
package com.dorlalio.kfpt.huokebao.bean;

import java.io.Serializable;

public class XqOrderInfoBean implements Serializable {

    /**
     * id is a String while uid is an int, so the order id and the user id use different types.
     */
    private String id;
    private String sn;
    private int uid;
    private int kind;
    /**
     * group has a getter and setter like the other fields; nothing here treats it differently.
     */
    private int group;//未启用
    private int vip_id;//vipID
    private String amount;//金额
    private int type;//来源：H5/APP/PC
    /**
     * addtime and endtime are ints here, whereas the matching time fields in TkOrderInfoBean are
     * Strings, so moving values between the two beans needs conversion.
     */
    private int addtime;//添加时间
    private int endtime;//完成时间/支付时间
    /**
     * status accepts any int; the states listed in the inline comment are neither enforced nor
     * named by constants.
     */
    private int status;//订单状态：0未支付/已支付/4退款
    /**
     * admin_id and consultant_id are separate fields even though both inline comments call them
     * consultant IDs; setting one never changes the other.
     */
    private int admin_id;//顾问ID
    /**
     * from and type both describe the order's source in their inline comments but are independent
     * ints; no code here keeps them consistent.
     */
    private int from;//APP1/H52/微信支付3/境外支付4
    /**
     * payment has no comment here, unlike in TkOrderInfoBean, so no values are listed for it, and
     * it defaults to 0.
     */
    private int payment;
    private String release;//分账号
    private String transaction_id;//交易编号
    private int consultant_id;//顾问ID
    /**
     * dis_buytype and promotion are bare ints, 0 until set.
     */
    private int dis_buytype;
    private int promotion;
    private int shop_id;
    private int proxy_id;
    /**
     * xprice, amount and yue are Strings stored as given; nothing here parses, sums or rounds
     * them.
     */
    private String xprice;//实际价格
    /**
     * A coupon_id of 0 cannot be told apart from a coupon that was never set.
     */
    private int coupon_id;//优惠券id
    private String bak;
    private String yue;//用于扣除的账户余额
    private String coupon_name;//优惠券名称
    private String deduction;
    private String good_name;//商品名称


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getVip_id() {
        return vip_id;
    }

    public void setVip_id(int vip_id) {
        this.vip_id = vip_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public int getEndtime() {
        return endtime;
    }

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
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

    public int getPromotion() {
        return promotion;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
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

    public String getBak() {
        return bak;
    }

    public void setBak(String bak) {
        this.bak = bak;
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

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }
}
