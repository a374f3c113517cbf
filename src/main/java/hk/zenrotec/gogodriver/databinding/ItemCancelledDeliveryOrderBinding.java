/*
 * Declares the typed binding for the item_cancelled_delivery_order layout. Callers get an instance
 * from the static factories, either by binding an existing view or by inflating a new one. They
 * then hand it a CancelledDeliveryOrderItemViewModel through setViewModel, which the concrete
 * subclass implements and which fills mViewModel. The overloads that take no binding component
 * forward to their deprecated twins with null.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.history.CancelledDeliveryOrderItemViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class ItemCancelledDeliveryOrderBinding extends ViewDataBinding {

  /**
   * Holds the model last passed to setViewModel; it is null until then, and getViewModel returns
   * it unchanged.
   */
  protected CancelledDeliveryOrderItemViewModel mViewModel;

  public abstract void setViewModel(CancelledDeliveryOrderItemViewModel viewModel);

  public CancelledDeliveryOrderItemViewModel getViewModel() {
    return mViewModel;
  }

  public ItemCancelledDeliveryOrderBinding(Object aBindingComponent, View aRoot,
      int localFieldCount) {
    super(aBindingComponent, aRoot, localFieldCount);
  }

  public static ItemCancelledDeliveryOrderBinding bind(@NonNull View view) {
    // Passes no binding component; the cast in the overload it calls expects the view to come from
    // item_cancelled_delivery_order.
    return bind(view, null);
  }

  @Deprecated
  public static ItemCancelledDeliveryOrderBinding bind(@NonNull View view, Object aBindingComponent) {
    return (ItemCancelledDeliveryOrderBinding) bind(aBindingComponent, view, R.layout.item_cancelled_delivery_order);
  }

  @NonNull
  public static ItemCancelledDeliveryOrderBinding inflate(@NonNull LayoutInflater aInflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is also added to root; with false, root only supplies
    // layout parameters.
    return inflate(aInflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemCancelledDeliveryOrderBinding inflate(@NonNull LayoutInflater aInflater,
      ViewGroup root, boolean attachToRoot, Object aBindingComponent) {
    return (ItemCancelledDeliveryOrderBinding) inflateInternal(aInflater, R.layout.item_cancelled_delivery_order, root, attachToRoot, aBindingComponent);
  }

  @NonNull
  public static ItemCancelledDeliveryOrderBinding inflate(@NonNull LayoutInflater aInflater) {
    // Passes a null root and false for attaching, so the returned binding's root view has no
    // parent.
    return inflate(aInflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemCancelledDeliveryOrderBinding inflate(@NonNull LayoutInflater aInflater,
      Object aBindingComponent) {
    return (ItemCancelledDeliveryOrderBinding) inflateInternal(aInflater, R.layout.item_cancelled_delivery_order, null, false, aBindingComponent);
  }
}
