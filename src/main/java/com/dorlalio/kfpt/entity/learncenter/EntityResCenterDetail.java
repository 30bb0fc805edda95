/*
 * Describes one resource and the files inside it. The outer class holds the resource's name,
 * cover, size, price, and pay and download flags, while child holds one ChildBean per file with
 * its format, size, link and image list. It is a plain holder with getters and setters, and
 * nothing checks that count matches the size of child.
 */
package com.dorlalio.kfpt.entity.learncenter;

import java.util.List;

/**
 * api/LearnCenter/documentInfo: one resource with its files
 */
public class EntityResCenterDetail {
    private String id;
    private String name;
    private String thumb;
    private String size;
    private int count;
    /**
     * The price is kept as a String, so any sum or comparison must parse it first and handle a
     * blank or malformed value.
     */
    private String price;
    /**
     * price_type, is_pay and download are ints that default to 0 when never set. Their codes are
     * not defined in this class.
     */
    private int price_type;
    private int is_pay;
    private int download;
    /**
     * Null until setChild is called. The setter stores the list passed in rather than a copy, so
     * later changes the caller makes to that list show through here.
     */
    private List<ChildBean> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public static class ChildBean {
        private String id;
        private String name;
        private String format;
        private String size;
        private String url;
        /**
         * Null until setImages is called, so a reader should check it before indexing into it.
         */
        private List<String> images;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
