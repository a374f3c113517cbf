/*
 * Abstract data-binding base for the layout with resource id 2131558656. It carries a
 * DeliveryFilterViewModel variable. Callers obtain an instance through the inflate or bind
 * factories, which pass that id to ViewDataBinding and cast the result. The short overloads fill
 * in DataBindingUtil's default component. Binding the view model is left to the subclass's
 * setViewModel, and getViewModel only reads the stored field.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.DeliveryFilterViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeDeliverySortFiltersBinding extends ViewDataBinding {

    public IncludeDeliverySortFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static IncludeDeliverySortFiltersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Creates a detached view tree that the caller must add to a parent itself.
        return (IncludeDeliverySortFiltersBinding) ViewDataBinding.inflateInternal(inflater, 2131558656, null, false, component);
    }
    @NonNull
    public static IncludeDeliverySortFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeDeliverySortFiltersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the inflated view is added to root. root may be null only
        // when nothing is attached.
        return (IncludeDeliverySortFiltersBinding) ViewDataBinding.inflateInternal(inflater, 2131558656, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeDeliverySortFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeDeliverySortFiltersBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view already inflated from this layout.
        return (IncludeDeliverySortFiltersBinding) ViewDataBinding.bind(component, view, 2131558656);
    }
    public static IncludeDeliverySortFiltersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Holds the view model last passed to setViewModel. It is null until one is set.
     */
    protected DeliveryFilterViewModel mViewModel;

    public abstract void setViewModel(@Nullable DeliveryFilterViewModel ViewModel);
    @Nullable
    public DeliveryFilterViewModel getViewModel() {
        return mViewModel;
    }
}
