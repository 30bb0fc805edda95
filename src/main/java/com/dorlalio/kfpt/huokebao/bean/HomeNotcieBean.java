/*
 * Wraps a single msg string, null until set, with no other state or behavior.
 */
package com.dorlalio.kfpt.huokebao.bean;

/**
 * 公告
 */
public class HomeNotcieBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
