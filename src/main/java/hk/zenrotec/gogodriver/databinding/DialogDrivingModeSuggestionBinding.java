/*
 * Declares the views of the driving-mode suggestion dialog that a concrete binding fills in and
 * holds its DrivingModeSuggestionViewModel. It also offers static inflate and bind entry points
 * for the dialog_driving_mode_suggestion layout. The non-deprecated overloads pass a null
 * component to the deprecated ones, which hand the layout id to ViewDataBinding to build the
 * binding.
 */
package hk.zenrotec.gogodriver.databinding;

import app.binding.DrivingModeSuggestionViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.button.Button;

public abstract class DialogDrivingModeSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView ivDropOff;

  @NonNull
  public final ImageView ivPickup;

  @NonNull
  public final TextView tvDropOff;

  @NonNull
  public final TextView tvPickup;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setViewModel; getViewModel just returns it and gives null before any
   * view model is set.
   */
  @Bindable
  protected DrivingModeSuggestionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * DialogDrivingModeSuggestionBindingImpl passes 3.
   */
  public DialogDrivingModeSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, Button btnEdit, ImageView ivDropOff,
      ImageView ivPickup, TextView tvDropOff, TextView tvPickup, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.ivDropOff = ivDropOff;
    this.ivPickup = ivPickup;
    this.tvDropOff = tvDropOff;
    this.tvPickup = tvPickup;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable
      DrivingModeSuggestionViewModel viewModel);

  @Nullable
  public DrivingModeSuggestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogDrivingModeSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper initialises DataBindingUtil; there is no default component
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; inflateInternal builds the view tree from
    // R.layout.dialog_driving_mode_suggestion.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogDrivingModeSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper initialises DataBindingUtil; there is no default component
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the XML root's layout parameters are not applied and the view is
    // left unattached.
    return inflate(inflater, null);
  }

  public static DialogDrivingModeSuggestionBinding bind(@NonNull View view) {
    // reading the mapper initialises DataBindingUtil; there is no default component
    DataBindingUtil.getDefaultComponent();
    // Binds a view already inflated from this layout, again with a null component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static DialogDrivingModeSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_driving_mode_suggestion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogDrivingModeSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_driving_mode_suggestion, null, false, component);
  }

  @Deprecated
  public static DialogDrivingModeSuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_driving_mode_suggestion.
    return (DialogDrivingModeSuggestionBinding)ViewDataBinding.bind(component, view, R.layout.dialog_driving_mode_suggestion);
  }
}
