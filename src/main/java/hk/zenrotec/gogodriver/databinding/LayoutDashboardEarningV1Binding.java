/*
 * Holds the typed views of the layout_dashboard_earning_v1 layout and the EarningV1ViewModel bound
 * to it, leaving the concrete binding work to a generated subclass. Every inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or bind with that layout's resource id. The
 * shorter forms supply DataBindingUtil's default component.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.earning.EarningV1ViewModel;

public abstract class LayoutDashboardEarningV1Binding extends ViewDataBinding {
  /**
   * These five views are exposed as final typed fields, so callers reach them without
   * findViewById. Each is set once in the constructor.
   */
  @NonNull
  public final ImageView ivEmptyBear;

  @NonNull
  public final LinearLayout statLayout;

  @NonNull
  public final TabLayout tabEarning;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until then.
   */
  protected EarningV1ViewModel mViewModel;

  /**
   * The view arguments come in alphabetical order of field name, and each is stored in the field
   * of the same name.
   */
  public LayoutDashboardEarningV1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmptyBear, LinearLayout statLayout, TabLayout tabEarning,
      TextView tvEmptyMessage, TextView tvEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyBear = ivEmptyBear;
    this.statLayout = statLayout;
    this.tabEarning = tabEarning;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  public abstract void setViewModel(EarningV1ViewModel viewModel);

  public EarningV1ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutDashboardEarningV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the deprecated two-argument overload, which inflates
    // with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDashboardEarningV1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardEarningV1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The library creates the concrete binding registered for this layout id and returns it typed
    // as this class.
    return ViewDataBinding.<LayoutDashboardEarningV1Binding>inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_dashboard_earning_v1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutDashboardEarningV1Binding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutDashboardEarningV1Binding>inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.layout_dashboard_earning_v1, null, false, component);
  }

  public static LayoutDashboardEarningV1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDashboardEarningV1Binding bind(@NonNull View view,
      Object component) {
    // Binds a view already inflated from this layout; the library chooses the concrete binding by
    // layout id, and the result is cast here.
    return (LayoutDashboardEarningV1Binding)bind(component, view, hk.zenrotec.gogodriver.R.layout.layout_dashboard_earning_v1);
  }
}
