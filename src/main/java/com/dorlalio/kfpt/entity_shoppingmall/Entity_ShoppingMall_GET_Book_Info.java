/*
 * Record of goods to collect for a subject: id, time, counts, subject and state, plus the goods
 * list.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import java.util.List;

public class Entity_ShoppingMall_GET_Book_Info {
    private String id;  //3,
    private String addtime;
    /**
     * An int here, while Entity_ShoppingMall_Order_Goods keeps goods_number as a string.
     */
    private int goods_number;  //1,
    private int subject;  //11,
    private String subject_name;  //国学经典,
    private int is_get;  //0
    /**
     * 0 when missing, which the note reads as pending collection.
     */
    private int status;  //0 待领取 1已领取

    private List<Entity_ShoppingMall_Order_Goods> goods;

    public String getSubject_name() {
        return subject_name;
    }

    public String getId() {
        return id;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getGoods_number() {
        return goods_number;
    }

    public int getSubject() {
        return subject;
    }

    public int getIs_get() {
        return is_get;
    }

    public int getStatus() {
        return status;
    }

    public List<Entity_ShoppingMall_Order_Goods> getGoods() {
        return goods;
    }
}
