/*
 * Holds the order found for a customer: its number, amount and money strings, coupon use and
 * deduction, deposit state and amount, an is_daili flag, and the subject and module lists. The
 * flags are ints, so a missing value reads as 0, while the money values are strings that need a
 * parse before any sum. SubjectBean and ModuleBean share the same id and title shape but stay
 * separate types, so a list of one cannot be passed where the other is wanted.
 */
package com.dorlalio.kfpt.huokebao.bean;

import java.util.List;

/**
 * 代付/开课：按客户手机号核对后的订单信息（api/home/checkuser）
 */
public class CheckUserBean {
    /**
     * order_sn, amount and money are separate strings, and this class never derives one from
     * another, so each is exactly what was set.
     */
    private String order_sn;
    private String amount;
    private String money;
    private int is_use_coupon;
    private String coupon_name;
    /**
     * deduction is text, so any arithmetic with it needs a parse first.
     */
    private String deduction;
    private int deposit_status;
    private String deposit_amount;
    private int is_daili;
    /**
     * subject and module default to null rather than to empty lists, so a caller looping over them
     * must check for null first.
     */
    private List<SubjectBean> subject;
    private List<ModuleBean> module;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getIs_use_coupon() {
        return is_use_coupon;
    }

    public void setIs_use_coupon(int is_use_coupon) {
        this.is_use_coupon = is_use_coupon;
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

    public int getDeposit_status() {
        return deposit_status;
    }

    public void setDeposit_status(int deposit_status) {
        this.deposit_status = deposit_status;
    }

    public String getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(String deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public int getIs_daili() {
        return is_daili;
    }

    public void setIs_daili(int is_daili) {
        this.is_daili = is_daili;
    }

    public List<SubjectBean> getSubject() {
        return subject;
    }

    public void setSubject(List<SubjectBean> subject) {
        this.subject = subject;
    }

    public List<ModuleBean> getModule() {
        return module;
    }

    public void setModule(List<ModuleBean> module) {
        this.module = module;
    }

    public static class SubjectBean {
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

    public static class ModuleBean {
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
