/*
 * Declares the typed handle for a default order item whose only exposed part is an included
 * base-order binding. The static inflate and bind methods lead into two deprecated overloads that
 * pass the same layout number to ViewDataBinding. The shorter methods first touch
 * DataBindingUtil's default component. No bindable variables are declared, so callers configure
 * the item through orderBase.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDefaultOrderBinding extends ViewDataBinding {

  /**
   * The nested binding for the included layout. The subclass keeps it in step for invalidation,
   * pending checks and the lifecycle owner.
   */
  @NonNull
  public final ItemBaseOrderBinding orderBase;

  /**
   * The subclass supplies orderBase already created from the include during view mapping.
   */
  public ItemDefaultOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemBaseOrderBinding orderBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderBase = orderBase;
  }

  @NonNull
  public static ItemDefaultOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // forces DataBindingUtil's static initialization
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated (inflater, component) overload with a null component, inflating
    // without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemDefaultOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // forces DataBindingUtil's static initialization
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemDefaultOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558715, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemDefaultOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558715, root, attachToRoot, component);
  }

  public static ItemDefaultOrderBinding bind(@NonNull View view) {
    // forces DataBindingUtil's static initialization
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemDefaultOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the framework returning a binding for the same layout number used by
    // inflate.
    return (ItemDefaultOrderBinding)bind(component, view, 2131558715);
  }
}
