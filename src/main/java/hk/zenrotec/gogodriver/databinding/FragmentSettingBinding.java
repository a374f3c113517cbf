/*
 * Binds the fragment_setting layout to an AccountViewModel and exposes its LinearLayout field
 * named toolbar. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_setting, passing a null component unless one is
 * given, and casts the result to this type.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.driver.ui.AccountViewModel;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout toolbar;

  /**
   * Java leaves this null until it is assigned; a subclass sets it through setViewModel, and
   * getViewModel returns it as is.
   */
  protected AccountViewModel mViewModel;

  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(AccountViewModel viewModel);

  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The null matches the inflate(LayoutInflater, Object) overload, so the view is inflated with no
   * parent and attachToRoot false.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding created for this layout id is not a
    // FragmentSettingBinding.
    return (FragmentSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (FragmentSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, with a null component.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, Object component) {
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
