/*
 * Abstract data binding type for a layout with a LinearLayout for order types and a title
 * TextView, plus a nullable OrderFilterViewModel variable. The constructor stores both resolved
 * views as final public fields. Every bind and inflate overload reaches ViewDataBinding with one
 * shared layout constant and casts the result to this type.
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

public abstract class LayoutOrderPrefOrderTypeBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llOrderTypes;

  @NonNull
  public final TextView tvTitle;

  @Nullable
  protected OrderFilterViewModel mViewModel;

  /**
   * localFieldCount sizes the observable slots; the Impl in this package passes 0.
   */
  public LayoutOrderPrefOrderTypeBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout llOrderTypes, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.llOrderTypes = llOrderTypes;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass decides what setting the view model triggers; the getter below only returns
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable OrderFilterViewModel viewModel);

  @Nullable
  public OrderFilterViewModel getViewModel() {
    return mViewModel;
  }

  public static LayoutOrderPrefOrderTypeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutOrderPrefOrderTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the layout this constant names, the same one the inflate overloads
    // use.
    return (LayoutOrderPrefOrderTypeBinding)bind(component, view, 2131558765);
  }

  @NonNull
  public static LayoutOrderPrefOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, viewGroup, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutOrderPrefOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root joins viewGroup; with false, a non-null viewGroup only
    // supplies layout parameters.
    return (LayoutOrderPrefOrderTypeBinding)inflateInternal(inflater, 2131558765, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderPrefOrderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LayoutOrderPrefOrderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root itself.
    return (LayoutOrderPrefOrderTypeBinding)inflateInternal(inflater, 2131558765, null, false, component);
  }
}
