/*
 * Holds typed references to the 28 views of the activity_shoppingmall_buyinfo layout, together
 * with static factories that build a binding for that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_shoppingmall_buyinfo, and each bind
 * overload ends in the shared bind helper, using either the default binding component or a given
 * one. The concrete subclass maps the views and passes them in through the protected constructor,
 * whose parameter order it must match exactly.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;

/**
 * Cannot be created directly. The factories return the concrete subclass for this layout.
 */
public abstract class ActivityShoppingmallBuyinfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView igAddAddress;
    @NonNull
    public final ImageView igAddress;
    @NonNull
    public final ImageView igAlipay;
    @NonNull
    public final ImageView igWechat;
    @NonNull
    public final LinearLayout ly;
    @NonNull
    public final LinearLayout lyAddAddress;
    @NonNull
    public final LinearLayout lyAddress;
    @NonNull
    public final LinearLayout lyAlipay;
    @NonNull
    public final LinearLayout lyBottom;
    @NonNull
    public final LinearLayout lyChangeAddress;
    @NonNull
    public final LinearLayout lyGoodsinfo;
    @NonNull
    public final LinearLayout lyOrderInfo;
    @NonNull
    public final LinearLayout lyPayInfo;
    /**
     * The layout's root view. The concrete subclass passes slot 0, the root, here.
     */
    @NonNull
    public final RelativeLayout lyRoot;
    @NonNull
    public final LinearLayout lyTitle;
    @NonNull
    public final LinearLayout lyWechat;
    @NonNull
    public final RecyclerView rcGetBook;
    @NonNull
    public final SmartRefreshLayout smLy;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvChangeAddress;
    @NonNull
    public final TextView tvCouponPrice;
    @NonNull
    public final TextView tvLookAllGoods;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvRealMoney;
    @NonNull
    public final TextView tvRealPrice1;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final TextView tvTransportPrice;
    @NonNull
    public final TextView tvUserinfo;
    /**
     * Many parameters share the same type, LinearLayout and TextView especially. A caller that
     * gets the order wrong compiles cleanly but binds the wrong views, so this order and the
     * subclass's argument list must change together.
     */
    protected ActivityShoppingmallBuyinfoBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, ImageView igAddAddress, ImageView igAddress,
                                                 ImageView igAlipay, ImageView igWechat, LinearLayout ly,
                                                 LinearLayout lyAddAddress, LinearLayout lyAddress,
                                                 LinearLayout lyAlipay, LinearLayout lyBottom, LinearLayout lyChangeAddress,
                                                 LinearLayout lyGoodsinfo, LinearLayout lyOrderInfo,
                                                 LinearLayout lyPayInfo, RelativeLayout lyRoot,
                                                 LinearLayout lyTitle, LinearLayout lyWechat, RecyclerView rcGetBook,
                                                 SmartRefreshLayout smLy, TextView tvAddress, TextView tvChangeAddress,
                                                 TextView tvCouponPrice, TextView tvLookAllGoods, TextView tvPay,
                                                 TextView tvRealMoney, TextView tvRealPrice1, TextView tvTotalPrice,
                                                 TextView tvTransportPrice, TextView tvUserinfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.igAddAddress = igAddAddress;
        this.igAddress = igAddress;
        this.igAlipay = igAlipay;
        this.igWechat = igWechat;
        this.ly = ly;
        this.lyAddAddress = lyAddAddress;
        this.lyAddress = lyAddress;
        this.lyAlipay = lyAlipay;
        this.lyBottom = lyBottom;
        this.lyChangeAddress = lyChangeAddress;
        this.lyGoodsinfo = lyGoodsinfo;
        this.lyOrderInfo = lyOrderInfo;
        this.lyPayInfo = lyPayInfo;
        this.lyRoot = lyRoot;
        this.lyTitle = lyTitle;
        this.lyWechat = lyWechat;
        this.rcGetBook = rcGetBook;
        this.smLy = smLy;
        this.tvAddress = tvAddress;
        this.tvChangeAddress = tvChangeAddress;
        this.tvCouponPrice = tvCouponPrice;
        this.tvLookAllGoods = tvLookAllGoods;
        this.tvPay = tvPay;
        this.tvRealMoney = tvRealMoney;
        this.tvRealPrice1 = tvRealPrice1;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTransportPrice = tvTransportPrice;
        this.tvUserinfo = tvUserinfo;
    }

    //--------------------------------------
    // Inflate View
    //--------------------------------------
    public static ActivityShoppingmallBuyinfoBinding inflate(LayoutInflater _inflater) {
        // Uses the default binding component and builds the tree without a parent.
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShoppingmallBuyinfoBinding inflate(LayoutInflater _inflater,
                                                             Object _bindingComponent) {
        // With a null parent and false for attach, the new tree is returned detached and without
        // parent layout parameters.
        return (ActivityShoppingmallBuyinfoBinding)ViewDataBinding.<ActivityShoppingmallBuyinfoBinding>inflateInternal(_inflater, R.layout.activity_shoppingmall_buyinfo, null, false, _bindingComponent);
    }

    public static ActivityShoppingmallBuyinfoBinding inflate(LayoutInflater _inflater,
                                                             ViewGroup _root, boolean _attachToRoot) {
        // Same as the four-argument form, but with the default binding component.
        return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShoppingmallBuyinfoBinding inflate(LayoutInflater _inflater,
                                                             ViewGroup _root, boolean _attachToRoot, Object _bindingComponent) {
        // With _attachToRoot true the result is already a child of _root. Otherwise _root only
        // shapes the layout parameters.
        return (ActivityShoppingmallBuyinfoBinding)ViewDataBinding.<ActivityShoppingmallBuyinfoBinding>inflateInternal(_inflater, R.layout.activity_shoppingmall_buyinfo, _root, _attachToRoot, _bindingComponent);
    }

    //--------------------------------------
    // Bind View
    //--------------------------------------
    public static ActivityShoppingmallBuyinfoBinding bind(View view) {
        // Wraps an already inflated view of this layout, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityShoppingmallBuyinfoBinding bind(View view, Object _bindingComponent) {
        // The layout id lets the shared helper check that the view came from this layout and
        // choose the right binding class.
        return (ActivityShoppingmallBuyinfoBinding)bind(_bindingComponent, view, R.layout.activity_shoppingmall_buyinfo);
    }
}
