/*
 * Declares typed handles for the twenty-two views of the activity_get_book_mode layout, among them
 * an EditText, two ImageViews and two RecyclerViews, plus the static methods that produce an
 * instance. The inflate and bind methods without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated ones. Those call ViewDataBinding's helpers with
 * R.layout.activity_get_book_mode and cast the result to this class. The constructor passes
 * component, root and local field count to ViewDataBinding and stores each view in a final field;
 * a subclass must supply the views in the declared parameter order.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;

public abstract class ActivityGetBookModeBinding extends ViewDataBinding {
  /**
   * Final fields fix the view references for the binding's lifetime; only the views' own state,
   * such as this EditText's text, changes.
   */
  @NonNull
  public final EditText etBak;

  /**
   * igAddAddress and igAddress are two separate ImageViews; each must be handled on its own.
   */
  @NonNull
  public final ImageView igAddAddress;

  @NonNull
  public final ImageView igAddress;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final LinearLayout lyAddAddress;

  @NonNull
  public final LinearLayout lyAddress;

  @NonNull
  public final LinearLayout lyBak;

  @NonNull
  public final LinearLayout lyChangeAddress;

  @NonNull
  public final LinearLayout lyGetBookData;

  /**
   * lyHead and rlParent share names with fields of the get-book-info binding, but they belong to a
   * different layout, so they are separate views.
   */
  @NonNull
  public final LinearLayout lyHead;

  @NonNull
  public final LinearLayout lySelfFetch;

  @NonNull
  public final LinearLayout lySubject;

  /**
   * rcGetBook and rcSubject are separate RecyclerViews; each needs its own layout manager and an
   * adapter set by the caller before it shows items.
   */
  @NonNull
  public final RecyclerView rcGetBook;

  @NonNull
  public final RecyclerView rcSubject;

  /**
   * Held as a RelativeLayout, unlike the LinearLayout fields, so callers can use RelativeLayout
   * methods without a cast.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvGetBook;

  @NonNull
  public final TextView tvGetBookText;

  @NonNull
  public final TextView tvLookAllGoods;

  @NonNull
  public final TextView tvUserinfo;

  /**
   * Arguments are bound by position in field-name order; any subclass must keep to this order,
   * because same-typed views passed in swapped positions compile but end up in the wrong fields.
   */
  protected ActivityGetBookModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBak, ImageView igAddAddress, ImageView igAddress, LinearLayout ly,
      LinearLayout lyAddAddress, LinearLayout lyAddress, LinearLayout lyBak,
      LinearLayout lyChangeAddress, LinearLayout lyGetBookData, LinearLayout lyHead,
      LinearLayout lySelfFetch, LinearLayout lySubject, RecyclerView rcGetBook,
      RecyclerView rcSubject, RelativeLayout rlParent, TextView tvAddress,
      TextView tvChangeAddress, TextView tvFeedback, TextView tvGetBook, TextView tvGetBookText,
      TextView tvLookAllGoods, TextView tvUserinfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBak = etBak;
    this.igAddAddress = igAddAddress;
    this.igAddress = igAddress;
    this.ly = ly;
    this.lyAddAddress = lyAddAddress;
    this.lyAddress = lyAddress;
    this.lyBak = lyBak;
    this.lyChangeAddress = lyChangeAddress;
    this.lyGetBookData = lyGetBookData;
    this.lyHead = lyHead;
    this.lySelfFetch = lySelfFetch;
    this.lySubject = lySubject;
    this.rcGetBook = rcGetBook;
    this.rcSubject = rcSubject;
    this.rlParent = rlParent;
    this.tvAddress = tvAddress;
    this.tvChangeAddress = tvChangeAddress;
    this.tvFeedback = tvFeedback;
    this.tvGetBook = tvGetBook;
    this.tvGetBookText = tvGetBookText;
    this.tvLookAllGoods = tvLookAllGoods;
    this.tvUserinfo = tvUserinfo;
  }

  @NonNull
  public static ActivityGetBookModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's top element are not applied against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetBookModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls the ViewDataBinding helper with a null parent and attachToRoot false, so the caller
    // attaches the returned root itself.
    return ViewDataBinding.<ActivityGetBookModeBinding>inflateInternal(inflater, R.layout.activity_get_book_mode, null, false, component);
  }

  @NonNull
  public static ActivityGetBookModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the method that also takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetBookModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated layout is added to root during
    // this call.
    return ViewDataBinding.<ActivityGetBookModeBinding>inflateInternal(inflater, R.layout.activity_get_book_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetBookModeBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetBookModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for view and R.layout.activity_get_book_mode to this class.
    return (ActivityGetBookModeBinding)bind(component, view, R.layout.activity_get_book_mode);
  }
}
