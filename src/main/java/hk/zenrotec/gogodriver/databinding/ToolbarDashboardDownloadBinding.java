/*
 * Declares the binding for the toolbar_dashboard_download layout: it exposes the download icon and
 * the title views, and holds an EarningsViewModel that the concrete subclass writes into those
 * views. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * both bind overloads go through ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil's default component. The abstract setViewModel leaves it to the subclass to
 * decide when a rebind is scheduled.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.EarningsViewModel;

import hk.zenrotec.gogodriver.R;

public abstract class ToolbarDashboardDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvDownloadTitle;

  /**
   * Written by the concrete setViewModel and read back by getViewModel and by the click handler;
   * null means no model is attached.
   */
  @Bindable
  protected EarningsViewModel mViewModel;

  public ToolbarDashboardDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDownload, TextView tvDownloadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDownload = ivDownload;
    this.tvDownloadTitle = tvDownloadTitle;
  }

  public abstract void setViewModel(@Nullable EarningsViewModel viewModel);

  @Nullable
  public EarningsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolbarDashboardDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarDashboardDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarDashboardDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ToolbarDashboardDownloadBinding>inflateInternal(inflater, R.layout.toolbar_dashboard_download, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolbarDashboardDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarDashboardDownloadBinding>inflateInternal(inflater, R.layout.toolbar_dashboard_download, null, false, component);
  }

  public static ToolbarDashboardDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarDashboardDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding that matches the given layout id, so the cast
    // assumes the view was inflated from toolbar_dashboard_download.
    return (ToolbarDashboardDownloadBinding)bind(component, view, R.layout.toolbar_dashboard_download);
  }
}
