/*
 * Serializable record of a question type: an id, a name, a count and a checked flag. All are
 * settable, and each starts at its Java default.
 */
package com.dorlalio.kfpt.questionbank.gsonentity;

import java.io.Serializable;
import java.util.List;

public class EntityQuesType implements Serializable {

    /**
     * Defaults to false until setChecked is called.
     */
    private boolean checked;
    private String id;
    private String name;
    /**
     * Defaults to 0 when never set.
     */
    private int num;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
