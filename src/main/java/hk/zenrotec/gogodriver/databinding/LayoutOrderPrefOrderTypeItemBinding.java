/*
 * Abstract data binding type for an order-type item layout with two nullable variables, an item
 * text and the shared OrderFilterViewModel, and no view fields. Subclasses implement both setters
 * and store into the protected fields that the getters return. Every bind and inflate overload
 * reaches ViewDataBinding with one shared layout constant and casts the result to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.OrderFilterViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOrderPrefOrderTypeItemBinding extends ViewDataBinding {

  /**
   * Protected so that subclass setters can store values that the base getters read; both may be
   * null.
   */
  @Nullable
  protected String mItemText;

  @Nullable
  protected OrderFilterViewModel mViewModel;

  public LayoutOrderPrefOrderTypeItemBinding(Object bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  /**
   * Passes a null component, so the two-argument overload binds through the default component.
   */
  public static LayoutOrderPrefOrderTypeItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutOrderPrefOrderTypeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the layout this constant names, and the constant must match every
    // inflate overload.
    return (LayoutOrderPrefOrderTypeItemBinding)bind(component, view, 2131558766);
  }

  @NonNull
  public static LayoutOrderPrefOrderTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, viewGroup, attachToRoot, null);
  }

  /**
   * Abstract, so the concrete binding decides how a new item text reaches the views.
   */
  public abstract void setItemText(@Nullable String itemText);

  @Nullable
  public String getItemText() {
    return mItemText;
  }

  public abstract void setViewModel(@Nullable OrderFilterViewModel viewModel);

  @Nullable
  public OrderFilterViewModel getViewModel() {
    return mViewModel;
  }

  @Deprecated
  @NonNull
  public static LayoutOrderPrefOrderTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root joins viewGroup; with false, a non-null viewGroup only
    // supplies layout parameters.
    return (LayoutOrderPrefOrderTypeItemBinding)inflateInternal(inflater, 2131558766, viewGroup, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderPrefOrderTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LayoutOrderPrefOrderTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root to a hierarchy itself.
    return (LayoutOrderPrefOrderTypeItemBinding)inflateInternal(inflater, 2131558766, null, false, component);
  }
}
