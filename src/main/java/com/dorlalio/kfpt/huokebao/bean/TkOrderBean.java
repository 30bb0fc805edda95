/*
 * Holds five strings and an int flag, all returned as stored. xprice, amount and user_money are
 * strings, so any sum or comparison needs parsing first; for example, new BigDecimal(getAmount())
 * throws on empty or malformed text. is_daili reads 0 when absent. XQVipOrderBean has the same
 * shape, except that it has sn where this class has order_id.
 */
package com.dorlalio.kfpt.huokebao.bean;

/**
 * 探卡（题库科目会员）确认订单
 */
public class TkOrderBean {
    private String id;
    private String order_id;
    private String xprice;
    private String amount;
    private String user_money;
    private int is_daili;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public int getIs_daili() {
        return is_daili;
    }

    public void setIs_daili(int is_daili) {
        this.is_daili = is_daili;
    }

}
