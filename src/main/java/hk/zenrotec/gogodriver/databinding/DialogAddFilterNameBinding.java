/*
 * Declares the view fields and static factories for another region dialog layout tied to a
 * RegionSearchViewModel, with a cancel button, a close icon, a region row and two labels. The
 * inflate and bind overloads all lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with one fixed layout id. Only the deprecated forms accept a component; the others pass null.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.ui.RegionSearchViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.ui.button.Button;

public abstract class DialogAddFilterNameBinding extends ViewDataBinding {

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSelectRegion;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSelectRegion;

  /**
   * Null until setViewModel, implemented in a subclass, stores a model here; getViewModel returns
   * it unchanged.
   */
  protected RegionSearchViewModel mViewModel;

  /**
   * The views are passed in already resolved, and this constructor stores them without checks.
   */
  public DialogAddFilterNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, ImageView ivClose, LinearLayout llSelectRegion, TextView tvError,
      TextView tvSelectRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.ivClose = ivClose;
    this.llSelectRegion = llSelectRegion;
    this.tvError = tvError;
    this.tvSelectRegion = tvSelectRegion;
  }

  public abstract void setViewModel(RegionSearchViewModel viewModel);

  public RegionSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogAddFilterNameBinding inflate(@NonNull LayoutInflater inflater) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // The null second argument fits only the (inflater, component) overload, giving a detached
    // view with no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogAddFilterNameBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // attachToParent true adds the inflated layout to parent; false leaves it detached.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static DialogAddFilterNameBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast relies on the binding mapper producing this type for the layout id.
    return (DialogAddFilterNameBinding)ViewDataBinding.inflateInternal(inflater, 2131558522, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogAddFilterNameBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (DialogAddFilterNameBinding)ViewDataBinding.inflateInternal(inflater, 2131558522, null, false, component);
  }

  public static DialogAddFilterNameBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingUtil.getDefaultComponent();
    // Meant for a view inflated elsewhere from the same layout; it resolves the fields rather than
    // creating views.
    return bind(view, null);
  }

  @Deprecated
  public static DialogAddFilterNameBinding bind(@NonNull View view, Object component) {
    return (DialogAddFilterNameBinding)ViewDataBinding.bind(component, view, 2131558522);
  }
}
