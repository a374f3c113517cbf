/*
 * Describes a list row bound to an OrderItemViewModel. It keeps final references to a pick button,
 * three indicator icons, an inactive overlay layout, a progress bar, a price-remark text view and
 * a nested ItemBaseOrderNewBinding that holds the shared order fields. Every inflate overload ends
 * in the four-argument one, and both bind overloads end in the superclass bind, all with one
 * layout ID. The model is supplied through the abstract setItemmodel.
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

public abstract class ItemPickBookingOrderNewBinding extends ViewDataBinding {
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
   * This is a nested binding rather than a view, so the shared order fields are reached through
   * orderBase and not directly on this class.
   */
  @NonNull
  public final ItemBaseOrderNewBinding orderBase;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvPriceRemark;

  /**
   * Nothing in this class assigns it, so getItemmodel returns null until a subclass or
   * same-package code sets it.
   */
  protected OrderItemViewModel mItemmodel;

  /**
   * Only stores the views it is given, while _bindingComponent, _root and _localFieldCount pass to
   * ViewDataBinding unchanged.
   */
  public ItemPickBookingOrderNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPickOrder, ImageView ivFavouritedByOrganization, ImageView ivHasBonus,
      ImageView ivNotReleasable, LinearLayout llInactiveLayer, ItemBaseOrderNewBinding orderBase,
      ProgressBar pbLoading, TextView tvPriceRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickOrder = btnPickOrder;
    this.ivFavouritedByOrganization = ivFavouritedByOrganization;
    this.ivHasBonus = ivHasBonus;
    this.ivNotReleasable = ivNotReleasable;
    this.llInactiveLayer = llInactiveLayer;
    this.orderBase = orderBase;
    this.pbLoading = pbLoading;
    this.tvPriceRemark = tvPriceRemark;
  }

  public abstract void setItemmodel(OrderItemViewModel itemmodel);

  public OrderItemViewModel getItemmodel() {
    return mItemmodel;
  }

  @NonNull
  public static ItemPickBookingOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The null component routes through the two-argument overload, which inflates with a null
    // parent and attachToParent false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemPickBookingOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ItemPickBookingOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ItemPickBookingOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The integer is the layout resource ID given to inflateInternal, and bind below uses the same
    // value, so the two must change together.
    return ViewDataBinding.<ItemPickBookingOrderNewBinding>inflateInternal(inflater, 2131558730, parent, attachToParent, component);
  }

  public static ItemPickBookingOrderNewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemPickBookingOrderNewBinding bind(@NonNull View view, Object component) {
    // Narrows the superclass bind result to this class, using the same layout ID as inflate.
    return (ItemPickBookingOrderNewBinding)bind(component, view, 2131558730);
  }
}
