/*
 * Exposes the traffic info layout's toolbar and trafficInfoFrame views. Unlike the other bindings
 * here, it carries no view model and declares no setViewModel. The inflate and bind factories all
 * delegate to the data-binding library with R.layout.activity_traffic_info and cast the result.
 * The non-deprecated ones forward with a null component.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class ActivityTrafficInfoBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout trafficInfoFrame;

  /**
   * Parameter order is toolbar then frame, the reverse of the camera and sticker bindings, so
   * callers must pass them in this order.
   */
  public ActivityTrafficInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, FrameLayout trafficInfoFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.trafficInfoFrame = trafficInfoFrame;
  }

  @NonNull
  public static ActivityTrafficInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityTrafficInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTrafficInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_traffic_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrafficInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (LayoutInflater, Object) overload, so the result has no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityTrafficInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityTrafficInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_traffic_info, null, false, component);
  }

  public static ActivityTrafficInfoBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityTrafficInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTrafficInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_traffic_info);
  }
}
