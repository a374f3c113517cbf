/*
 * Declares the typed binding for the number-list layout. It holds the
 * OrderPriceAmendmentNumberListView found in that layout and the current AmendmentViewModel. Its
 * static inflate and bind methods obtain the concrete binding from ViewDataBinding for
 * R.layout.fragment_order_price_amendment_number_list. Each non-deprecated entry point calls
 * DataBindingUtil.getDefaultComponent() and then forwards to its deprecated twin with a null
 * component.
 */
package hk.zenrotec.gogodriver.databinding;

import app.order.amendment.AmendmentViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import hk.zenrotec.gogodriver.R;
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentNumberListView;

public abstract class FragmentOrderPriceAmendmentNumberListBinding extends ViewDataBinding {
    @NonNull
    public final OrderPriceAmendmentNumberListView orderPriceAmendmentNumberListView;
    /**
     * Written by the subclass's setViewModel. getViewModel returns it as stored, so it is null
     * until one is set.
     */
    protected AmendmentViewModel mViewModel;

    /**
     * The list view arrives already located by the subclass and is kept as a final field.
     * _localFieldCount goes straight up to ViewDataBinding.
     */
    public FragmentOrderPriceAmendmentNumberListBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderPriceAmendmentNumberListView orderPriceAmendmentNumberListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderPriceAmendmentNumberListView = orderPriceAmendmentNumberListView;
    }

    public AmendmentViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(AmendmentViewModel p0);

    @NonNull
    public static FragmentOrderPriceAmendmentNumberListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // reading the shared mapper makes sure the binding utility is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attachToParent, (Object) null);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentNumberListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // container may be null. With attachToParent false the inflated root is not added to it,
        // and the caller attaches it later.
        return (FragmentOrderPriceAmendmentNumberListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_price_amendment_number_list, container, attachToParent, component);
    }

    @NonNull
    public static FragmentOrderPriceAmendmentNumberListBinding inflate(@NonNull LayoutInflater inflater) {
        // reading the shared mapper makes sure the binding utility is initialized
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }

    @Deprecated
    @NonNull
    public static FragmentOrderPriceAmendmentNumberListBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Same as the four-argument form with no container and no attachment, so the caller must
        // place the returned root in a parent.
        return (FragmentOrderPriceAmendmentNumberListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_price_amendment_number_list, (ViewGroup) null, false, component);
    }

    public static FragmentOrderPriceAmendmentNumberListBinding bind(@NonNull View view) {
        // reading the shared mapper makes sure the binding utility is initialized
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @Deprecated
    public static FragmentOrderPriceAmendmentNumberListBinding bind(@NonNull View view, Object component) {
        // Binds a view that was already inflated from this layout, using the layout id to find its
        // binding.
        return (FragmentOrderPriceAmendmentNumberListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_order_price_amendment_number_list);
    }
}
