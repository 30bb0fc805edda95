/*
 * Serializable record pairing a text with a count and a checked flag. It has only the
 * three-argument constructor, so each instance starts fully set.
 */
package com.dorlalio.kfpt.questionbank.entity;

import java.io.Serializable;
import java.util.List;

public class EntityChangeQuesInfo implements Serializable {

    private boolean checked;
    private int num;
    private String str;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    /**
     * The arguments come in the order str, num, checked, which differs from the order of the field
     * declarations.
     */
    public EntityChangeQuesInfo(String str, int num, boolean checked) {
        this.str = str;
        this.num = num;
        this.checked = checked;
    }

}
