/*
 * Plain mutable holder for one list row: each setter stores its argument as given, with no checks,
 * and each getter returns the last stored value.
 */
package com.dorlalio.kfpt.base_ui.entity;

/**
 * One row of a simple list: title, info line, button text and two counters.
 */
public class EntityCommonList {
    private String id;
    private String title;
    private String info;
    private String btn;
    /**
     * num1 and num2 start at 0 and the strings at null, so an unset counter reads the same as a
     * real zero.
     */
    private int num1;
    private int num2;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public int getNum1() {
        return num1;
    }

    public void setNum1(int num1) {
        this.num1 = num1;
    }

    public int getNum2() {
        return num2;
    }

    public void setNum2(int num2) {
        this.num2 = num2;
    }
}
