/*
 * Describes a list row bound to an OrderItemViewModel. It has the same pick button, indicator
 * icons, inactive overlay and progress bar as the booking row. In place of that row's price remark
 * and ItemBaseOrderNewBinding, it holds a tvExtraInfo text view and a nested ItemBaseOrderBinding.
 * Inflate overloads end in the four-argument one and bind overloads in the superclass bind, all
 * using one layout ID that differs from the other rows' IDs.
 */
package hk.zenrotec.gogodriver.databinding;

import app.binding.OrderItemViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.ui.button.Button;

public abstract class ItemPickImmediateOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPickOrder;

  @NonNull
  public final ImageView ivFavouritedByOrganization;

  @NonNull
  public final ImageView ivHasBonus;

  @NonNull
  public final ImageView ivNotReleasable;

  @NonNull
  public final LinearLayout llInactiveLayer;

  /**
   * Typed as ItemBaseOrderBinding, so code written against the booking row's
   * ItemBaseOrderNewBinding cannot be applied to orderBase here unchanged.
   */
  @NonNull
  public final ItemBaseOrderBinding orderBase;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvExtraInfo;

  /**
   * Nothing in this class assigns it, so getItemmodel returns null until a subclass or
   * same-package code sets it.
   */
  protected OrderItemViewModel mItemmodel;

  /**
   * Parameters are positional, so their order must match the field each view is meant for; the
   * arguments pass unchecked into the final fields.
   */
  public ItemPickImmediateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPickOrder, ImageView ivFavouritedByOrganization, ImageView ivHasBonus,
      ImageView ivNotReleasable, LinearLayout llInactiveLayer, ItemBaseOrderBinding orderBase,
      ProgressBar pbLoading, TextView tvExtraInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickOrder = btnPickOrder;
    this.ivFavouritedByOrganization = ivFavouritedByOrganization;
    this.ivHasBonus = ivHasBonus;
    this.ivNotReleasable = ivNotReleasable;
    this.llInactiveLayer = llInactiveLayer;
    this.orderBase = orderBase;
    this.pbLoading = pbLoading;
    this.tvExtraInfo = tvExtraInfo;
  }

  public abstract void setItemmodel(OrderItemViewModel itemmodel);

  public OrderItemViewModel getItemmodel() {
    return mItemmodel;
  }

  @NonNull
  public static ItemPickImmediateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The null component routes through the two-argument overload, which inflates with a null
    // parent and attachToParent false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemPickImmediateOrderBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ItemPickImmediateOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ItemPickImmediateOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The integer is the layout resource ID for inflateInternal, and bind uses the same value, so
    // the two must stay equal.
    return ViewDataBinding.<ItemPickImmediateOrderBinding>inflateInternal(inflater, 2131558732, parent, attachToParent, component);
  }

  public static ItemPickImmediateOrderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemPickImmediateOrderBinding bind(@NonNull View view, Object component) {
    // Narrows the superclass bind result to this class, passing the same layout ID as inflate.
    return (ItemPickImmediateOrderBinding)bind(component, view, 2131558732);
  }
}
