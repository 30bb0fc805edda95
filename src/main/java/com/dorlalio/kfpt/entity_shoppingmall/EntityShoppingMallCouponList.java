/*
 * Splits coupons into usable (coupon) and unusable (no_used) lists; either getter returns null
 * when its key was never filled.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import java.util.List;

public class EntityShoppingMallCouponList {
    private List<EntityShoppingMallCoupon> coupon; //可使用
    private List<EntityShoppingMallCoupon> no_used; //不可使用

    public List<EntityShoppingMallCoupon> getCoupon() {
        return coupon;
    }

    public List<EntityShoppingMallCoupon> getNo_used() {
        return no_used;
    }
}
