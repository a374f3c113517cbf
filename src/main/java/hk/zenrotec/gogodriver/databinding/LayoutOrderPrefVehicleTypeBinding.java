/*
 * Declares the typed handle for the vehicle-type preference layout. It exposes the layout's
 * container and title views and carries one OrderFilterViewModel variable. Every static factory
 * passes this layout's resource id to the library's inflateInternal or bind and downcasts the
 * result, so callers get a concrete subclass chosen by the data-binding library. The overloads
 * without a component fill in DataBindingUtil's default component. Storing and applying the view
 * model is left to the subclass's setViewModel, while getViewModel only reads the shared protected
 * field.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.OrderFilterViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOrderPrefVehicleTypeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAdditionalRequirements;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setViewModel; it stays null until a model is set, so getViewModel
   * returns null before that.
   */
  protected OrderFilterViewModel mViewModel;

  public LayoutOrderPrefVehicleTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAdditionalRequirements, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdditionalRequirements = llAdditionalRequirements;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(OrderFilterViewModel viewModel);

  public OrderFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutOrderPrefVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOrderPrefVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOrderPrefVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The downcast holds only when the library maps this layout id to a subclass of this type.
    return (LayoutOrderPrefVehicleTypeBinding) inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_order_pref_vehicle_type, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutOrderPrefVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    return (LayoutOrderPrefVehicleTypeBinding) inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_order_pref_vehicle_type, null, false, bindingComponent);
  }

  public static LayoutOrderPrefVehicleTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderPrefVehicleTypeBinding bind(@NonNull View view,
      Object bindingComponent) {
    // Passes this layout's id so the library can pick the matching binding for a view inflated
    // from it.
    return (LayoutOrderPrefVehicleTypeBinding) bind(bindingComponent, view, hk.zenrotec.gogodriver.R.layout.layout_order_pref_vehicle_type);
  }
}
