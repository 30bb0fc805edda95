/*
 * Holds one flat record of twenty-three String fields and two boolean flags, with a getter and a
 * setter for each. Nothing here checks or links fields: gift, class and VIP details sit side by
 * side, and which of them matter for a given record is left to whoever reads type or category.
 */
package com.dorlalio.kfpt.entity;

public class Entity_Chat_History {

    /**
     * is_success is text, not a boolean, so a success test compares strings.
     */
    private String is_success;
    private String type;
    /**
     * userId is the only camel-case name among the String fields, so any mapper that binds by
     * field name must see it spelled exactly this way.
     */
    private String userId;
    private String name;
    private String gift_type;
    /**
     * amount, like class_price, is a String and must be parsed before arithmetic.
     */
    private String amount;
    private String title;
    private String gift_pic;
    private String body;
    private String time;
    private String image;
    private String class_stamp;
    private String class_id;
    /**
     * The two booleans default to false, while the Strings default to null, so a record never set
     * reports neither tag.
     */
    private boolean showCourseTag;
    private boolean showVipTag;
    private String picture;
    private String id;
    private String tag;
    private String category;
    private String tname;
    /**
     * vip is a String kept apart from showVipTag; setting one does not change the other.
     */
    private String vip;
    /**
     * is_order is also text, and nothing here derives it from class_id or the other class_ fields.
     */
    private String is_order;
    private String class_name;
    private String class_price;
    private String class_thumb;

    public String getIs_success() {
        return is_success;
    }

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGift_type() {
        return gift_type;
    }

    public void setGift_type(String gift_type) {
        this.gift_type = gift_type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGift_pic() {
        return gift_pic;
    }

    public void setGift_pic(String gift_pic) {
        this.gift_pic = gift_pic;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getClass_stamp() {
        return class_stamp;
    }

    public void setClass_stamp(String class_stamp) {
        this.class_stamp = class_stamp;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    /**
     * Uses the is prefix, as JavaBean accessors do for a primitive boolean, so bean tools see a
     * property named showCourseTag.
     */
    public boolean isShowCourseTag() {
        return showCourseTag;
    }

    public void setShowCourseTag(boolean showCourseTag) {
        this.showCourseTag = showCourseTag;
    }

    public boolean isShowVipTag() {
        return showVipTag;
    }

    public void setShowVipTag(boolean showVipTag) {
        this.showVipTag = showVipTag;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getIs_order() {
        return is_order;
    }

    public void setIs_order(String is_order) {
        this.is_order = is_order;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_price() {
        return class_price;
    }

    public void setClass_price(String class_price) {
        this.class_price = class_price;
    }

    public String getClass_thumb() {
        return class_thumb;
    }

    public void setClass_thumb(String class_thumb) {
        this.class_thumb = class_thumb;
    }
}
