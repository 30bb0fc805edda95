/*
 * Wraps the ShopingMallApi Retrofit endpoints for the shopping mall in callback-style methods.
 * Each method calls one endpoint, composes the Observable with a ResponseTransformer whose type
 * argument names the payload, and subscribes with a Consumer and an ErrorConsumer. The Consumer
 * passes the payload, or something derived from it, to OnLoaderListener.onComplete. The
 * ErrorConsumer passes an ApiException's code and message to onError. Several methods reshape the
 * payload first: they pull a named JsonArray out of a JsonObject and parse it with Gson, merge two
 * coupon lists, extract an order id, or unwrap a bean. Some of them report an empty result as
 * onError with a fixed local code and the message 无数据. The only shared state is the api proxy
 * built in the constructor, and no method returns a value.
 */
package com.dorlalio.kfpt.http.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.learn.http.RetrofitUtil;
import com.learn.http.exception.ApiException;
import com.learn.http.exception.ErrorConsumer;
import com.learn.http.reponse.ResponseTransformer;
import com.dorlalio.kfpt.entity.Entity_AppPay;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallBrand;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallCoupon;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallCouponList;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallCouponPrice;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallGoods;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallOrderInfo;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallRefundOrderInfo;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_AfterSale_Desc;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_AddressList;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_GET_Book_Info;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_GoodsDetiles;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_HomeShare;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Order_Goods;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_PreparOrderinfo;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_Setting;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_XiangGuanGoods;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_Transport_Info;
import com.dorlalio.kfpt.http.api.ShopingMallApi;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Every request method starts its own subscription and captures only its own listener argument, so
 * concurrent calls share nothing but the api proxy. The Disposable returned by each subscribe call
 * is not kept, so this class offers no way to cancel a request once it is sent.
 */
public class ShopingMallModel implements IBaseModel {
    /**
     * Retrofit-generated implementation of ShopingMallApi; it is assigned once in the constructor
     * and read by every request method below.
     */
    private ShopingMallApi api;

    /**
     * Builds the proxy from whatever Retrofit instance RetrofitUtil.getRetrofit() returns, so the
     * base URL, converters and call adapters all come from there. Retrofit.create makes a fresh
     * proxy, so each new ShopingMallModel carries its own.
     */
    public ShopingMallModel() {
        api = RetrofitUtil.getRetrofit().create(ShopingMallApi.class);
    }

    public void getConfig(OnLoaderListener resultListener) {
        // The ResponseTransformer type argument and the Consumer type name the same payload class,
        // here and in every method below; if the response shape changes, both must be updated
        // together.
        api.getConfig()
                .compose(new ResponseTransformer<Entity_ShoppingMall_Setting>())
                .subscribe(new Consumer<Entity_ShoppingMall_Setting>() {
                    @Override
                    public void accept(Entity_ShoppingMall_Setting entity_shoppingMall_setting)
                            throws Exception {
                        // The settings entity is forwarded unchanged, with no null or empty check,
                        // unlike the list methods further down.
                        resultListener.onComplete(entity_shoppingMall_setting);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        // The ApiException's code and errorMsg are passed on unchanged. Callers
                        // therefore see the exception's own codes here, while the local codes
                        // "0000", "00001" and "0001" come only from the no-data branches inside
                        // accept.
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 获取主页
     *
     * @param resultListener
     */
    public void getHomePage(OnLoaderListener resultListener) {
        // Only the "lists" array of the home page payload is handed on, as a raw Gson JsonArray
        // that the caller must parse itself; the rest of the JsonObject is dropped.
        api.getHomePage()
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // Both no-data paths in this method use code "0000". getRelatedGoods and
                        // getGoodsSpecificationInfo use "00001", and the later list methods use
                        // "0001", so a caller that matches on the code must know which method
                        // produced it.
                        if (TextUtils.isEmpty(jsonObject.toString())) {
                            resultListener.onError("0000", "无数据");
                            return;
                        }

                        // Gson's getAsJsonArray returns null when "lists" is absent and throws
                        // ClassCastException when it holds a non-array value. RxJava routes an
                        // exception thrown inside accept to the ErrorConsumer, not to the branch
                        // below.
                        JsonArray array = jsonObject.getAsJsonArray("lists");
                        // Example: a payload {"lists": []} has size 0 and gives onError("0000",
                        // 无数据); {"lists": [{...}, {...}]} reaches onComplete as a two-element
                        // JsonArray.
                        if (array == null || array.equals("") || array.size() <= 0) {
                            resultListener.onError("0000", "无数据");
                        } else {
                            resultListener.onComplete(array);
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 获取商品详细信息
     *
     * @param resultListener
     */
    public void getGoodsInfo(OnLoaderListener resultListener, String gid) {
        // The goods detail bean for gid is forwarded as received, with no no-data branch, so any
        // payload that reaches accept goes to onComplete.
        api.getGoodsInfo(gid)
                .compose(new ResponseTransformer<Entity_ShoppingMall_GoodsDetiles.DataBean>())
                .subscribe(new Consumer<Entity_ShoppingMall_GoodsDetiles.DataBean>() {
                    @Override
                    public void accept(Entity_ShoppingMall_GoodsDetiles.DataBean dataBean) throws Exception {
                        resultListener.onComplete(dataBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 获取相关商品
     *
     * @param resultListener
     * @param gid
     */
    public void getRelatedGoods(OnLoaderListener resultListener, String gid) {
        // Related goods arrive as a list that is already typed by the transformer, so no Gson
        // parsing is needed here.
        api.getRelatedGoods(gid)
                .compose(new ResponseTransformer<List<Entity_ShoppingMall_XiangGuanGoods.DataBean>>())
                .subscribe(new Consumer<List<Entity_ShoppingMall_XiangGuanGoods.DataBean>>() {
                    @Override
                    public void accept(List<Entity_ShoppingMall_XiangGuanGoods.DataBean> dataBeans) throws Exception {
                        // A null list and an empty list are treated alike and become
                        // onError("00001", 无数据). This means onComplete only ever receives a list
                        // with at least one element.
                        if (dataBeans != null && dataBeans.size() > 0) {
                            resultListener.onComplete(dataBeans);
                        } else {
                            resultListener.onError("00001", "无数据");
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 获取分享介绍
     *
     * @param resultListener
     * @param gid
     * @param type
     */
    public void getShareDesInfo(OnLoaderListener resultListener, String gid, String type) {
        // gid and type are sent as given, without any check, and the share bean is forwarded
        // without a null check.
        api.getShareDesInfo(gid, type)
                .compose(new ResponseTransformer<Entity_ShoppingMall_HomeShare.DataBean>())
                .subscribe(new Consumer<Entity_ShoppingMall_HomeShare.DataBean>() {
                    @Override
                    public void accept(Entity_ShoppingMall_HomeShare.DataBean dataBean) throws Exception {
                        resultListener.onComplete(dataBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }


    /**
     * 商品规格信息
     *
     * @param resultListener
     * @param gid
     * @param colorId
     * @param sizeId
     * @param typeTwoId
     */
    public void getGoodsSpecificationInfo(OnLoaderListener resultListener, String gid, String colorId, String sizeId, String typeTwoId) {
        // Looks up the specification for gid and the three option ids, which are passed in the
        // order colorId, sizeId, typeTwoId. All four are Strings, so swapping two of them at a
        // call site still compiles but sends a different combination.
        api.getGoodsSpecificationInfo(gid, colorId, sizeId, typeTwoId)
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // The JsonObject is forwarded whole for the caller to read. Only a payload
                        // whose string form is empty takes the no-data path, with code "00001".
                        if (!TextUtils.isEmpty(jsonObject.toString())) {
                            resultListener.onComplete(jsonObject);
                        } else {
                            resultListener.onError("00001", "无数据");
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 加入购物车
     *
     * @param resultListener
     * @param gid
     * @param specId
     * @param num
     */
    public void addGoodsToCar(OnLoaderListener resultListener, String gid, String specId, String num) {
        // gid, specId and num are sent as Strings with no parsing or range check in this method.
        // The server's String payload is the value passed to onComplete.
        api.addGoodsToCar(gid, specId, num)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 添加商品优惠券
     *
     * @param resultListener
     * @param couponId
     */
    public void getCoupon(OnLoaderListener resultListener, String couponId) {
        // Same shape as addGoodsToCar: one coupon id goes out, and the String payload is passed to
        // onComplete.
        api.getCoupon(couponId)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 生成订单信息
     *
     * @param resultListener
     * @param cartId
     * @param couponId
     * @param num
     */
    public void addOrder(OnLoaderListener resultListener, String cartId, String couponId, String num) {
        // Creates an order from cartId, couponId and num. Of the response, only its "id" member is
        // passed on; the rest of the JsonObject is discarded.
        api.addOrder(cartId, couponId, num)
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // getAsString turns a numeric {"id": 57} into "57" and a string {"id":
                        // "A1"} into "A1". If "id" is missing, get returns null and the
                        // NullPointerException raised in accept is routed by RxJava to the
                        // ErrorConsumer.
                        resultListener.onComplete(jsonObject.get("id").getAsString());
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 获取订单详细信息
     *
     * @param resultListener
     * @param ordId
     */
    public void getOrderInfo(OnLoaderListener resultListener, String ordId) {
        // Resolves to the same Entity_ShoppingMall_PreparOrderinfo.DataBean type as
        // changeOrderAddress, so both results can be handled by one code path.
        api.getOrderInfo(ordId)
                .compose(new ResponseTransformer<Entity_ShoppingMall_PreparOrderinfo.DataBean>())
                .subscribe(new Consumer<Entity_ShoppingMall_PreparOrderinfo.DataBean>() {
                    @Override
                    public void accept(Entity_ShoppingMall_PreparOrderinfo.DataBean bean) throws Exception {
                        resultListener.onComplete(bean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 修改收货地址
     *
     * @param resultListener
     * @param orderID
     * @param addressID
     * @param token
     */
    public void changeOrderAddress(OnLoaderListener resultListener, String orderID, String addressID, String token) {
        // token is an explicit argument here, as it is in getMoreGoods; the other calls in this
        // class send no token of their own. The response is the updated order bean, forwarded
        // unchanged.
        api.changeOrderAddress(orderID, addressID, token)
                .compose(new ResponseTransformer<Entity_ShoppingMall_PreparOrderinfo.DataBean>())
                .subscribe(new Consumer<Entity_ShoppingMall_PreparOrderinfo.DataBean>() {
                    @Override
                    public void accept(Entity_ShoppingMall_PreparOrderinfo.DataBean bean) throws Exception {
                        resultListener.onComplete(bean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    //Type方式：
    //1:支付宝
    //2:微信支付
    //3:银联支付
    //4:微信公众号支付
    //5:微信刷卡

    //Type方式选择：
    //1):做支付设置的，在设置好支付证书的情况下选择
    //2):没有做，只能通过平台的统一支付，且是公众号支付或是H5页面支付，不能通过APP支付
    //3):没有做，只能通过平台的统一支付，且支付货币是CNY，支付方式是非公众号支付或非H5页面支付

    /**
     * 微信客户端（APP）支付
     *
     * @param resultListener
     * @param orderID
     * @param type
     */
    public void getWeChatPayInfo(OnLoaderListener resultListener, String orderID, String type) {
        // type selects one of the payment routes listed in the comments above. The
        // Entity_AppPay.DataBean is forwarded unchanged, and this method does not check which of
        // its fields are filled.
        api.getWeChatPayInfo(orderID, type)
                .compose(new ResponseTransformer<Entity_AppPay.DataBean>())
                .subscribe(new Consumer<Entity_AppPay.DataBean>() {
                    @Override
                    public void accept(Entity_AppPay.DataBean dataBean) throws Exception {
                        resultListener.onComplete(dataBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    //channel:支付渠道标识
    //1:支付宝
    //2:微信支付
    //3:银联支付
    //type:支付类别
    //type=1：APP支付
    //type=2：H5支付
    //type=3：PC页面支付
    //type=4：公众号支付

    /**
     * 通过平台的统一支付
     *
     * @param resultListener
     * @param orderID
     * @param channel
     * @param type
     */
    public void getAlipayInfo(OnLoaderListener resultListener, String orderID, String channel, String type) {
        // channel and type are sent as given, with no check against the tables above. The result
        // is a plain String that goes directly to onComplete.
        api.getAlipayInfo(orderID, channel, type)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        resultListener.onComplete(s);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }


    /**
     * 购买前获取优惠券结果
     *
     * @param resultListener
     * @param couponId
     * @param good_id
     */
    public void getCouponPrice(OnLoaderListener resultListener, String couponId, String good_id) {
        // The price result for one couponId and good_id pair is forwarded unchanged, with no null
        // check.
        api.getCouponPrice(couponId, good_id)
                .compose(new ResponseTransformer<EntityShoppingMallCouponPrice>())
                .subscribe(new Consumer<EntityShoppingMallCouponPrice>() {
                    @Override
                    public void accept(EntityShoppingMallCouponPrice entityShoppingMallCouponPrice) throws Exception {
                        resultListener.onComplete(entityShoppingMallCouponPrice);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 获取优惠券列表
     *
     * @param resultListener
     * @param good_id
     */
    public void getCouponList(OnLoaderListener resultListener, String good_id) {
        // Builds one list from two server lists, so the caller can tell usable from unusable
        // coupons by the isuse flag alone.
        api.getCouponList(good_id)
                .compose(new ResponseTransformer<EntityShoppingMallCouponList>())
                .subscribe(new Consumer<EntityShoppingMallCouponList>() {
                    @Override
                    public void accept(EntityShoppingMallCouponList entityShoppingMallCouponList) throws Exception {
                        // datas starts empty, so it stays valid when either source list is null or
                        // empty.
                        List<EntityShoppingMallCoupon> datas = new ArrayList<>();
                        if (entityShoppingMallCouponList.getCoupon() != null && entityShoppingMallCouponList.getCoupon().size() > 0) {
                            for (EntityShoppingMallCoupon entityShoppingMallCoupon : entityShoppingMallCouponList.getCoupon()) {
                                // setIsuse changes the entity objects in place. addAll then copies
                                // references to those same objects, so each flag is already set on
                                // the objects in datas.
                                entityShoppingMallCoupon.setIsuse(true);
                            }
                            datas.addAll(entityShoppingMallCouponList.getCoupon());
                        }
                        // Coupons from getNo_used() are flagged false and appended after the
                        // usable ones, which keeps usable coupons first.
                        if (entityShoppingMallCouponList.getNo_used() != null && entityShoppingMallCouponList.getNo_used().size() > 0) {
                            for (EntityShoppingMallCoupon entityShoppingMallCoupon : entityShoppingMallCouponList.getNo_used()) {
                                entityShoppingMallCoupon.setIsuse(false);
                            }
                            datas.addAll(entityShoppingMallCouponList.getNo_used());
                        }
                        // Example: 2 usable coupons and 1 unusable coupon give a datas list of
                        // size 3 with isuse true, true, false in that order. If both source lists
                        // are null or empty, the result is onError("0001", 无数据).
                        if (datas.size() > 0) {
                            resultListener.onComplete(datas);
                        } else {
                            resultListener.onError("0001", "无数据");
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 获取商品列表
     *
     * @param resultListener
     * @param page
     * @param token          ----一键为必传参数，不填将获取不到商品列表
     */
    public void getMoreGoods(OnLoaderListener resultListener, String page, String token) {
        // page and token are forwarded as Strings; pagination state is the caller's concern, since
        // this class does not track the current page.
        api.getMoreGoods(page, token)
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        List<EntityShoppingMallGoods> entityShoppingMallGoods = new ArrayList<>();
                        // Goods sit under "content" here but under "lists" in getCateGoods. A
                        // missing key makes get return null, and a JSON null value makes
                        // getAsJsonArray throw IllegalStateException. Either exception is routed
                        // to the ErrorConsumer.
                        JsonArray array = jsonObject.get("content").getAsJsonArray();
                        if (array != null && array.size() > 0) {
                            // A default Gson instance is built for each response. The anonymous
                            // TypeToken subclass keeps the generic List<EntityShoppingMallGoods>
                            // type, which erasure would otherwise lose, so each element is parsed
                            // into an EntityShoppingMallGoods rather than a map.
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();
                            Type type = new TypeToken<List<EntityShoppingMallGoods>>() {
                            }.getType();
                            entityShoppingMallGoods = gson.fromJson(array, type);
                        }
                        // Because the list starts empty, an empty array skips parsing and falls
                        // through to onError("0001", 无数据). A non-empty array that parses is passed
                        // on as the typed list.
                        if (entityShoppingMallGoods != null && entityShoppingMallGoods.size() > 0) {
                            resultListener.onComplete(entityShoppingMallGoods);
                        } else {
                            resultListener.onError("0001", "无数据");
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 商品分类查询
     *
     * @param resultListener
     * @param cate
     * @param brand
     * @param large
     * @param tab
     * @param minPrice
     * @param maxPrice
     * @param page
     * @param pageSize
     */
    public void getCateGoods(OnLoaderListener resultListener, String cate, String brand, String large, String tab, String minPrice, String maxPrice, String page, String pageSize) {
        //                 cate	分类ID
        //                 brand	品牌ID
        //                 large	是否免邮
        //                 1=包邮
        //                 tab	商品排序
        //                 1=人气降序
        //                 2=价格降序
        //                 3=销量降序
        //                 4=人气升序
        //                 5=价格升序
        //                 6=销量升序
        //                 min_price	价格最小值
        //                 max_price	价格最大值
        api.getCateGoods(cate, brand, large, tab, minPrice, maxPrice, page, pageSize)
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    // The eight filters go to the API in the declared order cate, brand, large,
                    // tab, minPrice, maxPrice, page, pageSize. Because all are Strings, swapping
                    // two of them at a call site compiles but sends the wrong filter.
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        List<EntityShoppingMallGoods> entityShoppingMallGoods = new ArrayList<>();
                        // Example: {"lists": [{...}, {...}]} yields a two-element
                        // EntityShoppingMallGoods list for onComplete, and {"lists": []} yields
                        // onError("0001", 无数据). A response without "lists" throws here and reaches
                        // the ErrorConsumer.
                        JsonArray array = jsonObject.get("lists").getAsJsonArray();
                        if (array != null && array.size() > 0) {
                            // Parsing mirrors getMoreGoods, using a fresh default Gson and a
                            // TypeToken for the element type; only the source key differs.
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();
                            Type type = new TypeToken<List<EntityShoppingMallGoods>>() {
                            }.getType();
                            entityShoppingMallGoods = gson.fromJson(array, type);
                        }
                        // A non-empty array that parses reaches onComplete. An empty array leaves
                        // the list empty and takes the "0001" branch.
                        if (entityShoppingMallGoods != null && entityShoppingMallGoods.size() > 0) {
                            resultListener.onComplete(entityShoppingMallGoods);
                        } else {
                            resultListener.onError("0001", "无数据");
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 商品品牌列表接口
     *
     * @param resultListener
     */
    public void getBrandList(OnLoaderListener resultListener, String keyWord) {
        // keyWord is forwarded as given. The brand list goes to onComplete even when it is empty
        // or null, unlike the goods and order lists, which turn an empty result into onError.
        api.getBrandList(keyWord)
                .compose(new ResponseTransformer<List<EntityShoppingMallBrand>>())
                .subscribe(new Consumer<List<EntityShoppingMallBrand>>() {
                    @Override
                    public void accept(List<EntityShoppingMallBrand> entityShoppingMallBrands) throws Exception {
                        resultListener.onComplete(entityShoppingMallBrands);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 我的订单
     *
     * @param resultListener
     * @param status
     * @param page
     * @param nums
     */
    public void getOrderList(OnLoaderListener resultListener, String status, String page, String nums) {
        // status, page and nums are forwarded as Strings. The order rows are read from the "lists"
        // array of the JsonObject.
        api.getOrderList(status, page, nums)
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        List<EntityShoppingMallOrderInfo> entityShoppingMallOrderInfoList = new ArrayList<>();
                        // Like the other "lists" readers, a missing key or a non-array value
                        // throws here; the exception is routed to the ErrorConsumer, not to the
                        // no-data branch.
                        JsonArray array = jsonObject.get("lists").getAsJsonArray();
                        if (array != null && array.size() > 0) {
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();
                            // The TypeToken fixes the element type to EntityShoppingMallOrderInfo,
                            // the same class getOrderDesc returns for a single order.
                            Type type = new TypeToken<List<EntityShoppingMallOrderInfo>>() {
                            }.getType();
                            entityShoppingMallOrderInfoList = gson.fromJson(array, type);
                        }
                        // An empty or absent set of orders becomes onError("0001", 无数据), so
                        // onComplete receives only a non-empty list.
                        if (entityShoppingMallOrderInfoList != null && entityShoppingMallOrderInfoList.size() > 0) {
                            resultListener.onComplete(entityShoppingMallOrderInfoList);
                        } else {
                            resultListener.onError("0001", "无数据");
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 申请售后列表
     *
     * @param resultListener
     * @param status
     * @param page
     * @param nums
     */
    public void getAfterSaleOrderList(OnLoaderListener resultListener, String status, String page, String nums) {
        // Same request shape and "lists" key as getOrderList, but each element is parsed into
        // EntityShoppingMallRefundOrderInfo.
        api.getAfterSaleOrderList(status, page, nums)
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        List<EntityShoppingMallRefundOrderInfo> entityShoppingMallOrderInfoList = new ArrayList<>();
                        JsonArray array = jsonObject.get("lists").getAsJsonArray();
                        if (array != null && array.size() > 0) {
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();
                            // Changing this type argument alone changes which entity class the
                            // refund rows are parsed into; the listener still receives the result
                            // only as a List.
                            Type type = new TypeToken<List<EntityShoppingMallRefundOrderInfo>>() {
                            }.getType();
                            entityShoppingMallOrderInfoList = gson.fromJson(array, type);
                        }
                        // An empty array or a parse that yields nothing is reported as
                        // onError("0001", 无数据).
                        if (entityShoppingMallOrderInfoList != null && entityShoppingMallOrderInfoList.size() > 0) {
                            resultListener.onComplete(entityShoppingMallOrderInfoList);
                        } else {
                            resultListener.onError("0001", "无数据");
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }


    /**
     * 获取订单详情
     *
     * @param resultListener
     * @param orderId        订单表主键ID
     */
    public void getOrderDesc(OnLoaderListener resultListener, String orderId) {
        // The detail for one order is parsed into EntityShoppingMallOrderInfo, the same class used
        // for the rows of getOrderList. It is forwarded without a null check.
        api.getOrderDesc(orderId)
                .compose(new ResponseTransformer<EntityShoppingMallOrderInfo>())
                .subscribe(new Consumer<EntityShoppingMallOrderInfo>() {
                    @Override
                    public void accept(EntityShoppingMallOrderInfo entityShoppingMallOrderInfo) throws Exception {
                        resultListener.onComplete(entityShoppingMallOrderInfo);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 申请售后
     *
     * @param resultListener
     * @param orderId
     * @param order_goods_id
     * @param type
     * @param images
     */
    public void submitApplyAfterSales(OnLoaderListener resultListener, String orderId, String order_goods_id, String type, String images[]) {
        // Copies images into a List in array order before the request. A null array becomes an
        // empty list, so the request is still sent, just without images.
        List<String> data = new ArrayList<>();
        if (images != null) {
            // Example: a three-element array gives a three-element list in the same order. Null
            // elements inside the array are copied as they are.
            for (String image : images) {
                data.add(image);
            }
        }

        // orderId, order_goods_id and type are sent as given alongside the image list. The
        // JsonObject response goes to onComplete whole.
        api.submitApplyAfterSales(orderId, order_goods_id, type, data)
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        resultListener.onComplete(jsonObject);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 修改收货地址
     *
     * @param resultListener
     * @param addressid
     * @param realname
     * @param mobile
     * @param address
     */
    public void changeAddress(OnLoaderListener resultListener, String addressid, String realname, String mobile, String address) {
        // Updates the saved address identified by addressid with the given name, mobile and
        // address text. Unlike changeOrderAddress, no order id is involved, and the JsonObject
        // response is forwarded whole.
        api.changeAddress(addressid, realname, mobile, address)
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        resultListener.onComplete(jsonObject);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 获取售后详情
     *
     * @param resultListener
     * @param refund_id
     */
    public void getRefundDesc(OnLoaderListener resultListener, String refund_id) {
        // Fetches the detail for one refund_id and forwards the Entity_AfterSale_Desc unchanged.
        api.getRefundDesc(refund_id)
                .compose(new ResponseTransformer<Entity_AfterSale_Desc>())
                .subscribe(new Consumer<Entity_AfterSale_Desc>() {
                    @Override
                    public void accept(Entity_AfterSale_Desc entity_afterSale_desc) throws Exception {
                        resultListener.onComplete(entity_afterSale_desc);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 取消售后申请
     *
     * @param resultListener
     * @param refundId
     */
    public void cancelRefund(OnLoaderListener resultListener, String refundId) {
        // No success flag is read from the response. Reaching onComplete with the raw JsonObject
        // is the only signal this method gives that the cancel request was accepted.
        api.cancelRefund(refundId)
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        resultListener.onComplete(jsonObject);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });

    }

    /**
     * 获取物流信息
     *
     * @param resultListener
     * @param id
     */
    public void getTransportInfo(OnLoaderListener resultListener, String id) {
        // The logistics entity for id is forwarded as received, with no empty check.
        api.getTransportInfo(id)
                .compose(new ResponseTransformer<Entity_Transport_Info>())
                .subscribe(new Consumer<Entity_Transport_Info>() {
                    @Override
                    public void accept(Entity_Transport_Info entity_transport_info) throws Exception {
                        resultListener.onComplete(entity_transport_info);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 待领书
     *
     * @param resultListener
     */
    public void getUnGetBookList(OnLoaderListener resultListener) {
        // Takes no filter or page arguments. The pending books are read from the "goods" array and
        // parsed into Entity_ShoppingMall_Order_Goods.
        api.getUnGetBookList()
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        List<Entity_ShoppingMall_Order_Goods> goods = new ArrayList<>();
                        // A missing "goods" key or a non-array value throws here, and the
                        // exception is routed to the ErrorConsumer.
                        JsonArray array = jsonObject.get("goods").getAsJsonArray();
                        if (array != null && array.size() > 0) {
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();
                            Type type = new TypeToken<List<Entity_ShoppingMall_Order_Goods>>() {
                            }.getType();
                            goods = gson.fromJson(array, type);
                        }
                        // An empty array leaves the initial empty list in place and takes the
                        // "0001" branch.
                        if (goods != null && goods.size() > 0) {
                            resultListener.onComplete(goods);
                        } else {
                            resultListener.onError("0001", "无数据");
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * 历史领书
     *
     * @param resultListener
     */
    public void getHistoryGetBookList(OnLoaderListener resultListener) {
        // The history is read from the "order" array and parsed into
        // Entity_ShoppingMall_GET_Book_Info.
        api.getHistoryGetBookList()
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {

                        List<Entity_ShoppingMall_GET_Book_Info> entity_shoppingMall_getBook_infos = new ArrayList<>();
                        // The key here is "order", unlike getUnGetBookList, which reads "goods";
                        // both methods follow the same parse-then-check-empty steps.
                        JsonArray array = jsonObject.get("order").getAsJsonArray();
                        if (array != null && array.size() > 0) {
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();
                            Type type = new TypeToken<List<Entity_ShoppingMall_GET_Book_Info>>() {
                            }.getType();
                            entity_shoppingMall_getBook_infos = gson.fromJson(array, type);
                        }
                        // If there is no history entry, the result is onError("0001", 无数据), not an
                        // empty list.
                        if (entity_shoppingMall_getBook_infos != null && entity_shoppingMall_getBook_infos.size() > 0) {
                            resultListener.onComplete(entity_shoppingMall_getBook_infos);
                        } else {
                            resultListener.onError("0001", "无数据");
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    /**
     * Sends order_id together with both address_id and explicit realname, mobile and address
     * fields; this method does not check which of them are filled. The JsonObject response goes to
     * onComplete whole.
     */
    public void getBook(OnLoaderListener resultListener, String order_id, String address_id, String realname, String mobile, String address) {
        api.getBook(order_id, address_id, realname, mobile, address)
                .compose(new ResponseTransformer<JsonObject>())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        resultListener.onComplete(jsonObject);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }

    public void getAddressList(OnLoaderListener resultListener, String page, String nums) {
        // page and nums are forwarded as Strings, and the result bean is unwrapped so that
        // onComplete receives its list, not the DataBean itself.
        api.getAddressList(page, nums)
                .compose(new ResponseTransformer<Entity_ShoppingMall_AddressList.DataBean>())
                .subscribe(new Consumer<Entity_ShoppingMall_AddressList.DataBean>() {
                    @Override
                    public void accept(Entity_ShoppingMall_AddressList.DataBean dataBean) throws Exception {
                        // The checks short-circuit in order: a null bean, then a null list, then
                        // an empty list, so getLists().size() is only reached when both are
                        // non-null. Example: a page holding 5 addresses passes a 5-element list,
                        // and an empty page gives onError("0001", 无数据).
                        if (dataBean != null && dataBean.getLists() != null && dataBean.getLists().size() > 0) {
                            resultListener.onComplete(dataBean.getLists());
                        } else {
                            resultListener.onError("0001", "无数据");
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(), e.getErrorMsg());
                    }
                });
    }
}
