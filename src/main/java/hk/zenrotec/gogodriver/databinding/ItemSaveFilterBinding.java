/*
 * Binds the item_save_filter layout by holding typed references to its five views (a
 * ConstraintLayout, two ImageViews and two TextViews) and an optional RegionSearchViewModel.
 * Callers get an instance from the static factories: the inflate overloads create the view tree
 * through ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated.
 * Both routes cast the result to this type, so the concrete subclass registered for this layout
 * does the real binding work. The overloads without a component argument pass null to the
 * deprecated ones that take it.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.RegionSearchViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses must implement setItemmodel. They share mItemmodel as the storage that getItemmodel
 * reads back.
 */
public abstract class ItemSaveFilterBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clApply;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvFilterName;

  @NonNull
  public final TextView tvRegions;

  /**
   * Only a subclass's setItemmodel writes this field, so it stays null until a model is set, and
   * getItemmodel returns it unchanged.
   */
  protected RegionSearchViewModel mItemmodel;

  public ItemSaveFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clApply, ImageView ivBookmark, ImageView ivMore, TextView tvFilterName,
      TextView tvRegions) {
    // The base class receives the local field count before the view references are stored exactly
    // as the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.clApply = clApply;
    this.ivBookmark = ivBookmark;
    this.ivMore = ivMore;
    this.tvFilterName = tvFilterName;
    this.tvRegions = tvRegions;
  }

  public abstract void setItemmodel(@Nullable RegionSearchViewModel itemmodel);

  @Nullable
  public RegionSearchViewModel getItemmodel() {
    return mItemmodel;
  }

  @NonNull
  public static ItemSaveFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // loads the shared binder mapper; no default component is passed on
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component. The deprecated overload then decides through attachToRoot whether
    // the new view is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemSaveFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only because the binding created for this layout id is a subclass of this
    // type.
    return ((ItemSaveFilterBinding)ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.item_save_filter, root, attachToRoot, component));
  }

  @NonNull
  public static ItemSaveFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper; no default component is passed on
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the view is inflated detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemSaveFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ((ItemSaveFilterBinding)ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.item_save_filter, null, false, component));
  }

  public static ItemSaveFilterBinding bind(@NonNull View view) {
    // loads the shared binder mapper; no default component is passed on
    DataBindingUtil.getDefaultComponent();
    // Same path as the inflate shortcuts: the view is bound with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemSaveFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_save_filter for the cast to hold, because the lookup is keyed
    // by that layout id.
    return ((ItemSaveFilterBinding)bind(component, view, hk.zenrotec.gogodriver.R.layout.item_save_filter));
  }
}
