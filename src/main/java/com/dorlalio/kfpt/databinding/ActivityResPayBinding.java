/*
 * Holds typed references to the ten views of the activity_res_pay layout and offers static
 * factories that build a binding from that layout. Each inflate and bind overload passes the
 * default binding component, or an explicit one, to the matching ViewDataBinding call with
 * R.layout.activity_res_pay. The object that comes back is the layout's concrete binding subclass,
 * which fills these fields through the protected constructor.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;

/**
 * Abstract, so instances only come from the factories below, which return the concrete subclass.
 */
public abstract class ActivityResPayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView igWeixn;
    @NonNull
    public final ImageView igYue;
    @NonNull
    public final ImageView igZhifubao;
    @NonNull
    public final LinearLayout lyWeixin;
    @NonNull
    public final LinearLayout lyYue;
    @NonNull
    public final LinearLayout lyZhifubao;
    @NonNull
    public final View otherView;
    @NonNull
    public final TextView tvBt;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvYue;
    /**
     * The parameter order after _localFieldCount is the contract that the subclass follows when
     * passing its mapped views in. Reordering these parameters would silently swap views of the
     * same type.
     */
    protected ActivityResPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ImageView igWeixn, ImageView igYue, ImageView igZhifubao,
                                    LinearLayout lyWeixin, LinearLayout lyYue, LinearLayout lyZhifubao,
                                    View otherView, TextView tvBt, TextView tvCancel, TextView tvYue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.igWeixn = igWeixn;
        this.igYue = igYue;
        this.igZhifubao = igZhifubao;
        this.lyWeixin = lyWeixin;
        this.lyYue = lyYue;
        this.lyZhifubao = lyZhifubao;
        this.otherView = otherView;
        this.tvBt = tvBt;
        this.tvCancel = tvCancel;
        this.tvYue = tvYue;
    }

    //--------------------------------------
    // Inflate View
    //--------------------------------------
    public static ActivityResPayBinding inflate(LayoutInflater _inflater) {
        // Uses the default binding component, so callers with no custom component can skip that
        // argument.
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResPayBinding inflate(LayoutInflater _inflater, Object _bindingComponent) {
        // Passes a null parent and false for attach, so the new view tree is returned unattached.
        return (ActivityResPayBinding)ViewDataBinding.<ActivityResPayBinding>inflateInternal(_inflater, R.layout.activity_res_pay, null, false, _bindingComponent);
    }

    /**
     * With _attachToRoot true, the inflated layout is added to _root. With it false, _root only
     * supplies layout parameters.
     */
    public static ActivityResPayBinding inflate(LayoutInflater _inflater, ViewGroup _root,
                                                boolean _attachToRoot) {
        return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResPayBinding inflate(LayoutInflater _inflater, ViewGroup _root,
                                                boolean _attachToRoot, Object _bindingComponent) {
        // All the inflate overloads end here, passing the caller's parent and attach choice
        // through.
        return (ActivityResPayBinding)ViewDataBinding.<ActivityResPayBinding>inflateInternal(_inflater, R.layout.activity_res_pay, _root, _attachToRoot, _bindingComponent);
    }

    //--------------------------------------
    // Bind View
    //--------------------------------------
    public static ActivityResPayBinding bind(View view) {
        // Binds to a view that already exists, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityResPayBinding bind(View view, Object _bindingComponent) {
        // Passes the layout id so the shared bind helper can check the view against it and pick
        // the matching binding class.
        return (ActivityResPayBinding)bind(_bindingComponent, view, R.layout.activity_res_pay);
    }
}
