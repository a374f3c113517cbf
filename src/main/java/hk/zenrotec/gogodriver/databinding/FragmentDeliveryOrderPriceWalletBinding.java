/*
 * Binds the delivery order price wallet layout, holding its toolbar and a single price view model,
 * and creates instances by inflating R.layout.fragment_delivery_order_price_wallet or binding a
 * view already inflated from it. Every public factory hands a null component to a deprecated
 * sibling that makes the one ViewDataBinding call and casts the result to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import delivery.price.ui.DeliveryOrderPriceViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentDeliveryOrderPriceWalletBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until assigned, because Java object fields start null; getViewModel returns it unchanged.
   */
  protected DeliveryOrderPriceViewModel mViewModel;

  /**
   * Calls the ViewDataBinding constructor before storing the toolbar, the only view this binding
   * exposes as a field.
   */
  public FragmentDeliveryOrderPriceWalletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public static FragmentDeliveryOrderPriceWalletBinding bind(@NonNull View view) {
    // Reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDeliveryOrderPriceWalletBinding bind(@NonNull View view, Object component) {
    // The layout id fixed here means the cast requires the binding ViewDataBinding.bind returns to
    // be of this type.
    return (FragmentDeliveryOrderPriceWalletBinding)bind(component, view, R.layout.fragment_delivery_order_price_wallet);
  }

  @NonNull
  public static FragmentDeliveryOrderPriceWalletBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderPriceWalletBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentDeliveryOrderPriceWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_order_price_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false through the delegate, so the caller must
   * attach the returned view.
   */
  @NonNull
  public static FragmentDeliveryOrderPriceWalletBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderPriceWalletBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (FragmentDeliveryOrderPriceWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_order_price_wallet, null, false, component);
  }

  /**
   * Abstract: a concrete subclass defines how the model is stored and used.
   */
  public abstract void setViewModel(DeliveryOrderPriceViewModel viewModel);

  public DeliveryOrderPriceViewModel getViewModel() {
    return mViewModel;
  }
}
