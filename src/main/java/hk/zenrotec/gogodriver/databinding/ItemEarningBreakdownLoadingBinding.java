/*
 * Declares the typed handle for an earning-breakdown loading item that exposes no views and no
 * bindable variables, only inflate and bind entry points. The shorter overloads touch
 * DataBindingUtil's default component, then call the deprecated ones with a null component. Those
 * pass the same layout number to ViewDataBinding.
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

public abstract class ItemEarningBreakdownLoadingBinding extends ViewDataBinding {

  /**
   * Only passes its arguments on; the subclass chooses the local field count.
   */
  public ItemEarningBreakdownLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEarningBreakdownLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // forces DataBindingUtil's static initialization
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (inflater, component) overload, so the view is inflated with no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemEarningBreakdownLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // forces DataBindingUtil's static initialization
    DataBindingUtil.getDefaultComponent();
    // Keeps the caller's parent and attach choice and adds a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemEarningBreakdownLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558717, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemEarningBreakdownLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, 2131558717, root, attachToRoot, component);
  }

  public static ItemEarningBreakdownLoadingBinding bind(@NonNull View view) {
    // forces DataBindingUtil's static initialization
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemEarningBreakdownLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the same layout number used by
    // inflate.
    return (ItemEarningBreakdownLoadingBinding)bind(component, view, 2131558717);
  }
}
