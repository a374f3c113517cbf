/*
 * Declares the abstract binding for one layout: it holds a DriverProfileViewModel and offers
 * static factories that inflate or bind that layout through the data binding library. The concrete
 * subclass supplies setViewModel. Each factory without a component argument first calls
 * DataBindingUtil.getDefaultComponent, then hands off to the overload that takes a component,
 * passing null.
 */
package hk.zenrotec.gogodriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.driver.ui.DriverProfileViewModel;

public abstract class FragmentNetCapabilityUpdateBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel, and getViewModel returns it as is, so it stays null
     * until a view model is assigned.
     */
    protected DriverProfileViewModel mViewModel;

    public FragmentNetCapabilityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(DriverProfileViewModel viewModel);

    public DriverProfileViewModel getViewModel() {
        return this.mViewModel;
    }

    @NonNull
    public static FragmentNetCapabilityUpdateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static FragmentNetCapabilityUpdateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The integer is the layout id handed to inflateInternal, and the cast holds only if the
        // data binding mapper resolves that id to a subclass of this type.
        return (FragmentNetCapabilityUpdateBinding) ViewDataBinding.inflateInternal(inflater, 2131558600, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNetCapabilityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentNetCapabilityUpdateBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (FragmentNetCapabilityUpdateBinding) ViewDataBinding.inflateInternal(inflater, 2131558600, null, false, component);
    }

    public static FragmentNetCapabilityUpdateBinding bind(@NonNull View view) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentNetCapabilityUpdateBinding bind(@NonNull View view, Object component) {
        // Uses the same layout id as the inflate factories, so the view must come from that layout
        // or the mapper cannot produce this binding type.
        return (FragmentNetCapabilityUpdateBinding) ViewDataBinding.bind(component, view, 2131558600);
    }
}
