/*
 * Gives typed access to the sticker layout's frame and toolbar and keeps an optional
 * StickerViewModel. The static factories differ only in how the view is obtained: inflate creates
 * it from R.layout.activity_sticker, while bind wraps an existing one. Each goes through the
 * data-binding library before casting to this type. setViewModel is left to the subclass.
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

import elnero.sticker.StickerViewModel;

public abstract class ActivityStickerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Toolbar toolbar;

  protected StickerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the library watches;
   * ActivityStickerBindingImpl passes 0.
   */
  public ActivityStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable StickerViewModel viewModel);

  @Nullable
  public StickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityStickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment via the (LayoutInflater, Object) overload.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityStickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sticker, null, false, component);
  }

  public static ActivityStickerBinding bind(@NonNull View view) {
    // Passes a null component to the deprecated overload, which casts whatever binding the library
    // returns for this layout.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityStickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStickerBinding)ViewDataBinding.bind(component, view, R.layout.activity_sticker);
  }
}
