/*
 * Pairs an id with display text; both getPickerViewText and toString return the content, so
 * anything that shows this object by either route shows the content.
 */
package com.dorlalio.kfpt.entity;

public class WheelBean {
    private String id;
    private String content;

    public WheelBean(String id, String content) {
        this.id = id;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns content, not id, so changing content through setContent also changes what this
     * returns; with content null it returns null.
     */
    public String getPickerViewText() {
        return content;
    }

    @Override
    public String toString() {
        return content;
    }
}
