/*
 * A single option holding a name, an id and a selection flag.
 */
package com.dorlalio.kfpt.entity;

/**
 * 筛选项：名称、提交给接口的 id、是否选中
 */
public class Entity_SouSuoFenLei {
    private String name;
    private String id;
    /**
     * Starts false by Java's default, and only setChoiced changes it.
     */
    private boolean choiced;

    /**
     * The sole constructor, so every instance needs a name and id up front; either may be null,
     * since nothing checks them.
     */
    public Entity_SouSuoFenLei(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChoiced() {
        return choiced;
    }

    public void setChoiced(boolean choiced) {
        this.choiced = choiced;
    }
}
