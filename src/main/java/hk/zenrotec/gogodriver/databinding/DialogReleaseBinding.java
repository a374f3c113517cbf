/*
 * Declares the top banner, other-reason field and reason radio group of the dialog_release layout
 * and holds an OrderRequestViewModel under the variable name viewmodel. It also provides static
 * inflate and bind methods. The non-deprecated overloads forward a null component to the
 * deprecated ones, which pass R.layout.dialog_release to ViewDataBinding.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.OrderRequestViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;

public abstract class DialogReleaseBinding extends ViewDataBinding {
  @NonNull
  public final View dialogTopBanner;

  @NonNull
  public final EditText etOtherReason;

  @NonNull
  public final RadioGroup rgReleaseReason;

  /**
   * getViewmodel returns whatever the subclass's setViewmodel stored, and null before any call.
   */
  @Bindable
  protected OrderRequestViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observables the concrete subclass tracks.
   */
  public DialogReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dialogTopBanner, EditText etOtherReason, RadioGroup rgReleaseReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTopBanner = dialogTopBanner;
    this.etOtherReason = etOtherReason;
    this.rgReleaseReason = rgReleaseReason;
  }

  public abstract void setViewmodel(@Nullable OrderRequestViewModel viewmodel);

  @Nullable
  public OrderRequestViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper initialises DataBindingUtil; there is no default component
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper initialises DataBindingUtil; there is no default component
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, leaving the view unattached and ignoring the XML root's layout
    // parameters.
    return inflate(inflater, null);
  }

  public static DialogReleaseBinding bind(@NonNull View view) {
    // reading the mapper initialises DataBindingUtil; there is no default component
    DataBindingUtil.getDefaultComponent();
    // Binds a view already inflated from dialog_release, with a null component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static DialogReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_release, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_release, null, false, component);
  }

  @Deprecated
  public static DialogReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from dialog_release.
    return (DialogReleaseBinding)ViewDataBinding.bind(component, view, R.layout.dialog_release);
  }
}
