/*
 * Extends the home module data with three numbered card slots. In each slot, type selects whether
 * the slot's background image or its background color applies, and a checkout value is kept
 * alongside. The class also carries font weight and price text styling. It has no setters, so its
 * values can only arrive by reflective deserialization, the way the base class's Gson annotations
 * map JSON keys.
 */
package com.learn.base.entity;

/**
 * 首页卡片模块数据
 */
public class HomeCardModuleInfo extends HomeModuleInfo{

    private String bgimg1;//背景图片
    private String bgimg2;//背景图片
    private String bgimg3;//背景图片
    private EntityColor backgroundColor1;//背景颜色
    private EntityColor backgroundColor2;//背景颜色
    private EntityColor backgroundColor3;//背景颜色
    /**
     * These follow the field comment, where 0 means the color field of the same slot applies and 1
     * means the image field applies.
     */
    private int type1;//0 背景颜色  1背景图片
    private int type2;//0 背景颜色  1背景图片
    private int type3;//0 背景颜色  1背景图片

    /**
     * These are exposed unchanged through getters, and no meaning is attached to them within this
     * class.
     */
    private int checkout1;
    private int checkout2;
    private int checkout3;

    private int fontweight;//0 普通 1加粗
    private int pricefontsixze;//价格的字号
    /**
     * A price color is an EntityColor, so callers can turn it into a hex string with getHex.
     */
    private EntityColor pricecolor;//价格的色值
    private int pricefontweight;//价格的字重

    public int getCheckout1() {
        return checkout1;
    }

    public int getType1() {
        return type1;
    }

    public String getBgimg1() {
        return bgimg1;
    }

    public EntityColor getBackgroundColor1() {
        return backgroundColor1;
    }

    public int getType2() {
        return type2;
    }

    public String getBgimg2() {
        return bgimg2;
    }

    public EntityColor getBackgroundColor2() {
        return backgroundColor2;
    }

    public int getType3() {
        return type3;
    }

    public String getBgimg3() {
        return bgimg3;
    }

    public EntityColor getBackgroundColor3() {
        return backgroundColor3;
    }

    public int getCheckout2() {
        return checkout2;
    }

    public int getCheckout3() {
        return checkout3;
    }

    public int getFontweight() {
        return fontweight;
    }


    public EntityColor getPricecolor() {
        return pricecolor;
    }

    public int getPricefontsixze() {
        return pricefontsixze;
    }

    public int getPricefontweight() {
        return pricefontweight;
    }


}
