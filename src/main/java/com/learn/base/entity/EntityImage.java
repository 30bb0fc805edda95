/*
 * Holds an image's path together with its width and height, and offers them only through read-only
 * getters.
 */
package com.learn.base.entity;

/**
 * 图片Class
 */
public class EntityImage {

    private String path;//图片的url
    private int width;//宽度
    private int Height;//高度

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return Height;
    }
}
