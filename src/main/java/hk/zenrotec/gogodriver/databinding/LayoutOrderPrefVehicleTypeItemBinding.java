/*
 * Declares the typed handle for one vehicle-type preference item layout. It exposes no named views
 * and carries two variables, a VehicleType item and an OrderFilterViewModel. The inflate and bind
 * factories feed this layout's resource id into the library's inflateInternal or bind and downcast
 * the result, and the shorter overloads supply DataBindingUtil's default component. Storing each
 * variable is left to the subclass's abstract setters, while the getters read the protected fields
 * those setters write.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.OrderFilterViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.data.order.VehicleType;

public abstract class LayoutOrderPrefVehicleTypeItemBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setItem stores a value; getItem returns this field as it is.
   */
  protected VehicleType mItem;

  protected OrderFilterViewModel mViewModel;

  public LayoutOrderPrefVehicleTypeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the component, the root and the local field count reach the parent, because this type
    // keeps no view fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(VehicleType item);

  public VehicleType getItem() {
    return mItem;
  }

  public abstract void setViewModel(OrderFilterViewModel viewModel);

  public OrderFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutOrderPrefVehicleTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOrderPrefVehicleTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderPrefVehicleTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (LayoutOrderPrefVehicleTypeItemBinding) inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_order_pref_vehicle_type_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutOrderPrefVehicleTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Passing a null parent and false inflates the view detached, so no parent supplies layout
    // params for its root.
    return (LayoutOrderPrefVehicleTypeItemBinding) inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_order_pref_vehicle_type_item, null, false, bindingComponent);
  }

  public static LayoutOrderPrefVehicleTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderPrefVehicleTypeItemBinding bind(@NonNull View view,
      Object bindingComponent) {
    // Uses the item layout's id, so the library returns the binding class registered for that
    // layout.
    return (LayoutOrderPrefVehicleTypeItemBinding) bind(bindingComponent, view, hk.zenrotec.gogodriver.R.layout.layout_order_pref_vehicle_type_item);
  }
}
