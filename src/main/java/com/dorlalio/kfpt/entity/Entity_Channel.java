/*
 * Holds a single String name with a getter and a setter; it is null until set.
 */
package com.dorlalio.kfpt.entity;

public class Entity_Channel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
