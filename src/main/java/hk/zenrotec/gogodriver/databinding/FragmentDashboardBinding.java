/*
 * Gives code access to the fragment_dashboard layout through five id-tagged views and four
 * variable slots: a DashboardStateHolder and view models for V1 earnings, V2 earnings and rating.
 * Each slot has a public getter here and an abstract setter that the concrete subclass implements,
 * so the subclass decides how a new value is stored and rebound. The static inflate overloads
 * create the layout, and the bind overloads wrap a view that is already inflated. Every path ends
 * in the library's inflateInternal or bind with fragment_dashboard's id.
 */
package hk.zenrotec.gogodriver.databinding;

import app.earning.EarningV1ViewModel;

import app.rating.RatingViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

import app.dashboard.DashboardStateHolder;

import earnings.EarningV2ViewModel;

public abstract class FragmentDashboardBinding extends ViewDataBinding {

  /**
   * The five views are final and are assigned once by the constructor, so they always refer to the
   * tree this binding was built over.
   */
  @NonNull
  public final Button btnUnverifiedState;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgUnverifiedStateBear;

  @NonNull
  public final TextView tvUnverifiedStateSubheading;

  @NonNull
  public final TextView tvUnverifiedStateTitle;

  /**
   * The four protected fields are written only by the subclass setters, and each getter returns
   * null until its variable has been set.
   */
  protected EarningV1ViewModel mEarningV1ViewModel;

  /**
   * Having separate V1 and V2 slots lets both earnings view models be bound to the same layout at
   * the same time.
   */
  protected EarningV2ViewModel mEarningV2ViewModel;

  protected RatingViewModel mRatingViewModel;

  protected DashboardStateHolder mViewModel;

  /**
   * The view arguments are positional, so the subclass must pass its mapped views in exactly this
   * order.
   */
  public FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUnverifiedState, FrameLayout fragmentContainer, ImageView imgUnverifiedStateBear,
      TextView tvUnverifiedStateSubheading, TextView tvUnverifiedStateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnverifiedState = btnUnverifiedState;
    this.fragmentContainer = fragmentContainer;
    this.imgUnverifiedStateBear = imgUnverifiedStateBear;
    this.tvUnverifiedStateSubheading = tvUnverifiedStateSubheading;
    this.tvUnverifiedStateTitle = tvUnverifiedStateTitle;
  }

  public abstract void setEarningV1ViewModel(EarningV1ViewModel earningV1ViewModel);

  public EarningV1ViewModel getEarningV1ViewModel() {
    return mEarningV1ViewModel;
  }

  public abstract void setEarningV2ViewModel(EarningV2ViewModel earningV2ViewModel);

  public EarningV2ViewModel getEarningV2ViewModel() {
    return mEarningV2ViewModel;
  }

  public abstract void setRatingViewModel(RatingViewModel ratingViewModel);

  public RatingViewModel getRatingViewModel() {
    return mRatingViewModel;
  }

  /**
   * The dashboard state uses the viewModel slot, while the other three slots have their own names.
   */
  public abstract void setViewModel(DashboardStateHolder viewModel);

  public DashboardStateHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // reading the mapper makes sure the data binding utility class is initialised
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the returned root is detached until the caller adds it to a
    // container.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Fixes the parent to null and attachToRoot to false before delegating.
    return inflate(inflater, null, false, bindingComponent);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps an existing fragment_dashboard view instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, Object bindingComponent) {
    // The cast assumes the view's layout is fragment_dashboard, because the library picks the
    // concrete class from that id.
    return (FragmentDashboardBinding)bind(bindingComponent, view, R.layout.fragment_dashboard);
  }
}
