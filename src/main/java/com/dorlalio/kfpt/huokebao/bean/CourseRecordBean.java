/*
 * Holds one course-opening record as four fields: the customer phone, the goods name, a time
 * string and an amount string.
 */
package com.dorlalio.kfpt.huokebao.bean;

/**
 * 开课记录；good_name 为名称数组或带 name 的对象
 */
public class CourseRecordBean {
    private String user_tel;
    /**
     * Typing this as Object lets both shapes fit: with Gson an array comes back as a List and an
     * object as a Map, so readers must check with instanceof before use.
     */
    private Object good_name;
    private String addtime;
    private String amount;

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public Object getGood_name() {
        return good_name;
    }

    public void setGood_name(Object good_name) {
        this.good_name = good_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
