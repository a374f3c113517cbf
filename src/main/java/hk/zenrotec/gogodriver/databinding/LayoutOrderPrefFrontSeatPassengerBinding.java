/*
 * Abstract data binding type for a layout with a LinearLayout and a title TextView and a nullable
 * OrderFilterViewModel variable whose setter each subclass implements. Its Impl in this package
 * watches an int on the view model and toggles it on click. Every bind and inflate overload
 * reaches ViewDataBinding with one shared layout constant and casts the result to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.OrderFilterViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOrderPrefFrontSeatPassengerBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llAdditionalRequirements;

  @NonNull
  public final TextView tvTitle;

  @Nullable
  protected OrderFilterViewModel mViewModel;

  /**
   * localFieldCount sizes the observable slots; the Impl passes 1 for the counter it watches.
   */
  public LayoutOrderPrefFrontSeatPassengerBinding(Object bindingComponent, View root,
      int localFieldCount, LinearLayout llAdditionalRequirements, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.llAdditionalRequirements = llAdditionalRequirements;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract; the Impl marks a dirty bit, notifies listeners and requests a rebind.
   */
  public abstract void setViewModel(@Nullable OrderFilterViewModel viewModel);

  @Nullable
  public OrderFilterViewModel getViewModel() {
    return mViewModel;
  }

  public static LayoutOrderPrefFrontSeatPassengerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutOrderPrefFrontSeatPassengerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the layout this constant names, the same one every inflate overload
    // uses.
    return (LayoutOrderPrefFrontSeatPassengerBinding)bind(component, view, 2131558764);
  }

  @NonNull
  public static LayoutOrderPrefFrontSeatPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, viewGroup, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutOrderPrefFrontSeatPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root joins viewGroup; with false, a non-null viewGroup only
    // supplies layout parameters.
    return (LayoutOrderPrefFrontSeatPassengerBinding)inflateInternal(inflater, 2131558764, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderPrefFrontSeatPassengerBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LayoutOrderPrefFrontSeatPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root itself.
    return (LayoutOrderPrefFrontSeatPassengerBinding)inflateInternal(inflater, 2131558764, null, false, component);
  }
}
