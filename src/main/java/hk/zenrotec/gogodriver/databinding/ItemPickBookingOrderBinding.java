/*
 * Declares the binding for item_pick_booking_order: public final fields for its views and the
 * included orderBase binding, plus the itemmodel variable that a concrete subclass such as
 * ItemPickBookingOrderBindingImpl stores and reacts to in setItemmodel. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id, and the result is
 * cast to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import app.binding.OrderItemViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public abstract class ItemPickBookingOrderBinding extends ViewDataBinding {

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
   * Written by the subclass's setItemmodel and read back by getItemmodel; it stays null until a
   * model is assigned.
   */
  protected OrderItemViewModel mItemmodel;

  @NonNull
  public final ItemBaseOrderBinding orderBase;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * _localFieldCount is how many observable slots the base class tracks for this binding; the view
   * arguments are taken from the mapped bindings array.
   */
  public ItemPickBookingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPickOrder, ImageView ivFavouritedByOrganization, ImageView ivHasBonus,
      ImageView ivNotReleasable, LinearLayout llInactiveLayer, ItemBaseOrderBinding orderBase,
      ProgressBar pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickOrder = btnPickOrder;
    this.ivFavouritedByOrganization = ivFavouritedByOrganization;
    this.ivHasBonus = ivHasBonus;
    this.ivNotReleasable = ivNotReleasable;
    this.llInactiveLayer = llInactiveLayer;
    this.orderBase = orderBase;
    this.pbLoading = pbLoading;
  }

  public abstract void setItemmodel(OrderItemViewModel itemmodel);

  public OrderItemViewModel getItemmodel() {
    return mItemmodel;
  }

  @NonNull
  public static ItemPickBookingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemPickBookingOrderBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // The cast relies on inflateInternal producing the binding registered for
    // R.layout.item_pick_booking_order.
    return (ItemPickBookingOrderBinding)inflateInternal(inflater, R.layout.item_pick_booking_order, null, false, bindingComponent);
  }

  @NonNull
  public static ItemPickBookingOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ItemPickBookingOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    return (ItemPickBookingOrderBinding)inflateInternal(inflater, R.layout.item_pick_booking_order, parent, attachToParent, bindingComponent);
  }

  public static ItemPickBookingOrderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemPickBookingOrderBinding bind(@NonNull View view,
      Object bindingComponent) {
    // Binds a view already inflated from this layout; the layout id lets ViewDataBinding choose
    // the matching binding class.
    return (ItemPickBookingOrderBinding)bind(bindingComponent, view, R.layout.item_pick_booking_order);
  }
}
