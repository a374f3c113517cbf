/*
 * Declares the binding type for the transaction history loading row and gives static ways to
 * create it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_transaction_history_loading, and casts the result to this type. The concrete
 * subclass holds the row's view and turns the isVisible value into its visibility, so callers set
 * that value through setIsVisible after creating the binding.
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

import hk.zenrotec.gogodriver.R;

public abstract class ItemTransactionHistoryLoadingBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setIsVisible and stays false until the subclass setter writes
   * it; getIsVisible only returns it.
   */
  protected boolean mIsVisible;

  public ItemTransactionHistoryLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public boolean getIsVisible() {
    return mIsVisible;
  }

  /**
   * The subclass must store the value in mIsVisible and schedule a rebind so the view follows it.
   */
  public abstract void setIsVisible(boolean isVisible);

  @NonNull
  public static ItemTransactionHistoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemTransactionHistoryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The two-argument overload inflates with root null and attachToRoot false, so the caller must
    // add the returned root view to a parent itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemTransactionHistoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemTransactionHistoryLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_transaction_history_loading, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemTransactionHistoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemTransactionHistoryLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_transaction_history_loading, null, false, bindingComponent);
  }

  public static ItemTransactionHistoryLoadingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with no binding component; the result is cast, so the view must belong to this
    // layout.
    return bind(view, null);
  }

  @Deprecated
  public static ItemTransactionHistoryLoadingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemTransactionHistoryLoadingBinding)bind(bindingComponent, view, R.layout.item_transaction_history_loading);
  }
}
