/*
 * Binds the item_save_filter_detail layout, exposing its two TextViews and an optional
 * RegionSearchViewModel kept in mItemmodel. Instances come from the static inflate and bind
 * factories. These go through ViewDataBinding and cast the result, so the class created for this
 * layout must extend this one. The root view is not exposed as a field here.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.RegionSearchViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSaveFilterDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvRegionParent;

  @NonNull
  public final TextView tvRegions;

  /**
   * Written only by a subclass's setItemmodel. Until then getItemmodel returns null.
   */
  protected RegionSearchViewModel mItemmodel;

  public ItemSaveFilterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRegionParent, TextView tvRegions) {
    // Hands the local field count to the base class, then stores the two views exactly as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRegionParent = tvRegionParent;
    this.tvRegions = tvRegions;
  }

  public abstract void setItemmodel(@Nullable RegionSearchViewModel itemmodel);

  @Nullable
  public RegionSearchViewModel getItemmodel() {
    return mItemmodel;
  }

  @NonNull
  public static ItemSaveFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the shared binder mapper; no default component is passed on
    DataBindingUtil.getDefaultComponent();
    // Passes a null component on, and attachToRoot decides whether the inflated view joins root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemSaveFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_save_filter_detail. The cast depends on the binding for that layout id being a
    // subclass of this class.
    return ((ItemSaveFilterDetailBinding)ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.item_save_filter_detail, root, attachToRoot, component));
  }

  @NonNull
  public static ItemSaveFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper; no default component is passed on
    DataBindingUtil.getDefaultComponent();
    // Delegates with no parent, so the result is detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemSaveFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller is responsible for adding the returned
    // root to a view hierarchy.
    return ((ItemSaveFilterDetailBinding)ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.item_save_filter_detail, null, false, component));
  }

  public static ItemSaveFilterDetailBinding bind(@NonNull View view) {
    // loads the shared binder mapper; no default component is passed on
    DataBindingUtil.getDefaultComponent();
    // Binds an existing view with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemSaveFilterDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the item_save_filter_detail layout id. A view inflated from another
    // layout would fail the cast.
    return ((ItemSaveFilterDetailBinding)bind(component, view, hk.zenrotec.gogodriver.R.layout.item_save_filter_detail));
  }
}
