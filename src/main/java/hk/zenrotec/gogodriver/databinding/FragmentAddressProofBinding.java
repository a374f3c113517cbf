/*
 * Describes the address-proof layout for data binding. It keeps the picture view, a sample image
 * and a sample caption as public final fields, plus a bindable AddressProofViewModel slot that the
 * concrete subclass fills through setViewModel. Instances come from the static inflate or bind
 * factories, which resolve R.layout.fragment_address_proof, and a view model should be set
 * afterwards so the layout has data.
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
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

import app.driver.ui.AddressProofViewModel;

public abstract class FragmentAddressProofBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final TextView tvSample;

  /**
   * Read by the subclass when it binds and when a click arrives; it stays null until setViewModel
   * runs.
   */
  @Bindable
  protected AddressProofViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass may register;
   * FragmentAddressProofBindingImpl passes 4.
   */
  public FragmentAddressProofBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView ivSample, TextView tvSample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivSample = ivSample;
    this.tvSample = tvSample;
  }

  public abstract void setViewModel(@Nullable AddressProofViewModel viewModel);

  @Nullable
  public AddressProofViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddressProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAddressProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAddressProofBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_proof, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the caller must add the returned root to a container.
   */
  @NonNull
  public static FragmentAddressProofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAddressProofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAddressProofBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_proof, null, false, component);
  }

  /**
   * Passes a null component and binds against R.layout.fragment_address_proof.
   */
  public static FragmentAddressProofBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAddressProofBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddressProofBinding)bind(component, view, R.layout.fragment_address_proof);
  }
}
