package com.dorlalio.kfpt.questionbank.entity;

import java.io.Serializable;
import java.util.List;

public class EntityAnswerSheet implements Serializable {

    private int status;
    private String id;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
