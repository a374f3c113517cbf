/*
 * Declares the views of a dialog with a learn-more button, two images and two texts, the
 * DrivingModeViewModel it binds to, and factory methods that inflate the layout or bind an
 * existing view. The concrete subclass supplies the views and implements setViewModel.
 * getViewModel returns whatever that subclass last stored in mViewModel. The inflate and bind
 * overloads without a component pass null to their deprecated variants, which build the binding
 * from the layout id through ViewDataBinding.
 */
package hk.zenrotec.gogodriver.databinding;

import app.driver.coroutines.DrivingModeViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.ui.button.Button;

public abstract class DialogDrivingModeSubscriptionEnhancementBinding extends ViewDataBinding {

  /**
   * Protected so the subclass's setViewModel can store the model; it stays null until that
   * happens.
   */
  protected DrivingModeViewModel mViewModel;

  @NonNull
  public final Button btnLearnMore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final TextView tvUnlockAutoAcceptModeDescription;

  @NonNull
  public final TextView tvUnlockAutoAcceptModeTitle;

  /**
   * The five views arrive already located and cast by the subclass, and _localFieldCount is the
   * number of observables it registers.
   */
  public DialogDrivingModeSubscriptionEnhancementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLearnMore, ImageView ivClose, ImageView ivUnlock,
      TextView tvUnlockAutoAcceptModeDescription, TextView tvUnlockAutoAcceptModeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLearnMore = btnLearnMore;
    this.ivClose = ivClose;
    this.ivUnlock = ivUnlock;
    this.tvUnlockAutoAcceptModeDescription = tvUnlockAutoAcceptModeDescription;
    this.tvUnlockAutoAcceptModeTitle = tvUnlockAutoAcceptModeTitle;
  }

  public abstract void setViewModel(@Nullable DrivingModeViewModel viewModel);

  @Nullable
  public DrivingModeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogDrivingModeSubscriptionEnhancementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component here means no binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogDrivingModeSubscriptionEnhancementBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogDrivingModeSubscriptionEnhancementBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static DialogDrivingModeSubscriptionEnhancementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id ties this class to its layout; inflateInternal returns the binding made for
    // that layout, cast to this type.
    return (DialogDrivingModeSubscriptionEnhancementBinding) ViewDataBinding.inflateInternal(inflater, 2131558525, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDrivingModeSubscriptionEnhancementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogDrivingModeSubscriptionEnhancementBinding) ViewDataBinding.inflateInternal(inflater, 2131558525, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogDrivingModeSubscriptionEnhancementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This binds a view already inflated from the layout instead of inflating a new one.
    return (DialogDrivingModeSubscriptionEnhancementBinding) ViewDataBinding.bind(component, view, 2131558525);
  }
}
