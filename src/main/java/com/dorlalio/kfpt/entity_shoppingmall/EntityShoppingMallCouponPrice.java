/*
 * Price breakdown after one coupon, all kept as strings. The field samples fit amount =
 * goods_price − deduction (91.28 − 5 = 86.28); nothing here computes or checks it.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

public class EntityShoppingMallCouponPrice {
    private String amount;  //86.28,
    private String coupon_id;  //11,
    private String coupon_name;  //测试的,
    private String deduction;  //5,
    private String goods_price;  //91.28

    public String getDeduction() {
        return deduction;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getAmount() {
        return amount;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }
}
