/*
 * Declares the typed view holder for the login layout: public final references to the login
 * button, country icon, two text inputs, container and segmented control, plus the LoginViewModel
 * slot that the concrete subclass fills through setViewmodel. Every inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.fragment_login, and the result is
 * cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package hk.zenrotec.gogodriver.databinding;

import login.LoginViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.login.CountryIconView;
import hk.zenrotec.ui.button.Button;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final CountryIconView countryIcon;

    @NonNull
    public final TextInputEditText etLogin;

    @NonNull
    public final TextInputEditText etPassword;

    @NonNull
    public final LinearLayout loginContainer;

    @NonNull
    public final SegmentedControl rgLanguage;

    /**
     * Null until setViewmodel runs in the subclass, so getViewmodel can return null before that;
     * only subclasses write it.
     */
    protected LoginViewModel mViewmodel;

    /**
     * The view arguments must be the matching views of an inflated fragment_login layout, in this
     * order; the int goes to the superclass as the number of observable slots the binding may
     * register.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button btnLogin, CountryIconView countryIcon, TextInputEditText etLogin,
                                   TextInputEditText etPassword, LinearLayout loginContainer,
                                   SegmentedControl rgLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.countryIcon = countryIcon;
        this.etLogin = etLogin;
        this.etPassword = etPassword;
        this.loginContainer = loginContainer;
        this.rgLanguage = rgLanguage;
    }

    /**
     * The concrete subclass stores the model in mViewmodel, marks its state dirty and schedules a
     * rebind of the views.
     */
    public abstract void setViewmodel(LoginViewModel viewmodel);

    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * With attachToRoot true the layout is added to root; with false, root only supplies layout
     * params and may be null.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variants take an explicit binding component instead of the default one.
     */
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout is neither attached nor given a parent's layout params.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_login instead of inflating a new one.
     */
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view,
            Object component) {
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
