/*
 * Declares the binding for the fragment_delivery_order_reference_code layout, which holds a QR
 * code camera view, frames for scanning and for entering a code, a reference code input and a
 * bottom tab row. A generated subclass applies a DeliveryOrderDetailsViewModel to them through
 * setViewModel. Every inflate and bind factory ends in the base class's inflateInternal or bind
 * with this layout id, and the overloads without a component pass DataBindingUtil's default one.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.DeliveryOrderDetailsViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentDeliveryOrderReferenceCodeBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout bottomTabView;

  @NonNull
  public final FrameLayout enterCodeView;

  /**
   * The camera view is exposed like the other fields, so the fragment drives it directly rather
   * than through the view model.
   */
  @NonNull
  public final hk.zenrotec.widget.qrcode.QRCodeCameraView qrCodeCameraView;

  @NonNull
  public final LinearLayout referenceCodeInput;

  @NonNull
  public final FrameLayout scanQRCodeView;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns whatever was last set,
   * possibly null.
   */
  @Bindable
  protected DeliveryOrderDetailsViewModel mViewModel;

  /**
   * The subclass supplies the five views it found and its count of watched observables.
   */
  public FragmentDeliveryOrderReferenceCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomTabView, FrameLayout enterCodeView,
      hk.zenrotec.widget.qrcode.QRCodeCameraView qrCodeCameraView, LinearLayout referenceCodeInput,
      FrameLayout scanQRCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTabView = bottomTabView;
    this.enterCodeView = enterCodeView;
    this.qrCodeCameraView = qrCodeCameraView;
    this.referenceCodeInput = referenceCodeInput;
    this.scanQRCodeView = scanQRCodeView;
  }

  public abstract void setViewModel(@Nullable DeliveryOrderDetailsViewModel viewModel);

  @Nullable
  public DeliveryOrderDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view.
   */
  @NonNull
  public static FragmentDeliveryOrderReferenceCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderReferenceCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragmentDeliveryOrderReferenceCodeBinding)inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_delivery_order_reference_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeliveryOrderReferenceCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderReferenceCodeBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return (FragmentDeliveryOrderReferenceCodeBinding)inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_delivery_order_reference_code, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, so the fragment can bind after inflating it
   * another way.
   */
  public static FragmentDeliveryOrderReferenceCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryOrderReferenceCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDeliveryOrderReferenceCodeBinding)bind(component, view, hk.zenrotec.gogodriver.R.layout.fragment_delivery_order_reference_code);
  }
}
