/*
 * Declares the typed binding for the item_search_recommend layout, exposing an ImageView, an inner
 * LinearLayout and a content TextView as public fields. The layout has no variables, so the class
 * holds only these views plus the static inflate and bind overloads. Those overloads all reach
 * ViewDataBinding with the layout id, and the forms without a component argument use the default
 * component.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorlalio.kfpt.R;

public abstract class ItemSearchRecommendBinding extends ViewDataBinding {
  /**
   * Public ImageView field; the binding leaves it for the caller to fill.
   */
  @NonNull
  public final ImageView igPaiming;

  @NonNull
  public final LinearLayout lyLy;

  @NonNull
  public final TextView tvContent;

  /**
   * The three views arrive already cast, in the parameter order image, inner layout, text, which
   * the concrete constructor must follow.
   */
  protected ItemSearchRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView igPaiming,
      LinearLayout lyLy,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.igPaiming = igPaiming;
    this.lyLy = lyLy;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated row is added to root.
    return ViewDataBinding.<ItemSearchRecommendBinding>inflateInternal(inflater, R.layout.item_search_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent ViewGroup.
    return ViewDataBinding.<ItemSearchRecommendBinding>inflateInternal(inflater, R.layout.item_search_recommend, null, false, component);
  }

  public static ItemSearchRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view of item_search_recommend; the cast fails for a binding of another
    // layout.
    return (ItemSearchRecommendBinding)bind(component, view, R.layout.item_search_recommend);
  }
}
