/*
 * Exposes the code text field and the prompt text view of the fragment_top_up_verification_code
 * layout together with a TopUpMethodViewModel slot. It provides static inflate and bind helpers
 * keyed to that layout id. Every helper ends in ViewDataBinding's inflateInternal or bind, which
 * picks the concrete binding from the id. setViewmodel is left abstract for a subclass to
 * implement.
 */
package hk.zenrotec.gogodriver.databinding;

import landing.wallet.topup.TopUpMethodViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.ui.textfield.TextField;

public abstract class FragmentTopUpVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextField codeTextField;

  @NonNull
  public final TextView tvEnterCodeForVerification;

  /**
   * Null until a model is assigned through setViewmodel. getViewmodel returns it unchanged.
   */
  @Bindable
  protected TopUpMethodViewModel mViewmodel;

  /**
   * Takes the located code field and prompt view, and passes the local field count to the base
   * class so it knows how many observables the subclass may register.
   */
  public FragmentTopUpVerificationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextField codeTextField, TextView tvEnterCodeForVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeTextField = codeTextField;
    this.tvEnterCodeForVerification = tvEnterCodeForVerification;
  }

  public abstract void setViewmodel(@Nullable TopUpMethodViewModel viewmodel);

  @Nullable
  public TopUpMethodViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentTopUpVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingUtil component. With attachToRoot true, the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTopUpVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and the result is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopUpVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the root-aware overload and the parentless one below use the same layout id.
    return ViewDataBinding.<FragmentTopUpVerificationCodeBinding>inflateInternal(inflater, R.layout.fragment_top_up_verification_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTopUpVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTopUpVerificationCodeBinding>inflateInternal(inflater, R.layout.fragment_top_up_verification_code, null, false, component);
  }

  public static FragmentTopUpVerificationCodeBinding bind(@NonNull View view) {
    // Expects a view already inflated from fragment_top_up_verification_code, and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopUpVerificationCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the runtime returns this binding type for the layout id.
    return (FragmentTopUpVerificationCodeBinding)bind(component, view, R.layout.fragment_top_up_verification_code);
  }
}
