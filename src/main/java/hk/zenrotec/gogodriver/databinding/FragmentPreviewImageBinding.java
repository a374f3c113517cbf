/*
 * Declares the binding for fragment_preview_image: a single ImageView, ivPhoto, plus a
 * BaseUploadViewModel variable. FragmentPreviewImageBindingImpl extends it, passing the image view
 * from its mapped views and implementing setViewModel, which stores the model, marks it dirty and
 * requests a rebind.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import camera.capture.BaseUploadViewModel;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentPreviewImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  /**
   * Written by FragmentPreviewImageBindingImpl.setViewModel and read by its executeBindings and
   * click handler; null until a model is set.
   */
  @Bindable
  protected BaseUploadViewModel mViewModel;

  /**
   * FragmentPreviewImageBindingImpl calls this with _localFieldCount 3 and bindings[1] as ivPhoto.
   */
  public FragmentPreviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
  }

  /**
   * The setter in FragmentPreviewImageBindingImpl also notifies listeners of variable 32 and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BaseUploadViewModel viewModel);

  @Nullable
  public BaseUploadViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false the view stays detached and root only supplies layout parameters.
   */
  @NonNull
  public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touches DataBindingUtil so its mapper is initialised; no default component is set
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if inflateInternal returns some other binding type for
    // this layout.
    return (FragmentPreviewImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_preview_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so its mapper is initialised; no default component is set
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root and false mean the inflated view has no parent until the caller adds it.
    return (FragmentPreviewImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_preview_image, null, false, bindingComponent);
  }

  /**
   * Wraps an existing fragment_preview_image view tree instead of inflating a new one.
   */
  @NonNull
  public static FragmentPreviewImageBinding bind(@NonNull View view) {
    // touches DataBindingUtil so its mapper is initialised; no default component is set
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentPreviewImageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_preview_image);
  }
}
