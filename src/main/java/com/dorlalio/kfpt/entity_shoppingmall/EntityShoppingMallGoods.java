/*
 * Read-only goods list item whose prices, sales count and flags all arrive as strings, filled only
 * by deserialization since there are no setters.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

public class EntityShoppingMallGoods {
    private String id;
    private String name;
    private String thumb;
    private String xprice;
    private String price;
    private String goods_sales;
    private String brand_name;
    private String tag_name;//标签
    private String fare_type;//免邮
    /**
     * Text "1" or "0", so compare with "1".equals(coupon) to stay null-safe when the key is
     * missing.
     */
    private String coupon;//优惠券标签 有就是1 没有是0

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getXprice() {
        return xprice;
    }

    public String getPrice() {
        return price;
    }

    public String getGoods_sales() {
        return goods_sales;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getFare_type() {
        return fare_type;
    }

    public String getCoupon() {
        return coupon;
    }
}
