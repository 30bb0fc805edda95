/*
 * Lets the user pick a product specification and a quantity, then add the goods to the cart or buy
 * them at once, depending on the launch mode. Launch extras supply the mode, the goods id, a JSON
 * of any earlier selection and a JSON of the goods detail. When the adapter reports a complete
 * choice, the specification is looked up on the server and its product id and price are stored in
 * specificationInfo. The cart and buy buttons both require a non-empty product id. Closing or a
 * successful cart add returns the selection as JSON; a successful purchase opens the order
 * confirmation page instead.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.learn.base.util.UnitConvert;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_Choseparms;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.basics.notice.NoticeManager;
import com.dorlalio.kfpt.databinding.ActivityShoppingmallChoseSpecificationBinding;
import com.dorlalio.kfpt.dialog.Dialog_Alert_Black;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallChoseSpecification;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_GoodsDetiles;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.text.DecimalFormat;

public class ActivityShoppingMallChoseSpecification extends Activity {

    private ActivityShoppingmallChoseSpecificationBinding mBinding;
    private Context context;
    private String goodsId;
    /**
     * Shared with the adapter, updated by each specification lookup, and returned to the caller as
     * JSON in finishActivity.
     */
    private EntityShoppingMallChoseSpecification specificationInfo;
    /**
     * Parsed from the "content" extra; initUI dereferences it right away, so the caller must
     * supply that extra.
     */
    private Entity_ShoppingMall_GoodsDetiles.DataBean goodsInfo;

    /**
     * 0：只显示
     * 1：显示选择规格 点击加入购物车+立即购买
     * 2：仅显示规格 点击确定
     * 3：仅显示规格  点击立即购买
     */
    private int type;
    /**
     * Used for specification lookups and cart adds; addOrder creates its own instance.
     */
    private ShopingMallModel model = new ShopingMallModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shoppingmall_chose_specification);
        context = this;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//在这里设置，可以实现全屏操作
        // A touch outside the window finishes through the platform, which skips finishActivity, so
        // no selection is returned in that case.
        setFinishOnTouchOutside(true);
        init();
        onClick();
    }

    private void init() {
        initData();
        initUI();
    }

    private void initData() {
        // With the default 0, none of the branches in initUI match, so both buttons keep the
        // visibility set in the layout.
        type = getIntent().getIntExtra("type", 0);
        goodsId = getIntent().getStringExtra("goodsId");

        // Falls back to an empty entity so later getters and setters never see null; its empty
        // product id makes the buttons ask for a specification first.
        specificationInfo = new Gson().fromJson(getIntent().getStringExtra("producetInfo"), EntityShoppingMallChoseSpecification.class);
        if (specificationInfo == null)
            specificationInfo = new EntityShoppingMallChoseSpecification();

        goodsInfo = new Gson().fromJson(getIntent().getStringExtra("content"), new TypeToken<Entity_ShoppingMall_GoodsDetiles.DataBean>() {
        }.getType());
    }

    private void initUI() {
        // The quantity always starts at 1.
        mBinding.tvGoodsNum.setText("1");
        if (type == 1) {
            mBinding.tvLeftBtn.setText("加入购物车");
            mBinding.tvLeftBtn.setVisibility(View.VISIBLE);
            mBinding.tvBtnRight.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            mBinding.tvLeftBtn.setText("确定");
            mBinding.tvLeftBtn.setVisibility(View.VISIBLE);
            mBinding.tvBtnRight.setVisibility(View.GONE);
        } else if (type == 3) {
            mBinding.tvLeftBtn.setVisibility(View.GONE);
            mBinding.tvBtnRight.setVisibility(View.VISIBLE);
        }
        //数据填充
        mBinding.tvName.setText(goodsInfo.getName());
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + goodsInfo.getThumb(), mBinding.igGoods, BaseApplication.OPTIONS_ROUND_RADIUS);
        // A price from an earlier selection takes precedence over the goods' base price.
        mBinding.tvPrice.setText(TextUtils.isEmpty(specificationInfo.getPrice()) ? goodsInfo.getPrice() : specificationInfo.getPrice());
        mBinding.tvRepertoryNum.setText("(库存" + goodsInfo.getStock() + "件)");
        //优惠券colors
        mBinding.tvCoupon.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), 0, Color.parseColor("#FF0000"),
                UnitConvert.dp2px(2)));
        // With three coupons the label reads as the first coupon's name followed by "等3个优惠"; with
        // one it is just that name.
        boolean hasCoupon = goodsInfo.getCoupon() != null && goodsInfo.getCoupon().size() > 0;
        mBinding.tvCoupon.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        if (hasCoupon) {
            String coupon = goodsInfo.getCoupon().get(0).getName();
            if (goodsInfo.getCoupon().size() > 1) {
                coupon += "等" + goodsInfo.getCoupon().size() + "个优惠";
            }
            mBinding.tvCoupon.setText(coupon);
        }
        //规格
        Adapter_ShoppingMall_Choseparms adapter = new Adapter_ShoppingMall_Choseparms(context, goodsInfo.getProduct(), specificationInfo);
        adapter.setOnChoseFinish(new Adapter_ShoppingMall_Choseparms.OnChoseFinish() {
            @Override
            public void onChoseFinish(String firstName, String secondName, String thirdName) {
                specificationInfo.setFirstName(firstName);
                specificationInfo.setSecondName(secondName);
                specificationInfo.setThirdName(thirdName);
                getGoodsSpecificationInfo(firstName, secondName, thirdName);
            }
        });
        mBinding.listviewParms.setAdapter(adapter);
    }

    /**
     * 获取商品的有效规格信息（产品ID号、售价）
     */
    private void getGoodsSpecificationInfo(String firstName, String secondName, String thirdName) {
        model.getGoodsSpecificationInfo(new IBaseModel.OnLoaderListener<JsonObject>() {

            @Override
            public void onComplete(JsonObject entity) {
                // Resets the quantity to 1 before computing, so the shown total equals the unit
                // price, e.g. a price of 12.5 is shown as "12.50".
                mBinding.tvGoodsNum.setText("1");
                Double totalPrice = entity.get("price").getAsDouble() * Integer.parseInt(mBinding.tvGoodsNum.getText().toString());
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                mBinding.tvPrice.setText("" + decimalFormat.format(totalPrice));
                mBinding.tvRepertoryNum.setText("(库存" + goodsInfo.getStock() + "件)");
                specificationInfo.setProducetId(entity.get("id").getAsString());
                // The raw price string is kept, unformatted, for the result and for later display.
                specificationInfo.setPrice(entity.get("price").getAsString());
            }

            @Override
            public void onError(String code, String msg) {
                // Falls back to the base price times the current quantity, which is not reset
                // here; e.g. base price "8" with quantity 3 shows "24.00".
                Double totalPrice = Double.parseDouble(goodsInfo.getPrice()) * Integer.parseInt(mBinding.tvGoodsNum.getText().toString());
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                mBinding.tvPrice.setText("" + decimalFormat.format(totalPrice));
                mBinding.tvRepertoryNum.setText("(库存" + goodsInfo.getStock() + "件)");
                // "0" is non-empty, so after a failed lookup the cart and buy buttons pass their
                // product id check.
                specificationInfo.setProducetId("0");
                specificationInfo.setPrice(goodsInfo.getPrice());
            }
        }, goodsId, firstName, secondName, thirdName);
    }

    /**
     * 加入购物车
     */
    private void addGoodsToCar() {
        model.addGoodsToCar(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String entity) {
                // On success the cart is refreshed, a confirmation is shown, and the current
                // selection is returned to the caller.
                NoticeManager.refershShoppingmallCar(context);
                new Dialog_Alert_Black().dialog(context, "已加入购物车");
                finishActivity();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(msg);
            }
        }, goodsId, specificationInfo.getProducetId(), mBinding.tvGoodsNum.getText().toString());
    }

    /**
     * Returns the selection under "producetInfo" with RESULT_OK; used by the close icon, the
     * outside area and a successful cart add.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        intent.putExtra("producetInfo", new Gson().toJson(specificationInfo));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onClick() {
        mBinding.igClose.setOnClickListener((v) -> {
            finishActivity();
        });

        mBinding.otherView.setOnClickListener((v) -> {
            finishActivity();
        });

        mBinding.tvLeftBtn.setOnClickListener(new View.OnClickListener() { //加入购物车
            @Override
            public void onClick(View v) {
                // Proceeds only when the login check returns true.
                if (new CheckUtil().checkLogin(context)) {
                    if (TextUtils.isEmpty(specificationInfo.getProducetId())) {
                        Utils.showtoast(context, "请先选择相应的规格");
                    } else {
                        addGoodsToCar();
                    }
                }
            }
        });

        mBinding.tvBtnRight.setOnClickListener(new View.OnClickListener() { //立即购买
            @Override
            public void onClick(View v) {
                // Only the buy button has this rapid-click guard.
                if (!Utils.isNotFastClick()) //防止点击过快
                    return;
                if (new CheckUtil().checkLogin(context)) {
                    if (TextUtils.isEmpty(specificationInfo.getProducetId())) {
                        Utils.showtoast(context, "请先选择相应的规格");
                    } else {
                        addOrder(goodsId, specificationInfo.getProducetId(), mBinding.tvGoodsNum.getText().toString());
                    }
                }
            }
        });

        mBinding.igAddNum.setOnClickListener((v) -> { //数量+
            int goodsNum = Integer.valueOf(mBinding.tvGoodsNum.getText().toString());
            // The quantity cannot exceed the stock: with stock "5" and quantity 5 a further tap
            // only shows the shortage toast.
            if (goodsNum >= Integer.parseInt(goodsInfo.getStock())) {
                Utils.showtoast(this, "库存不足");
            } else {
                goodsNum++;
                mBinding.tvGoodsNum.setText("" + goodsNum);
                // Once the quantity is above 1, the minus icon switches to its enabled look.
                mBinding.igDecreaseNum.setImageResource(R.drawable.ig_gouwuche_jianhao_able);
            }
        });
        mBinding.igDecreaseNum.setOnClickListener((v) -> { //数量-
            int goodsNum = Integer.valueOf(mBinding.tvGoodsNum.getText().toString());
            // The quantity never drops below 1; at 1 a tap only refreshes the disabled icon.
            if (goodsNum == 1) {
                mBinding.igDecreaseNum.setImageResource(R.drawable.ig_gouwuche_jianhao_unable);
            } else {
                goodsNum--;
                mBinding.tvGoodsNum.setText("" + goodsNum);
                if (goodsNum == 1)
                    mBinding.igDecreaseNum.setImageResource(R.drawable.ig_gouwuche_jianhao_unable);
            }
        });
    }

    /**
     * 立即购买
     */
    private void addOrder(String goodsId, String producetId, String goodsNum) {
        ShopingMallModel model = new ShopingMallModel();
        model.addOrder(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String entity) {
                // The order id returned by the server is passed on, and this screen finishes
                // without setting a result.
                Intent intent = new Intent(ActivityShoppingMallChoseSpecification.this, Activity_ShoppingMall_OrderConfirmH5.class);
                intent.putExtra("order_id", entity);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(msg);
            }
        }, goodsId, producetId, goodsNum);
    }
}
