package com.dorlalio.kfpt.entity;

import java.util.List;

public class Entity_Channel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
