/*
 * Declares the binding for the view_delivery_region_filter_territory layout and exposes its
 * select-all Checkbox and title TextView as final fields. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The Data Binding
 * library maps that layout to a concrete subclass and returns it here. The shorter inflate and
 * bind overloads delegate to the deprecated ones with a null component.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.checkbox.Checkbox;

public abstract class ViewDeliveryRegionFilterTerritoryBinding extends ViewDataBinding {

  @NonNull
  public final Checkbox selectAllCheckBox;

  @NonNull
  public final TextView territoryTitleTextView;

  /**
   * super runs first so the base binding exists before the two view fields are set, and each field
   * is then fixed for the binding's lifetime.
   */
  public ViewDeliveryRegionFilterTerritoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Checkbox selectAllCheckBox, TextView territoryTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAllCheckBox = selectAllCheckBox;
    this.territoryTitleTextView = territoryTitleTextView;
  }

  @NonNull
  public static ViewDeliveryRegionFilterTerritoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ViewDeliveryRegionFilterTerritoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view tree is added to root, and the returned binding
    // wraps the layout's own root view either way.
    return ViewDataBinding.<ViewDeliveryRegionFilterTerritoryBinding>inflateInternal(inflater, R.layout.view_delivery_region_filter_territory, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeliveryRegionFilterTerritoryBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ViewDeliveryRegionFilterTerritoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and no container's layout params
    // are applied to it.
    return ViewDataBinding.<ViewDeliveryRegionFilterTerritoryBinding>inflateInternal(inflater, R.layout.view_delivery_region_filter_territory, null, false, component);
  }

  public static ViewDeliveryRegionFilterTerritoryBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ViewDeliveryRegionFilterTerritoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of this layout for the cast
    // to hold.
    return (ViewDeliveryRegionFilterTerritoryBinding)bind(component, view, R.layout.view_delivery_region_filter_territory);
  }
}
