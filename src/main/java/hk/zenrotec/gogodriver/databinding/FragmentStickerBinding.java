/*
 * Declares the abstract base for the sticker screen's data binding: seven view fields from
 * fragment_sticker and a StickerViewModel slot, with setViewModel left to a subclass. The inflate
 * and bind methods without a component first call DataBindingUtil.getDefaultComponent. They then
 * pass a null component to the deprecated overloads, which do the work through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for fragment_sticker.
 */
package hk.zenrotec.gogodriver.databinding;

import elnero.sticker.StickerViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public abstract class FragmentStickerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBreak;

  @NonNull
  public final ImageView ivLeftSideImage;

  @NonNull
  public final ImageView ivRightSideImage;

  @NonNull
  public final LinearLayout llDeadline;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final TextView tvLeftSide;

  @NonNull
  public final TextView tvRightSide;

  protected StickerViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views arrive already resolved from the
   * inflated layout and are kept unchanged.
   */
  public FragmentStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBreak, ImageView ivLeftSideImage, ImageView ivRightSideImage, LinearLayout llDeadline,
      LinearLayout llSticker, TextView tvLeftSide, TextView tvRightSide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBreak = btnBreak;
    this.ivLeftSideImage = ivLeftSideImage;
    this.ivRightSideImage = ivRightSideImage;
    this.llDeadline = llDeadline;
    this.llSticker = llSticker;
    this.tvLeftSide = tvLeftSide;
    this.tvRightSide = tvRightSide;
  }

  public abstract void setViewModel(StickerViewModel viewModel);

  /**
   * Returns null until something assigns mViewModel.
   */
  public StickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // loads the data binding mapper first
    DataBindingUtil.getDefaultComponent();
    // Resolves to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the data binding mapper first
    DataBindingUtil.getDefaultComponent();
    // inflate(inflater, null) resolves to the (LayoutInflater, Object) overload, so there is no
    // root and the view is not attached.
    return inflate(inflater, null);
  }

  public static FragmentStickerBinding bind(@NonNull View view) {
    // loads the data binding mapper first
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentStickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sticker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (FragmentStickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sticker, null, false, component);
  }

  @Deprecated
  public static FragmentStickerBinding bind(@NonNull View view, Object component) {
    // Returns the binding that the data binding layer creates for fragment_sticker on this view;
    // the cast fails if it is not a FragmentStickerBinding.
    return (FragmentStickerBinding)ViewDataBinding.bind(component, view, R.layout.fragment_sticker);
  }
}
