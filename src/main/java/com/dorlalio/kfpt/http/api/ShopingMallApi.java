/*
 * Describes the shopping-mall HTTP API as a Retrofit interface: home and config data, goods search
 * and details, cart and ordering, coupons, payment signatures, addresses, logistics, order lists
 * and after-sales requests. Most calls are form-encoded POSTs. getConfig, getHomePage and the two
 * book-list calls carry no fields and so omit @FormUrlEncoded, which Retrofit rejects on a method
 * without any @Field. Every field is a String or a list of Strings, including page and limit.
 * Retrofit leaves out a field whose value is null, so a caller can pass null for an unused filter
 * such as brand_id in getCateGoods.
 */
package com.dorlalio.kfpt.http.api;

import com.google.gson.JsonObject;
import com.learn.http.reponse.ResponseData;
import com.dorlalio.kfpt.entity.Entity_AppPay;
import com.dorlalio.kfpt.entity.Entity_OrderPayResult;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallBrand;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallCouponList;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallCouponPrice;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallOrderInfo;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_AfterSale_Desc;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_AddressList;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_GoodsDetiles;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_HomeShare;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_PreparOrderinfo;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Setting;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_XiangGuanGoods;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_Transport_Info;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so they resolve under the base URL's path. getWeChatPayInfo and
 * getAlipayInfo hit the same payOrder path; the Alipay form adds payment and reads the data as a
 * String. Some parameters go out under other names: getAliPayOrderPayInfo's order id as
 * out_trade_no, getRefundDesc's order_id as refund_id, and cancelRefund's refund_id as id.
 * submitApplyAfterSales repeats imgList[] once per list element, so two images send
 * imgList[]=a&imgList[]=b and an empty list sends none.
 */
public interface ShopingMallApi {
    /*获取分享信息*/
    @FormUrlEncoded
    @POST("shop/home/shareDesc")
    Observable<ResponseData<Entity_ShoppingMall_HomeShare.DataBean>> getShareDesInfo(@Field("id") String goodsId,
                                                                                     @Field("type") String type);

    /*获取商城配置信息*/
    @POST("shop/home/config")
    Observable<ResponseData<Entity_ShoppingMall_Setting>> getConfig();

    /*获取分类商品*/
    @FormUrlEncoded
    @POST("shop/ApiGoods/goodsList")
    Observable<ResponseData<JsonObject>> getCateGoods(@Field("keyword") String keyword,
                                                      @Field("cate_id") String cate_id,
                                                      @Field("brand_id") String brand_id,
                                                      @Field("fare_type") String fare_type,
                                                      @Field("order") String order,
                                                      @Field("sort") String sort,
                                                      @Field("page") String page,
                                                      @Field("limit") String limit);

    /*检测领取教材*/
    @FormUrlEncoded
    @POST("shop/ApiPay/crmGet")
    Observable<ResponseData<JsonObject>> getBook(@Field("goods_ids") String goods_ids,
                                                 @Field("is_get") String is_get,
                                                 @Field("subject") String subject,
                                                 @Field("address") String address,
                                                 @Field("bak") String bak);

    /*获取更多商品*/
    @FormUrlEncoded
    @POST("shop/home/lookMore")
    Observable<ResponseData<JsonObject>> getMoreGoods(@Field("id") String id,
                                                      @Field("index") String index);

    /*获取商城首页内容*/
    @POST("shop/home/home")
    Observable<ResponseData<JsonObject>> getHomePage();

    /*添加商品到购物车*/
    @FormUrlEncoded
    @POST("shop/ApiPay/addToCart")
    Observable<ResponseData<String>> addGoodsToCar(@Field("goods_id") String goods_id,
                                                   @Field("product_id") String product_id,
                                                   @Field("goods_number") String goods_number);

    /*领取商品优惠券*/
    @FormUrlEncoded
    @POST("shop/ApiGoods/getCoupon")
    Observable<ResponseData<String>> getCoupon(@Field("id") String coupon_id);

    /*获取品牌*/
    @FormUrlEncoded
    @POST("shop/home/brand")
    Observable<ResponseData<List<EntityShoppingMallBrand>>> getBrandList(@Field("cate_id") String cate_id);

    /*获取商品信息*/
    @FormUrlEncoded
    @POST("shop/ApiGoods/goodsDetial")
    Observable<ResponseData<Entity_ShoppingMall_GoodsDetiles.DataBean>> getGoodsInfo(@Field("id") String goodsId);

    /*获取关联商品列表*/
    @FormUrlEncoded
    @POST("shop/ApiGoods/relevantGoods")
    Observable<ResponseData<List<Entity_ShoppingMall_XiangGuanGoods.DataBean>>> getRelatedGoods(@Field("id") String goodsId);

    /*获取商品规格信息*/
    @FormUrlEncoded
    @POST("shop/ApiGoods/goodsPrice")
    Observable<ResponseData<JsonObject>> getGoodsSpecificationInfo(@Field("id") String goodsId,
                                                                   @Field("frist_name") String frist_name,
                                                                   @Field("second_name") String second_name,
                                                                   @Field("third_name") String third_name);

    /*下单*/
    @FormUrlEncoded
    @POST("shop/ApiPay/goodsBuy")
    Observable<ResponseData<JsonObject>> addOrder(@Field("goods_id") String goods_id,
                                                  @Field("product_id") String product_id,
                                                  @Field("goods_number") String goods_number);

    /*查看订单详情*/
    @FormUrlEncoded
    @POST("shop/ApiOrder/orderDesc")
    Observable<ResponseData<EntityShoppingMallOrderInfo>> getOrderDesc(@Field("order_id") String order_id);

    /*根据id查询可用优惠券*/
    @FormUrlEncoded
    @POST("shop/ApiPay/userCoupon")
    Observable<ResponseData<EntityShoppingMallCouponList>> getCouponList(@Field("order_id") String order_id);

    /*根据id查询优惠券使用*/
    @FormUrlEncoded
    @POST("shop/ApiPay/checkCoupon")
    Observable<ResponseData<EntityShoppingMallCouponPrice>> getCouponPrice(@Field("order_id") String order_id,
                                                                           @Field("coupon_ids") String coupon_ids);

    /*获取微信支付需要的签名*/
    @FormUrlEncoded
    @POST("shop/ApiPay/payOrder")
    Observable<ResponseData<Entity_AppPay.DataBean>> getWeChatPayInfo(@Field("order_id") String order_id,
                                                                      @Field("bak") String bak);

    /*获取支付宝支付需要的签名*/
    @FormUrlEncoded
    @POST("shop/ApiPay/payOrder")
    Observable<ResponseData<String>> getAlipayInfo(@Field("order_id") String order_id,
                                                   @Field("bak") String bak,
                                                   @Field("payment") String payment);

    /*获取商品地址列表*/
    @FormUrlEncoded
    @POST("shop/ApiOrder/address")
    Observable<ResponseData<Entity_ShoppingMall_AddressList.DataBean>> getAddressList(@Field("page") String page,
                                                                                      @Field("limit") String limit);

    /*修改地址*/
    @FormUrlEncoded
    @POST("shop/ApiOrder/orderAddress")
    Observable<ResponseData<JsonObject>> changeAddress(@Field("is_get") String is_get,
                                                       @Field("address_id") String address_id,
                                                       @Field("subject") String subject,
                                                       @Field("order_id") String order_id);

    /*微信支付回调*/
    @FormUrlEncoded
    @POST("api/wxpay/returnUrl")
    Observable<ResponseData<Entity_OrderPayResult>> getWxPayOrderPayInfo(@Field("order_id") String order_id);

    /*支付宝支付回调*/
    @FormUrlEncoded
    @POST("api/Alipay/returnUrl")
    Observable<ResponseData<Entity_OrderPayResult>> getAliPayOrderPayInfo(@Field("out_trade_no") String order_id);

    /*查看物流信息*/
    @FormUrlEncoded
    @POST("shop/ApiOrder/shipping")
    Observable<ResponseData<Entity_Transport_Info>> getTransportInfo(@Field("order_id") String order_id);

    /*获取订单列表*/
    @FormUrlEncoded
    @POST("shop/ApiOrder/orderList")
    Observable<ResponseData<JsonObject>> getOrderList(@Field("status") String status,
                                                      @Field("page") String page,
                                                      @Field("limit") String limit);

    /*提交售后申请*/
    @FormUrlEncoded
    @POST("shop/ApiOrder/refund")
    Observable<ResponseData<JsonObject>> submitApplyAfterSales(@Field("order_id") String order_id,
                                                               @Field("refund_type") String refund_type,
                                                               @Field("reason") String reason,
                                                               @Field("imgList[]") List<String> imgList);

    /*获取历史领取商品信息*/
    @POST("shop/ApiPay/userGetOld")
    Observable<ResponseData<JsonObject>> getHistoryGetBookList();

    /*获取领取商品信息*/
    @POST("shop/ApiPay/userGet")
    Observable<ResponseData<JsonObject>> getUnGetBookList();

    /*修改订单地址*/
    @FormUrlEncoded
    @POST("shop/ApiPay/orderPrice")
    Observable<ResponseData<Entity_ShoppingMall_PreparOrderinfo.DataBean>> changeOrderAddress(@Field("address_id") String address_id,
                                                                                               @Field("goods") String goods,
                                                                                               @Field("order_id") String order_id);

    /*重新获取订单支付信息*/
    @FormUrlEncoded
    @POST("shop/ApiPay/orderInfo")
    Observable<ResponseData<Entity_ShoppingMall_PreparOrderinfo.DataBean>> getOrderInfo(@Field("order_id") String order_id);

    /*获取售后列表*/
    @FormUrlEncoded
    @POST("shop/ApiOrder/refundList")
    Observable<ResponseData<JsonObject>> getAfterSaleOrderList(@Field("keyword") String keyword,
                                                               @Field("page") String page,
                                                               @Field("limit") String limit);

    /*获取售后详情*/
    @FormUrlEncoded
    @POST("shop/ApiOrder/refundDetialNew")
    Observable<ResponseData<Entity_AfterSale_Desc>> getRefundDesc(@Field("refund_id") String order_id);

    /*撤销售后*/
    @FormUrlEncoded
    @POST("shop/ApiOrder/cancelRefund")
    Observable<ResponseData<JsonObject>> cancelRefund(@Field("id") String refund_id);
}
