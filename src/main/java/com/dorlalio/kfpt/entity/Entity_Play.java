package com.dorlalio.kfpt.entity;

public class Entity_Play {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
