/*
 * Declares typed handles for the eighteen views of the activity_get_book_info layout and the
 * static ways to get an instance. The methods without a component argument add DataBindingUtil's
 * default component and forward to the deprecated ones. Those inflate or bind
 * R.layout.activity_get_book_info through ViewDataBinding and cast the result to this class. The
 * constructor forwards component, root and local field count to ViewDataBinding and keeps each
 * view reference as a final field; a subclass must pass the views in the declared parameter order.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;

public abstract class ActivityGetBookInfoBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 3, the view with id ly.
   */
  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final LinearLayout lyGetBookBg;

  @NonNull
  public final LinearLayout lyGetBookData;

  @NonNull
  public final LinearLayout lyGetBookNodata;

  @NonNull
  public final LinearLayout lyGetBookNodataBg;

  /**
   * Has no id entry in the subclass table; it reaches slot 1 through its tag instead.
   */
  @NonNull
  public final LinearLayout lyHead;

  @NonNull
  public final LinearLayout lyHistory;

  @NonNull
  public final LinearLayout lyHistoryGetBookNodata;

  /**
   * Filled from slot 8 (rc_get_book); rcHistoryBook below is a separate list from slot 16, so each
   * needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rcGetBook;

  @NonNull
  public final RecyclerView rcHistoryBook;

  /**
   * The layout's root: the subclass takes it from slot 0, so unlike the detail screen's root it is
   * exposed as a public field.
   */
  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Refresh container from the SmartRefreshLayout library, taken from slot 2.
   */
  @NonNull
  public final SmartRefreshLayout smLy;

  /**
   * tvFeedback (slot 7) and tvSubmitFeedback (slot 14) are distinct views with different ids,
   * despite the similar names.
   */
  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGetBookText;

  @NonNull
  public final TextView tvJumpAddress;

  @NonNull
  public final TextView tvJumpTransport;

  @NonNull
  public final TextView tvLookAllGoods;

  @NonNull
  public final TextView tvSubmitFeedback;

  /**
   * Arguments are matched by position in field-name order; passing two LinearLayouts in swapped
   * positions compiles without error but binds the wrong view to each field.
   */
  protected ActivityGetBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ly, LinearLayout lyGetBookBg, LinearLayout lyGetBookData,
      LinearLayout lyGetBookNodata, LinearLayout lyGetBookNodataBg, LinearLayout lyHead,
      LinearLayout lyHistory, LinearLayout lyHistoryGetBookNodata, RecyclerView rcGetBook,
      RecyclerView rcHistoryBook, RelativeLayout rlParent, SmartRefreshLayout smLy,
      TextView tvFeedback, TextView tvGetBookText, TextView tvJumpAddress,
      TextView tvJumpTransport, TextView tvLookAllGoods, TextView tvSubmitFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ly = ly;
    this.lyGetBookBg = lyGetBookBg;
    this.lyGetBookData = lyGetBookData;
    this.lyGetBookNodata = lyGetBookNodata;
    this.lyGetBookNodataBg = lyGetBookNodataBg;
    this.lyHead = lyHead;
    this.lyHistory = lyHistory;
    this.lyHistoryGetBookNodata = lyHistoryGetBookNodata;
    this.rcGetBook = rcGetBook;
    this.rcHistoryBook = rcHistoryBook;
    this.rlParent = rlParent;
    this.smLy = smLy;
    this.tvFeedback = tvFeedback;
    this.tvGetBookText = tvGetBookText;
    this.tvJumpAddress = tvJumpAddress;
    this.tvJumpTransport = tvJumpTransport;
    this.tvLookAllGoods = tvLookAllGoods;
    this.tvSubmitFeedback = tvSubmitFeedback;
  }

  @NonNull
  public static ActivityGetBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give back a detached view for the caller to place.
    return ViewDataBinding.<ActivityGetBookInfoBinding>inflateInternal(inflater, R.layout.activity_get_book_info, null, false, component);
  }

  @NonNull
  public static ActivityGetBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root as part of
    // this call.
    return ViewDataBinding.<ActivityGetBookInfoBinding>inflateInternal(inflater, R.layout.activity_get_book_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetBookInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetBookInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding located or created for view to this class.
    return (ActivityGetBookInfoBinding)bind(component, view, R.layout.activity_get_book_info);
  }
}
