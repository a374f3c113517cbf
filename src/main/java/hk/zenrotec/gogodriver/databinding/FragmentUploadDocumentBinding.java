/*
 * Declares the ten views and the view model slot for the fragment_upload_document layout, plus
 * static factories that inflate that layout or bind an already inflated view. A concrete subclass
 * passes the views in through the constructor and implements setViewModel; every factory returns
 * that subclass typed as this class.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import hk.zenrotec.gogodriver.R;

import app.driver.ui.DriverProfileViewModel2;

public abstract class FragmentUploadDocumentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAddressProofNext;

  @NonNull
  public final ImageView ivBankAccountNext;

  @NonNull
  public final ImageView ivDriverLicenseNext;

  @NonNull
  public final ImageView ivVehicleInsuranceNext;

  @NonNull
  public final ImageView ivVehicleLicenseNext;

  @NonNull
  public final TextView tvAddressProof;

  @NonNull
  public final TextView tvBankAccountTitle;

  @NonNull
  public final TextView tvDriverLicenseTitle;

  @NonNull
  public final TextView tvVehicleInsurance;

  @NonNull
  public final TextView tvVehicleLicense;

  /**
   * Holds the current view model for getViewModel to return; only subclasses assign it, through
   * their setViewModel.
   */
  @Bindable
  protected DriverProfileViewModel2 mViewModel;

  /**
   * Stores the views found in the layout; _localFieldCount is the number of observables the
   * subclass registers and goes unchanged to the base class.
   */
  public FragmentUploadDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddressProofNext, ImageView ivBankAccountNext, ImageView ivDriverLicenseNext,
      ImageView ivVehicleInsuranceNext, ImageView ivVehicleLicenseNext, TextView tvAddressProof,
      TextView tvBankAccountTitle, TextView tvDriverLicenseTitle, TextView tvVehicleInsurance,
      TextView tvVehicleLicense) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddressProofNext = ivAddressProofNext;
    this.ivBankAccountNext = ivBankAccountNext;
    this.ivDriverLicenseNext = ivDriverLicenseNext;
    this.ivVehicleInsuranceNext = ivVehicleInsuranceNext;
    this.ivVehicleLicenseNext = ivVehicleLicenseNext;
    this.tvAddressProof = tvAddressProof;
    this.tvBankAccountTitle = tvBankAccountTitle;
    this.tvDriverLicenseTitle = tvDriverLicenseTitle;
    this.tvVehicleInsurance = tvVehicleInsurance;
    this.tvVehicleLicense = tvVehicleLicense;
  }

  public abstract void setViewModel(@Nullable DriverProfileViewModel2 viewModel);

  @Nullable
  public DriverProfileViewModel2 getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // static read kept for its class-initialisation side effect
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentUploadDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent the layout is inflated without being attached to anything.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_upload_document into root, attaching it only when attachToRoot is true,
    // and returns the binding created for the new view.
    return ViewDataBinding.<FragmentUploadDocumentBinding>inflateInternal(inflater, R.layout.fragment_upload_document, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUploadDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadDocumentBinding>inflateInternal(inflater, R.layout.fragment_upload_document, null, false, component);
  }

  public static FragmentUploadDocumentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentUploadDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view using this layout id and casts the result to this class.
    return (FragmentUploadDocumentBinding)bind(component, view, R.layout.fragment_upload_document);
  }
}
