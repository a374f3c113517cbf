/*
 * Declares the typed views and the inflate and bind entry points for the
 * layout_dashboard_earning_breakdown layout, leaving value binding to a generated subclass. Every
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout's resource id. The
 * short forms add DataBindingUtil's default component. The model lives in mViewModel, which the
 * subclass's setViewModel writes and getViewModel reads back.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.EarningsViewModel;

/**
 * Binding for layout_dashboard_earning_breakdown. llBreakdown and the two commission values are exposed; the subclass
 * implements setViewModel and binds the other views from an EarningsViewModel.
 */
public abstract class LayoutDashboardEarningBreakdownBinding extends ViewDataBinding {
  /**
   * No binding expression targets this view, so nothing in the binding classes fills it.
   */
  @NonNull
  public final LinearLayout llBreakdown;

  /** The pickup-charge and distance commission values (EarningBreakdownCollector writes them). */
  @NonNull
  public final TextView pickupChargeValue;

  @NonNull
  public final TextView distanceTotalValue;

  /**
   * Null until setViewModel runs; getViewModel returns it as it is.
   */
  protected EarningsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view arguments
   * arrive in alphabetical order of field name, not layout order.
   */
  public LayoutDashboardEarningBreakdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView distanceTotalValue, LinearLayout llBreakdown,
      TextView pickupChargeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceTotalValue = distanceTotalValue;
    this.llBreakdown = llBreakdown;
    this.pickupChargeValue = pickupChargeValue;
  }

  public abstract void setViewModel(EarningsViewModel viewModel);

  public EarningsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutDashboardEarningBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument overload, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDashboardEarningBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardEarningBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The library builds the concrete binding registered for this layout id, and the result is
    // typed as this abstract class.
    return ViewDataBinding.<LayoutDashboardEarningBreakdownBinding>inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_dashboard_earning_breakdown, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardEarningBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutDashboardEarningBreakdownBinding>inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_dashboard_earning_breakdown, null, false, component);
  }

  public static LayoutDashboardEarningBreakdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashboardEarningBreakdownBinding bind(@NonNull View view,
      Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one, and casts the
    // library's result to this type.
    return (LayoutDashboardEarningBreakdownBinding)bind(component, view, hk.zenrotec.gogodriver.R.layout.layout_dashboard_earning_breakdown);
  }
}
