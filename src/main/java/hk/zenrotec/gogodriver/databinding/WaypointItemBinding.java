/*
 * Declares the binding for the waypoint_item layout: twenty final fields give direct access to its
 * views, and seven protected fields hold the layout's variables. Each variable pairs a concrete
 * getter with an abstract setter, so a subclass decides how a new value is stored. A getter only
 * returns its field, which is null until a value has been stored there. Every inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.waypoint_item.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.PriceViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.data.order.Waypoint;

import epod.EpodSubmitStatus;

public abstract class WaypointItemBinding extends ViewDataBinding {

  /**
   * The views are fixed at construction, because every view field is final and set once from a
   * constructor argument.
   */
  @NonNull
  public final ConstraintLayout clContactInfo;

  @NonNull
  public final FrameLayout flEpodPhoto;

  @NonNull
  public final FrameLayout flEpodSignature;

  @NonNull
  public final ImageView ivWaypointArrivalDetails;

  @NonNull
  public final ImageView ivWaypointDetails;

  @NonNull
  public final ImageView ivWaypointIcon;

  @NonNull
  public final ImageView ivWaypointPhone;

  @NonNull
  public final ImageView photoEpodView;

  @NonNull
  public final ImageView photoSignatureView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space spaceGetSignature;

  @NonNull
  public final Space spaceGetSignatureCountDown;

  @NonNull
  public final Space spaceWaiting;

  @NonNull
  public final Space spaceWaypointArrivalDetails;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View transparentView;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvWaiting;

  @NonNull
  public final TextView tvWaypointArrivalDetails;

  @NonNull
  public final TextView tvWaypointName;

  /**
   * The variable fields use boxed types, so null means no value has been supplied rather than zero
   * or false. Callers that unbox getIndex, getLast or getIsOrderOwned must check for null first.
   */
  protected Integer mIconRes;

  protected Integer mIndex;

  protected Boolean mIsOrderOwned;

  protected Boolean mLast;

  protected EpodSubmitStatus mSubmissionState;

  protected PriceViewModel mViewmodel;

  protected Waypoint mWaypoint;

  /**
   * The view arguments come in the same order the fields are declared, and super runs before any
   * view field is assigned.
   */
  public WaypointItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContactInfo, FrameLayout flEpodPhoto, FrameLayout flEpodSignature,
      ImageView ivWaypointArrivalDetails, ImageView ivWaypointDetails, ImageView ivWaypointIcon,
      ImageView ivWaypointPhone, ImageView photoEpodView, ImageView photoSignatureView,
      ProgressBar progressBar, Space spaceGetSignature, Space spaceGetSignatureCountDown,
      Space spaceWaiting, Space spaceWaypointArrivalDetails, View transparentView,
      TextView tvContactInfo, TextView tvCountDownTime, TextView tvWaiting,
      TextView tvWaypointArrivalDetails, TextView tvWaypointName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContactInfo = clContactInfo;
    this.flEpodPhoto = flEpodPhoto;
    this.flEpodSignature = flEpodSignature;
    this.ivWaypointArrivalDetails = ivWaypointArrivalDetails;
    this.ivWaypointDetails = ivWaypointDetails;
    this.ivWaypointIcon = ivWaypointIcon;
    this.ivWaypointPhone = ivWaypointPhone;
    this.photoEpodView = photoEpodView;
    this.photoSignatureView = photoSignatureView;
    this.progressBar = progressBar;
    this.spaceGetSignature = spaceGetSignature;
    this.spaceGetSignatureCountDown = spaceGetSignatureCountDown;
    this.spaceWaiting = spaceWaiting;
    this.spaceWaypointArrivalDetails = spaceWaypointArrivalDetails;
    this.transparentView = transparentView;
    this.tvContactInfo = tvContactInfo;
    this.tvCountDownTime = tvCountDownTime;
    this.tvWaiting = tvWaiting;
    this.tvWaypointArrivalDetails = tvWaypointArrivalDetails;
    this.tvWaypointName = tvWaypointName;
  }

  @NonNull
  public static WaypointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the deprecated overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static WaypointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, and the returned binding
    // wraps the layout's own root view either way.
    return ViewDataBinding.<WaypointItemBinding>inflateInternal(inflater, R.layout.waypoint_item, root, attachToRoot, component);
  }

  @NonNull
  public static WaypointItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static WaypointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<WaypointItemBinding>inflateInternal(inflater, R.layout.waypoint_item, null, false, component);
  }

  public static WaypointItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static WaypointItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must be the root of a waypoint_item layout
    // for this cast to hold.
    return (WaypointItemBinding)bind(component, view, R.layout.waypoint_item);
  }

  /**
   * The setter is abstract, so storing iconRes into mIconRes, and any refresh of the views, is
   * left to the subclass.
   */
  public abstract void setIconRes(@Nullable Integer iconRes);

  @Nullable
  public Integer getIconRes() {
    return mIconRes;
  }

  /**
   * index is a nullable Integer like iconRes, and the getter returns whatever mIndex holds without
   * a default.
   */
  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setIsOrderOwned(@Nullable Boolean isOrderOwned);

  @Nullable
  public Boolean getIsOrderOwned() {
    return mIsOrderOwned;
  }

  public abstract void setLast(@Nullable Boolean last);

  @Nullable
  public Boolean getLast() {
    return mLast;
  }

  public abstract void setSubmissionState(@Nullable EpodSubmitStatus submissionState);

  @Nullable
  public EpodSubmitStatus getSubmissionState() {
    return mSubmissionState;
  }

  /**
   * Unlike the other variables this one is an object with its own behaviour rather than a plain
   * value, and the binding holds only a reference to it.
   */
  public abstract void setViewmodel(@Nullable PriceViewModel viewmodel);

  @Nullable
  public PriceViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setWaypoint(@Nullable Waypoint waypoint);

  /**
   * Returns mWaypoint directly, so it reflects only what the subclass setter has stored.
   */
  @Nullable
  public Waypoint getWaypoint() {
    return mWaypoint;
  }
}
