/*
 * Binds the fragment_send_code layout to a DriverViewModel and exposes one TextView from it. Every
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_send_code, passing a null component unless one is given, and casts the result
 * to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import app.viewmodel.DriverViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentSendCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The field and its accessors use the spelling Viewmodel, so callers must use setViewmodel and
   * getViewmodel. Java leaves the field null until it is assigned.
   */
  protected DriverViewModel mViewmodel;

  public FragmentSendCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewmodel(DriverViewModel viewmodel);

  public DriverViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The null matches the inflate(LayoutInflater, Object) overload, so the view is inflated with no
   * parent and attachToRoot false.
   */
  @NonNull
  public static FragmentSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding created for this layout id is of another
    // type.
    return (FragmentSendCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (FragmentSendCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_code, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, passing a null component to the deprecated overload.
   */
  public static FragmentSendCodeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSendCodeBinding bind(@NonNull View view, Object component) {
    return (FragmentSendCodeBinding)bind(component, view, R.layout.fragment_send_code);
  }
}
