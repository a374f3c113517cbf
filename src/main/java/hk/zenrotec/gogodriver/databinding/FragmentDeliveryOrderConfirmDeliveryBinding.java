/*
 * Binds the confirm delivery layout to a ConfirmDeliveryViewModel. It exposes the network banner
 * text view and the photo and signature image views as final fields, set once in the constructor.
 * Every inflate and bind overload resolves to R.layout.fragment_delivery_order_confirm_delivery.
 * The overloads without a component pass null, and only the deprecated ones take a binding
 * component explicitly. The view model is read through getViewModel and written through an
 * abstract setter that a concrete subclass supplies.
 */
package hk.zenrotec.gogodriver.databinding;

import app.confirmdelivery.ConfirmDeliveryViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentDeliveryOrderConfirmDeliveryBinding extends ViewDataBinding {

  @NonNull
  public final TextView networkBanner;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final ImageView signatureView;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged, so callers must handle
   * null.
   */
  protected ConfirmDeliveryViewModel mViewModel;

  public FragmentDeliveryOrderConfirmDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView networkBanner, ImageView photoView, ImageView signatureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkBanner = networkBanner;
    this.photoView = photoView;
    this.signatureView = signatureView;
  }

  public abstract void setViewModel(@Nullable ConfirmDeliveryViewModel ViewModel);

  @Nullable
  public ConfirmDeliveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeliveryOrderConfirmDeliveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderConfirmDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, Object _bindingComponent) {
    return ((FragmentDeliveryOrderConfirmDeliveryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_order_confirm_delivery, null, false, _bindingComponent));
  }

  @NonNull
  public static FragmentDeliveryOrderConfirmDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderConfirmDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object _bindingComponent) {
    return ((FragmentDeliveryOrderConfirmDeliveryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_order_confirm_delivery, root, attachToRoot, _bindingComponent));
  }

  public static FragmentDeliveryOrderConfirmDeliveryBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Expects a view that was inflated from this same layout.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDeliveryOrderConfirmDeliveryBinding bind(@NonNull View view,
      Object _bindingComponent) {
    return (FragmentDeliveryOrderConfirmDeliveryBinding)bind(_bindingComponent, view, R.layout.fragment_delivery_order_confirm_delivery);
  }
}
