/*
 * Describes the views of the fragment_account layout for data binding. The constructor receives
 * the toolbar, hero area, scroll view, images and text views for personal, vehicle, insurance,
 * bank, deposit and membership details, already located, and keeps them in public final fields. A
 * bindable slot holds the DriverSettingsViewModel. Subclasses supply setViewmodel, which stores
 * the model the layout reads. Callers create an instance through the static inflate or bind
 * factories, which resolve R.layout.fragment_account through ViewDataBinding, and then hand it a
 * view model; getViewmodel returns whatever was last stored.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

import app.driver.ui.DriverSettingsViewModel;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHero;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDriverSubscriptionIcon;

  @NonNull
  public final ImageView ivMembershipTierCta;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final LinearLayout llTrialInfo;

  @NonNull
  public final NestedScrollView svAccountInfo;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAddressProof;

  @NonNull
  public final TextView tvBankAccountNumber;

  @NonNull
  public final TextView tvBankAccountOwner;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvDepositAmountContent;

  @NonNull
  public final TextView tvDepositAmountTitle;

  @NonNull
  public final TextView tvDriverId;

  @NonNull
  public final TextView tvDriverLicense;

  @NonNull
  public final TextView tvDriverLicenseExpiry;

  @NonNull
  public final TextView tvDriverSubscriptionTitle;

  @NonNull
  public final TextView tvFreeTrialInfo;

  @NonNull
  public final TextView tvInsuranceCompany;

  @NonNull
  public final TextView tvInsuranceExpiry;

  @NonNull
  public final TextView tvInsuranceNumber;

  @NonNull
  public final TextView tvLabelMembershipTier;

  @NonNull
  public final TextView tvLicensePlate;

  @NonNull
  public final TextView tvLivingRegion;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvManufacturerYear;

  @NonNull
  public final TextView tvMemberType;

  @NonNull
  public final TextView tvMemberTypeContentSubscripted;

  @NonNull
  public final TextView tvMemberTypeTitleSubscripted;

  @NonNull
  public final TextView tvMembershipTier;

  @NonNull
  public final TextView tvMembershipTierDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrderCap;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvRemoveNet;

  @NonNull
  public final TextView tvToolbarDriverId;

  @NonNull
  public final TextView tvToolbarName;

  @NonNull
  public final TextView tvVehicleLicenseExpiry;

  @NonNull
  public final TextView tvVehicleType;

  /**
   * Bindable view model that the layout expressions read; it is null until the subclass's
   * setViewmodel stores one, and it is protected so that setter can write it directly.
   */
  @Bindable
  protected DriverSettingsViewModel mViewmodel;

  /**
   * Views arrive already found by the subclass, in the order of this parameter list. Passing them
   * in a different order would wire the wrong widget to a field of the same type, for example
   * tvBankName and tvBankAccountOwner, and the type checker cannot catch that.
   */
  public FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHero, ImageView ivBack, ImageView ivCamera,
      ImageView ivDriverSubscriptionIcon, ImageView ivMembershipTierCta, ImageView ivToolbarBack,
      LinearLayout llTrialInfo, NestedScrollView svAccountInfo, ConstraintLayout toolbar,
      TextView tvAddressProof, TextView tvBankAccountNumber, TextView tvBankAccountOwner,
      TextView tvBankName, TextView tvBirthday, TextView tvDepositAmountContent,
      TextView tvDepositAmountTitle, TextView tvDriverId, TextView tvDriverLicense,
      TextView tvDriverLicenseExpiry, TextView tvDriverSubscriptionTitle,
      TextView tvFreeTrialInfo, TextView tvInsuranceCompany, TextView tvInsuranceExpiry,
      TextView tvInsuranceNumber, TextView tvLabelMembershipTier, TextView tvLicensePlate,
      TextView tvLivingRegion, TextView tvManufacturer, TextView tvManufacturerYear,
      TextView tvMemberType, TextView tvMemberTypeContentSubscripted,
      TextView tvMemberTypeTitleSubscripted, TextView tvMembershipTier,
      TextView tvMembershipTierDescription, TextView tvName, TextView tvNickname,
      TextView tvOrderCap, TextView tvPhoneNumber, TextView tvRemoveNet, TextView tvToolbarDriverId,
      TextView tvToolbarName, TextView tvVehicleLicenseExpiry, TextView tvVehicleType) {
    // _localFieldCount tells ViewDataBinding how many observable slots a subclass may later
    // register with updateRegistration; the superclass call has to come before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHero = clHero;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivDriverSubscriptionIcon = ivDriverSubscriptionIcon;
    this.ivMembershipTierCta = ivMembershipTierCta;
    this.ivToolbarBack = ivToolbarBack;
    this.llTrialInfo = llTrialInfo;
    this.svAccountInfo = svAccountInfo;
    this.toolbar = toolbar;
    this.tvAddressProof = tvAddressProof;
    this.tvBankAccountNumber = tvBankAccountNumber;
    this.tvBankAccountOwner = tvBankAccountOwner;
    this.tvBankName = tvBankName;
    this.tvBirthday = tvBirthday;
    this.tvDepositAmountContent = tvDepositAmountContent;
    this.tvDepositAmountTitle = tvDepositAmountTitle;
    this.tvDriverId = tvDriverId;
    this.tvDriverLicense = tvDriverLicense;
    this.tvDriverLicenseExpiry = tvDriverLicenseExpiry;
    this.tvDriverSubscriptionTitle = tvDriverSubscriptionTitle;
    this.tvFreeTrialInfo = tvFreeTrialInfo;
    this.tvInsuranceCompany = tvInsuranceCompany;
    this.tvInsuranceExpiry = tvInsuranceExpiry;
    this.tvInsuranceNumber = tvInsuranceNumber;
    this.tvLabelMembershipTier = tvLabelMembershipTier;
    this.tvLicensePlate = tvLicensePlate;
    this.tvLivingRegion = tvLivingRegion;
    this.tvManufacturer = tvManufacturer;
    this.tvManufacturerYear = tvManufacturerYear;
    this.tvMemberType = tvMemberType;
    this.tvMemberTypeContentSubscripted = tvMemberTypeContentSubscripted;
    this.tvMemberTypeTitleSubscripted = tvMemberTypeTitleSubscripted;
    this.tvMembershipTier = tvMembershipTier;
    this.tvMembershipTierDescription = tvMembershipTierDescription;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvOrderCap = tvOrderCap;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRemoveNet = tvRemoveNet;
    this.tvToolbarDriverId = tvToolbarDriverId;
    this.tvToolbarName = tvToolbarName;
    this.tvVehicleLicenseExpiry = tvVehicleLicenseExpiry;
    this.tvVehicleType = tvVehicleType;
  }

  /**
   * Abstract so the concrete binding can store the model, record that it changed and schedule a
   * rebind; the annotation allows null.
   */
  public abstract void setViewmodel(@Nullable DriverSettingsViewModel viewmodel);

  /**
   * Returns the stored reference as is, so it is null before any model has been set or after null
   * was passed to setViewmodel.
   */
  @Nullable
  public DriverSettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Convenience form that passes a null component to the four-argument overload.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates R.layout.fragment_account under root and casts the result. With attachToRoot true the
   * new view is added to root; otherwise root only supplies layout parameters, as with
   * LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached and carries no parent-derived
   * layout parameters; the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  /**
   * Binds an already inflated view; the view should be the root of a fragment_account layout,
   * since the lookup uses that layout id.
   */
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
