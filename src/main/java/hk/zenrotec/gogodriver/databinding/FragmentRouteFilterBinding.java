/*
 * Binds the fragment_route_filter layout to a RegionFilterViewModel2. Each static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_route_filter and casts the result to this type. The overloads without a
 * component argument pass null for it through the deprecated component overloads. The model sits
 * in mViewModel: a subclass sets it by implementing setViewModel, and getViewModel reads it back.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.RegionFilterViewModel2;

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

/**
 * Holds the views of fragment_route_filter and the RegionFilterViewModel2 they show. Each view
 * field is final and set once in the constructor, so removing or renaming a view in the layout
 * means changing this class and every caller that reads that field.
 */
public abstract class FragmentRouteFilterBinding extends ViewDataBinding {
  /**
   * Each view field below holds the exact view object the constructor was given, and that
   * reference cannot change for the life of the binding.
   */
  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView ivAsapEnd;

  @NonNull
  public final ImageView ivAsapEndNext;

  @NonNull
  public final ImageView ivAsapStart;

  @NonNull
  public final ImageView ivAsapStartNext;

  @NonNull
  public final ImageView ivBookingEnd;

  @NonNull
  public final ImageView ivBookingEndNext;

  @NonNull
  public final ImageView ivBookingStart;

  @NonNull
  public final ImageView ivBookingStartNext;

  @NonNull
  public final LinearLayout llAsapEndTerritoriesTags;

  @NonNull
  public final LinearLayout llBookingEndTerritoriesTags;

  @NonNull
  public final LinearLayout llBookingStartTerritoriesTags;

  @NonNull
  public final TextView tvAsapEnd;

  @NonNull
  public final TextView tvAsapEndRegion;

  @NonNull
  public final TextView tvAsapStart;

  @NonNull
  public final TextView tvAsapStartRegion;

  @NonNull
  public final TextView tvBookingEnd;

  @NonNull
  public final TextView tvBookingEndRegion;

  @NonNull
  public final TextView tvBookingStart;

  @NonNull
  public final TextView tvBookingStartRegion;

  /**
   * Java defaults this to null, so getViewModel returns null until something assigns a model.
   */
  protected RegionFilterViewModel2 mViewModel;

  /**
   * The super call must come first, as Java requires; it hands the component, root view and local
   * field count to ViewDataBinding. Each view argument is then copied into the field of the same
   * name, so a caller must pass the views in exactly this parameter order.
   */
  public FragmentRouteFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApply, Button btnReset, ImageView ivAsapEnd, ImageView ivAsapEndNext,
      ImageView ivAsapStart, ImageView ivAsapStartNext, ImageView ivBookingEnd,
      ImageView ivBookingEndNext, ImageView ivBookingStart, ImageView ivBookingStartNext,
      LinearLayout llAsapEndTerritoriesTags, LinearLayout llBookingEndTerritoriesTags,
      LinearLayout llBookingStartTerritoriesTags, TextView tvAsapEnd, TextView tvAsapEndRegion,
      TextView tvAsapStart, TextView tvAsapStartRegion, TextView tvBookingEnd,
      TextView tvBookingEndRegion, TextView tvBookingStart, TextView tvBookingStartRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.ivAsapEnd = ivAsapEnd;
    this.ivAsapEndNext = ivAsapEndNext;
    this.ivAsapStart = ivAsapStart;
    this.ivAsapStartNext = ivAsapStartNext;
    this.ivBookingEnd = ivBookingEnd;
    this.ivBookingEndNext = ivBookingEndNext;
    this.ivBookingStart = ivBookingStart;
    this.ivBookingStartNext = ivBookingStartNext;
    this.llAsapEndTerritoriesTags = llAsapEndTerritoriesTags;
    this.llBookingEndTerritoriesTags = llBookingEndTerritoriesTags;
    this.llBookingStartTerritoriesTags = llBookingStartTerritoriesTags;
    this.tvAsapEnd = tvAsapEnd;
    this.tvAsapEndRegion = tvAsapEndRegion;
    this.tvAsapStart = tvAsapStart;
    this.tvAsapStartRegion = tvAsapStartRegion;
    this.tvBookingEnd = tvBookingEnd;
    this.tvBookingEndRegion = tvBookingEndRegion;
    this.tvBookingStart = tvBookingStart;
    this.tvBookingStartRegion = tvBookingStartRegion;
  }

  /**
   * Abstract, so the concrete subclass decides how the model is stored and how the views respond
   * to it.
   */
  public abstract void setViewModel(RegionFilterViewModel2 viewModel);

  public RegionFilterViewModel2 getViewModel() {
    return mViewModel;
  }

  /**
   * The null matches the inflate(LayoutInflater, Object) overload, because no two-argument
   * ViewGroup overload exists. That reaches inflateInternal with root null and attachToRoot false,
   * so the view gets no parent.
   */
  @NonNull
  public static FragmentRouteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Forwards with a null component, so root and attachToRoot reach inflateInternal unchanged.
   */
  @NonNull
  public static FragmentRouteFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRouteFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding built for this layout id is not a
    // FragmentRouteFilterBinding.
    return (FragmentRouteFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_route_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRouteFilterBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (FragmentRouteFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_route_filter, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, passing a null
   * component.
   */
  public static FragmentRouteFilterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRouteFilterBinding bind(@NonNull View view, Object component) {
    // Calls the inherited static ViewDataBinding.bind(Object, View, int), whose argument order
    // puts the component first.
    return (FragmentRouteFilterBinding)bind(component, view, R.layout.fragment_route_filter);
  }
}
