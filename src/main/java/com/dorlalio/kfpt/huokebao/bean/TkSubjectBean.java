/*
 * Holds two strings and a chose flag that starts false. The two-argument constructor fills only
 * the strings, so chose stays false until setChose runs. The empty constructor leaves both strings
 * null.
 */
package com.dorlalio.kfpt.huokebao.bean;

/**
 * 题库专业；chose 为页面选择状态
 */
public class TkSubjectBean {
    private String id;
    private String name;
    private boolean chose;

    public TkSubjectBean() {
    }

    public TkSubjectBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChose() {
        return chose;
    }

    public void setChose(boolean chose) {
        this.chose = chose;
    }
}
