/*
 * Shows one shop product's detail page. initData reads the goods id and name from the launching
 * intent and starts three separate loads through ShopingMallModel: goods detail, related goods and
 * share info. When the detail arrives it is stored in goodsDetail, and initUI fills the title,
 * banner, prices, coupons and detail images from it. Pull-to-refresh and coupon claims repeat the
 * detail load. The cart and buy buttons either add the goods directly or open the specification
 * chooser for a result under request code 11. The returned choice is kept in specificationInfo,
 * which the summary row and later cart additions read.
 */
package com.dorlalio.kfpt.ui.shopping_mall.shopping_mall_home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.learn.base.util.UnitConvert;
import com.ms.banner.holder.BannerViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter_shoppingmall.Adapter_ShoppingMall_XiangGuanGoods;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.databinding.ActivityShoppingmallGoodsdetilsBinding;
import com.dorlalio.kfpt.dialog.Dialog_Alert_Black;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallChoseSpecification;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallCoupon;
import com.dorlalio.kfpt.entity_shoppingmall.EntityShoppingMallDetImage;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_GoodsDetiles;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_HomeShare;
import com.dorlalio.kfpt.entity_shoppingmall.Entity_ShoppingMall_XiangGuanGoods;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.ShopingMallModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;
import com.dorlalio.kfpt.ui.shopping_mall.ShoppingMalllJumpManager;
import com.dorlalio.kfpt.ui.shopping_mall.adapter.AdapterCoupon;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：商品详情页
 */
public class Activity_ShoppingMall_GoodsDetils extends BaseActivity {

    /**
     * Set in setConvertView; every view lookup in this class goes through this binding.
     */
    private ActivityShoppingmallGoodsdetilsBinding mBinding;
    /**
     * Every network call below goes through this model, passing a listener plus ids.
     */
    private ShopingMallModel model = new ShopingMallModel();
    private Adapter_ShoppingMall_XiangGuanGoods adapterrelatedGoods;
    /**
     * Reused both for the launching intent in initData and for each outgoing intent, so it only
     * holds the most recent one.
     */
    private Intent intent;
    /**
     * Replaced as a whole on each related-goods load; the item click handler reads from it by
     * position.
     */
    private List<Entity_ShoppingMall_XiangGuanGoods.DataBean> relatedList = new ArrayList<>();
    /**
     * Null until the first successful detail load, then replaced on every refresh or coupon claim.
     */
    private Entity_ShoppingMall_GoodsDetiles.DataBean goodsDetail;
    private AdapterCoupon adapterCoupon;
    /**
     * Starts as an empty selection, is sent to the chooser as JSON and is replaced by the
     * chooser's result; its product id goes with addGoodsToCar.
     */
    private EntityShoppingMallChoseSpecification specificationInfo = new EntityShoppingMallChoseSpecification();
    /**
     * Opaque colour values in 0xAARRGGBB form.
     */
    int hei = 0xff343434;
    int huang = 0xfffcac32;

    /**
     * Taken from the "id" extra and sent with the detail, related, share and cart requests.
     */
    private String id = "";
    private String name = "";
    /**
     * Null until share info loads; the share button requests it again while it is missing.
     */
    private Entity_ShoppingMall_HomeShare.DataBean entityShare;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflates the layout, makes it the content view and returns the generated binding; the
        // root is also handed to the base class through view.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_shoppingmall_goodsdetils);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        // The postage and coupon tags get the same outlined, rounded background. The cart and buy
        // buttons pass the same 20dp radius in mirrored argument positions.
        mBinding.tvPostage.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), UnitConvert.dp2px(0.5f), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(2)));
        mBinding.tvCoupon.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF0000"), UnitConvert.dp2px(0.5f), Color.parseColor("#FFFFFF"), UnitConvert.dp2px(2)));
        mBinding.tvShoppingCar.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#3487FC"), 0, Color.parseColor("#3487FC"), UnitConvert.dp2px(20), 0, UnitConvert.dp2px(20), 0));
        mBinding.tvBuy.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF2A00"), 0, Color.parseColor("#FF2A00"), 0, UnitConvert.dp2px(20), 0, UnitConvert.dp2px(20)));
    }

    @Override
    protected void setListener() {
        ImageView imgBack = mBinding.lyTitle.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(view -> finish());
        ImageView imgTitleRight = mBinding.lyTitle.findViewById(R.id.imgTitleRight);
        // With share info present this opens the share dialog. Otherwise it only starts loading
        // the info, so a second tap is needed after it arrives.
        imgTitleRight.setOnClickListener(view -> {
            if (entityShare != null)
                new Dialog_FenXiang(this,
                        entityShare.getTitle(),
                        entityShare.getDesc(),
                        entityShare.getImgUrl(),
                        entityShare.getLink(),
                        this, "0", "", "", "", shareListener).dialog();
            else
                getShareDesInfo();
        });
        // The phone number comes from the stored shopping mall config.
        mBinding.lyCustomerService.setOnClickListener(view -> Utils.toCall(this, UserData.getShoppingMallConfig(context).getService_tel()));
        mBinding.lyShoppingCar.setOnClickListener(view -> ShoppingMalllJumpManager.jumpToShoppingMallCar(context));
        // A refresh reloads the detail and related goods, but not the share info.
        mBinding.smLy.setOnRefreshListener(layout -> {
            getGoodsInfo();
            getRelatedGoods();
        });
        // The parameter list goes to the parameter screen as JSON under "content", and that screen
        // parses it back.
        mBinding.lyGoodsparms.setOnClickListener(view -> {
            intent = new Intent(this, Activity_ShoppingMall_GoodsParms.class);
            intent.putExtra("content", new Gson().toJson(goodsDetail.getParam_extend()));
            startActivity(intent);
        });
        mBinding.lySpecification.setOnClickListener(view -> {
            showChoseSpecificationDialog(1);
        });
        // Requires login. Goods with no product variants are added directly with quantity "1";
        // goods with variants open the chooser in mode 2. Nothing happens while goodsDetail is
        // still null.
        mBinding.tvShoppingCar.setOnClickListener(view -> {
            if (new CheckUtil().checkLogin(context)) {
                if (goodsDetail != null)
                    if (goodsDetail.getProduct() == null || goodsDetail.getProduct().size() == 0)
                        addGoodsToCar("1");
                    else
                        showChoseSpecificationDialog(2);
            }
        });
        // Buying always goes through the chooser in mode 3, whether or not the goods have
        // variants.
        mBinding.tvBuy.setOnClickListener(view -> {
            if (new CheckUtil().checkLogin(context)) {
                if (goodsDetail != null)
                    showChoseSpecificationDialog(3);
            }
        });
    }

    /**
     * Only failure and cancellation give feedback, as long toasts; start and success are silent.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(Activity_ShoppingMall_GoodsDetils.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(Activity_ShoppingMall_GoodsDetils.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Mode 1 comes from the specification row, 2 from the cart button and 3 from the buy button.
     * The full detail and current selection go as JSON, and the "producetInfo" key must match what
     * onActivityResult reads back.
     */
    private void showChoseSpecificationDialog(int type) {
        intent = new Intent(this, ActivityShoppingMallChoseSpecification.class);
        intent.putExtra("goodsId", id);
        intent.putExtra("type", type);
        intent.putExtra("content", new Gson().toJson(goodsDetail));
        intent.putExtra("producetInfo", new Gson().toJson(specificationInfo));
        startActivityForResult(intent, 11);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        // Load-more is disabled, leaving the layout with pull-to-refresh only.
        mBinding.smLy.setEnableLoadMore(false);
        getGoodsInfo();
        getRelatedGoods();
        // Share info is requested only here and from the share button, never on refresh.
        getShareDesInfo();
    }

    private void getGoodsInfo() {
        // On success this stops the refresh indicator, stores the detail and rebuilds the page. On
        // error it only clears the title.
        model.getGoodsInfo(new IBaseModel.OnLoaderListener<Entity_ShoppingMall_GoodsDetiles.DataBean>() {
            @Override
            public void onComplete(Entity_ShoppingMall_GoodsDetiles.DataBean dataBean) {
                mBinding.smLy.finishRefresh();
                goodsDetail = dataBean;
                initUI();
            }

            @Override
            public void onError(String code, String msg) {
                TextView titleName = mBinding.lyTitle.findViewById(R.id.titleName);
                titleName.setText("");
            }
        }, id);
    }

    /**
     * Rebuilds the whole page from goodsDetail and runs after every successful load. Steps that
     * add views or decorations must therefore clear them or guard against repeats.
     */
    private void initUI() {
        //set Head UI
        TextView titleName = mBinding.lyTitle.findViewById(R.id.titleName);
        // The title uses the name passed in the intent, not the name from the loaded detail.
        titleName.setText(name);
        ImageView imgTitleRight = mBinding.lyTitle.findViewById(R.id.imgTitleRight);
        imgTitleRight.setVisibility(View.VISIBLE);
        imgTitleRight.setImageResource(R.drawable.ig_shopping_share);
        //set Banner
        initBanner();
        //set Goods UI
        mBinding.tvGoodsname.setText(goodsDetail.getName());
        if (TextUtils.isEmpty(goodsDetail.getSeller_note())) {
            mBinding.tvDesc.setVisibility(View.GONE);
        } else {
            mBinding.tvDesc.setText(goodsDetail.getSeller_note());
            mBinding.tvDesc.setVisibility(View.VISIBLE);
        }
        mBinding.tvPrice.setText(goodsDetail.getPrice());
        // setFlags replaces the paint's whole flag set with strike-through.
        mBinding.tvOrinigalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mBinding.tvOrinigalPrice.setText("原价¥" + goodsDetail.getXprice());
        mBinding.tvSellNum.setText("已销售" + goodsDetail.getSale() + "件");
        // The sold count is shown only when the config's sale_type is 1.
        mBinding.tvSellNum.setVisibility(UserData.getShoppingMallConfig(context).getSale_type() == 1 ? View.VISIBLE : View.GONE);
        // This is the same non-empty product test the cart button uses to choose between adding
        // directly and opening the chooser.
        boolean hasSpecification = false;
        if (goodsDetail.getProduct() != null && goodsDetail.getProduct().size() > 0)
            hasSpecification = true;
        mBinding.lySpecification.setVisibility(hasSpecification ? View.VISIBLE : View.GONE);
        mBinding.tvChoseSpecification.setText(goodsDetail.getAttr_name());
        if (!TextUtils.isEmpty(goodsDetail.getService_keyword()))
            mBinding.tvServiceContent.setText(goodsDetail.getService_keyword());
        // The service row is hidden when the keyword is empty, so any text left from an earlier
        // load is never seen.
        mBinding.lyService.setVisibility(TextUtils.isEmpty(goodsDetail.getService_keyword()) ? View.GONE : View.VISIBLE);
        boolean hasParam = false;
        if (goodsDetail.getParam_extend() != null && goodsDetail.getParam_extend().size() > 0)
            hasParam = true;
        mBinding.lyParam.setVisibility(hasParam ? View.VISIBLE : View.GONE);
        // The postage tag appears only when fare_type is 1.
        mBinding.tvPostage.setVisibility(goodsDetail.getFare_type() == 1 ? View.VISIBLE : View.GONE);
        // The main content stays hidden until a detail load succeeds.
        mBinding.lyParent.setVisibility(View.VISIBLE);
        initCoupon();
        //set det image
        initDetImage();
        // Customer service is hidden when the config's service_type is 0 and shown for any other
        // value.
        mBinding.lyCustomerService.setVisibility(UserData.getShoppingMallConfig(context).getService_type() == 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onClick(View view) {

    }

    private void initBanner() {
        List<String> pics = new ArrayList<>();
        // Each stored path is prefixed with the picture base URL. Each full URL becomes the data
        // object that createView later receives.
        for (String pic : goodsDetail.getGoods_img()) {
            pics.add(UrlTools.BASE_URL_PIC + pic);
        }

        // Each page inflates its own item layout and loads the URL string into it through
        // ImageLoader.
        mBinding.bannerHead.setPages(pics, new BannerViewHolder() {
            private ImageView ig_card;

            @Override
            public View createView(Context context, int position, Object data) {
                // 返回页面布局文件
                View view = LayoutInflater.from(context).inflate(R.layout.banner_normal_item, null);
                ig_card = (ImageView) view.findViewById(R.id.ig_card);

                //图片加载框架
                ImageLoader.getInstance().displayImage(data + "", ig_card, BaseApplication.OPTIONS_NORMAL);

                return view;
            }

        });

        // Pages advance every 3000 ms once started.
        mBinding.bannerHead.setDelayTime(3000);
        mBinding.bannerHead.start();
    }

    private void initCoupon() {
        boolean hasCoupon = false;
        if (goodsDetail.getCoupon() != null && goodsDetail.getCoupon().size() > 0)
            hasCoupon = true;
        mBinding.tvCoupon.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        if (hasCoupon) {
            // Shows the first coupon's name, plus a count when there are more. For example,
            // coupons "A" and "B" give "A等2个优惠".
            String couponName = goodsDetail.getCoupon().get(0).getName();
            if (goodsDetail.getCoupon().size() > 1)
                couponName = couponName + "等" + goodsDetail.getCoupon().size() + "个优惠";
            mBinding.tvCoupon.setText(couponName);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            mBinding.rcCoupon.setLayoutManager(manager);
            // Added only once, because initCoupon runs again on every reload.
            if (mBinding.rcCoupon.getItemDecorationCount() == 0)
                mBinding.rcCoupon.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
            adapterCoupon = new AdapterCoupon(context, goodsDetail.getCoupon());
            adapterCoupon.setOnItemClickListener(new AdapterCoupon.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Claims the tapped coupon by its id; success triggers a detail reload.
                    getCoupon(goodsDetail.getCoupon().get(position).getId());
                }
            });
            mBinding.rcCoupon.setAdapter(adapterCoupon);
        }
    }

    private void initDetImage() {
        // clear images from a previous load so a refresh does not duplicate them
        mBinding.lyDetImage.removeAllViews();
        if (goodsDetail.getDiagram() != null && goodsDetail.getDiagram().size() > 0) {
            for (EntityShoppingMallDetImage image : goodsDetail.getDiagram()) {
                ImageView img = new ImageView(context);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Scales the image to screen width while keeping its aspect ratio. For a 1080px
                // screen and a 750x1500 image: 1080*1500/750 = 2160. Multiplying first keeps the
                // integer division from losing precision.
                int imgHeight = Utils.getScreenWidth(context) * image.getHeight() / image.getWidth();
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
                img.setLayoutParams(params);
                Glide.with(context).load(UrlTools.BASE_URL_PIC + image.getPath()).into(img);
                mBinding.lyDetImage.addView(img);
            }
        }
    }

    private void getRelatedGoods() {
        model.getRelatedGoods(new IBaseModel.OnLoaderListener<List<Entity_ShoppingMall_XiangGuanGoods.DataBean>>() {

            @Override
            public void onComplete(List<Entity_ShoppingMall_XiangGuanGoods.DataBean> dataBeanList) {
                // The related section is shown on success and hidden on error.
                mBinding.lyRelatedGoods.setVisibility(View.VISIBLE);
                relatedList = dataBeanList;
                //设成两列
                GridLayoutManager layoutmanager = new GridLayoutManager(context, 2);
                layoutmanager.setOrientation(RecyclerView.VERTICAL);
                mBinding.rcRelatedGoods.setLayoutManager(layoutmanager);
                // Guarded for the same reason as the coupon list: this callback runs on every
                // refresh.
                if (mBinding.rcRelatedGoods.getItemDecorationCount() == 0)
                    mBinding.rcRelatedGoods.addItemDecoration(new GridSpacingItemDecoration(2, 35, false));
                // Nested scrolling is off, so the grid moves with the outer page instead of
                // scrolling by itself.
                mBinding.rcRelatedGoods.setNestedScrollingEnabled(false);
                adapterrelatedGoods = new Adapter_ShoppingMall_XiangGuanGoods(context, relatedList);
                mBinding.rcRelatedGoods.setAdapter(adapterrelatedGoods);
                // Opens a new instance of this activity for the tapped item, stacked on top of the
                // current one.
                adapterrelatedGoods.setitemclick((view, i) -> {
                    intent = new Intent(context, Activity_ShoppingMall_GoodsDetils.class);
                    intent.putExtra("id", relatedList.get(i).getId());
                    intent.putExtra("name", relatedList.get(i).getName());
                    startActivity(intent);
                });
            }

            @Override
            public void onError(String code, String msg) {
                mBinding.lyRelatedGoods.setVisibility(View.GONE);
            }
        }, id);
    }

    private void getShareDesInfo() {
        // Requests share info for this goods id, with the kind given as "goods"; errors are
        // ignored and entityShare stays null.
        model.getShareDesInfo(new IBaseModel.OnLoaderListener<Entity_ShoppingMall_HomeShare.DataBean>() {
            @Override
            public void onComplete(Entity_ShoppingMall_HomeShare.DataBean dataBean) {
                entityShare = dataBean;
            }

            @Override
            public void onError(String code, String msg) {

            }
        }, id, "goods");
    }

    private void addGoodsToCar(String num) {
        // On success this shows a confirmation and closes the page; on error it shows the server
        // message.
        model.addGoodsToCar(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String s) {
                new Dialog_Alert_Black().dialog(context, "已加入购物车");
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(msg);
            }
        }, id, specificationInfo.getProducetId(), num);
    }

    private void getCoupon(String couponId) {
        model.getCoupon(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String s) {
                // Reloads the detail so the coupon list reflects the claim.
                getGoodsInfo();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(msg);
            }
        }, couponId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the chooser's request code 11 replaces the selection.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            specificationInfo = new Gson().fromJson(data.getStringExtra("producetInfo"), EntityShoppingMallChoseSpecification.class);
            updateSpecification();
        }
    }

    private void updateSpecification() {
        // An empty price means nothing was chosen, so the default attribute text is shown.
        // Otherwise the non-empty names are joined with "、". For example, first "Red", empty
        // second and third "XL" give "已选择 Red、XL".
        if (TextUtils.isEmpty(specificationInfo.getPrice())) {
            mBinding.tvChoseSpecification.setText(goodsDetail.getAttr_name());
        } else {
            String spec = "已选择 ";
            if (!TextUtils.isEmpty(specificationInfo.getFirstName()))
                spec += specificationInfo.getFirstName();
            if (!TextUtils.isEmpty(specificationInfo.getSecondName()))
                spec += "、" + specificationInfo.getSecondName();
            if (!TextUtils.isEmpty(specificationInfo.getThirdName()))
                spec += "、" + specificationInfo.getThirdName();
            mBinding.tvChoseSpecification.setText(spec);

        }
    }

}
