/*
 * Abstract binding for a delivery pick-order size filter layout that holds a
 * DeliveryFilterViewModel, which a concrete subclass sets through setViewModel. The inflate
 * overloads without a component fetch the default DataBindingComponent and delegate to the
 * deprecated overloads, which inflate the layout through inflateInternal. bind follows the same
 * path for a view that already exists.
 */
package hk.zenrotec.gogodriver.databinding;

import app.delivery.DeliveryFilterViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeDeliveryPickOrderFilterSizeBinding extends ViewDataBinding {

    /**
     * Set by the concrete subclass's setViewModel; getViewModel returns it unchanged, or null
     * until it has been set.
     */
    protected DeliveryFilterViewModel mViewModel;

    /**
     * _localFieldCount is passed through as the number of observable fields the subclass watches.
     */
    public IncludeDeliveryPickOrderFilterSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setViewModel(DeliveryFilterViewModel ViewModel);
    public DeliveryFilterViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static IncludeDeliveryPickOrderFilterSizeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeDeliveryPickOrderFilterSizeBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static IncludeDeliveryPickOrderFilterSizeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<IncludeDeliveryPickOrderFilterSizeBinding>inflateInternal(inflater, 2131558654, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static IncludeDeliveryPickOrderFilterSizeBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // A null parent and false for attachToRoot leave the inflated view detached.
        return ViewDataBinding.<IncludeDeliveryPickOrderFilterSizeBinding>inflateInternal(inflater, 2131558654, null, false, component);
    }
    public static IncludeDeliveryPickOrderFilterSizeBinding bind(@NonNull View view) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, bindingComponent);
    }
    @Deprecated
    public static IncludeDeliveryPickOrderFilterSizeBinding bind(@NonNull View view, Object component) {
        // Binds the existing view against the same layout id and casts the result to this type.
        return (IncludeDeliveryPickOrderFilterSizeBinding)ViewDataBinding.bind(component, view, 2131558654);
    }
}
