/*
 * Binds the item_submit_sticker_photo_alert layout, giving typed access to two ImageViews and an
 * optional OrderListViewModel held in mViewModel. The static inflate and bind factories obtain the
 * binding through ViewDataBinding and cast it, so the class created for this layout must extend
 * this type. The overloads without a component argument forward null to the deprecated ones that
 * take one.
 */
package hk.zenrotec.gogodriver.databinding;

import app.driver.coroutines.OrderListViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSubmitStickerPhotoAlertBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivGo;

  /**
   * Written by the subclass's setViewModel. getViewModel returns it, or null before any model is
   * set.
   */
  protected OrderListViewModel mViewModel;

  public ItemSubmitStickerPhotoAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAlert, ImageView ivGo) {
    // The local field count the subclass passes (1) tells the base class how many observed slots
    // to keep. The two image views are then stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlert = ivAlert;
    this.ivGo = ivGo;
  }

  public abstract void setViewModel(@Nullable OrderListViewModel viewModel);

  @Nullable
  public OrderListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSubmitStickerPhotoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the shared binder mapper; no default component is passed on
    DataBindingUtil.getDefaultComponent();
    // A null component is passed on, and attachToRoot controls whether the inflated view joins
    // root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemSubmitStickerPhotoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is created. The cast holds only if that class extends
    // this type.
    return ((ItemSubmitStickerPhotoAlertBinding)ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.item_submit_sticker_photo_alert, root, attachToRoot, component));
  }

  @NonNull
  public static ItemSubmitStickerPhotoAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper; no default component is passed on
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, so the view starts detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemSubmitStickerPhotoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root is not in any hierarchy
    // yet.
    return ((ItemSubmitStickerPhotoAlertBinding)ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.item_submit_sticker_photo_alert, null, false, component));
  }

  public static ItemSubmitStickerPhotoAlertBinding bind(@NonNull View view) {
    // loads the shared binder mapper; no default component is passed on
    DataBindingUtil.getDefaultComponent();
    // Binds an existing view, passing a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemSubmitStickerPhotoAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looked up by the item_submit_sticker_photo_alert layout id. A view from another layout fails
    // the cast.
    return ((ItemSubmitStickerPhotoAlertBinding)bind(component, view, hk.zenrotec.gogodriver.R.layout.item_submit_sticker_photo_alert));
  }
}
