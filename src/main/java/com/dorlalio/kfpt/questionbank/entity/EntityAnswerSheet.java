/*
 * Serializable record of an id with integer status and type codes. It can be filled field by field
 * through the setters or all at once through the three-argument constructor.
 */
package com.dorlalio.kfpt.questionbank.entity;

import java.io.Serializable;
import java.util.List;

public class EntityAnswerSheet implements Serializable {

    private String id;
    private int status;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Leaves id null and both status and type at 0.
     */
    public EntityAnswerSheet() {
    }

    public EntityAnswerSheet(String id, int status, int type) {
        this.id = id;
        this.status = status;
        this.type = type;
    }
}
