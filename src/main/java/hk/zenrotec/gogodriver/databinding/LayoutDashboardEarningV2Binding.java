/*
 * Holds the typed views of the layout_dashboard_earning_v2 layout and its EarningV2ViewModel, with
 * the binding work left to a generated subclass. The breakdown section is an included layout, so
 * it appears as its own LayoutDashboardEarningBreakdownBinding. Its fields, such as llBreakdown,
 * are reached through lDashboardEarningBreakdown. All inflate and bind overloads end in
 * inflateInternal or bind with this layout's id.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import earnings.EarningV2ViewModel;

public abstract class LayoutDashboardEarningV2Binding extends ViewDataBinding {
  @NonNull
  public final LayoutDashboardEarningBreakdownBinding lDashboardEarningBreakdown;

  @NonNull
  public final LinearLayout llPreviousRecords;

  @NonNull
  public final TabLayout tabEarning;

  /**
   * Set by the subclass's setViewModel; null until then.
   */
  protected EarningV2ViewModel mViewModel;

  /**
   * The included binding is built before this constructor runs and is passed in alongside the two
   * plain views.
   */
  public LayoutDashboardEarningV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount,
      LayoutDashboardEarningBreakdownBinding lDashboardEarningBreakdown,
      LinearLayout llPreviousRecords, TabLayout tabEarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lDashboardEarningBreakdown = lDashboardEarningBreakdown;
    this.llPreviousRecords = llPreviousRecords;
    this.tabEarning = tabEarning;
  }

  public abstract void setViewModel(EarningV2ViewModel viewModel);

  public EarningV2ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutDashboardEarningV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and moves on to the two-argument overload, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDashboardEarningV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardEarningV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The three-argument form arrives here with DataBindingUtil's default component.
    return ViewDataBinding.<LayoutDashboardEarningV2Binding>inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_dashboard_earning_v2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardEarningV2Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutDashboardEarningV2Binding>inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_dashboard_earning_v2, null, false, component);
  }

  public static LayoutDashboardEarningV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashboardEarningV2Binding bind(@NonNull View view,
      Object component) {
    // Wraps an already inflated view of this layout and casts the library's result to this type.
    return (LayoutDashboardEarningV2Binding)bind(component, view, hk.zenrotec.gogodriver.R.layout.layout_dashboard_earning_v2);
  }
}
