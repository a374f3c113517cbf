/*
 * Binds the delivery order action layout to a DeliveryOrderViewModel2 through Android data
 * binding. Every static inflate and bind overload resolves to
 * R.layout.fragment_delivery_order_action, and the concrete subclass then fills in the views and
 * reacts to the model. The view model is kept in a protected field that is read through the getter
 * and written through the abstract setter.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.DeliveryOrderViewModel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public abstract class FragmentDeliveryOrderActionBinding extends ViewDataBinding {

  @NonNull
  public final Button confirmDeliveryButton;

  /**
   * Stays null until setActiveOrderStatusViewModel runs, and the getter returns it as is, so
   * callers of getActiveOrderStatusViewModel must handle null.
   */
  protected DeliveryOrderViewModel2 mActiveOrderStatusViewModel;

  public FragmentDeliveryOrderActionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmDeliveryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmDeliveryButton = confirmDeliveryButton;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views follow
   * the new model on the next pass.
   */
  public abstract void setActiveOrderStatusViewModel(
      @Nullable DeliveryOrderViewModel2 activeOrderStatusViewModel);

  @Nullable
  public DeliveryOrderViewModel2 getActiveOrderStatusViewModel() {
    return mActiveOrderStatusViewModel;
  }

  @NonNull
  public static FragmentDeliveryOrderActionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component, inflating with no parent and without attaching, so
    // the caller adds the root view itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderActionBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    return ((FragmentDeliveryOrderActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_order_action, null, false, _bindingComponent));
  }

  @NonNull
  public static FragmentDeliveryOrderActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ((FragmentDeliveryOrderActionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_order_action, root, attachToRoot, _bindingComponent));
  }

  /**
   * Expects a view that was inflated from this same layout.
   */
  public static FragmentDeliveryOrderActionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDeliveryOrderActionBinding bind(@NonNull View view, Object _bindingComponent) {
    return (FragmentDeliveryOrderActionBinding)bind(_bindingComponent, view, R.layout.fragment_delivery_order_action);
  }
}
