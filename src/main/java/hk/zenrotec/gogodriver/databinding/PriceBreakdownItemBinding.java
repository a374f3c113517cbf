/*
 * Abstract data binding for the price_breakdown_item layout, exposing two images and two text
 * views of one breakdown row as final fields. The bind and inflate overloads without a component
 * touch DataBindingUtil, then delegate with a null component. The component-taking overloads are
 * marked deprecated and pass the price_breakdown_item layout id to ViewDataBinding.bind or
 * inflateInternal, which resolve the concrete subclass.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class PriceBreakdownItemBinding extends ViewDataBinding {
  @NonNull
 public final ImageView ivExtraRequirement;

  @NonNull
 public final ImageView ivInfo;

  @NonNull
 public final TextView tvExtraRequirement;

  @NonNull
 public final TextView tvExtraRequirementCost;

  /**
   * Stores the views that the subclass found while mapping the tree; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  public PriceBreakdownItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExtraRequirement, ImageView ivInfo, TextView tvExtraRequirement,
      TextView tvExtraRequirementCost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExtraRequirement = ivExtraRequirement;
    this.ivInfo = ivInfo;
    this.tvExtraRequirement = tvExtraRequirement;
    this.tvExtraRequirementCost = tvExtraRequirementCost;
  }

  /**
   * Binds an existing view rather than inflating, so the view is expected to be the root of a
   * price_breakdown_item tree.
   */
  public static PriceBreakdownItemBinding bind(@NonNull View view) {
    // loads DataBindingUtil and its mapper
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Follows LayoutInflater rules: root supplies layout parameters, and it also receives the new
   * tree only when attachToRoot is true.
   */
  @NonNull
  public static PriceBreakdownItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PriceBreakdownItemBinding bind(@NonNull View view, Object component) {
    // The cast depends on the mapper registering this class's subclass for the
    // price_breakdown_item id.
    return (PriceBreakdownItemBinding)bind(component, view, R.layout.price_breakdown_item);
  }

  @Deprecated
  @NonNull
  public static PriceBreakdownItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (PriceBreakdownItemBinding)inflateInternal(inflater, R.layout.price_breakdown_item, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree; the caller must attach getRoot() itself, for example from a list
   * adapter.
   */
  @NonNull
  public static PriceBreakdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PriceBreakdownItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (PriceBreakdownItemBinding)inflateInternal(inflater, R.layout.price_breakdown_item, null, false, component);
  }
}
