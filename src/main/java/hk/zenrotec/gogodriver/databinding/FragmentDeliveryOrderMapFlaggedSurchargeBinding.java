/*
 * Keeps the views and view models for a variant of the delivery order map layout that adds a cash
 * payment method image and an embedded drop-off code alert section, and creates instances by
 * inflating R.layout.fragment_delivery_order_map_flagged_surcharge or binding a view already
 * inflated from it. The public bind and inflate overloads pass a null component to deprecated
 * siblings, which make the single ViewDataBinding call and cast the result to this type. View
 * references are final and set once in the constructor, while the three view models sit in
 * protected fields that only a concrete subclass's setters can define how to fill.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.DeliveryOrderViewModel2;
import app.delivery.DeliveryOrderActionViewModel;
import app.delivery.DeliveryOrderViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentDeliveryOrderMapFlaggedSurchargeBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton btnCurrentLocation;

  /**
   * Takes the place that ivPaymentMethod holds in the plain map binding, so code shared between
   * the two layouts cannot reach the payment image through one common field name.
   */
  @NonNull
  public final ImageView cashPaymentMethodView;

  @NonNull
  public final ConstraintLayout clDropOff;

  @NonNull
  public final ConstraintLayout clPickup;

  @NonNull
  public final ImageView ivDropOffDetailsButton;

  @NonNull
  public final AppCompatImageView ivDropOffIcon;

  @NonNull
  public final ImageView ivDropOffPhone;

  @NonNull
  public final ImageView ivDropOffTimeLocationIcon;

  @NonNull
  public final ImageView ivDropOffWhatsApp;

  @NonNull
  public final ImageView ivPickupDetailsButton;

  @NonNull
  public final AppCompatImageView ivPickupIcon;

  @NonNull
  public final ImageView ivPickupPhone;

  @NonNull
  public final ImageView ivPickupTimeLocationIcon;

  @NonNull
  public final ImageView ivWhatsApp;

  /**
   * Holds a nested binding rather than a plain view, so the alert's own views are reached through
   * this object's fields, for example llDropOffCodeAlert followed by one of its view fields.
   */
  @NonNull
  public final ItemDropOffCodeAlertBinding llDropOffCodeAlert;

  @NonNull
  public final TextView tvDropOffAddress;

  @NonNull
  public final TextView tvDropOffContact;

  @NonNull
  public final TextView tvDropOffLocation;

  @NonNull
  public final TextView tvDropOffTime;

  @NonNull
  public final TextView tvDropOffTimeLocation;

  @NonNull
  public final TextView tvPickUpAddress;

  @NonNull
  public final TextView tvPickUpLocation;

  @NonNull
  public final TextView tvPickUpTime;

  @NonNull
  public final TextView tvPickupContact;

  @NonNull
  public final TextView tvPickupTimeLocation;

  /**
   * Null until assigned, since Java object fields default to null; the getters pass that value
   * straight through, so callers should check before use.
   */
  protected DeliveryOrderViewModel2 mActiveOrderStatusViewModel;

  protected DeliveryOrderActionViewModel mMapViewModel;

  protected DeliveryOrderViewModel mViewModel;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding before storing
   * anything, then assigns each argument to its field; the parameter order mirrors the field
   * order, with the nested alert binding between ivWhatsApp and the text views.
   */
  public FragmentDeliveryOrderMapFlaggedSurchargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton btnCurrentLocation,
      ImageView cashPaymentMethodView, ConstraintLayout clDropOff, ConstraintLayout clPickup,
      ImageView ivDropOffDetailsButton, AppCompatImageView ivDropOffIcon, ImageView ivDropOffPhone,
      ImageView ivDropOffTimeLocationIcon, ImageView ivDropOffWhatsApp,
      ImageView ivPickupDetailsButton, AppCompatImageView ivPickupIcon, ImageView ivPickupPhone,
      ImageView ivPickupTimeLocationIcon, ImageView ivWhatsApp,
      ItemDropOffCodeAlertBinding llDropOffCodeAlert, TextView tvDropOffAddress,
      TextView tvDropOffContact, TextView tvDropOffLocation, TextView tvDropOffTime,
      TextView tvDropOffTimeLocation, TextView tvPickUpAddress, TextView tvPickUpLocation,
      TextView tvPickUpTime, TextView tvPickupContact, TextView tvPickupTimeLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCurrentLocation = btnCurrentLocation;
    this.cashPaymentMethodView = cashPaymentMethodView;
    this.clDropOff = clDropOff;
    this.clPickup = clPickup;
    this.ivDropOffDetailsButton = ivDropOffDetailsButton;
    this.ivDropOffIcon = ivDropOffIcon;
    this.ivDropOffPhone = ivDropOffPhone;
    this.ivDropOffTimeLocationIcon = ivDropOffTimeLocationIcon;
    this.ivDropOffWhatsApp = ivDropOffWhatsApp;
    this.ivPickupDetailsButton = ivPickupDetailsButton;
    this.ivPickupIcon = ivPickupIcon;
    this.ivPickupPhone = ivPickupPhone;
    this.ivPickupTimeLocationIcon = ivPickupTimeLocationIcon;
    this.ivWhatsApp = ivWhatsApp;
    this.llDropOffCodeAlert = llDropOffCodeAlert;
    this.tvDropOffAddress = tvDropOffAddress;
    this.tvDropOffContact = tvDropOffContact;
    this.tvDropOffLocation = tvDropOffLocation;
    this.tvDropOffTime = tvDropOffTime;
    this.tvDropOffTimeLocation = tvDropOffTimeLocation;
    this.tvPickUpAddress = tvPickUpAddress;
    this.tvPickUpLocation = tvPickUpLocation;
    this.tvPickUpTime = tvPickUpTime;
    this.tvPickupContact = tvPickupContact;
    this.tvPickupTimeLocation = tvPickupTimeLocation;
  }

  /**
   * Binds an already inflated view by delegating with a null component.
   */
  public static FragmentDeliveryOrderMapFlaggedSurchargeBinding bind(@NonNull View view) {
    // Reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDeliveryOrderMapFlaggedSurchargeBinding bind(@NonNull View view,
      Object component) {
    // The layout id passed with the view is the flagged surcharge one, and the cast requires the
    // binding ViewDataBinding.bind returns to be of this type.
    return (FragmentDeliveryOrderMapFlaggedSurchargeBinding)bind(component, view, R.layout.fragment_delivery_order_map_flagged_surcharge);
  }

  /**
   * Inflates under an optional root; attachToRoot decides whether the new view joins that root,
   * and a null component goes to the delegate.
   */
  @NonNull
  public static FragmentDeliveryOrderMapFlaggedSurchargeBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderMapFlaggedSurchargeBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // Both inflate paths end here with this variant's layout id.
    return (FragmentDeliveryOrderMapFlaggedSurchargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_order_map_flagged_surcharge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, because the delegate passes a null root and attachToRoot false; the
   * caller must attach the returned root view.
   */
  @NonNull
  public static FragmentDeliveryOrderMapFlaggedSurchargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderMapFlaggedSurchargeBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    return (FragmentDeliveryOrderMapFlaggedSurchargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_order_map_flagged_surcharge, null, false, component);
  }

  /**
   * Abstract, so a concrete subclass defines what assigning each view model does; the getters
   * below only return the protected fields.
   */
  public abstract void setActiveOrderStatusViewModel(
      DeliveryOrderViewModel2 activeOrderStatusViewModel);

  public abstract void setMapViewModel(DeliveryOrderActionViewModel mapViewModel);

  public abstract void setViewModel(DeliveryOrderViewModel viewModel);

  public DeliveryOrderViewModel2 getActiveOrderStatusViewModel() {
    return mActiveOrderStatusViewModel;
  }

  public DeliveryOrderActionViewModel getMapViewModel() {
    return mMapViewModel;
  }

  public DeliveryOrderViewModel getViewModel() {
    return mViewModel;
  }
}
