/*
 * Declares the binding for the toolbar_dashboard_v2 layout, whose only exposed view is
 * toolbarSegmentedControl; the layout declares no binding variables. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, and the bind overloads go through
 * ViewDataBinding.bind. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public abstract class ToolbarDashboardV2Binding extends ViewDataBinding {
  @NonNull
  public final SegmentedControl toolbarSegmentedControl;

  public ToolbarDashboardV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentedControl toolbarSegmentedControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSegmentedControl = toolbarSegmentedControl;
  }

  @NonNull
  public static ToolbarDashboardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarDashboardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarDashboardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root only supplies
    // layout parameters and the view is not added to it.
    return ViewDataBinding.<ToolbarDashboardV2Binding>inflateInternal(inflater, R.layout.toolbar_dashboard_v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolbarDashboardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarDashboardV2Binding>inflateInternal(inflater, R.layout.toolbar_dashboard_v2, null, false, component);
  }

  public static ToolbarDashboardV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarDashboardV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from toolbar_dashboard_v2; a binding built for any
    // other layout makes the cast fail.
    return (ToolbarDashboardV2Binding)bind(component, view, R.layout.toolbar_dashboard_v2);
  }
}
