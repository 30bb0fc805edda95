package com.dorlalio.kfpt.xqlive.entity;

public class EntityTab {

    private boolean select;
    private String thumb_select;
    private String thumb;
    private String name;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getThumb_select() {
        return thumb_select;
    }

    public void setThumb_select(String thumb_select) {
        this.thumb_select = thumb_select;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
