/*
 * Abstract binding for the driver_subscription_activity layout, exposing a ConstraintLayout, a
 * FrameLayout, an ImageView and a TextView as public final fields. The non-deprecated inflate and
 * bind overloads touch DataBindingUtil and then delegate with a null component to deprecated
 * overloads that pass R.layout.driver_subscription_activity to inflateInternal or bind, returning
 * the subclass the library builds for that layout.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class DriverSubscriptionActivityBinding extends ViewDataBinding {

  @NonNull
    public final ConstraintLayout clActionBar;
  @NonNull
    public final FrameLayout contentFrame;
  @NonNull
    public final ImageView ivBack;
  @NonNull
    public final TextView tvTitle;
  /**
   * Fields are set exactly from the parameters, which the subclass fills from slots 1, 4, 2 and 3.
   */
  public DriverSubscriptionActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clActionBar, FrameLayout contentFrame, ImageView ivBack,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clActionBar = clActionBar;
    this.contentFrame = contentFrame;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DriverSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }
  
  
  @Deprecated
  @NonNull
  public static DriverSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return inflateInternal(inflater, R.layout.driver_subscription_activity, root, attachToRoot, bindingComponent);
  }
  
  @NonNull
  public static DriverSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Routes to the component overload with null, so the view has no parent.
    return inflate(inflater, null);
  }
  
  
  @Deprecated
  @NonNull
  public static DriverSubscriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returned detached; the root's XML layout parameters apply once it is added to a container.
    return inflateInternal(inflater, R.layout.driver_subscription_activity, null, false, bindingComponent);
  }
  
  
  public static DriverSubscriptionActivityBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  
  
  @Deprecated
  public static DriverSubscriptionActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view is the root of a driver_subscription_activity layout.
    return (DriverSubscriptionActivityBinding)bind(bindingComponent, view, R.layout.driver_subscription_activity);
  }
}
