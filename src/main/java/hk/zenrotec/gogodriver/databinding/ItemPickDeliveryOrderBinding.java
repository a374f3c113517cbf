/*
 * Describes a list row bound to a PickDeliveryOrderItemViewModel. It keeps final references to
 * text views for the pickup and drop-off locations and times, the price, the details and a
 * help-buy label, along with two icons, a location layout and an inactive overlay layout. Unlike
 * the other two item bindings it has no nested binding, button or progress bar, so every view sits
 * directly on this class. Inflate overloads all end in the four-argument one and bind overloads in
 * the superclass bind, sharing one layout ID, and the model is set through the abstract
 * setItemmodel.
 */
package hk.zenrotec.gogodriver.databinding;

import app.binding.PickDeliveryOrderItemViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPickDeliveryOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView helpBuyView;

  @NonNull
  public final ImageView iconInstant;

  @NonNull
  public final ImageView iconTips;

  @NonNull
  public final LinearLayout llInactiveLayer;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDropOffLocation;

  @NonNull
  public final TextView tvDropOffTime;

  @NonNull
  public final TextView tvPickUpTime;

  @NonNull
  public final TextView tvPickupLocation;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as PickDeliveryOrderItemViewModel rather than OrderItemViewModel, so this row cannot
   * take the model used by the pick-order rows. Nothing here assigns it, so getItemmodel returns
   * null until it is set.
   */
  protected PickDeliveryOrderItemViewModel mItemmodel;

  /**
   * Parameters are positional, so swapping two TextView arguments would still compile but would
   * wire the wrong views to the fields.
   */
  public ItemPickDeliveryOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView helpBuyView, ImageView iconInstant, ImageView iconTips, LinearLayout llInactiveLayer,
      LinearLayout llLocation, TextView tvDetails, TextView tvDropOffLocation,
      TextView tvDropOffTime, TextView tvPickUpTime, TextView tvPickupLocation, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpBuyView = helpBuyView;
    this.iconInstant = iconInstant;
    this.iconTips = iconTips;
    this.llInactiveLayer = llInactiveLayer;
    this.llLocation = llLocation;
    this.tvDetails = tvDetails;
    this.tvDropOffLocation = tvDropOffLocation;
    this.tvDropOffTime = tvDropOffTime;
    this.tvPickUpTime = tvPickUpTime;
    this.tvPickupLocation = tvPickupLocation;
    this.tvPrice = tvPrice;
  }

  public abstract void setItemmodel(PickDeliveryOrderItemViewModel itemmodel);

  public PickDeliveryOrderItemViewModel getItemmodel() {
    return mItemmodel;
  }

  @NonNull
  public static ItemPickDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemPickDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates detached, with a null parent and attachToParent false, so the returned root view is
    // not yet in any hierarchy.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ItemPickDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static ItemPickDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The integer is the layout resource ID for inflateInternal, and bind uses the same value, so
    // both must change together.
    return ViewDataBinding.<ItemPickDeliveryOrderBinding>inflateInternal(inflater, 2131558731, parent, attachToParent, component);
  }

  public static ItemPickDeliveryOrderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemPickDeliveryOrderBinding bind(@NonNull View view, Object component) {
    // Narrows the superclass bind result to this class, passing the same layout ID as inflate.
    return (ItemPickDeliveryOrderBinding)bind(component, view, 2131558731);
  }
}
