/*
 * Exposes four views of the activity_shoppingmall_lookmore layout as final fields: an EditText, a
 * RecyclerView, a SmartRefreshLayout and a TextView. Static inflate and bind factories create that
 * layout, or wrap a tree already built from it. Each returns the subclass that fills the fields
 * through the protected constructor. Every factory funnels into ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_shoppingmall_lookmore.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorlalio.kfpt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityShoppingmallLookmoreBinding extends ViewDataBinding {
  /**
   * Typed as EditText rather than TextView, so input methods such as getText return Editable
   * without a cast.
   */
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final RecyclerView rcGoods;

  @NonNull
  public final SmartRefreshLayout smLy;

  @NonNull
  public final TextView tvSearch;

  /**
   * Views arrive in alphabetical field order, and the subclass must pass its casts in that order.
   * Here each type appears once, so a swap would show up as a cast failure rather than a silent
   * mix-up.
   */
  protected ActivityShoppingmallLookmoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edSearch,
      RecyclerView rcGoods,
      SmartRefreshLayout smLy,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.rcGoods = rcGoods;
    this.smLy = smLy;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityShoppingmallLookmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component through to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingmallLookmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree becomes a child of root; otherwise root, if given,
    // only supplies layout params.
    return ViewDataBinding.<ActivityShoppingmallLookmoreBinding>inflateInternal(inflater, R.layout.activity_shoppingmall_lookmore, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoppingmallLookmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingmallLookmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attaching; the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityShoppingmallLookmoreBinding>inflateInternal(inflater, R.layout.activity_shoppingmall_lookmore, null, false, component);
  }

  public static ActivityShoppingmallLookmoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingmallLookmoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binder, so the view should be the root of a tree from
    // activity_shoppingmall_lookmore.
    return (ActivityShoppingmallLookmoreBinding)bind(component, view, R.layout.activity_shoppingmall_lookmore);
  }
}
