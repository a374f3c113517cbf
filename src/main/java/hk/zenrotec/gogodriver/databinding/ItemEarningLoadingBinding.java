/*
 * Turns item_earning_loading into a typed binding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the static ViewDataBinding.bind with this layout id. A null
 * component is passed whenever the caller gives none.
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
 * Binding for a loading item (item_earning_loading). It exposes no views and no variables, only inflate and
 * bind helpers.
 */
public abstract class ItemEarningLoadingBinding extends ViewDataBinding {

  public ItemEarningLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemEarningLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the component overload with null.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemEarningLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemEarningLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attachToRoot false, the returned root is detached and has no
    // parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_earning_loading, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemEarningLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller chooses whether the root is added to the given parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_earning_loading, root, attachToRoot, component);
  }

  public static ItemEarningLoadingBinding bind(@NonNull View view) {
    // Binds an existing view with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemEarningLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from item_earning_loading, since the binding is looked up for
    // that layout id and then cast.
    return (ItemEarningLoadingBinding) bind(component, view, R.layout.item_earning_loading);
  }
}
