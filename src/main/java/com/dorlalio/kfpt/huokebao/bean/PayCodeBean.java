/*
 * Wraps a single qrcode string, null until set and returned exactly as stored.
 */
package com.dorlalio.kfpt.huokebao.bean;

/**
 * 客户付款码图片路径
 */
public class PayCodeBean {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

}
