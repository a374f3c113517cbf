/*
 * Declares the typed view handle for a past-weeks statistics row. It exposes three views, keeps
 * two bindable variables with getters, and offers static inflate and bind entry points. The
 * non-deprecated inflate and bind calls first touch DataBindingUtil's default component, then fall
 * through to the deprecated overloads with a null component. Those overloads pass the same layout
 * number to ViewDataBinding, so that number must stay identical in every overload. Setters are
 * abstract, and the concrete subclass decides which variable changes trigger a rebind.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dashboard.OrderStatisticsViewModel;
import app.dashboard.PastWeeksItem;

public abstract class ItemDashboardStatisticsPastWeeksBinding extends ViewDataBinding {

  /**
   * Holds the parent view model for the layout's expressions; getParentViewModel reads it back.
   */
  @Bindable
  protected OrderStatisticsViewModel mParentViewModel;

  /**
   * Holds the row item; the subclass sets it and marks it dirty when it changes.
   */
  @Bindable
  protected PastWeeksItem mViewModel;

  @NonNull
  public final RelativeLayout rvCompletionRate;

  @NonNull
  public final TextView tvCompletionRate;

  @NonNull
  public final TextView tvDate;

  /**
   * The views arrive already found and cast by the subclass constructor. _localFieldCount is the
   * number of observable fields the subclass will register.
   */
  public ItemDashboardStatisticsPastWeeksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rvCompletionRate, TextView tvCompletionRate,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCompletionRate = rvCompletionRate;
    this.tvCompletionRate = tvCompletionRate;
    this.tvDate = tvDate;
  }

  public abstract void setParentViewModel(@Nullable OrderStatisticsViewModel parentViewModel);

  @Nullable
  public OrderStatisticsViewModel getParentViewModel() {
    return mParentViewModel;
  }

  public abstract void setViewModel(@Nullable PastWeeksItem viewModel);

  @Nullable
  public PastWeeksItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemDashboardStatisticsPastWeeksBinding inflate(
      @NonNull LayoutInflater inflater) {
    // forces DataBindingUtil's static initialization
    DataBindingUtil.getDefaultComponent();
    // With a null second argument this resolves to the deprecated (inflater, component) overload,
    // so the view is inflated without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemDashboardStatisticsPastWeeksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // forces DataBindingUtil's static initialization
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload, keeping the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemDashboardStatisticsPastWeeksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558714, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemDashboardStatisticsPastWeeksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558714, root, attachToRoot, component);
  }

  public static ItemDashboardStatisticsPastWeeksBinding bind(@NonNull View view) {
    // forces DataBindingUtil's static initialization
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated two-argument bind with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemDashboardStatisticsPastWeeksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the framework returning a binding for this same layout number.
    return (ItemDashboardStatisticsPastWeeksBinding)bind(component, view, 2131558714);
  }
}
