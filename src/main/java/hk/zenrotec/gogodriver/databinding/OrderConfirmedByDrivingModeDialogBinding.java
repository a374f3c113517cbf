/*
 * Abstract data binding for the order_confirmed_by_driving_mode_dialog layout, exposing its root
 * frame, a confetti frame and a full-screen ripple image as final fields. Every static bind and
 * inflate entry point ends in ViewDataBinding.bind or inflateInternal with that layout id, and the
 * data-binding mapper picks the concrete subclass from there. The overloads that take no component
 * first touch DataBindingUtil and then pass a null component on.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class OrderConfirmedByDrivingModeDialogBinding extends ViewDataBinding {
  @NonNull
 public final FrameLayout dialogRoot;

  @NonNull
 public final FrameLayout flConfettiLayer;

  @NonNull
 public final ImageView ivFullScreenRipple;

  /**
   * Subclasses pass in views already found in the inflated tree; the fields are final, so these
   * references stay fixed for the life of the binding.
   */
  public OrderConfirmedByDrivingModeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout dialogRoot, FrameLayout flConfettiLayer,
      ImageView ivFullScreenRipple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogRoot = dialogRoot;
    this.flConfettiLayer = flConfettiLayer;
    this.ivFullScreenRipple = ivFullScreenRipple;
  }

  /**
   * Binds an existing view tree instead of inflating one, so the view is expected to be the root
   * of this layout.
   */
  public static OrderConfirmedByDrivingModeDialogBinding bind(@NonNull View view) {
    // loads DataBindingUtil and its mapper
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * With attachToRoot true the new tree is added to root; otherwise root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static OrderConfirmedByDrivingModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static OrderConfirmedByDrivingModeDialogBinding bind(@NonNull View view, Object component) {
    // The cast relies on the mapper returning the subclass registered for this layout id.
    return (OrderConfirmedByDrivingModeDialogBinding)bind(component, view, R.layout.order_confirmed_by_driving_mode_dialog);
  }

  @Deprecated
  @NonNull
  public static OrderConfirmedByDrivingModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (OrderConfirmedByDrivingModeDialogBinding)inflateInternal(inflater, R.layout.order_confirmed_by_driving_mode_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static OrderConfirmedByDrivingModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static OrderConfirmedByDrivingModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (OrderConfirmedByDrivingModeDialogBinding)inflateInternal(inflater, R.layout.order_confirmed_by_driving_mode_dialog, null, false, component);
  }
}
