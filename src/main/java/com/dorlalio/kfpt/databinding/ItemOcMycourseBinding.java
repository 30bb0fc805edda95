/*
 * Typed holder for the item_oc_mycourse layout, exposing four TextViews, the root LinearLayout and
 * a plain View (viewLine). It also carries two bindable inputs: a course model and a map from
 * integer status codes to display info. The subclass implements setModel and setMap, which store
 * the inputs and schedule a rebind, while the getters only read the protected fields. Every static
 * factory routes its inflate or bind through ViewDataBinding with the item_oc_mycourse layout id.
 */
package com.dorlalio.kfpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.offlinecourse.adapter.AdapterOCMyCourse;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCMyCourse;

import java.util.Map;

public abstract class ItemOcMycourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChoseStudyTime;

  @NonNull
  public final TextView btnLookStudyTime;

  @NonNull
  public final TextView btnStatus;

  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewLine;

  @Bindable
  protected EntityOCMyCourse mModel;

  /**
   * Keyed by the model's integer status; the binding looks up the entry for the current status to
   * get the status text and text color.
   */
  @Bindable
  protected Map<Integer, AdapterOCMyCourse.StateUIInfo> mMap;

  /**
   * Views are assigned in parameter order, so the subclass must pass all six in exactly this
   * sequence for each field to hold the right view.
   */
  protected ItemOcMycourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnChoseStudyTime, TextView btnLookStudyTime, TextView btnStatus,
      LinearLayout lyRoot, TextView tvStatus, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoseStudyTime = btnChoseStudyTime;
    this.btnLookStudyTime = btnLookStudyTime;
    this.btnStatus = btnStatus;
    this.lyRoot = lyRoot;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
  }

  public abstract void setModel(@Nullable EntityOCMyCourse model);

  @Nullable
  public EntityOCMyCourse getModel() {
    return mModel;
  }

  /**
   * Implemented in the subclass, which stores the map and requests a rebind; getMap reads the same
   * field back.
   */
  public abstract void setMap(@Nullable Map<Integer, AdapterOCMyCourse.StateUIInfo> map);

  @Nullable
  public Map<Integer, AdapterOCMyCourse.StateUIInfo> getMap() {
    return mMap;
  }

  @NonNull
  public static ItemOcMycourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOcMycourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOcMycourseBinding>inflateInternal(inflater, R.layout.item_oc_mycourse, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOcMycourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOcMycourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the caller adds the returned root to a container
    // itself.
    return ViewDataBinding.<ItemOcMycourseBinding>inflateInternal(inflater, R.layout.item_oc_mycourse, null, false, component);
  }

  public static ItemOcMycourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOcMycourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOcMycourseBinding)bind(component, view, R.layout.item_oc_mycourse);
  }
}
