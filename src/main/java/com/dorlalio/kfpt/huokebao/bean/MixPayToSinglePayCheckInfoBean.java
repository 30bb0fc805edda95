/*
 * Carries one string field, sn, stored and returned unchanged with no checks.
 */
package com.dorlalio.kfpt.huokebao.bean;

public class MixPayToSinglePayCheckInfoBean {
    private String sn;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
