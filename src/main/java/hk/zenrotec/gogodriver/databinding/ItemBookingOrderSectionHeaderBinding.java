/*
 * Holds typed references to the views of a booking-order section header and three bound variables:
 * an int type, the root OrderListViewModel and a DrivingModeRegionBinder. It also offers static
 * factories that inflate or bind that layout through ViewDataBinding. The setters are abstract, so
 * the subclass decides how a new value marks bindings dirty; the getters return the protected
 * fields that subclass writes. The inflate and bind overloads without a component call
 * DataBindingUtil.getDefaultComponent() and then delegate to the deprecated overloads with a null
 * component.
 */
package hk.zenrotec.gogodriver.databinding;

import app.binding.DrivingModeRegionBinder;

import app.driver.coroutines.OrderListViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ItemBookingOrderSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBookingSectionHeader;

  /**
   * Binding of an included layout; the subclass shows it only when the type is 100 and the
   * pending-actions alert is off.
   */
  @NonNull
  public final ItemAlertsBinding itemAlerts;

  @NonNull
  public final ComposeView itemDrivingModeCard;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llDrivingMode;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Its checked state is two-way bound: the subclass sets it from isDrivingModeDisplayed and
   * writes user changes back through an inverse listener.
   */
  @NonNull
  public final SwitchMaterial swDrivingMode;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvOrderStart;

  @NonNull
  public final TextView tvOrderStartLocationBooking;

  @NonNull
  public final TextView tvOrderStartLocationImmediate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Compared in the subclass's executeBindings against 100 and 101 to pick the title, the sort
   * icon and which start-location text is visible.
   */
  protected int mType;

  /**
   * Source of isShowPendingActionsAlert and passed on to both included alert bindings.
   */
  protected OrderListViewModel mRootViewModel;

  /**
   * Supplies regions, start radius and driving-mode flags, and is the target of both click
   * actions; clicks do nothing while it is null.
   */
  protected DrivingModeRegionBinder mViewModel;

  /**
   * The subclass passes 10 as the local field count, one slot for each observable it can register
   * (0–8) plus the included alerts binding (9).
   */
  public ItemBookingOrderSectionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBookingSectionHeader, ItemAlertsBinding itemAlerts,
      ComposeView itemDrivingModeCard, ImageView ivSort, LinearLayout llDrivingMode,
      LinearLayout llTitle, SwitchMaterial swDrivingMode, TextView tvDivider, TextView tvOrderStart,
      TextView tvOrderStartLocationBooking, TextView tvOrderStartLocationImmediate,
      TextView tvTitle) {
    // The super constructor must run before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBookingSectionHeader = clBookingSectionHeader;
    this.itemAlerts = itemAlerts;
    this.itemDrivingModeCard = itemDrivingModeCard;
    this.ivSort = ivSort;
    this.llDrivingMode = llDrivingMode;
    this.llTitle = llTitle;
    this.swDrivingMode = swDrivingMode;
    this.tvDivider = tvDivider;
    this.tvOrderStart = tvOrderStart;
    this.tvOrderStartLocationBooking = tvOrderStartLocationBooking;
    this.tvOrderStartLocationImmediate = tvOrderStartLocationImmediate;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the value, sets its dirty bit, notifies property listeners and schedules a
   * rebind.
   */
  public abstract void setType(int type);

  public int getType() {
    return mType;
  }

  public abstract void setRootViewModel(OrderListViewModel rootViewModel);

  public OrderListViewModel getRootViewModel() {
    return mRootViewModel;
  }

  public abstract void setViewModel(DrivingModeRegionBinder viewModel);

  public DrivingModeRegionBinder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBookingOrderSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemBookingOrderSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Uses the same layout resource as the other inflate overload and bind, so all factories yield
    // a binding for one layout.
    return (ItemBookingOrderSectionHeaderBinding)ViewDataBinding.inflateInternal(inflater, 2131558703, null, false, bindingComponent);
  }

  @NonNull
  public static ItemBookingOrderSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemBookingOrderSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ItemBookingOrderSectionHeaderBinding)ViewDataBinding.inflateInternal(inflater, 2131558703, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that has already been inflated from this layout, instead of inflating a new one.
   */
  public static ItemBookingOrderSectionHeaderBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemBookingOrderSectionHeaderBinding bind(@NonNull View view, Object bindingComponent) {
    return (ItemBookingOrderSectionHeaderBinding)ViewDataBinding.bind(bindingComponent, view, 2131558703);
  }
}
