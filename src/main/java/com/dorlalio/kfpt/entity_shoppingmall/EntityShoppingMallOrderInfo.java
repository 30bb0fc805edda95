/*
 * Full order detail as read from JSON: identifiers, buyer, money totals as strings, times,
 * delivery address, a goods list and refund state. Only is_get has a setter, so it is the one
 * value the client can change after parsing; everything else reflects what was deserialized. Int
 * fields default to 0 when absent.
 */
package com.dorlalio.kfpt.entity_shoppingmall;

import java.util.List;

public class EntityShoppingMallOrderInfo {
    private String id; //id 9,
    private String order_sn; //订单号,
    /**
     * Missing from the JSON this is 0, which matches none of the listed codes 1 to 7.
     */
    private int status; //状态1 待付款 2 待发货 3 待收货 4待评价   5 已评价 6 已退回 7 交易关闭（关闭这个订单下面所有的 商品）,
    private int is_refund; //是否可以退款 0 不能 1 可以,
    private String user_id; //用户id,
    private String user_name; //用户姓名,
    private String user_tel; //用户电话,
    private String goods_price; //商品总价,
    private String goods_number; //商品数量,
    private String fare; //邮费,
    /**
     * Per the notes this is goods_price plus fare, all three as text; recomputing needs parsing,
     * e.g. "91.28" and "10.00" give 101.28.
     */
    private String amount; //合计(商品总价+邮费),
    private String addtime; //添加时间,
    private String paytime; //支付时间,
    private String payment; //支付方式,
    private String bak; //备注信息,
    private String shop_id; //商家id,
    private String delivertime; //发货时间,
    private String receiptime; //收货时间,
    /**
     * Typed Object, so it holds whatever JSON type arrives; check its type before use.
     */
    private Object admin_bak; //客服备注,
    private String urgent; //加急,
    private int refund_flag;
    private String countdown;

    /**
     * Element type shared with the refund, after-sale and Entity_ShoppingMall_GET_Book_Info
     * records; null when the key is absent.
     */
    private List<Entity_ShoppingMall_Order_Goods> goods;

    private String address_id; //收货地址id,
    private String province; //省,
    private String city; //市,
    private String district; //区

    private String address; //详细地址

    private String shipping_url; //物流
    private int subject;  //2
    private String subject_name;  //2
    private int is_get;  //2
    private int refund_id;  //2
    private int refund_status;  //2


    public void setIs_get(int is_get) {
        this.is_get = is_get;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public int getRefund_id() {
        return refund_id;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getFare() {
        return fare;
    }

    public String getAmount() {
        return amount;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getPayment() {
        return payment;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getBak() {
        return bak;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getDelivertime() {
        return delivertime;
    }

    public String getReceiptime() {
        return receiptime;
    }

    public Object getAdmin_bak() {
        return admin_bak;
    }

    public String getUrgent() {
        return urgent;
    }

    public int getRefund_flag() {
        return refund_flag;
    }

    public String getCountdown() {
        return countdown;
    }

    public String getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    /**
     * These codes run 1 to 7, while EntityShoppingMallRefundOrderInfo.order_status runs 0 to 6 on
     * a different scale, e.g. 2 is awaiting shipment here but awaiting receipt there.
     */
    public int getStatus() {
        return status;
    }

    public int getIs_refund() {
        return is_refund;
    }

    /**
     * May return null; check before iterating or counting.
     */
    public List<Entity_ShoppingMall_Order_Goods> getGoods() {
        return goods;
    }

    public String getShipping_url() {
        return shipping_url;
    }

    public int getSubject() {
        return subject;
    }

    public int getIs_get() {
        return is_get;
    }
}
