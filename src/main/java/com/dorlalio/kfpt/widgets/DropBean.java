/*
 * Holds one dropdown option: a display name and a chosen flag. The flag starts false, and
 * DropdownButton rewrites it on every selection.
 */
package com.dorlalio.kfpt.widgets;

/**
 * 下拉筛选按钮的一项
 */
public class DropBean {

    private String name;
    private boolean choiced = false;

    public DropBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoiced() {
        return choiced;
    }

    public void setChoiced(boolean choiced) {
        this.choiced = choiced;
    }
}
