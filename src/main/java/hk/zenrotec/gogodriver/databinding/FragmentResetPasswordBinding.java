/*
 * Declares the view fields and DriverViewModel slot for the reset-password layout binding, plus
 * factory methods that inflate or bind that layout. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the fragment_reset_password layout id, passing the
 * given component or null. Subclasses supply setViewmodel and the logic that pushes view model
 * values into the views.
 */
package hk.zenrotec.gogodriver.databinding;

import app.viewmodel.DriverViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText TextInputEditText;
    @NonNull
    public final hk.zenrotec.ui.button.Button button2;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayout2;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textview6;
    protected DriverViewModel mViewmodel;
    /**
     * Stores views already located in the inflated hierarchy; _localFieldCount tells the base
     * class how many observable slots the subclass uses.
     */
    public FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText TextInputEditText
        , hk.zenrotec.ui.button.Button button2
        , com.google.android.material.textfield.TextInputLayout textInputLayout2
        , TextView textView5
        , TextView textview6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.TextInputEditText = TextInputEditText;
        this.button2 = button2;
        this.textInputLayout2 = textInputLayout2;
        this.textView5 = textView5;
        this.textview6 = textview6;
    }
    public abstract void setViewmodel(@Nullable DriverViewModel Viewmodel);
    @Nullable
    public DriverViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; the component passed on
        // is null.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null);
    }
    /**
     * Expects a view inflated from fragment_reset_password; no component is passed.
     */
    public static FragmentResetPasswordBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    /**
     * The deprecated overloads take an explicit component, while the plain forms pass null to
     * them.
     */
    @NonNull
    @Deprecated
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_reset_password, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_reset_password, null, false, component);
    }
    @Deprecated
    public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentResetPasswordBinding)bind(component, view, hk.zenrotec.gogodriver.R.layout.fragment_reset_password);
    }
}
