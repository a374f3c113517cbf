/*
 * Holds the route filter layout's frame, toolbar and tvOrderDetailIdTitle text view as final
 * fields, plus an optional RegionFilterViewModel2. All inflate and bind methods resolve to a
 * data-binding library call using R.layout.activity_route_filter, with the result cast to this
 * type. The non-deprecated versions only add a null component. Subclasses implement setViewModel,
 * while getViewModel returns the stored field, which is null before the first set.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.order.ui.RegionFilterViewModel2;

import hk.zenrotec.gogodriver.R;

public abstract class ActivityRouteFilterBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOrderDetailIdTitle;

  /**
   * Written only by subclasses through setViewModel.
   */
  protected RegionFilterViewModel2 mViewModel;

  public ActivityRouteFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, Toolbar toolbar, TextView tvOrderDetailIdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.toolbar = toolbar;
    this.tvOrderDetailIdTitle = tvOrderDetailIdTitle;
  }

  public abstract void setViewModel(@Nullable RegionFilterViewModel2 viewModel);

  @Nullable
  public RegionFilterViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRouteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root;
    // otherwise root, if given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityRouteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityRouteFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRouteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityRouteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRouteFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_route_filter, null, false, component);
  }

  public static ActivityRouteFilterBinding bind(@NonNull View view) {
    // Expects a view inflated from the route filter layout; the layout id is passed so the library
    // can choose the matching binding class.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityRouteFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRouteFilterBinding)ViewDataBinding.bind(component, view, R.layout.activity_route_filter);
  }
}
