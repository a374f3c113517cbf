/*
 * Declares the binding for the toolbar_delivery_pick_order layout: it exposes the filter icon and
 * the rgHeaderButtons SegmentedControl, and it holds two models. The DeliveryOrderListViewModel is
 * the one the concrete subclass uses to drive the views. The DriverHomeViewModel is stored through
 * setPickOrderContainerViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads go through ViewDataBinding.bind. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import app.order.item.DriverHomeViewModel;

import app.delivery.orders.DeliveryOrderListViewModel;

public abstract class ToolbarDeliveryPickOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final SegmentedControl rgHeaderButtons;

  /**
   * Set by the concrete setViewModel, which also marks the binding dirty. It is read by
   * getViewModel, by executeBindings and by the filter click handler.
   */
  @Bindable
  protected DeliveryOrderListViewModel mViewModel;

  /**
   * Stored by setPickOrderContainerViewModel and returned by getPickOrderContainerViewModel; it
   * stays null until set.
   */
  @Bindable
  protected DriverHomeViewModel mPickOrderContainerViewModel;

  public ToolbarDeliveryPickOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFilter, SegmentedControl rgHeaderButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFilter = ivFilter;
    this.rgHeaderButtons = rgHeaderButtons;
  }

  public abstract void setViewModel(@Nullable DeliveryOrderListViewModel viewModel);

  @Nullable
  public DeliveryOrderListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPickOrderContainerViewModel(
      @Nullable DriverHomeViewModel pickOrderContainerViewModel);

  @Nullable
  public DriverHomeViewModel getPickOrderContainerViewModel() {
    return mPickOrderContainerViewModel;
  }

  @NonNull
  public static ToolbarDeliveryPickOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarDeliveryPickOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarDeliveryPickOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ToolbarDeliveryPickOrderBinding>inflateInternal(inflater, R.layout.toolbar_delivery_pick_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolbarDeliveryPickOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarDeliveryPickOrderBinding>inflateInternal(inflater, R.layout.toolbar_delivery_pick_order, null, false, component);
  }

  public static ToolbarDeliveryPickOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarDeliveryPickOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from toolbar_delivery_pick_order; a binding built for
    // any other layout makes the cast fail.
    return (ToolbarDeliveryPickOrderBinding)bind(component, view, R.layout.toolbar_delivery_pick_order);
  }
}
