/*
 * Holds a title, an info string and a list of EntityImage values behind getters only, with no
 * setters or constructor.
 */
package com.dorlalio.kfpt.xqlive.entity;

import com.learn.base.entity.EntityImage;

import java.util.List;

public class EntityQuesDesc {

    private String title;
    private String info;
    private List<EntityImage> images;

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public List<EntityImage> getImages() {
        return images;
    }
}
