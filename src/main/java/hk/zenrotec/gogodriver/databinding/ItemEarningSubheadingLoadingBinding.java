/*
 * Gives item_earning_subheading_loading a typed binding. Each overload ends in
 * ViewDataBinding.inflateInternal or the static ViewDataBinding.bind with this layout id. The
 * overloads without a component pass null.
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

/**
 * Binding for a loading item (item_earning_subheading_loading). It exposes no views and no variables, only inflate and
 * bind helpers.
 */
public abstract class ItemEarningSubheadingLoadingBinding extends ViewDataBinding {

  public ItemEarningSubheadingLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEarningSubheadingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, through the component overload with null.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemEarningSubheadingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation, with the component left null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemEarningSubheadingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root without parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_earning_subheading_loading, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemEarningSubheadingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the root is added to the given parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_earning_subheading_loading, root, attachToRoot, component);
  }

  public static ItemEarningSubheadingLoadingBinding bind(@NonNull View view) {
    // Binds an already inflated view, with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemEarningSubheadingLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_earning_subheading_loading, since the binding is built for that
    // layout id before the cast.
    return (ItemEarningSubheadingLoadingBinding) bind(component, view, R.layout.item_earning_subheading_loading);
  }
}
