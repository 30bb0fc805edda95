/*
 * Holds four strings, all null until set and returned unchanged. Unlike several other beans in
 * this package, its field names are camelCase, so a name-based mapper such as Gson binds a key
 * spelled subjectName, not subject_name.
 */
package com.dorlalio.kfpt.huokebao.bean;

/**
 * 开通结果页展示的订单信息
 */
public class OrderInfoBean {
    private String tel;
    private String name;
    private String subjectName;
    private String module;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

}
