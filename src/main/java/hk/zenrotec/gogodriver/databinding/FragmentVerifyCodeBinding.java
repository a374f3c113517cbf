/*
 * Declares the typed view holder for the fragment_verify_code layout, exposing the code's
 * TextInputLayout, two TextViews and a DriverViewModel variable slot named viewmodel. The static
 * inflate and bind overloads pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which build the concrete subclass; that subclass wires the views to the
 * model and implements setViewmodel.
 */
package hk.zenrotec.gogodriver.databinding;

import app.viewmodel.DriverViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentVerifyCodeBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * Set through the subclass's setViewmodel; it is null until then, and getViewmodel returns it
     * as is.
     */
    protected DriverViewModel mViewmodel;

    /**
     * Views come from the subclass's mapping array; _localFieldCount tells the base class how many
     * observables it may watch, and the implementation passes 5.
     */
    public FragmentVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputLayout textInputLayout, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInputLayout = textInputLayout;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    public abstract void setViewmodel(DriverViewModel viewmodel);

    public DriverViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated tree is added to root
     * or root only lends layout parameters.
     */
    @NonNull
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view already inflated from fragment_verify_code instead of inflating a new one.
     */
    public static FragmentVerifyCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentVerifyCodeBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_verify_code, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
        Object component) {
        return (FragmentVerifyCodeBinding) ViewDataBinding.inflateInternal(inflater, hk.zenrotec.gogodriver.R.layout.fragment_verify_code, null, false, component);
    }

    @Deprecated
    public static FragmentVerifyCodeBinding bind(@NonNull View view, Object component) {
        return (FragmentVerifyCodeBinding) ViewDataBinding.bind(component, view, hk.zenrotec.gogodriver.R.layout.fragment_verify_code);
    }
}
