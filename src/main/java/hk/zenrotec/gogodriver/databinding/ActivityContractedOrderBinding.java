/*
 * Data-binding base type for a layout exposing a FrameLayout, frame, and a Toolbar, toolbar, plus
 * a ContractedOrderViewModel variable. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one shared constant. The two
 * non-deprecated inflate overloads and the one-argument bind first call
 * DataBindingUtil.getDefaultComponent(). The subclass sets the view model through setViewModel,
 * and getViewModel reads back the same field.
 */
package hk.zenrotec.gogodriver.databinding;

import app.contractorder.ContractedOrderViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityContractedOrderBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Protected so the subclass's setViewModel can write it. getViewModel returns whatever was
     * last stored, and null before any set.
     */
    protected ContractedOrderViewModel mViewModel;

    /**
     * frame comes before toolbar here. The subclass reads them from slots 2 and 1 to match this
     * order.
     */
    public ActivityContractedOrderBinding(Object component, View root, int localFieldCount,
            FrameLayout frame, Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.frame = frame;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityContractedOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure DataBindingUtil is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ActivityContractedOrderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * This overload, the two-argument one and bind share one constant. They must agree so that
     * inflating and binding refer to the same layout.
     */
    @Deprecated
    @NonNull
    public static ActivityContractedOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityContractedOrderBinding>inflateInternal(inflater, 2131558431, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityContractedOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityContractedOrderBinding>inflateInternal(inflater, 2131558431, null, false, component);
    }

    public static ActivityContractedOrderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Casts the result of ViewDataBinding.bind to this type. The one-argument overload always
     * passes a null component.
     */
    @Deprecated
    public static ActivityContractedOrderBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityContractedOrderBinding)ViewDataBinding.bind(component, view, 2131558431);
    }

    /**
     * Subclasses decide how the value is stored. It is also reachable through setVariable with the
     * matching variable id.
     */
    public abstract void setViewModel(@Nullable ContractedOrderViewModel viewModel);

    public ContractedOrderViewModel getViewModel() {
        return mViewModel;
    }
}
