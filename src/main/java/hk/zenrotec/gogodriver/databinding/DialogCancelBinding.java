/*
 * Declares the cancel dialog's banner view and radio group, the OrderRequestViewModel it binds to,
 * and factory methods that inflate the layout or bind an existing view. The overloads without a
 * component pass null to the deprecated variants, which give the layout id to ViewDataBinding to
 * build the binding.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.OrderRequestViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCancelBinding extends ViewDataBinding {

  /**
   * getViewmodel returns this field; the concrete class assigns it in setViewmodel.
   */
  protected OrderRequestViewModel mViewmodel;

  @NonNull

  public final View dialogTopBanner;

  @NonNull
  public final RadioGroup rgCancelReason;

  /**
   * The subclass passes in views it has already located and cast from its bindings array.
   */
  public DialogCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dialogTopBanner, RadioGroup rgCancelReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTopBanner = dialogTopBanner;
    this.rgCancelReason = rgCancelReason;
  }

  public abstract void setViewmodel(@Nullable OrderRequestViewModel viewmodel);

  @Nullable
  public OrderRequestViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogCancelBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding, and the cast requires
    // that binding to be a DialogCancelBinding.
    return (DialogCancelBinding) ViewDataBinding.inflateInternal(inflater, 2131558523, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogCancelBinding) ViewDataBinding.inflateInternal(inflater, 2131558523, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // bind attaches to a view already inflated from this layout instead of inflating a new one.
    return (DialogCancelBinding) ViewDataBinding.bind(component, view, 2131558523);
  }
}
