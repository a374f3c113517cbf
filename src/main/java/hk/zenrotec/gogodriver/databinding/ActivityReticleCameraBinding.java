/*
 * Exposes the frame and toolbar views of the reticle camera layout as fields and carries an
 * optional ImageFragment as the view model. Every static inflate and bind method ends in a
 * data-binding library call with R.layout.activity_reticle_camera and casts the result to this
 * type. The non-deprecated overloads only fill in a null component. The subclass must implement
 * setViewModel, and getViewModel returns what it last stored.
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

import camera.capture.ImageFragment;

import hk.zenrotec.gogodriver.R;

public abstract class ActivityReticleCameraBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until a subclass's setViewModel stores a value.
   */
  protected ImageFragment mViewModel;

  public ActivityReticleCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ImageFragment viewModel);

  @Nullable
  public ImageFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReticleCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component, so inflation uses no custom binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityReticleCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityReticleCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reticle_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReticleCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (LayoutInflater, Object) overload, which inflates with no parent and never
    // attaches, leaving the caller to place the root view.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityReticleCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityReticleCameraBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reticle_camera, null, false, component);
  }

  public static ActivityReticleCameraBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityReticleCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReticleCameraBinding)ViewDataBinding.bind(component, view, R.layout.activity_reticle_camera);
  }
}
