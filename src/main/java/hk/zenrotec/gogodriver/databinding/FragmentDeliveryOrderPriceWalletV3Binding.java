/*
 * Declares the binding for the fragment_delivery_order_price_wallet_v3 layout: it exposes the
 * toolbar and the total text view and holds a DeliveryPriceViewModel that a generated subclass
 * applies through setViewModel. Every inflate and bind factory ends in the base class's
 * inflateInternal or bind with that layout id, and the short overloads pass DataBindingUtil's
 * default component.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.price.DeliveryPriceViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentDeliveryOrderPriceWalletV3Binding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final TextView totalView;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns it as stored, possibly
   * null.
   */
  @Bindable
  protected DeliveryPriceViewModel mViewModel;

  /**
   * The subclass passes in the views it found, along with the number of observables it can watch.
   */
  public FragmentDeliveryOrderPriceWalletV3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, TextView totalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.totalView = totalView;
  }

  public abstract void setViewModel(@Nullable DeliveryPriceViewModel viewModel);

  @Nullable
  public DeliveryPriceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * view itself.
   */
  @NonNull
  public static FragmentDeliveryOrderPriceWalletV3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderPriceWalletV3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragmentDeliveryOrderPriceWalletV3Binding)inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_delivery_order_price_wallet_v3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeliveryOrderPriceWalletV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderPriceWalletV3Binding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added somewhere.
    return (FragmentDeliveryOrderPriceWalletV3Binding)inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_delivery_order_price_wallet_v3, null, false, component);
  }

  public static FragmentDeliveryOrderPriceWalletV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryOrderPriceWalletV3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentDeliveryOrderPriceWalletV3Binding)bind(component, view, hk.zenrotec.gogodriver.R.layout.fragment_delivery_order_price_wallet_v3);
  }
}
