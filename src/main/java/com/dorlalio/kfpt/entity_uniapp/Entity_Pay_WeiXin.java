/*
 * Carries a payment request handed over from a uni-app page: a type string and a PayParamsBean
 * holding the fields of a WeChat app-pay call. Every field has a getter and a setter, so the
 * object can be parsed from the page's JSON and also built or changed in code before use. The
 * nested bean mirrors the pay parameter names, with one field renamed.
 */
package com.dorlalio.kfpt.entity_uniapp;

import com.google.gson.annotations.SerializedName;

/**
 * Pay request a uni-app page hands over: type "1" with the WeChat app-pay parameters.
 */
public class Entity_Pay_WeiXin {
    private String type;
    private PayParamsBean payParams;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public PayParamsBean getPayParams() {
        return payParams;
    }

    public void setPayParams(PayParamsBean payParams) {
        this.payParams = payParams;
    }

    public static class PayParamsBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is a string like the other parameters and is passed on unparsed.
         */
        private String timestamp;
        /**
         * "package" is a Java keyword and cannot be a field name, so the value lives in packageX
         * and Gson maps it to and from the JSON key "package".
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
