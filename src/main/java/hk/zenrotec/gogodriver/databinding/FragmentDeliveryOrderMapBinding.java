/*
 * Holds direct references to the views of the delivery order map layout and the three view models
 * that drive it, and offers static factories that build an instance either by inflating that
 * layout or by binding a view already inflated from it. Every factory overload hands off to a
 * sibling that ends in one ViewDataBinding entry point keyed by
 * R.layout.fragment_delivery_order_map, and the result is cast to this type. The three view model
 * setters are abstract, so a concrete subclass decides how a new model is stored and shown; the
 * getters only read back the protected fields.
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

public abstract class FragmentDeliveryOrderMapBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton btnCurrentLocation;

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
  public final ImageView ivPaymentMethod;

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
   * The three view model fields start as null, as Java object fields do, and the getters return
   * them unchanged, so callers must allow for null until something assigns them.
   */
  protected DeliveryOrderViewModel2 mActiveOrderStatusViewModel;

  protected DeliveryOrderActionViewModel mMapViewModel;

  protected DeliveryOrderViewModel mViewModel;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding first, then
   * stores each view in the field of the same name; parameters follow the field declaration order,
   * so adding a view means changing the parameter list and the assignments together.
   */
  public FragmentDeliveryOrderMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnCurrentLocation, ConstraintLayout clDropOff, ConstraintLayout clPickup,
      ImageView ivDropOffDetailsButton, AppCompatImageView ivDropOffIcon, ImageView ivDropOffPhone,
      ImageView ivDropOffTimeLocationIcon, ImageView ivDropOffWhatsApp, ImageView ivPaymentMethod,
      ImageView ivPickupDetailsButton, AppCompatImageView ivPickupIcon, ImageView ivPickupPhone,
      ImageView ivPickupTimeLocationIcon, ImageView ivWhatsApp, TextView tvDropOffAddress,
      TextView tvDropOffContact, TextView tvDropOffLocation, TextView tvDropOffTime,
      TextView tvDropOffTimeLocation, TextView tvPickUpAddress, TextView tvPickUpLocation,
      TextView tvPickUpTime, TextView tvPickupContact, TextView tvPickupTimeLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCurrentLocation = btnCurrentLocation;
    this.clDropOff = clDropOff;
    this.clPickup = clPickup;
    this.ivDropOffDetailsButton = ivDropOffDetailsButton;
    this.ivDropOffIcon = ivDropOffIcon;
    this.ivDropOffPhone = ivDropOffPhone;
    this.ivDropOffTimeLocationIcon = ivDropOffTimeLocationIcon;
    this.ivDropOffWhatsApp = ivDropOffWhatsApp;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivPickupDetailsButton = ivPickupDetailsButton;
    this.ivPickupIcon = ivPickupIcon;
    this.ivPickupPhone = ivPickupPhone;
    this.ivPickupTimeLocationIcon = ivPickupTimeLocationIcon;
    this.ivWhatsApp = ivWhatsApp;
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
   * Binds a view already inflated from this layout by delegating to the two-argument overload with
   * a null component.
   */
  public static FragmentDeliveryOrderMapBinding bind(@NonNull View view) {
    // Reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDeliveryOrderMapBinding bind(@NonNull View view, Object component) {
    // ViewDataBinding.bind is given this layout id together with the view, and the cast requires
    // the binding it returns to be of this type.
    return (FragmentDeliveryOrderMapBinding)bind(component, view, R.layout.fragment_delivery_order_map);
  }

  /**
   * Inflates the layout with an optional parent; the delegate receives a null component, and
   * attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static FragmentDeliveryOrderMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Both inflate paths end here with a fixed layout id, so this class only ever inflates
    // fragment_delivery_order_map.
    return (FragmentDeliveryOrderMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_order_map, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the delegate passes a null root and attachToRoot false, so the caller
   * must add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static FragmentDeliveryOrderMapBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryOrderMapBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (FragmentDeliveryOrderMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delivery_order_map, null, false, component);
  }

  /**
   * Abstract: a concrete subclass defines what assigning a new model does; the matching getter
   * below only reads the protected field.
   */
  public abstract void setActiveOrderStatusViewModel(
      DeliveryOrderViewModel2 activeOrderStatusViewModel);

  public abstract void setMapViewModel(DeliveryOrderActionViewModel mapViewModel);

  public abstract void setViewModel(DeliveryOrderViewModel viewModel);

  /**
   * Returns the stored field as is, which may be null.
   */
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
