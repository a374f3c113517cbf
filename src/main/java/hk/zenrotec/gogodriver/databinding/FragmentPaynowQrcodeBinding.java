/*
 * Binds the fragment_paynow_qrcode layout: it exposes a save button, a QR image and two text views
 * and carries a TopUpSelectionViewModel. The inflate and bind overloads without a component touch
 * DataBindingUtil and then defer to the deprecated overloads, which pass the layout id to
 * ViewDataBinding and cast the result. The model is written only through a subclass's setViewmodel
 * and read back by getViewmodel.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landing.wallet.topup.TopUpSelectionViewModel;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public abstract class FragmentPaynowQrcodeBinding extends ViewDataBinding {
  /**
   * This is the Button class from hk.zenrotec.ui.button, per the imports, not
   * android.widget.Button.
   */
  @NonNull
  public final Button btnSavePhoto;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvPackageDescription;

  @NonNull
  public final TextView tvSaveQrCode;

  /**
   * Starts null; getViewmodel returns null until a subclass setter has stored a model.
   */
  @Bindable
  protected TopUpSelectionViewModel mViewmodel;

  /**
   * Stores the four view references in argument order; _localFieldCount is forwarded so the
   * superclass can size its table of observable registrations.
   */
  public FragmentPaynowQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSavePhoto, ImageView ivQrCode, TextView tvPackageDescription,
      TextView tvSaveQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSavePhoto = btnSavePhoto;
    this.ivQrCode = ivQrCode;
    this.tvPackageDescription = tvPackageDescription;
    this.tvSaveQrCode = tvSaveQrCode;
  }

  /**
   * The subclass implementing this must store the model in mViewmodel for the getter to return it.
   */
  public abstract void setViewmodel(@Nullable TopUpSelectionViewModel viewmodel);

  @Nullable
  public TopUpSelectionViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * attachToRoot true adds the inflated view to root directly; false only uses root for layout
   * parameters.
   */
  @NonNull
  public static FragmentPaynowQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its mapper is initialised; no default component is set
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPaynowQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Throws ClassCastException if the binding returned for this layout id is not a
    // FragmentPaynowQrcodeBinding.
    return (FragmentPaynowQrcodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_paynow_qrcode, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPaynowQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its mapper is initialised; no default component is set
    DataBindingUtil.getDefaultComponent();
    // Ends in inflateInternal with a null root and attachToRoot false, so the caller must add the
    // view to a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPaynowQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentPaynowQrcodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_paynow_qrcode, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated fragment_paynow_qrcode view tree rather than creating one.
   */
  @NonNull
  public static FragmentPaynowQrcodeBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its mapper is initialised; no default component is set
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPaynowQrcodeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentPaynowQrcodeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_paynow_qrcode);
  }
}
