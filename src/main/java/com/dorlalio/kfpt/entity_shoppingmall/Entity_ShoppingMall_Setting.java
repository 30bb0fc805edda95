/*
 * Shop settings: name, logo, description, service phone, stock and settlement modes, after-sales
 * options and two flags, read only through getters.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

public class Entity_ShoppingMall_Setting {
    private String shop_name; //店铺名称,
    private String shop_logo; //店铺logo,
    private String shop_desc; //店铺描述,
    /**
     * Starts as "", so a missing key leaves an empty string instead of null; an explicit JSON null
     * still sets it to null.
     */
    private String service_tel = ""; //客服电话,
    /**
     * 0 when missing, which matches neither listed mode.
     */
    private int sale_type; //出售方式, --1，拍下减库存;2、付款减库存
    private int service_type; //1-D结算, //1,C结算, 2T+1结算,

    private String goods_type; //退换货方式,
    private String after_sales_type; //售后方式,
    private String after_sales_reason; //售后原因

    /**
     * Kept as text, so compare with equals rather than parsing.
     */
    private String is_new;
    private String is_hot;

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_desc() {
        return shop_desc;
    }

    public String getService_tel() {
        return service_tel;
    }

    public int getSale_type() {
        return sale_type;
    }

    public int getService_type() {
        return service_type;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getAfter_sales_type() {
        return after_sales_type;
    }

    public String getAfter_sales_reason() {
        return after_sales_reason;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getIs_hot() {
        return is_hot;
    }
}
