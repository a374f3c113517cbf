/*
 * Abstract data-binding base for a layout that is identified by resource id 2131558655 and bound
 * to a DeliveryFilterViewModel. The static inflate and bind factories hand that id to
 * ViewDataBinding and cast the result to this type. The overloads without a component argument
 * pass DataBindingUtil's default component. A subclass implements setViewModel to store mViewModel
 * and refresh the views, and getViewModel returns what was last stored.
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

public abstract class IncludeDeliveryPickOrderFilterWeightBinding extends ViewDataBinding {

    public IncludeDeliveryPickOrderFilterWeightBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static IncludeDeliveryPickOrderFilterWeightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The view is inflated without a parent and never attached.
        return (IncludeDeliveryPickOrderFilterWeightBinding) ViewDataBinding.inflateInternal(inflater, 2131558655, null, false, component);
    }
    @NonNull
    public static IncludeDeliveryPickOrderFilterWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeDeliveryPickOrderFilterWeightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root, when given, provides layout params, and attachToRoot decides whether the new
        // view is added to it.
        return (IncludeDeliveryPickOrderFilterWeightBinding) ViewDataBinding.inflateInternal(inflater, 2131558655, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeDeliveryPickOrderFilterWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeDeliveryPickOrderFilterWeightBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over an already inflated view of this layout instead of inflating a
        // new one.
        return (IncludeDeliveryPickOrderFilterWeightBinding) ViewDataBinding.bind(component, view, 2131558655);
    }
    public static IncludeDeliveryPickOrderFilterWeightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Written by the subclass's setViewModel and read when bindings execute.
     */
    protected DeliveryFilterViewModel mViewModel;

    public abstract void setViewModel(@Nullable DeliveryFilterViewModel ViewModel);
    @Nullable
    public DeliveryFilterViewModel getViewModel() {
        return mViewModel;
    }
}
