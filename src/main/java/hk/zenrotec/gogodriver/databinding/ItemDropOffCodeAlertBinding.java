/*
 * Declares the typed handle for a drop-off code alert item. It exposes the alert image and one
 * bindable DeliveryOrderViewModel2 variable, with a getter and an abstract setter. The static
 * inflate and bind overloads end in calls that pass the same layout number to ViewDataBinding. The
 * non-deprecated overloads first touch DataBindingUtil's default component and then supply a null
 * component.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.DeliveryOrderViewModel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDropOffCodeAlertBinding extends ViewDataBinding {

  /**
   * Read back by getActiveOrderStatusViewModel; the subclass defines how it is set.
   */
  @Bindable
  protected DeliveryOrderViewModel2 mActiveOrderStatusViewModel;

  @NonNull
  public final ImageView ivAlert;

  /**
   * The subclass passes ivAlert already found and cast from the mapped views.
   */
  public ItemDropOffCodeAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlert = ivAlert;
  }

  public abstract void setActiveOrderStatusViewModel(
      @Nullable DeliveryOrderViewModel2 activeOrderStatusViewModel);

  @Nullable
  public DeliveryOrderViewModel2 getActiveOrderStatusViewModel() {
    return mActiveOrderStatusViewModel;
  }

  @NonNull
  public static ItemDropOffCodeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // forces DataBindingUtil's static initialization
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (inflater, component) overload, so the view is inflated with no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemDropOffCodeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // forces DataBindingUtil's static initialization
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemDropOffCodeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the component is passed through to
    // ViewDataBinding.
    return ViewDataBinding.inflateInternal(inflater, 2131558716, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemDropOffCodeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558716, root, attachToRoot, component);
  }

  public static ItemDropOffCodeAlertBinding bind(@NonNull View view) {
    // forces DataBindingUtil's static initialization
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemDropOffCodeAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout number.
    return (ItemDropOffCodeAlertBinding)bind(component, view, 2131558716);
  }
}
