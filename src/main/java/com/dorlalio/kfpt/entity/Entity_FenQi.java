/*
 * Wraps a list of DataBean rows, each holding one int style and six strings. The class only stores
 * and returns what it is given: no field is computed from another, and no setter checks its
 * argument.
 */
package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_FenQi {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int defaults to 0 when never set, so an unset style reads the same as an explicit 0.
         */
        private int style;
        /**
         * num, rate, amount, total, plan and planFee are all held as text, so any arithmetic on
         * them must parse the string first, and a null or non-numeric value fails at that parse.
         */
        private String num;
        private String rate;
        private String amount;
        private String total;
        private String plan;
        private String planFee;

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public String getPlanFee() {
            return planFee;
        }

        public void setPlanFee(String planFee) {
            this.planFee = planFee;
        }
    }
}
