/*
 * Declares the binding for the toolbar_dashboard_v1 layout, whose only exposed view is the
 * toolbarSpinner Spinner; the layout declares no binding variables. Callers inflate or bind
 * through these static methods. Each one reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, using DataBindingUtil's default component unless a
 * component is passed.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class ToolbarDashboardV1Binding extends ViewDataBinding {
  @NonNull
  public final Spinner toolbarSpinner;

  public ToolbarDashboardV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner toolbarSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSpinner = toolbarSpinner;
  }

  @NonNull
  public static ToolbarDashboardV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarDashboardV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarDashboardV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ToolbarDashboardV1Binding>inflateInternal(inflater, R.layout.toolbar_dashboard_v1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolbarDashboardV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarDashboardV1Binding>inflateInternal(inflater, R.layout.toolbar_dashboard_v1, null, false, component);
  }

  public static ToolbarDashboardV1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarDashboardV1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from toolbar_dashboard_v1; a binding built for any
    // other layout makes the cast fail.
    return (ToolbarDashboardV1Binding)bind(component, view, R.layout.toolbar_dashboard_v1);
  }
}
