/*
 * Declares the typed binding for the remove-net layout, holding a MoverFeeViewModel that a
 * subclass sets through setViewModel. Its static inflate and bind methods obtain the binding from
 * ViewDataBinding for R.layout.fragment_order_price_amendment_remove_net. The non-deprecated
 * methods call DataBindingUtil.getDefaultComponent() and then forward to the deprecated variants
 * with a null component.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.MoverFeeViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import hk.zenrotec.gogodriver.R;

public abstract class FragmentOrderPriceAmendmentRemoveNetBinding extends ViewDataBinding {
    /**
     * Null until setViewModel runs; getViewModel returns it unchanged.
     */
    protected MoverFeeViewModel mViewModel;

    /**
     * No child views are captured here, unlike the number-list binding. The local field count goes
     * straight to ViewDataBinding.
     */
    public FragmentOrderPriceAmendmentRemoveNetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public MoverFeeViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(MoverFeeViewModel p0);

    @NonNull
    public static FragmentOrderPriceAmendmentRemoveNetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // reading the shared mapper makes sure the binding utility is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attachToParent, (Object) null);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentRemoveNetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // container may be null. With attachToParent false the inflated root is not added to it.
        return (FragmentOrderPriceAmendmentRemoveNetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_price_amendment_remove_net, container, attachToParent, component);
    }

    @NonNull
    public static FragmentOrderPriceAmendmentRemoveNetBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the shared mapper makes sure the binding utility is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentRemoveNetBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // No container and no attachment, so the caller must add the returned root to a parent.
        return (FragmentOrderPriceAmendmentRemoveNetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_price_amendment_remove_net, (ViewGroup) null, false, component);
    }

    public static FragmentOrderPriceAmendmentRemoveNetBinding bind(@NonNull View view) {
        // reading the shared mapper makes sure the binding utility is initialized
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @Deprecated
    public static FragmentOrderPriceAmendmentRemoveNetBinding bind(@NonNull View view, Object component) {
        // Binds a view already inflated from this layout, using the layout id to find its binding.
        return (FragmentOrderPriceAmendmentRemoveNetBinding) ViewDataBinding.bind(component, view, R.layout.fragment_order_price_amendment_remove_net);
    }
}
